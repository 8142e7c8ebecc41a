/*
 * Checks vertex spaces that hand out one shared vertex per point: the tolerant space returns a
 * stored vertex for nearby coordinates, the simple one only for exactly equal ones; both support
 * set, remove and clear, and each factory decides the class of vertex returned.
 */
package fennelia.math.vertexSpace.vertex3DSpace;

import static org.junit.jupiter.api.Assertions.*;

import fennelia.math.extended.Vertex3D;
import fennelia.unreal.t3d.TempVertex;
import fennelia.unreal.tris.TrisVertex3D;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class VertexSpaceTest
{
	@Test
	public void selfTestResolvesEveryShiftedPoint()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// The self-test prints to standard output, which is captured here and restored in finally.
		System.setOut(new PrintStream(buffer));
		try
		{
			Vertex3DSpace.main(new String[0]);
		}
		finally
		{
			System.setOut(out);
		}
		String[] lines = buffer.toString().split("\\R");
		assertEquals(378, lines.length);
		for (String line : lines)
			assertTrue(line.contains(" == "), line);
	}

	@Test
	public void spaceSharesOneVertexWithinPrecision()
	{
		Vertex3DSpace space = new Vertex3DSpace(new Vertex3DFactory(), 2);
		Vertex3D one = space.get(1, 0, 0);
		assertSame(one, space.get(1.004, 0.003, 0));
		assertNotSame(one, space.get(2, 2, 2));

		space.get(1.015, 0, 0);
		// 1.008 lies near both the vertex at 1 and the one at 1.015, and get then gives null.
		assertNull(space.get(1.008, 0, 0), "two stored vertices lie within precision");

		space.remove(one);
		Vertex3D again = space.get(1, 0, 0);
		assertNotSame(one, again);
		space.clear();
		assertNotSame(again, space.get(1, 0, 0));

		Vertex3D given = new Vertex3D(3, 3, 3);
		space.set(given);
		assertSame(given, space.get(3.005, 3, 3));
	}

	@Test
	public void simpleSpaceSharesOneVertexPerPoint()
	{
		Vertex3DSpaceSimple space = new Vertex3DSpaceSimple(new Vertex3DFactory());
		Vertex3D one = space.get(1, 0, 0);
		assertSame(one, space.get(1, 0, 0));
		// A difference of 0.0001 already yields a new vertex in the simple space.
		assertNotSame(one, space.get(1.0001, 0, 0));

		Vertex3D given = new Vertex3D(1, 0, 0);
		space.set(given);
		assertSame(given, space.get(1, 0, 0));

		space.remove(given);
		assertNotSame(given, space.get(1, 0, 0));
		Vertex3D kept = space.get(0, 1, 0);
		space.clear();
		assertNotSame(kept, space.get(0, 1, 0));
	}

	@Test
	public void factoriesGiveTheirVertexClass()
	{
		assertInstanceOf(TempVertex.class, new Vertex3DSpace(new T3DVertexFactory(), 2).get(1, 2, 3));
		assertInstanceOf(TrisVertex3D.class, new Vertex3DSpaceSimple(new TrisVertexFactory()).get(1, 2, 3));
		// getClass is compared exactly, so a subclass of Vertex3D would fail here.
		assertEquals(Vertex3D.class, new Vertex3DSpace(new Vertex3DFactory(), 2).get(1, 2, 3).getClass());
	}
}
