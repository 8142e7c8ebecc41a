/*
 * Snaps 3D points to shared Vertex3D instances using a grid of cubes four precision units wide,
 * offset by a small shift per axis. Each cube holds the vertices registered in it. get finds the
 * cube containing a point plus any neighbours the point lies within precision of, then collects
 * stored vertices that match at that precision. It returns the single match, or creates a vertex
 * through the factory and registers it in all those cubes. set and remove use the same cube
 * lookup, so a vertex should keep its coordinates between being registered and being removed.
 */
package fennelia.math.vertexSpace.vertex3DSpace;

import fennelia.math.Tuple3D;
import fennelia.math.extended.Vertex3D;

import java.util.ArrayList;
import java.util.HashMap;

public class Vertex3DSpace implements Vertex3DSpaceInterface
{
	/**
	 * precisionInt is clamped to this range; 2 gives a tolerance of 0.01 and 15 gives 1e-15.
	 */
	public static final int MAX_PRECISION = 15;
	public static final int MIN_PRECISION = 2;
	/**
	 * Cube edge in precision units; being over 2 means a point can never be within precision of
	 * both faces on one axis.
	 */
	public static final int CUBE_SIZE_MULTI = 4;

	/**
	 * CUBE_TRANSLATION scaled by precision; with precisionInt 2 it is (0.03, 0.05, 0.07).
	 */
	public final double[] cubeTranslation;
	/**
	 * Grid shift per axis in precision units. Cube corners are kept in shifted coordinates, which
	 * stays consistent because every lookup applies the same shift.
	 */
	public static final int[] CUBE_TRANSLATION = new int[] { 3, 5, 7 };

	public final Vertex3DFactoryInterface vertexFactory;
	public final double precision;
	public final int precisionInt;
	public final double cubeSize;

	/**
	 * Maps each cube to itself, so a freshly built probe cube can be swapped for the stored cube
	 * equal to it.
	 */
	protected HashMap cubes = new HashMap();

	//////////////////////////////////////////////////////////////////////////////////////////////

	public Vertex3DSpace(Vertex3DFactoryInterface vertexFactory, int precisionInt)
	{
		this.vertexFactory = vertexFactory;

		// Out-of-range values are clamped rather than rejected, e.g. 0 becomes 2 and 20 becomes
		// 15.
		if (precisionInt < MIN_PRECISION)
			precisionInt = MIN_PRECISION;

		if (precisionInt > MAX_PRECISION)
			precisionInt = MAX_PRECISION;

		this.precisionInt = precisionInt;

		// Example: precisionInt 3 gives precision 0.001 and cubeSize 0.004.
		this.precision = Math.pow(10, -precisionInt);
		this.cubeSize = CUBE_SIZE_MULTI*this.precision;

		cubeTranslation = new double[] { CUBE_TRANSLATION[0] * (this.precision),
										 CUBE_TRANSLATION[1] * (this.precision),
										 CUBE_TRANSLATION[2] * (this.precision) };
	}

	protected Vertex3DSpaceCube getCube(double x, double y, double z)
	{
		// The probe cube exists only to find its stored equal; when none exists, the probe itself
		// is stored, so plain queries also add empty cubes to the map.
		Vertex3DSpaceCube cube = new Vertex3DSpaceCube(x, y, z, this.cubeSize, this.precisionInt);

		if (cubes.containsKey(cube))
			return (Vertex3DSpaceCube)cubes.get(cube);

		cubes.put(cube, cube);

		return cube;
	}
	
