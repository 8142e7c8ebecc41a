/*
 * Represents one grid cell of Vertex3DSpace, holding its corner range on each axis and a set of
 * registered vertices. It is found again through a hash and equals built from its lower corner,
 * size and precision. check scans the set with M.equals at the cube's precision;
 * addReferenceUnsafe and remove edit the set directly.
 */
package fennelia.math.vertexSpace.vertex3DSpace;

import fennelia.math.M;
import fennelia.math.Tuple3D;
import fennelia.math.extended.Vertex3D;
import fennelia.unreal.utils.HashCodes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class Vertex3DSpaceCube
{
	protected double[] x;
	protected double[] y;
	protected double[] z;
	protected int precisionInt;
	protected double precision;

	protected final int hashCode;

	/**
	 * Rounds coordinates and size to precisionInt decimals before hashing, so corners that differ
	 * only by floating-point noise hash alike. With precisionInt 2, both 1.0000001 and 0.9999999
	 * become 100.
	 */
	public static int getHash(double x, double y, double z, double size, int precisionInt)
	{
		long mul = Math.round(Math.pow(10, precisionInt));
		HashCodes counter = HashCodes.getNewCounter();

		long xL = Math.round(x * mul);
		long yL = Math.round(y * mul);
		long zL = Math.round(z * mul);

		counter.add(HashCodes.hash(xL));
		counter.add(HashCodes.hash(yL));
		counter.add(HashCodes.hash(zL));

		counter.add(HashCodes.hash(Math.round(size * mul)));

		return counter.getHashCode();
	}

	HashSet vertices = new HashSet();

	public Vertex3DSpaceCube(
		double x,
		double y,
		double z,
		double size,
		int precisionInt)
	{
		this.precisionInt = precisionInt;
		this.precision = Math.pow(10, -this.precisionInt);

		// Snaps the corner to a multiple of precision, matching the rounding used for the hash.
		long mul = Math.round(Math.pow(10, this.precisionInt));
		x = Math.round(x * mul) * precision;
		y = Math.round(y * mul) * precision;
		z = Math.round(z * mul) * precision;

		this.x = new double[] { x, x + size };
		this.y = new double[] { y, y + size };
		this.z = new double[] { z, z + size };

		hashCode = getHash(x, y, z, size, this.precisionInt);
	}

	public Vertex3DSpaceCube(double[] xyz, double size, int precision)
	{
		x = new double[] { xyz[0], xyz[0] + size };
		y = new double[] { xyz[1], xyz[1] + size };
		z = new double[] { xyz[2], xyz[2] + size };

		precisionInt = precision;
		this.precision = Math.pow(10, -precisionInt);

		hashCode = getHash(xyz[0], xyz[1], xyz[2], size, precision);
	}

	public int hashCode()
	{
		return hashCode;
	}

	/**
	 * Compares both ends of x but only the lower end of y and z, each within precision; with one
	 * cube size per space, this comes down to the lower corner plus precisionInt.
	 */
	public boolean equals(Object object)
	{
		if (object instanceof Vertex3DSpaceCube == false)
			return false;

		Vertex3DSpaceCube compareTo = (Vertex3DSpaceCube)object;
		if (compareTo.precisionInt != precisionInt)
			return false;

		if (M.equals(compareTo.x[0], x[0], precision) == false)
			return false;
		if (M.equals(compareTo.x[1], x[1], precision) == false)
			return false;
		if (M.equals(compareTo.y[0], y[0], precision) == false)
			return false;
		if (M.equals(compareTo.z[0], z[0], precision) == false)
			return false;

		return true;
	}

	public ArrayList check(Tuple3D vertex)
	{
		ArrayList result = new ArrayList();

		Iterator i = vertices.iterator();
		while (i.hasNext())
		{
			Tuple3D next = (Tuple3D)i.next();
			if (M.equals(vertex, next, precision))
			{
				result.add(next);
			}
		}

		return result;
	}

	public void remove(Vertex3D vertex)
	{
		vertices.remove(vertex);
	}

	/**
	 * HashSet.add skips a vertex that Vertex3D.equals finds equal to one already held.
	 */
	public Vertex3D addReferenceUnsafe(Vertex3D vertex)
	{
		vertices.add(vertex);
		return vertex;
	}
}
