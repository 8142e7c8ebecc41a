/*
 * Checks 2D and 3D triangles: equality and hash codes that ignore vertex order, building from
 * three edges, the error reported when edges form no triangle, bounds, the orthocenter, the text
 * form, and swapping a vertex, including that bounds, plane and orthocenter follow the swap.
 */
package fennelia.math.extended;

import static org.junit.jupiter.api.Assertions.*;

import fennelia.math.M;
import fennelia.math.Tuple3D;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

public class TriangleTest
{
	Vertex2D a = new Vertex2D(0, 0);
	Vertex2D b = new Vertex2D(3, 0);
	Vertex2D c = new Vertex2D(0, 6);

	@Test
	public void triangle2DIsOrderFree()
	{
		Triangle2D abc = new Triangle2D(a, b, c);
		Triangle2D cab = new Triangle2D(new Vertex2D(0, 6), new Vertex2D(0, 0), new Vertex2D(3, 0));
		Triangle2D bca = new Triangle2D(b, c, a);
		assertEquals(abc, cab);
		assertEquals(abc.hashCode(), cab.hashCode());
		assertEquals(abc.hashCode(), bca.hashCode());
		assertNotEquals(abc, new Triangle2D(a, b, new Vertex2D(0, 7)));
		// Degenerate triangles get fixed hash codes: three distinct collinear points give 1, and
		// one point repeated gives 0.
		assertEquals(1, new Triangle2D(a, b, new Vertex2D(6, 0)).hashCode());
		assertEquals(0, new Triangle2D(a, a, a).hashCode());

		Triangle2D fromEdges = new Triangle2D(new Segment2D(a, b), new Segment2D(b, c), new Segment2D(c, a));
		assertEquals(abc, fromEdges);
		assertEquals(abc.hashCode(), fromEdges.hashCode());
	}

	@Test
	public void edgesThatFormNoTriangleAreReported()
	{
		PrintStream err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// System.err is redirected so ErrorLog's message can be read, and restored in finally so a
		// failure cannot leave later tests writing into the buffer.
		System.setErr(new PrintStream(buffer));
		try
		{
			Segment2D ab = new Segment2D(a, b);
			assertThrows(NoSuchElementException.class, () -> new Triangle2D(ab, ab, ab));
		}
		finally
		{
			System.setErr(err);
		}
		// The expected text must match the message word for word.
		assertTrue(buffer.toString().contains("they don't form an triangle"));
	}

	@Test
	public void triangle2DBoundsOrthocenterAndSwap()
	{
		Triangle2D abc = new Triangle2D(a, b, c);
		assertArrayEquals(new double[] { 0, 0 }, new double[] { abc.min[0], abc.min[1] });
		assertArrayEquals(new double[] { 3, 6 }, new double[] { abc.max[0], abc.max[1] });
		// (1, 2) is the mean of the three vertices: (0 + 3 + 0) / 3 and (0 + 0 + 6) / 3.
		assertTrue(M.equals(new Vertex2D(1, 2), abc.getOrthocenter()));
		assertEquals("Triangle2D((0.0, 0.0), (3.0, 0.0), (0.0, 6.0))", abc.toString());

		Vertex2D d = new Vertex2D(9, 9);
		assertTrue(abc.swapVertex(b, d));
		assertSame(d, abc.getVertex2D(1));
		// (7, 7) is not a vertex of the triangle, so the swap reports false.
		assertFalse(abc.swapVertex(new Vertex2D(7, 7), d));
		assertTrue(abc.hasVertex(d) && !abc.hasVertex(b));
		// The bounds follow the swap: d at (9, 9) becomes the maximum.
		assertArrayEquals(new double[] { 9, 9 }, new double[] { abc.max[0], abc.max[1] });
		Triangle2D adc = new Triangle2D(a, d, c);
		assertEquals(adc, abc);
		assertEquals(adc.hashCode(), abc.hashCode());

		// Built from edges, the swapped vertex keeps its own slot.
		Triangle2D fromEdges = new Triangle2D(new Segment2D(a, b), new Segment2D(b, c), new Segment2D(c, a));
		assertTrue(fromEdges.swapVertex(fromEdges.getVertex2D(1), d));
		assertSame(d, fromEdges.getVertex2D(1));
		// A HashSet of the vertices has 3 entries only if no two slots hold equal coordinates, so
		// the swap replaced just one slot.
		assertEquals(3, new java.util.HashSet<>(java.util.Arrays.asList(fromEdges.vertices)).size());
	}

	@Test
	public void triangle3DIsOrderFreeAndHasItsPlane()
	{
		Vertex3D p = new Vertex3D(0, 0, 0);
		Vertex3D q = new Vertex3D(3, 0, 0);
		Vertex3D r = new Vertex3D(0, 6, 3);
		Triangle3D pqr = new Triangle3D(p, q, r);
		Triangle3D rqp = new Triangle3D(r, q, p);
		assertEquals(pqr, rqp);
		assertEquals(pqr.hashCode(), rqp.hashCode());
		assertNotEquals(pqr, new Triangle3D(p, q, new Vertex3D(0, 6, 4)));

		// Each vertex satisfies n · v + d = 0 up to rounding.
		for (Vertex3D v : pqr.vertices)
			assertEquals(0, M.dot(pqr.plane.normal, v) + pqr.plane.t4d.xyzd[3], 1e-12);
		assertTrue(M.equals(new Tuple3D(1, 2, 1), pqr.getOrthocenter()));

		// Swapping the vertex in slot 1 of a triangle built from edges moves its plane and centre.
		Triangle3D fromEdges = new Triangle3D(new Segment3D(p, q), new Segment3D(q, r), new Segment3D(r, p));
		// Asked for once before the swap, so the later check shows the result follows the moved
		// vertex.
		fromEdges.getOrthocenter();
		Vertex3D old = fromEdges.getVertex3D(1);
		Vertex3D moved = new Vertex3D(old.xyz[0], old.xyz[1], old.xyz[2] + 3);
		assertTrue(fromEdges.swapVertex(old, moved));
		assertSame(moved, fromEdges.getVertex3D(1));
		assertTrue(fromEdges.hasVertex(moved) && !fromEdges.hasVertex(old));
		assertEquals(0, M.dot(fromEdges.plane.normal, moved) + fromEdges.plane.t4d.xyzd[3], 1e-12);
		// Raising one vertex's z by 3 raises the mean z by 1, from (0 + 0 + 3) / 3 to 2.
		assertTrue(M.equals(new Tuple3D(1, 2, 2), fromEdges.getOrthocenter()));
	}
}
