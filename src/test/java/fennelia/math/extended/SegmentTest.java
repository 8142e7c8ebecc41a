/*
 * Checks that 2D and 3D segments ignore the order of their ends in equals and hash code, find
 * points at a given distance from a point, report a shared or other end, and copy their vertices.
 */
package fennelia.math.extended;

import static org.junit.jupiter.api.Assertions.*;

import fennelia.math.Line3D;
import fennelia.math.Tuple2D;
import fennelia.math.Tuple3D;

import org.junit.jupiter.api.Test;

public class SegmentTest
{
	Vertex2D origin = new Vertex2D(0, 0);
	Vertex2D ten = new Vertex2D(10, 0);

	@Test
	public void segment2DIsOrderFree()
	{
		Vertex2D a = new Vertex2D(0, 0);
		Vertex2D b = new Vertex2D(3, 4);
		Segment2D ab = new Segment2D(a, b);
		assertEquals(ab, new Segment2D(b, a));
		assertEquals(ab.hashCode(), new Segment2D(b, a).hashCode());
		assertNotEquals(ab, new Segment2D(a, new Vertex2D(4, 3)));
		assertEquals(5, ab.length(), 1e-12);
	}

	@Test
	public void segmentPointsOnTheSegmentOnly()
	{
		Segment2D segment = new Segment2D(origin, ten);
		Tuple2D[] one = segment.segmentPoints(new Tuple2D(2, 0), 3);
		assertEquals(1, one.length);
		assertEquals("(5.0, 0.0)", one[0].toString());

		// Both candidates, 5 + 3 and 5 - 3, lie inside 0 to 10, and the larger x comes first.
		Tuple2D[] two = segment.segmentPoints(new Tuple2D(5, 0), 3);
		assertEquals("(8.0, 0.0)", two[0].toString());
		assertEquals("(2.0, 0.0)", two[1].toString());

		// At distance 20 both candidates, 25 and -15, fall outside the segment.
		assertNull(segment.segmentPoints(new Tuple2D(5, 0), 20));
	}

	@Test
	public void sharedAndOtherVertex()
	{
		Vertex2D top = new Vertex2D(0, 5);
		Segment2D bottom = new Segment2D(origin, ten);
		Segment2D side = new Segment2D(top, new Vertex2D(0, 0));
		// side ends at a new (0, 0), not at origin itself, so the shared end is matched by
		// coordinates.
		assertEquals(origin, bottom.sharedVertex(side));
		assertNull(bottom.sharedVertex(new Segment2D(top, new Vertex2D(5, 5))));
		assertSame(ten, bottom.getOtherVertex(origin));
		assertSame(origin, bottom.getOtherVertex(ten));
	}

	@Test
	public void segment3DEqualityCopyAndLine()
	{
		Vertex3D a = new Vertex3D(1, 2, 3);
		Vertex3D b = new Vertex3D(4, 6, 3);
		Segment3D ab = new Segment3D(a, b);
		assertEquals(ab, new Segment3D(b, a));
		assertEquals(ab.hashCode(), new Segment3D(b, a).hashCode());
		assertEquals(5, ab.length(), 1e-12);

		Segment3D copy = new Segment3D(ab);
		assertEquals(ab, copy);
		// The copy holds new vertex objects with the same coordinates.
		assertNotSame(a, copy.ab[0]);
		assertNotSame(b, copy.ab[1]);

		// (-6, -8, 0) is -2 times ab's direction (3, 4, 0); the second line passes through a but
		// runs along (3, 4, 1).
		assertTrue(ab.inLine(new Line3D(new Tuple3D(-6, -8, 0), new Tuple3D(9, 9, 9))));
		assertFalse(ab.inLine(new Line3D(new Tuple3D(3, 4, 1), new Tuple3D(1, 2, 3))));
	}
}
