package fennelia.math;

/**
 * The line through point that runs along direction.
 */
public class Line3D
{
	public Tuple3D direction;
	public Tuple3D point;

	public Line3D(Tuple3D direction, Tuple3D point)
	{
		this.direction = direction;
		this.point = point;
	}

	/**
	 * The point of the line nearest p. A zero direction leaves only the point itself.
	 */
	protected Tuple3D getNearestPoint(Tuple3D p)
	{
		double length2 = M.dot(direction, direction);
		if (length2 == 0)
			return new Tuple3D(point);

		double t = M.dot(new Tuple3D(point, p), direction) / length2;
		return M.multi(direction, t).plus(point);
	}

	/**
	 * The point of the line nearest the origin, the same for every line through the same points.
	 */
	public Tuple3D getCommonPoint()
	{
		return getNearestPoint(new Tuple3D(0, 0, 0));
	}

	/**
	 * True when p lies on the line, within M's tolerance.
	 */
	public boolean inLine(Tuple3D p)
	{
		return M.equals(getNearestPoint(p), p);
	}
}
