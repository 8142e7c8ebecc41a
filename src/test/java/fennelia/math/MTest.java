/*
 * Checks M's tolerant helpers: the order of vertex pairs, unit normals that ignore the sign,
 * segment membership with both ends included, and comparison within a given precision.
 */
package fennelia.math;

import static org.junit.jupiter.api.Assertions.*;

import fennelia.math.extended.Vertex2D;
import fennelia.math.extended.Vertex3D;

import org.junit.jupiter.api.Test;

public class MTest
{
	@Test
	public void normalizedOrderPutsTheLargerFirst()
	{
		Vertex3D a = new Vertex3D(1, 5, 0);
		Vertex3D b = new Vertex3D(2, 0, 0);
		assertArrayEquals(new Vertex3D[] { b, a }, M.normalizedOrder(a, b));
		assertArrayEquals(new Vertex3D[] { b, a }, M.normalizedOrder(b, a));
		// c's x differs from a's by 1e-12, under EPSILON, so y decides, and a, with y 5, comes
		// first.
		Vertex3D c = new Vertex3D(1 + 1e-12, 4, 9);
		assertArrayEquals(new Vertex3D[] { a, c }, M.normalizedOrder(c, a), "a tie on x is decided by y");
		assertNull(M.normalizedOrder(a, new Vertex3D(1, 5, 1e-12)));
		Vertex2D d = new Vertex2D(0, 1);
		Vertex2D e = new Vertex2D(0, 2);
		assertArrayEquals(new Vertex2D[] { e, d }, M.normalizedOrder(d, e));
		assertNull(M.normalizedOrder(d, new Vertex2D(0, 1)));
	}

	@Test
	public void normalizedNormalIgnoresTheSign()
	{
		// (0, -3, 4) has length 5, giving (0, -0.6, 0.8); its first non-zero coordinate is
		// negative, so the sign flips.
		Tuple3D n = M.normalizedNormal(new Tuple3D(0, -3, 4));
		assertTrue(M.equals(new Tuple3D(0, 0.6, -0.8), n));
		assertTrue(M.equals(n, M.normalizedNormal(new Tuple3D(0, 6, -8))));
		assertTrue(M.equals(new Tuple2D(0.6, -0.8), M.normalizedNormal(new Tuple2D(-3, 4))));
		assertTrue(M.equals(new Tuple3D(0, 0, 0), M.normalizedNormalTestZero(new Tuple3D(0, 0, 0))));
	}

	@Test
	public void inSegmentIncludesTheEnds()
	{
		Tuple2D a = new Tuple2D(1, 1);
		Tuple2D b = new Tuple2D(3, 5);
		assertTrue(M.inSegment(a, b, new Tuple2D(2, 3)));
		assertTrue(M.inSegment(a, b, a));
		assertTrue(M.inSegment(a, b, b));
		// (4, 7) is on the line, but the vectors from it to the two ends point the same way: (-3,
		// -6) · (-1, -2) = 15.
		assertFalse(M.inSegment(a, b, new Tuple2D(4, 7)), "past an end");
		// Here the cross term is 2 * 2.1 - 4 * 1 = 0.2, far above the tolerance.
		assertFalse(M.inSegment(a, b, new Tuple2D(2, 3.1)), "beside the segment");
	}

	@Test
	public void equalsWithPrecision()
	{
		assertTrue(M.equals(1.0, 1.0099, 0.01));
		assertFalse(M.equals(1.0, 1.0101, 0.01));
		assertTrue(M.equals(new Tuple3D(1, 2, 3), new Tuple3D(1.009, 1.991, 3.009), 0.01));
		assertFalse(M.equals(new Tuple3D(1, 2, 3), new Tuple3D(1.009, 1.98, 3), 0.01));
	}
}
