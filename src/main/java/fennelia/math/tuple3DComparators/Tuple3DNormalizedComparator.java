package fennelia.math.tuple3DComparators;

import fennelia.math.Tuple3D;

import java.util.Comparator;

public abstract class Tuple3DNormalizedComparator implements Comparator
{
	/**
	 * Bridges the raw Comparator; anything other than a Tuple3D throws ClassCastException at the
	 * cast.
	 */
	public int compare(Object o1, Object o2)
	{
		return compare((Tuple3D)o1, (Tuple3D)o2);
	}

	//////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Compares two tuples.
	 *
	 * @param a first element
	 * @param b second element
	 * @return result, such as defined by java.util.Comparator
	 */
	public abstract int compare(Tuple3D a, Tuple3D b);
}
