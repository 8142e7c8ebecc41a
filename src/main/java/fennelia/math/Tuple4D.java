package fennelia.math;

/**
 * Four numbers, such as the coefficients a, b, c and d of a plane.
 */
public class Tuple4D
{
	public double[] xyzd;

	public Tuple4D(double x, double y, double z, double d)
	{
		xyzd = new double[] { x, y, z, d };
	}
}
