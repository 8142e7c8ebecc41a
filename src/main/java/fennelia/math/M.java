package fennelia.math;

import fennelia.math.extended.Vertex2D;
import fennelia.math.extended.Vertex3D;

/**
 * Static helpers for tuples. Coordinates closer than EPSILON count as equal.
 */
public class M
{
	public static final double EPSILON = 1e-9;

	public static boolean equals(double a, double b)
	{
		return equals(a, b, EPSILON);
	}

	public static boolean equals(double a, double b, double precision)
	{
		return Math.abs(a - b) < precision;
	}

	public static boolean equals(Tuple2D a, Tuple2D b)
	{
		return equals(a.xy[0], b.xy[0]) && equals(a.xy[1], b.xy[1]);
	}

	public static boolean equals(Tuple3D a, Tuple3D b)
	{
		return equals(a, b, EPSILON);
	}

	/**
	 * Each coordinate is compared on its own, within precision.
	 */
	public static boolean equals(Tuple3D a, Tuple3D b, double precision)
	{
		for (int i = 0; i < 3; i++)
		{
			if (equals(a.xyz[i], b.xyz[i], precision) == false)
				return false;
		}
		return true;
	}

	/**
	 * The long a coordinate is hashed from; 0.0 and -0.0 give the same one.
	 */
	public static long doubleToLong(double value)
	{
		return Double.doubleToLongBits(value == 0.0 ? 0.0 : value);
	}

	/**
	 * Negative when a comes first, positive when b does, 0 when all coordinates are equal. The
	 * first coordinate that differs decides, and the larger value comes first.
	 */
	protected static int order(double[] a, double[] b)
	{
		for (int i = 0; i < a.length; i++)
		{
			if (equals(a[i], b[i]))
				continue;

			return (a[i] > b[i]) ? -1 : 1;
		}
		return 0;
	}

	/**
	 * The same two objects ordered by x, then y, the larger first; null when they are equal.
	 */
	public static Vertex2D[] normalizedOrder(Vertex2D a, Vertex2D b)
	{
		int order = order(a.xy, b.xy);
		if (order == 0)
			return null;
		return (order < 0) ? new Vertex2D[] { a, b } : new Vertex2D[] { b, a };
	}

	/**
	 * The same two objects ordered by x, then y, then z, the larger first; null when they are
	 * equal.
	 */
	public static Vertex3D[] normalizedOrder(Vertex3D a, Vertex3D b)
	{
		int order = order(a.xyz, b.xyz);
		if (order == 0)
			return null;
		return (order < 0) ? new Vertex3D[] { a, b } : new Vertex3D[] { b, a };
	}

	/**
	 * As normalizedOrder(Vertex3D, Vertex3D), for plain tuples.
	 */
	public static Tuple3D[] normalizedOrder(Tuple3D a, Tuple3D b)
	{
		int order = order(a.xyz, b.xyz);
		if (order == 0)
			return null;
		return (order < 0) ? new Tuple3D[] { a, b } : new Tuple3D[] { b, a };
	}

	/**
	 * The sign that turns a unit vector so that its first coordinate that is not zero is
	 * positive; v and -v get opposite signs.
	 */
	protected static double orientation(double[] unit)
	{
		for (int i = 0; i < unit.length; i++)
		{
			if (equals(unit[i], 0) == false)
				return (unit[i] < 0) ? -1 : 1;
		}
		return 1;
	}

	/**
	 * A new vector of length 1 along v, its first coordinate that is not zero positive.
	 */
	public static Tuple2D normalizedNormal(Tuple2D v)
	{
		Tuple2D unit = new Tuple2D(v).normalize();
		return multi(unit, orientation(unit.xy));
	}

	/**
	 * A new vector of length 1 along v, its first coordinate that is not zero positive.
	 */
	public static Tuple3D normalizedNormal(Tuple3D v)
	{
		Tuple3D unit = multi(v, 1 / Math.sqrt(dot(v, v)));
		return multi(unit, orientation(unit.xyz));
	}

	/**
	 * As normalizedNormal, but a zero vector gives (0, 0, 0).
	 */
	public static Tuple3D normalizedNormalTestZero(Tuple3D v)
	{
		if (dot(v, v) == 0)
			return new Tuple3D(0, 0, 0);
		return normalizedNormal(v);
	}

	public static double dot(Tuple2D a, Tuple2D b)
	{
		return a.xy[0] * b.xy[0] + a.xy[1] * b.xy[1];
	}

	public static double dot(Tuple3D a, Tuple3D b)
	{
		return a.xyz[0] * b.xyz[0] + a.xyz[1] * b.xyz[1] + a.xyz[2] * b.xyz[2];
	}

	public static Tuple3D cross(Tuple3D a, Tuple3D b)
	{
		return new Tuple3D(
			a.xyz[1] * b.xyz[2] - a.xyz[2] * b.xyz[1],
			a.xyz[2] * b.xyz[0] - a.xyz[0] * b.xyz[2],
			a.xyz[0] * b.xyz[1] - a.xyz[1] * b.xyz[0]);
	}

	public static double distance(Tuple2D a, Tuple2D b)
	{
		Tuple2D ab = new Tuple2D(a, b);
		return Math.sqrt(dot(ab, ab));
	}

	public static double distance(Tuple3D a, Tuple3D b)
	{
		Tuple3D ab = new Tuple3D(a, b);
		return Math.sqrt(dot(ab, ab));
	}

	/**
	 * True when c lies on the line through a and b, within the tolerance.
	 */
	public static boolean isCollinear(Tuple2D a, Tuple2D b, Tuple2D c)
	{
		Tuple2D ab = new Tuple2D(a, b);
		Tuple2D ac = new Tuple2D(a, c);
		return equals(ab.xy[0] * ac.xy[1] - ab.xy[1] * ac.xy[0], 0);
	}

	/**
	 * True when c lies on the line through a and b, within the tolerance.
	 */
	public static boolean isCollinear(Tuple3D a, Tuple3D b, Tuple3D c)
	{
		return equals(cross(new Tuple3D(a, b), new Tuple3D(a, c)), new Tuple3D(0, 0, 0));
	}

	public static Tuple2D multi(Tuple2D t, double k)
	{
		return new Tuple2D(t.xy[0] * k, t.xy[1] * k);
	}

	public static Tuple3D multi(Tuple3D t, double k)
	{
		return new Tuple3D(t.xyz[0] * k, t.xyz[1] * k, t.xyz[2] * k);
	}

	public static Tuple2D plus(Tuple2D a, Tuple2D b)
	{
		return new Tuple2D(a).plus(b);
	}

	/**
	 * True when p lies on the segment from a to b, both ends included.
	 */
	public static boolean inSegment(Tuple2D a, Tuple2D b, Tuple2D p)
	{
		// p lies between the ends when the vectors from p to them point opposite ways.
		return isCollinear(a, b, p) && dot(new Tuple2D(p, a), new Tuple2D(p, b)) < EPSILON;
	}
}
