package fennelia.math.extended;

import fennelia.math.Line2D;
import fennelia.math.M;
import fennelia.math.Tuple2D;
import fennelia.unreal.utils.HashCodes;

/**
 * Extended Segment2D with hashCode computation.
 *
 */
public class Segment2D
{
	public Line2D 		line;
	public Vertex2D[]	ab = {null, null};	
	public Vertex2D[] 	abN; // endpoints in normalized order
	public double 		length;

	// hashCode
	protected final int hashCode;
	
	public Segment2D(Vertex2D a, Vertex2D b)
	{
		super();
		this.ab[0] = a;
		this.ab[1] = b;	
		// abN must be set before the hash. Hashing and comparing abN rather than ab makes (a, b)
		// and (b, a) alike.
		abN = M.normalizedOrder(a, b);
		line = Line2DExtended.line2D(a, b);
		length = M.distance(ab[0], ab[1]);
		hashCode = countHashCode();
	}
	
	protected int countHashCode()
	{
		HashCodes count = HashCodes.getNewCounter();
		count.add(HashCodes.hash(abN[0]));		
		count.add(HashCodes.hash(abN[1]));
		return count.getHashCode();
	}
	
	public String toString()
	{
		return "Segment2D(" + abN[0] + ", " + abN[1] + ")";
	}
	
	public boolean equals(Object o)
	{
		if (o == null) return false;
		if (!(o instanceof Segment2D)) return false;
		return equals((Segment2D) o);
	}
	
	/**
	 * Needs a non-null argument; equals(Object) checks for null first. Differing hash codes reject
	 * early.
	 */
	public boolean equals(Segment2D segment)
	{
		if (hashCode != segment.hashCode) return false;
		return abN[0].equals(segment.abN[0]) && abN[1].equals(segment.abN[1]);
	}
	
	/**
	 * Counts 2 points equidistant from given point.
	 * Every of computed points is on different side of given point.
	 * 
	 * @param from Point to compute from.
	 * @param distance Distance of computed point from given one.
	 * @return Tuple2D[2], Tuple2D[1] or null (no such point lies on the segment).
	 */
	public Tuple2D[] segmentPoints(Tuple2D from, double distance)
	{
		// Example: with direction (1,0), from (2,0) and distance 3, the candidates are (5,0) and
		// (-1,0). On segment (0,0)-(10,0) only (5,0) is returned. to1 always comes first, and
		// distance 0 gives from twice if from lies on the segment.
		Tuple2D seg = M.multi(line.direction.normalize(), distance);
		Tuple2D to1 = M.plus(from, seg);
		Tuple2D to2 = M.plus(from, seg.inverse());
		if (M.inSegment(ab[0], ab[1], to1))
		{					
			if (M.inSegment(ab[0], ab[1], to2))
				return (new Tuple2D[]{to1, to2});
			else	 	
				return (new Tuple2D[]{to1});
		}
		else
		{
			if (M.inSegment(ab[0], ab[1], to2))
				return (new Tuple2D[]{to2});
			else	 	
				return null;			
		}
	}
	
	
	public int hashCode()
	{
		return hashCode;
	}
	
	public double length()
	{
		return length;
	}	
	
	public boolean hasVertex(Vertex2D vertex)
	{
		return (ab[0] != null && ab[0].equals(vertex) ) || (ab[1] != null && ab[1].equals(vertex));
	}

	/**
	 * Returns ab[0] for any vertex that is not ab[0], including one that is not an endpoint.
	 */
	public Vertex2D getOtherVertex(Vertex2D vertex)
	{
		if (ab[0].equals(vertex)) return ab[1];
		else return ab[0];
	}
	
	/**
	 * Returns the first match in ab order, ab[0] before ab[1], and null when no endpoint is
	 * shared.
	 */
	public Vertex2D sharedVertex(Segment2D segment)
	{
		for (int i = 0; i < 2; i++)
		{
			for (int j = 0; j < 2; j++)
			{
				if (ab[i].equals(segment.ab[j])) return ab[i];
			}
		}
		return null;
	}
}
