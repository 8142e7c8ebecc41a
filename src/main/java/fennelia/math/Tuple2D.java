package fennelia.math;

/**
 * A point or vector in 2D.
 */
public class Tuple2D
{
	public double[] xy;

	/**
	 * Copies the given array.
	 */
	public Tuple2D(double[] newXY)
	{
		xy = new double[] { newXY[0], newXY[1] };
	}

	public Tuple2D(double x, double y)
	{
		xy = new double[] { x, y };
	}

	public Tuple2D(Tuple2D source)
	{
		this(source.xy);
	}

	/**
	 * The vector from a to b, b - a.
	 */
	public Tuple2D(Tuple2D a, Tuple2D b)
	{
		this(b.xy[0] - a.xy[0], b.xy[1] - a.xy[1]);
	}

	/**
	 * Adds t to this tuple in place and returns this tuple.
	 */
	public Tuple2D plus(Tuple2D t)
	{
		xy[0] += t.xy[0];
		xy[1] += t.xy[1];
		return this;
	}

	/**
	 * Scales this tuple to length 1 and returns it.
	 */
	public Tuple2D normalize()
	{
		double length = Math.sqrt(M.dot(this, this));
		xy[0] /= length;
		xy[1] /= length;
		return this;
	}

	/**
	 * Turns this tuple the other way and returns it.
	 */
	public Tuple2D inverse()
	{
		xy[0] = -xy[0];
		xy[1] = -xy[1];
		return this;
	}

	public String toString()
	{
		return "(" + xy[0] + ", " + xy[1] + ")";
	}
}
