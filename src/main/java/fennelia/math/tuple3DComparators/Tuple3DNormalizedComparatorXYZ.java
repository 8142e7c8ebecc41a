/*
 * Orders two tuples by M.normalizedOrder: a null result means they compare equal, otherwise a
 * comes first (-1) only when it is the very object placed first.
 */
package fennelia.math.tuple3DComparators;

import fennelia.math.M;
import fennelia.math.Tuple3D;

public class Tuple3DNormalizedComparatorXYZ extends Tuple3DNormalizedComparator
{
	public int compare(Tuple3D a, Tuple3D b)
	{
		Tuple3D[] result = M.normalizedOrder(a, b);
		if (result == null)
			return 0;

		return (result[0] == a) ? -1 : 1;
	}
}