	/**
	 * Returns the containing cube first, then face, edge and corner neighbours in that order. At
	 * most one face per axis can be near, so the list holds 1, 2, 4 or 8 cubes.
	 */
	public ArrayList getCubes(Tuple3D vertex)
	{
		ArrayList result = new ArrayList();

		double[] left = new double[3];
		// Lower corner of the containing cube in shifted coordinates. With precisionInt 2, x =
		// 1.005 shifts to 1.035; 1.035 / 0.04 = 25.875 floors to 25, so left[0] = 1.00 and the
		// cube spans 1.00 to 1.04.
		left[0] =
			Math.floor(
				(vertex.xyz[0] + cubeTranslation[0]) / this.cubeSize)
				* this.cubeSize;
		left[1] =
			Math.floor(
				(vertex.xyz[1] + cubeTranslation[1]) / this.cubeSize)
				* this.cubeSize;
		left[2] =
			Math.floor(
				(vertex.xyz[2] + cubeTranslation[2]) / this.cubeSize)
				* this.cubeSize;

		// the cube containing the vertex, plus neighbours when the vertex lies within precision of a face
		result.add(getCube(left[0], left[1], left[2]));

		// Even indices flag the lower face of x, y and z (0, 2, 4); odd indices flag the upper
		// face.
		boolean[] nearFaces = new boolean[] { false, false, false, false, false, false };
		int numberOfNearFaces = 0;
		
		for (int i = 0; i < 3; i++)
		{
			// Near the lower face means strictly within precision of left on either side.
			nearFaces[i * 2] = 
				(((left[i] - precision) < (vertex.xyz[i] + cubeTranslation[i])) &&
				 ((left[i] + precision) > (vertex.xyz[i] + cubeTranslation[i])));
				 
			if (nearFaces[i*2])
			{
				numberOfNearFaces++;
			}
			else
			{
				// The upper face is tested only when the lower face is not near. Continuing the
				// example, 1.03 < 1.035 < 1.05, so nearFaces[1] is set and the +x neighbour gets
				// added.
				nearFaces[i * 2 + 1] = 
					(((left[i] + cubeSize - precision) <
					  (vertex.xyz[i] + cubeTranslation[i])) &&
					 ((left[i] + cubeSize + precision) >
					  (vertex.xyz[i] + cubeTranslation[i])));
					 
				if (nearFaces[i*2 + 1])
					numberOfNearFaces++;
			}
		}
		
		// A point well inside its cube needs only that cube.
		if (numberOfNearFaces == 0)
			return result;

		if (nearFaces[0])
			result.add(getCube(left[0] - cubeSize, left[1], left[2]));

		if (nearFaces[1])
			result.add(getCube(left[0] + cubeSize, left[1], left[2]));

		if (nearFaces[2])
			result.add(getCube(left[0], left[1] - cubeSize, left[2]));

		if (nearFaces[3])
			result.add(getCube(left[0], left[1] + cubeSize, left[2]));

		if (nearFaces[4])
			result.add(getCube(left[0], left[1], left[2] - cubeSize));

		if (nearFaces[5])
			result.add(getCube(left[0], left[1], left[2] + cubeSize));

		// With one near face no diagonal neighbour applies. Beyond here only cross-axis pairs are
		// tested, since both faces of one axis are never flagged together.
		if (numberOfNearFaces == 1)
			return result;

		///////////////////////////////////////////////////////////////////////////	

		if (nearFaces[0] && nearFaces[2])
			result.add(getCube(left[0] - cubeSize, left[1] - cubeSize, left[2]));

		if (nearFaces[0] && nearFaces[4])
			result.add(getCube(left[0] - cubeSize, left[1], left[2] - cubeSize));

		if (nearFaces[0] && nearFaces[3])
			result.add(getCube(left[0] - cubeSize, left[1] + cubeSize, left[2]));

		if (nearFaces[0] && nearFaces[5])
			result.add(getCube(left[0] - cubeSize, left[1], left[2] + cubeSize));

		if (nearFaces[1] && nearFaces[2])
			result.add(getCube(left[0] + cubeSize, left[1] - cubeSize, left[2]));

		if (nearFaces[1] && nearFaces[4])
			result.add(getCube(left[0] + cubeSize, left[1], left[2] - cubeSize));

		if (nearFaces[1] && nearFaces[3])
			result.add(getCube(left[0] + cubeSize, left[1] + cubeSize, left[2]));

		if (nearFaces[1] && nearFaces[5])
			result.add(getCube(left[0] + cubeSize, left[1], left[2] + cubeSize));

		if (nearFaces[2] && nearFaces[4])
			result.add(getCube(left[0], left[1] - cubeSize, left[2] - cubeSize));

		if (nearFaces[2] && nearFaces[5])
			result.add(getCube(left[0], left[1] - cubeSize, left[2] + cubeSize));

		if (nearFaces[3] && nearFaces[4])
			result.add(getCube(left[0], left[1] + cubeSize, left[2] - cubeSize));

		if (nearFaces[3] && nearFaces[5])
			result.add(getCube(left[0], left[1] + cubeSize, left[2] + cubeSize));

		// Corner neighbours need a near face on all three axes, which only happens when the count
		// is three.
		if (numberOfNearFaces == 2)
			return result;

		///////////////////////////////////////////////////////////////////////////	

		if (nearFaces[0] && nearFaces[2] && nearFaces[4])
			result.add(getCube(left[0] - cubeSize, left[1] - cubeSize, left[2] - cubeSize));

		if (nearFaces[1] && nearFaces[2] && nearFaces[4])
			result.add(getCube(left[0] + cubeSize, left[1] - cubeSize, left[2] - cubeSize));

		if (nearFaces[0] && nearFaces[3] && nearFaces[4])
			result.add(getCube(left[0] - cubeSize, left[1] + cubeSize, left[2] - cubeSize));

		if (nearFaces[1] && nearFaces[3] && nearFaces[4])
			result.add(getCube(left[0] + cubeSize, left[1] + cubeSize, left[2] - cubeSize));

		if (nearFaces[0] && nearFaces[2] && nearFaces[5])
			result.add(getCube(left[0] - cubeSize, left[1] - cubeSize, left[2] + cubeSize));

		if (nearFaces[1] && nearFaces[2] && nearFaces[5])
			result.add(getCube(left[0] + cubeSize, left[1] - cubeSize, left[2] + cubeSize));

		if (nearFaces[0] && nearFaces[3] && nearFaces[5])
			result.add(getCube(left[0] - cubeSize, left[1] + cubeSize, left[2] + cubeSize));

		if (nearFaces[1] && nearFaces[3] && nearFaces[5])
			result.add(getCube(left[0] + cubeSize, left[1] + cubeSize, left[2] + cubeSize));

		return result;
	}

