package fennelia.math;

/**
 * The plane a*x + b*y + c*z + d = 0. normal holds (a, b, c) and t4d holds (a, b, c, d); both are
 * set together.
 */
public class Plane3D
{
	public Tuple3D normal;
	public Tuple4D t4d;

	public Plane3D(double a, double b, double c, double d)
	{
		setPlane(a, b, c, d);
	}

	public Plane3D(Tuple3D normal, double d)
	{
		this(normal.xyz[0], normal.xyz[1], normal.xyz[2], d);
	}

	/**
	 * The plane with the given normal through point.
	 */
	public Plane3D(Tuple3D normal, Tuple3D point)
	{
		this(normal, -M.dot(normal, point));
	}

	/**
	 * The plane through three points.
	 */
	public Plane3D(Tuple3D a, Tuple3D b, Tuple3D c)
	{
		this(M.cross(new Tuple3D(a, b), new Tuple3D(a, c)), a);
	}

	public Plane3D(Plane3D plane)
	{
		this(plane.normal, plane.t4d.xyzd[3]);
	}

	protected void setPlane(double a, double b, double c, double d)
	{
		normal = new Tuple3D(a, b, c);
		t4d = new Tuple4D(a, b, c, d);
	}

	/**
	 * Gives the plane the new normal; it keeps passing through its common point.
	 */
	public void recountPlane(Tuple3D normal)
	{
		Tuple3D point = getCommonPoint();
		setPlane(normal.xyz[0], normal.xyz[1], normal.xyz[2], -M.dot(normal, point));
	}

	/**
	 * The point of the plane nearest the origin.
	 */
	public Tuple3D getCommonPoint()
	{
		return M.multi(normal, -t4d.xyzd[3] / M.dot(normal, normal));
	}
}
