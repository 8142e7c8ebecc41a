/*
 * Models a 2D line in one canonical form. The first constructor argument becomes a normalized
 * direction, and the second becomes the point, which is then replaced by getCommonPoint. The hash
 * is taken once from those four coordinates, and equals compares the same two tuples.
 */
package fennelia.math.extended;

import fennelia.math.Line2D;
import fennelia.math.M;
import fennelia.math.Tuple2D;
import fennelia.unreal.utils.HashCodes;

public class Line2DExtended extends Line2D
{
	public final int	hashCode;
	
	public Line2DExtended(Tuple2D a, Tuple2D b)
	{
		super(a, b);
		direction = M.normalizedNormal(new Tuple2D(a));
		point = new Tuple2D(b);
		// point must hold the copy of b before getCommonPoint runs, and the hash below must come
		// after this step.
		point = this.getCommonPoint();
		hashCode = countHashCode();
	}
	
	protected int countHashCode()
	{
		HashCodes count = HashCodes.getNewCounter();
		for (int i = 0; i < 2; i++)
		{
			count.add(HashCodes.hash(M.doubleToLong(direction.xy[i])));
			count.add(HashCodes.hash(M.doubleToLong(point.xy[i])));
		}
		return count.getHashCode();
	}
	
	public static Line2DExtended line2D(Tuple2D point, Tuple2D pointOnLine)
	{
		return new Line2DExtended(new Tuple2D(point, pointOnLine), point);
	}
	
	public String toString()
	{
		return "Line2DExtended(" + this.point + ", <-> " + this.direction + ")";
	}
	
	public int hashCode()
	{
		return hashCode;
	}
	
	public boolean equals(Object o)
	{
		if (!(o instanceof Line2DExtended)) return false;
		Line2DExtended line = (Line2DExtended) o;
		return (M.equals(direction, line.direction) && M.equals(point, line.point));
	}
}
