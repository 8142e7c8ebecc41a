package fennelia.math.extended;

import fennelia.math.Line3D;
import fennelia.math.M;
import fennelia.math.Tuple3D;
import fennelia.unreal.utils.HashCodes;

public class Line3DExtended extends Line3D
{	
	public final int hashCode;

	/**
	 * Called by both constructors before the hash, because countHashCode reads the direction and
	 * point set here.
	 */
	protected void initLine()
	{
		// we must make sure
		// that two lines going thro same points
		// are same!
		direction = M.normalizedNormalTestZero(direction);
		point = this.getCommonPoint();	
	}
	
	public Line3DExtended(Line3D line)
	{
		super(line.direction, line.point);      
		initLine();
		hashCode = countHashCode();	
	}
	
	public Line3DExtended(Tuple3D direction, Tuple3D point)
	{
		super(direction, point);      
		initLine();
		hashCode =  countHashCode();
	}
	
	/**
	 * The hash is taken once, at construction, from all three coordinates of the direction and of
	 * the point.
	 */
	protected int countHashCode()
	{
		HashCodes count = HashCodes.getNewCounter();
		for (int i = 0; i < 3; i++)
		{
			count.add(HashCodes.hash(M.doubleToLong(direction.xyz[i])));
			count.add(HashCodes.hash(M.doubleToLong(point.xyz[i])));
		}
		return count.getHashCode();
	}
	
	/**
	 * This overload takes a Line3DExtended. The direction test uses Tuple3D.equals, not M.equals.
	 */
	public boolean equals(Line3DExtended line)
	{
		// lines are same if our point lies on the other line
		// and they have the same direction
		return (line.inLine(point) && direction.equals(line.direction));
	}

	/**
	 * Uses new Tuple3D(a, b) as the direction and a as the point.
	 */
	public static Line3DExtended line3D(Tuple3D a, Tuple3D b)
	{
		return new Line3DExtended(new Tuple3D(a, b), a);
	}
	
	public String toString()
	{
		return "Line3DExtended(" + this.point + ", <-> " + this.direction + ")";
	}

	public int hashCode()
	{
		return hashCode;
	}
}
