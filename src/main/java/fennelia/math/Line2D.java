package fennelia.math;

/**
 * The line through point that runs along direction.
 */
public class Line2D
{
	public Tuple2D direction;
	public Tuple2D point;

	public Line2D(Tuple2D direction, Tuple2D point)
	{
		this.direction = direction;
		this.point = point;
	}

	/**
	 * The point of the line nearest the origin, the same for every line through the same points.
	 */
	public Tuple2D getCommonPoint()
	{
		double t = M.dot(point, direction) / M.dot(direction, direction);
		return M.plus(point, M.multi(direction, -t));
	}
}
