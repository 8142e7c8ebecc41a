/*
 * Represents a three-dimensional point with a hash cached from all three coordinates at
 * construction, used by hashCode and as a quick rejection in equals before M.equals decides.
 * getRoundDigits returns a new vertex rounded to a chosen number of decimals.
 */
package fennelia.math.extended;

import fennelia.math.M;
import fennelia.math.Tuple3D;
import fennelia.unreal.utils.HashCodes;

public class Vertex3D extends Tuple3D
{
	protected final int hashCode;
	
	{
		// This runs after the Tuple3D constructor, so xyz is already set when the hash is taken.
		hashCode = countHashCode();
	}
	
	public Vertex3D(double[] newXYZ)
	{
		super(newXYZ);
	}

	public Vertex3D(double x, double y, double z)
	{
		super(x, y, z);
	}

    public Object clone()
    {
    	return new Vertex3D(this);
    }

	public Vertex3D(Tuple3D newXYZ)
	{
		super(newXYZ);
	}

	public Vertex3D(Tuple3D newXYZ, Tuple3D normal)
	{
		super(newXYZ, normal);
	}
	
	//////////////////////////////////////////////////////////////////
	
	protected int countHashCode()
	{
		HashCodes counter = HashCodes.getNewCounter();
		
		counter.add(HashCodes.hash(M.doubleToLong(xyz[0])));
		counter.add(HashCodes.hash(M.doubleToLong(xyz[1])));
		counter.add(HashCodes.hash(M.doubleToLong(xyz[2])));
		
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

		if (g instanceof Vertex3D == false)
			return false;

		return equals((Vertex3D)g);
	}
	
	public boolean equals(Vertex3D g)
	{
		if (g == null)
			return false;
		
		// Different cached hashes mean the coordinates differ, so this skips M.equals.
		if (hashCode != g.hashCode)
			return false;

		if (M.equals(this, g) == false)
			return false;

		return true;
	}
	
	public Vertex3D getRoundDigits(int digits)
	{
		// Example: digits 2 gives mul 100, so 1.2345 becomes round(123.45) = 123, then 1.23; this
		// vertex itself is left unchanged.
		long mul = Math.round(Math.pow(10, digits));
		return new Vertex3D((double)Math.round(xyz[0]*mul)/mul,
						    (double)Math.round(xyz[1]*mul)/mul,
							(double)Math.round(xyz[2]*mul)/mul);
	}
}
