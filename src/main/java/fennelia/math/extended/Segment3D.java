/*
 * Holds a 3D segment between two vertices, with its line, its length and the endpoint pair abN,
 * all fixed by the constructors. Hash and equals both use abN, so the segment from a to b equals
 * the one from b to a. ab keeps the given order for hasVertex, getOtherVertex and sharedVertex.
 */
package fennelia.math.extended;

import fennelia.math.Line3D;
import fennelia.math.M;
import fennelia.unreal.utils.HashCodes;

public class Segment3D
{
   public Line3DExtended 	line;
   public Vertex3D[]		ab = {null, null};
   public Vertex3D[] 		abN = {null, null}; // endpoints in normalized order
   public double 			length;
   
   // hashCode
   public final int hashCode;
   
   public Segment3D(Vertex3D a, Vertex3D b)
   {
      super();
      ab[0] = a;
      ab[1] = b;  
      abN = M.normalizedOrder(a, b);
      line = Line3DExtended.line3D(a, b);
      length = M.distance(ab[0], ab[1]);
      hashCode = countHashCode();
   }
   
   public Segment3D(Segment3D segment)
   {
      super();
      // Both endpoints are cloned, so the new segment shares no vertex objects with the source.
      ab[0] = (Vertex3D) segment.ab[0].clone();
      ab[1] = (Vertex3D) segment.ab[1].clone();   
      abN = M.normalizedOrder(ab[0], ab[1]);
      line = Line3DExtended.line3D(ab[0], ab[1]);
      length = M.distance(ab[0], ab[1]);
      hashCode = countHashCode();
   }
   
   protected int countHashCode()
   {
      // Both constructors set abN before the hash, so this 0 branch is reached only if
      // M.normalizedOrder returns null.
      if (abN == null) 
      {  
         return 0;
      }
      else
      {
         HashCodes count = HashCodes.getNewCounter();
         count.add(HashCodes.hash(abN[0]));      
         count.add(HashCodes.hash(abN[1]));
         return count.getHashCode();
      }
   }
   
   public boolean equals(Object o)
   {
      if (o == null) return false;
      if (!(o instanceof Segment3D)) return false;
      return equals((Segment3D) o);
   }
   
   
   public boolean equals(Segment3D segment)
   {
      if (segment == null)
      {
         return false;
      }
      else
      {
         // Unequal hashes mean unequal abN pairs, so the vertex comparison is skipped.
         if (hashCode != segment.hashCode) return false;
         return abN[0].equals(segment.abN[0]) && abN[1].equals(segment.abN[1]);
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
   
   
   public boolean hasVertex(Vertex3D vertex)
   {
      return (ab[0] != null && ab[0].equals(vertex) ) || (ab[1] != null && ab[1].equals(vertex));
   }
   
   public String toString()
   {
      return "Segment3D(" + abN[0] + "," + abN[1] + ")";
   }
   
   public boolean inLine(Line3D line)
   {      
      // Only directions are compared, so a line parallel to this segment at any offset also gives
      // true.
      return M.equals(M.normalizedNormal(this.line.direction), M.normalizedNormal(line.direction));
   }

   public Vertex3D getOtherVertex(Vertex3D vertex)
   {
	   // A vertex that is neither endpoint gets ab[0] back.
	   if (ab[0].equals(vertex)) return ab[1];
	   else return ab[0];
   }
   
   public Vertex3D sharedVertex(Segment3D segment)
   {
      // ab[0] is checked before ab[1], so when both match it returns ab[0]; it returns null when
      // none match.
      for (int i = 0; i < 2; i++)
      {
         for (int j = 0; j < 2; j++)
         {
            if (ab[i].equals(segment.ab[j]))
            {
               return ab[i];
            }
         }
      }
      return null;
   }
}
