package fennelia.unreal.utils;

/**
 * Folds several values into one hash code; the order they are added in counts.
 */
public class HashCodes
{
	protected int hashCode = 17;

	public static HashCodes getNewCounter()
	{
		return new HashCodes();
	}

	public void add(int value)
	{
		hashCode = 31 * hashCode + value;
	}

	public int getHashCode()
	{
		return hashCode;
	}

	public static int hash(long value)
	{
		return (int)(value ^ (value >>> 32));
	}

	/**
	 * The object's own hash code.
	 */
	public static int hash(Object object)
	{
		return object.hashCode();
	}
}
