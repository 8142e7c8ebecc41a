package fennelia.math.tuple3DComparators;

import static org.junit.jupiter.api.Assertions.*;

import fennelia.math.Tuple3D;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

public class ComparatorTest
{
	Tuple3D a = new Tuple3D(1, 2, 3);
	Tuple3D b = new Tuple3D(2, 0, 0);
	Tuple3D c = new Tuple3D(1, 2, 5);
	Tuple3D d = new Tuple3D(1 + 1e-12, 3, 0);

	@SuppressWarnings("unchecked")
	private List<Tuple3D> sorted(Tuple3DNormalizedComparator comparator)
	{
		Tuple3D[] tuples = { a, b, c, d };
		Arrays.sort(tuples, comparator);
		return Arrays.asList(tuples);
	}

	@Test
	public void sortLargerFirst()
	{
		// d's x differs from a's and c's by less than the tolerance, so its y decides.
		assertEquals(List.of(b, d, c, a), sorted(new Tuple3DNormalizedComparatorXYZ()));
		assertEquals(List.of(d, c, a, b), sorted(new Tuple3DNormalizedComparatorYZ()));
		// b and d tie on z and keep their order.
		assertEquals(List.of(c, a, b, d), sorted(new Tuple3DNormalizedComparatorZ()));
		assertEquals(0, new Tuple3DNormalizedComparatorXYZ().compare(a, new Tuple3D(1, 2, 3 + 1e-12)));
	}
}
