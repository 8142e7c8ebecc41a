/*
 * Sorts tuples in descending order of y, then z, ignoring x; a component M.equals judges equal
 * moves on to the next, and ties on both give 0.
 */
package fennelia.math.tuple3DComparators;

import fennelia.math.M;
import fennelia.math.Tuple3D;

public class Tuple3DNormalizedComparatorYZ extends Tuple3DNormalizedComparator
{
	public int compare(Tuple3D a, Tuple3D b)
	{
		for (int i = 1; i < 3; i++)
		{
			if (M.equals(a.xyz[i], b.xyz[i]))
				continue;

			return (a.xyz[i]>b.xyz[i]) ? -1 : 1;
		}

		return 0;
	}
}