	public ArrayList getCubes(double x, double y, double z)
	{
		return getCubes(new Tuple3D(x, y, z));
	}

	public ArrayList getCubes(double[] xyz)
	{
		return getCubes(new Tuple3D(xyz));
	}

	///////////////////////////////////////////////////////////////////////

	public ArrayList checkVertices(Tuple3D vertex)
	{
		return checkVertices(vertex, getCubes(vertex));
	}

	public ArrayList checkVertices(double x, double y, double z)
	{
		Tuple3D vertex = new Tuple3D(x, y, z);
		return checkVertices(vertex, getCubes(vertex));
	}

	public ArrayList checkVertices(double[] xyz)
	{
		Tuple3D vertex = new Tuple3D(xyz);
		return checkVertices(vertex, getCubes(vertex));
	}

	/**
	 * Gathers the matches from each given cube, then drops repeats, since a vertex registered in
	 * several cubes is found once per cube.
	 */
	public ArrayList checkVertices(Tuple3D vertex, ArrayList cubes)
	{
		ArrayList result = new ArrayList();
		for (int i = 0; i < cubes.size(); i++)
		{
			result.addAll(((Vertex3DSpaceCube)cubes.get(i)).check(vertex));
		}

		// pruning doubles

		for (int i = 0; i < result.size(); i++)
		{
			// Repeats are found by identity, not equals, and the first occurrence is kept.
			Object a = result.get(i);
			int j = i + 1;
			while (j < result.size())
			{
				if (a == result.get(j))
				{
					// j is not advanced after a removal because the next element has shifted into
					// index j.
					result.remove(j);
					continue;
				}
				j++;
			}
		}

		return result;
	}

	///////////////////////////////////////////////////////////////////////

	private int number = 0;
	
	public Vertex3D get(Tuple3D vertex)
	{
		number++;
		
		ArrayList cubes = getCubes(vertex);
		ArrayList vertices = checkVertices(vertex, cubes);

		// More than one distinct match makes the point ambiguous: null is returned and nothing is
		// registered, so callers must handle null.
		if (vertices.size() > 1)
		{
			return null;
		}

		if (vertices.size() == 1)
		{
			return (Vertex3D)vertices.get(0);
		}
		
		// The new vertex is registered in every cube computed for the query point, the same cubes
		// a later lookup of that point searches.
		Vertex3D result = vertexFactory.getNewInstance(vertex);
		for (int i = 0; i < cubes.size(); i++)
		{
			((Vertex3DSpaceCube)cubes.get(i)).addReferenceUnsafe(result);
		}

		return result;
	}

