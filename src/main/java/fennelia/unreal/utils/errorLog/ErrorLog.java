package fennelia.unreal.utils.errorLog;

/**
 * Reports errors on standard error.
 */
public class ErrorLog
{
	public static void add(String message, int level)
	{
		System.err.println("ErrorLog(" + level + "): " + message);
	}
}
