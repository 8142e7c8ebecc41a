/*
 * Prints what the extended classes give a caller: whether a 3D triangle equals the same points
 * listed in another order, whether their hash codes match, and its orthocenter; then the points of
 * a segment at distance 3 from two spots on it; then whether a plane from coefficients equals one
 * through three points.
 */
import fennelia.math.Tuple2D;
import fennelia.math.Tuple3D;
import fennelia.math.extended.Plane3DExtended;
import fennelia.math.extended.Segment2D;
import fennelia.math.extended.Triangle3D;
import fennelia.math.extended.Vertex2D;
import fennelia.math.extended.Vertex3D;

import java.util.Arrays;

/**
 * Uses the extended classes as a caller would. Run after the build:
 * java -cp target/classes examples/Example.java
 */
public class Example
{
	public static void main(String[] arguments)
	{
		Vertex3D a = new Vertex3D(0, 0, 0);
		Vertex3D b = new Vertex3D(3, 0, 0);
		Vertex3D c = new Vertex3D(0, 6, 3);
		Triangle3D abc = new Triangle3D(a, b, c);
		Triangle3D cab = new Triangle3D(new Vertex3D(0, 6, 3), new Vertex3D(0, 0, 0), new Vertex3D(3, 0, 0));
		System.out.println(abc + " equals " + cab + ": " + abc.equals(cab)
			+ ", hash codes " + abc.hashCode() + " and " + cab.hashCode());
		System.out.println("orthocenter " + abc.getOrthocenter());

		Segment2D segment = new Segment2D(new Vertex2D(0, 0), new Vertex2D(10, 0));
		// From (2, 0) only (5, 0) lies on the segment; the other candidate, (-1, 0), lies past its
		// end.
		System.out.println(segment + ", points 3 from (2, 0): "
			+ Arrays.toString(segment.segmentPoints(new Tuple2D(2, 0), 3)));
		System.out.println(segment + ", points 3 from (5, 0): "
			+ Arrays.toString(segment.segmentPoints(new Tuple2D(5, 0), 3)));

		Plane3DExtended plane = new Plane3DExtended(0, 0, 2, -4);
		Plane3DExtended throughPoints =
			new Plane3DExtended(new Tuple3D(1, 0, 2), new Tuple3D(0, 1, 2), new Tuple3D(3, 3, 2));
		System.out.println(plane + " equals the plane through (1, 0, 2), (0, 1, 2), (3, 3, 2): "
			+ plane.equals(throughPoints));
	}
}