	public Vertex3D get(double x, double y, double z)
	{
		return get(new Tuple3D(x, y, z));
	}

	public Vertex3D get(double[] xyz)
	{
		return get(new Tuple3D(xyz));
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////

	public void set(Vertex3D vertex)
	{
		// Registers without looking for existing matches, so a stored vertex nearby can later make
		// get find two and return null.
		ArrayList cubes = getCubes(vertex);
		for (int i = 0; i < cubes.size(); i++)
		{
			((Vertex3DSpaceCube)cubes.get(i)).addReferenceUnsafe(vertex);
		}
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////

	public void remove(Vertex3D vertex)
	{
		// Cubes are recomputed from the vertex's current coordinates. Inside each cube, removal
		// goes through the HashSet, so it uses Vertex3D's hashCode and equals rather than
		// identity.
		ArrayList cubes = getCubes(vertex);
		for (int i = 0; i < cubes.size(); i++)
		{
			((Vertex3DSpaceCube)cubes.get(i)).remove(vertex);
		}
	}

	public void clear()
	{
		// Replacing the map discards every cube and every stored vertex reference at once.
		cubes = new HashMap();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////

	public static Vertex3D[] convert(Vertex3DSpace space, Tuple3D[] from)
	{
		// Entries are null wherever get found more than one match.
		Vertex3D[] result = new Vertex3D[from.length];
		for (int i = 0; i < from.length; i++)
			result[i] = space.get(from[i]);

		return result;
	}

	public static void testArrays(Tuple3D[] spot, Tuple3D[] spot2)
	{
		// Each call starts from an empty space at precision 0.01. spot is loaded first, and then
		// each spot2 point resolves against it.
		Vertex3DSpace space = new Vertex3DSpace(new Vertex3DFactory(), 2);
		Vertex3D[] a = convert(space, spot);
		Vertex3D[] b = convert(space, spot2);

		for (int i = 0; i < spot.length; i++)
		{
			System.out.print(spot[i]);

			// This is an identity test: "==" means the shifted point resolved to the very vertex
			// created for the original; two nulls also print "==".
			if (a[i] == b[i])
			{
				System.out.print(" == ");
			}
			else
			{
				System.out.print(" != ");
			}

			System.out.print(spot2[i]);

			System.out.println();
		}
	}

	public static void main(String[] arguments)
	{
		Tuple3D[] spot =
			new Tuple3D[] {
				new Tuple3D(1, 0, 0),
				new Tuple3D(0, 1, 0),
				new Tuple3D(0, 0, 1),
				new Tuple3D(1, 1, 0),
				new Tuple3D(0, 1, 1),
				new Tuple3D(1, 0, 1),
				new Tuple3D(1, 1, 1)};

		Tuple3D[] spot2 = new Tuple3D[spot.length];

		Tuple3D[] spot3 =
			new Tuple3D[] {
				new Tuple3D(1.395, 0.02, 0.02),
				new Tuple3D(0.02, 1.395, 0.02),
				new Tuple3D(0.02, 0.02, 1.395),
				new Tuple3D(1.395, 1.395, 0.02),
				new Tuple3D(0.02, 1.395, 1.395),
				new Tuple3D(1, 0.02, 1.395),
				new Tuple3D(1.395, 1.395, 1.395)};

		for (int j = 2; j < 4; j++)
		{
			// j = 2 gives an offset of +0.003 and j = 3 gives -0.003.
			double offset = Math.pow(-1, j) * 0.003;
			for (int i = 0; i < 3; i++)
			{
				// i, ii and iii each pick an axis to shift, and an axis picked several times
				// accumulates. For example, i = ii = 0, iii = 1 moves x by 0.006 and y by 0.003,
				// while all three at 0 move x by 0.009. That gives 27 combinations for each sign,
				// 54 runs in all.
				for (int ii = 0; ii < 3; ii++)
				{
					for (int iii = 0; iii < 3; iii++)
					{
						for (int q = 0; q < spot3.length; q++)
						{
							spot2[q] = new Tuple3D(spot3[q]);
							spot2[q].xyz[i] += offset;
							spot2[q].xyz[ii] += offset;
							spot2[q].xyz[iii] += offset;
						}

						testArrays(spot3, spot2);
					}
				}
			}
		}
	}
}
