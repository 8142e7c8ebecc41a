/*
 * Checks that vertices with equal coordinates count as one in a hash set, and that rounding keeps
 * the given number of decimals.
 */
package fennelia.math.extended;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

public class VertexTest
{
	@Test
	public void equalCoordinatesMakeOneVertex()
	{
		Set<Object> set = new HashSet<>();
		set.add(new Vertex2D(1.5, -2));
		set.add(new Vertex2D(new double[] { 1.5, -2 }));
		set.add(new Vertex3D(1, 0, 2));
		// -0.0 and 0.0 count as the same coordinate.
		set.add(new Vertex3D(1, -0.0, 2));
		assertEquals(2, set.size());
		assertNotEquals(new Vertex3D(1, 0, 2), new Vertex3D(1, 0, 2.5));
	}

	@Test
	public void roundDigits()
	{
		assertEquals(new Vertex3D(1.23, 2, -3.14), new Vertex3D(1.2345, 2, -3.14159).getRoundDigits(2));
	}
}
