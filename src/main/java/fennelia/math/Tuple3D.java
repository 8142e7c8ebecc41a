package fennelia.math;

/**
 * A point or vector in 3D.
 */
public class Tuple3D
{
	public double[] xyz;

	/**
	 * Copies the given array.
	 */
	public Tuple3D(double[] newXYZ)
	{
		xyz = new double[] { newXYZ[0], newXYZ[1], newXYZ[2] };
	}

	public Tuple3D(double x, double y, double z)
	{
		xyz = new double[] { x, y, z };
	}

	public Tuple3D(Tuple3D source)
	{
		this(source.xyz);
	}

	/**
	 * The vector from a to b, b - a.
	 */
	public Tuple3D(Tuple3D a, Tuple3D b)
	{
		this(b.xyz[0] - a.xyz[0], b.xyz[1] - a.xyz[1], b.xyz[2] - a.xyz[2]);
	}

	/**
	 * Adds t to this tuple in place and returns this tuple.
	 */
	public Tuple3D plus(Tuple3D t)
	{
		for (int i = 0; i < 3; i++)
			xyz[i] += t.xyz[i];
		return this;
	}

	/**
	 * Exact equality: each coordinate equal by ==, so 0.0 and -0.0 match.
	 */
	public boolean equals(Object o)
	{
		if (o instanceof Tuple3D == false)
			return false;

		Tuple3D t = (Tuple3D)o;
		return xyz[0] == t.xyz[0] && xyz[1] == t.xyz[1] && xyz[2] == t.xyz[2];
	}

	public String toString()
	{
		return "(" + xyz[0] + ", " + xyz[1] + ", " + xyz[2] + ")";
	}
}
