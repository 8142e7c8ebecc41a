/*
 * Represents a two-dimensional point whose hash is computed once from both coordinates and cached.
 * The cached hash serves hashCode and is the first check in equals: two vertices are equal only
 * when their hashes match and M.equals accepts them.
 */
package fennelia.math.extended;

import fennelia.math.M;
import fennelia.math.Tuple2D;
import fennelia.unreal.utils.HashCodes;

public class Vertex2D extends Tuple2D
{
	protected final int hashCode;

	{
		// Instance initializers run after the superclass constructor returns, so xy is already
		// filled here; the cached hash reflects the coordinates at construction time.
		hashCode = countHashCode();
	}

	public Vertex2D(double[] newXY)
	{
		super(newXY);
	}

	public Vertex2D(double x, double y)
	{
		super(x, y);
	}

	public Vertex2D(Tuple2D newXY)
	{
		super(newXY);
	}

	public Vertex2D(Tuple2D newXY, Tuple2D normal)
	{
		super(newXY, normal);
	}

	public Object clone()
	{
		return new Vertex2D(this);
	}
	
	//////////////////////////////////////////////////////////////////
	
	protected int countHashCode()
	{
		HashCodes counter = HashCodes.getNewCounter();
		
		counter.add(HashCodes.hash(M.doubleToLong(xy[0])));
		counter.add(HashCodes.hash(M.doubleToLong(xy[1])));
		
		return counter.getHashCode();
	}
	
	public int hashCode()
	{
		return hashCode;
	}

	public boolean equals(Object g)
	{
		if (g == null)
			return false;

		if (g instanceof Vertex2D == false)
			return false;

		return equals((Vertex2D)g);
	}
	
	public boolean equals(Vertex2D g)
	{
		// Unequal cached hashes reject a match early, before the costlier M.equals call.
		if (hashCode != g.hashCode)
			return false;

		if (M.equals(this, g) == false)
			return false;

		return true;
	}
}
