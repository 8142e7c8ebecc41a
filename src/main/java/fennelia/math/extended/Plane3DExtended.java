/*
 * Builds a plane through any of the Plane3D constructors, then normalizes its normal through
 * recountPlane and fixes the hash once. The hash reads only the three normal components, while
 * equals compares the points that getCommonPoint returns. A plane changed after construction keeps
 * its old hash.
 */
package fennelia.math.extended;

import fennelia.math.M;
import fennelia.math.Plane3D;
import fennelia.math.Tuple3D;
import fennelia.unreal.utils.HashCodes;

public class Plane3DExtended extends Plane3D
{
   
   public final int hashCode;
    
   public Plane3DExtended(double x, double y, double z, double d)
   {
      super(x,y,z,d);
      // The hash must read the normal after normalizePlane has replaced it, so every constructor
      // keeps this order.
      normalizePlane();
      hashCode = countHashCode();  
   }
   
   public String toString()
   {
      return "Plane3DExtended(" + t4d.xyzd[0] + "x+" + t4d.xyzd[1] + "y+" + t4d.xyzd[2] + "z+" + t4d.xyzd[3] + ")";
   }
   
   public int hashCode()
   {
      return hashCode;
   }
   
   public Plane3DExtended(Tuple3D normal, double d)
   {        
      super(normal, d);
      normalizePlane();
      hashCode = countHashCode();        
   }
   
   public Plane3DExtended(Tuple3D a, Tuple3D b)
   {
      super(a, b);
      normalizePlane();
      hashCode = countHashCode();        
   }        
     
   public Plane3DExtended(Tuple3D a, Tuple3D b, Tuple3D c)
   {
      super(a, b, c);
      normalizePlane();
      hashCode = countHashCode();        
   }        
   
   public Plane3DExtended(Plane3D plane)
   {
      super(plane);
      normalizePlane();
      hashCode = countHashCode();        
   }
   
   protected void normalizePlane()
   {
      recountPlane(M.normalizedNormal(normal));
   }
   
   public int getHashCode()
   {   
      return hashCode;
   }
   
   protected int countHashCode()
   {
      HashCodes count = HashCodes.getNewCounter();
      // Parallel planes with the same normalized normal but different offsets get the same hash,
      // and equals then decides between them.
      count.add(HashCodes.hash(M.doubleToLong(normal.xyz[0])));
      count.add(HashCodes.hash(M.doubleToLong(normal.xyz[1])));
      count.add(HashCodes.hash(M.doubleToLong(normal.xyz[2])));
      return count.getHashCode();
   }

   public boolean equals(Object o)
   {
      if (!(o instanceof Plane3DExtended)) return false;
      Plane3DExtended plane = (Plane3DExtended) o;
      // Two planes are equal when M.equals accepts both getCommonPoint results; the normal is not
      // compared here.
      return M.equals(this.getCommonPoint(), plane.getCommonPoint());      
   }

}
