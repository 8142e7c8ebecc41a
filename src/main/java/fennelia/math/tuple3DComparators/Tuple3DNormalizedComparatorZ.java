/*
 * Sorts tuples in descending z only; z values that M.equals judges equal compare as 0.
 */
package fennelia.math.tuple3DComparators;

import fennelia.math.M;
import fennelia.math.Tuple3D;

public class Tuple3DNormalizedComparatorZ extends Tuple3DNormalizedComparator
{
	public int compare(Tuple3D a, Tuple3D b)
	{
		if (M.equals(a.xyz[2], b.xyz[2]))
			return 0;

		return (a.xyz[2]>b.xyz[2]) ? -1 : 1;
	}
}
