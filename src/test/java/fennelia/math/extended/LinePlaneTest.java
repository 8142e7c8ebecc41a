/*
 * Checks that lines and planes built from the same points, or from scaled coefficients, compare
 * equal with equal hash codes, and that a shifted or turned one does not.
 */
package fennelia.math.extended;

import static org.junit.jupiter.api.Assertions.*;

import fennelia.math.Tuple2D;
import fennelia.math.Tuple3D;

import org.junit.jupiter.api.Test;

public class LinePlaneTest
{
	@Test
	public void line2DThroughTheSamePoints()
	{
		Tuple2D p = new Tuple2D(0, 1);
		Tuple2D q = new Tuple2D(2, 1);
		Line2DExtended pq = Line2DExtended.line2D(p, q);
		Line2DExtended qp = Line2DExtended.line2D(q, p);
		assertEquals(pq, qp);
		assertEquals(pq.hashCode(), qp.hashCode());
		assertTrue(pq.toString().startsWith("Line2DExtended("));
		// A parallel line one unit higher, y = 2 instead of y = 1, must differ.
		assertNotEquals(pq, Line2DExtended.line2D(new Tuple2D(0, 2), new Tuple2D(2, 2)));
	}

	@Test
	public void line3DThroughTheSamePoints()
	{
		Tuple3D p = new Tuple3D(0, 1, 2);
		Tuple3D q = new Tuple3D(5, 1, 2);
		Line3DExtended pq = Line3DExtended.line3D(p, q);
		Line3DExtended qp = Line3DExtended.line3D(q, p);
		assertTrue(pq.equals(qp));
		assertEquals(pq.hashCode(), qp.hashCode());
		assertFalse(pq.equals(Line3DExtended.line3D(new Tuple3D(0, 1, 3), new Tuple3D(5, 1, 3))));
		// This line shares the point p but turns towards y, so only the direction differs.
		assertFalse(pq.equals(Line3DExtended.line3D(p, new Tuple3D(5, 2, 2))));
	}

	@Test
	public void planesAreNormalized()
	{
		Plane3DExtended plane = new Plane3DExtended(0, 0, 2, -4);
		// -z + 2 = 0 is the same plane z = 2, with the opposite sign.
		Plane3DExtended flipped = new Plane3DExtended(0, 0, -1, 2);
		Plane3DExtended throughPoints = new Plane3DExtended(new Tuple3D(1, 0, 2), new Tuple3D(0, 1, 2), new Tuple3D(3, 3, 2));
		assertEquals(plane, flipped);
		assertEquals(plane, throughPoints);
		assertEquals(plane.hashCode(), flipped.hashCode());
		assertEquals(plane.hashCode(), throughPoints.hashCode());
		// The expected text shows 2z - 4 = 0 scaled to a unit normal whose first non-zero
		// coordinate is positive.
		assertEquals("Plane3DExtended(0.0x+0.0y+1.0z+-2.0)", plane.toString());
		assertNotEquals(plane, new Plane3DExtended(0, 0, 1, -3));
	}
}
