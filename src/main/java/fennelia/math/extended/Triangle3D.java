package fennelia.math.extended;

import fennelia.math.M;
import fennelia.math.Plane3D;
import fennelia.math.Tuple3D;
import fennelia.unreal.utils.HashCodes;
import fennelia.unreal.utils.errorLog.ErrorLog;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Triangle3D with equals and hashCode redefined.
 * 
 * Two Triangle3D are equal if they have same vertices.
 *
 */
public class Triangle3D
{
	public Vertex3D[]				vertices = {null, null, null};
	protected HashMap 				verticesHM = new HashMap(); // vertex -> index, used by equals, hasVertex and swapVertex
	public double[]					min = {Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY};
	public double[]					max = {Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY}; 
	public Plane3D 					plane = null;
	protected Tuple3D 				orthocenter = null;
	
	/**
	 * Hash code independent of the vertex order.
	 * 	0 if all three vertices are the same point.
	 * 	1 if some two vertices are the same or all three are collinear.
	 * 	Otherwise it is computed from the vertices taken in normalized order.
	 */
	public int hashCode;
	
	/**
	 * Here you can initialize constant member variables.
	 */
	protected void init()
	{									
		
	}
		
	/**
	 * Sets the three vertices and recounts the bounding box.
	 */
	protected void initVertices(Vertex3D a, Vertex3D b, Vertex3D c)
	{
		// setVertexAndHM keeps verticesHM in step with vertices. A duplicate vertex leaves fewer
		// than three keys, and the later index wins.
		setVertexAndHM(0, a);
		setVertexAndHM(1, b);
		setVertexAndHM(2, c);
		recountMinMax();
	}
	
	/**
	 * Initializes vertices from the endpoints of three edges.
	 */
	protected void initVerticesFromEdges(Segment3D edge1, Segment3D edge2, Segment3D edge3)
	{
		// Every map value here starts at 0 and becomes the vertex's index when it is set below. The
		// vertex order comes from HashMap iteration, not from the order of the edges.
		verticesHM.put(edge1.ab[0], 0);
		verticesHM.put(edge1.ab[1], 0);		
		if (!verticesHM.containsKey(edge2.ab[0])) verticesHM.put(edge2.ab[0], 0);
		if (!verticesHM.containsKey(edge2.ab[1])) verticesHM.put(edge2.ab[1], 0);
		if (!verticesHM.containsKey(edge3.ab[0])) verticesHM.put(edge3.ab[0], 0);
		if (!verticesHM.containsKey(edge3.ab[1])) verticesHM.put(edge3.ab[1], 0);
		// After logging, fewer than three distinct vertices make i.next() throw
		// NoSuchElementException. Vertices beyond three are ignored.
		if (verticesHM.size() != 3) ErrorLog.add("Triangle3D.Triangle(edge, edge, edge): wrong edges, they don't form an triangle.", 2);		
		Iterator i = verticesHM.keySet().iterator();
		setVertexAndHM(0, (Vertex3D) i.next());
		setVertexAndHM(1, (Vertex3D) i.next());
		setVertexAndHM(2, (Vertex3D) i.next());
		recountMinMax();
	}
	
	public Triangle3D(Vertex3D a, Vertex3D b, Vertex3D c)
	{
		super();
		init();
		initVertices(a, b, c);
		hashCode = countHashCode();
		// The plane needs all three vertices, so it is built after they are set and after the
		// hash.
		recountPlane();
	}
	
	public Triangle3D(Segment3D edge1, Segment3D edge2, Segment3D edge3)
	{
		super();
		init();
		initVerticesFromEdges(edge1, edge2, edge3);
		hashCode = countHashCode();
		recountPlane();
	}
		
	public String toString()
	{
		return "Triangle3D(" + vertices[0] + ", " + vertices[1] + ", " + vertices[2] + ")";
	}
		
	/**
	 * The result does not depend on vertex order. The vertex that leads in normalized order is
	 * hashed first, then the other two in normalized order.
	 */
	protected int countHashCode()
	{
		// triangle with same vertices
		boolean sv01 = M.equals(vertices[0],vertices[1]);
		boolean sv02 = M.equals(vertices[0],vertices[2]);		
		if (sv01 && sv02) return 0; 		
		boolean sv12 = M.equals(vertices[1],vertices[2]);
		
		// some of the vertices are the same
		if (sv01 || sv02 || sv12) return 1;
		
		// triangle in one line has hashCode 1
		if (M.isCollinear(vertices[0],vertices[1],vertices[2])) return 1;
		
		HashCodes count = HashCodes.getNewCounter();
		Vertex3D[] sO01 = M.normalizedOrder(vertices[0],vertices[1]);
		Vertex3D[] sO02 = M.normalizedOrder(vertices[0],vertices[2]);
		Vertex3D[] sO12 = M.normalizedOrder(vertices[1],vertices[2]);
		
		// This is true when vertices[0] leads both pairs it is in. The else-if picks vertices[1]
		// and the else picks vertices[2]. The == test relies on normalizedOrder returning the
		// objects it was given.
		if (sO01[0] == sO02[0])
		{	
			count.add(HashCodes.hash(vertices[0]));
			count.add(HashCodes.hash(sO12[0]));
			count.add(HashCodes.hash(sO12[1]));
		}
		else if (sO01[0] == sO12[0]) {
			count.add(HashCodes.hash(vertices[1]));
			count.add(HashCodes.hash(sO02[0]));
			count.add(HashCodes.hash(sO02[1]));
		}
		else  {
			count.add(HashCodes.hash(vertices[2]));
			count.add(HashCodes.hash(sO01[0]));
			count.add(HashCodes.hash(sO01[1]));
		}
				
		return count.getHashCode();
	}
	
	
	protected void setVertexAndHM(int i, Vertex3D vertex)
	{
		// The old slot's key is removed first so a replaced vertex stops counting for equals and
		// hasVertex. On the first set this removes null.
		verticesHM.remove(vertices[i]);
		vertices[i] = vertex;
		verticesHM.put(vertex, i);
	}
	
	protected void setVertex(int i, Vertex3D vertex)
	{
		vertices[i] = vertex;
	}
	
	public Vertex3D getVertex3D(int i)
	{
		return vertices[i];
	}
	

	public boolean equals(Object o)
	{
		if (o == null) return false;
		if (!(o instanceof Triangle3D)) return false;
		Triangle3D t = (Triangle3D) o;
		// Order does not matter: this is true when both hold the same vertex keys. It relies on
		// Vertex3D equals and hashCode.
		return (verticesHM.size() == t.verticesHM.size() && verticesHM.containsKey(t.vertices[0]) && verticesHM.containsKey(t.vertices[1]) && verticesHM.containsKey(t.vertices[2]));
	}
	
	public int hashCode()
	{
		return hashCode;
	}
		
	protected void checkMinMax(Vertex3D vertex)
	{
		for (int i = 0; i < 3; i++)
		{
			if (vertex.xyz[i] < min[i]) min[i] = vertex.xyz[i];
			if (vertex.xyz[i] > max[i]) max[i] = vertex.xyz[i];
		}
	}
	
	protected void recountMinMax()
	{
		min[0] = Double.POSITIVE_INFINITY; min[1] = Double.POSITIVE_INFINITY; min[2] = Double.POSITIVE_INFINITY;
		max[0] = Double.NEGATIVE_INFINITY; max[1] = Double.NEGATIVE_INFINITY; max[2] = Double.NEGATIVE_INFINITY;
		for (int i = 0; i < 3; i++) checkMinMax(vertices[i]);
	}
	
	public void recountPlane()
	{
		this.plane = new Plane3D(vertices[0], vertices[1], vertices[2]);
	}
	
	public void recountPlane(Tuple3D normal)
	{
		// Uses vertices[0] as the point on the plane with the given normal.
		this.plane = new Plane3D(normal, vertices[0]);
	}
	
	public boolean hasVertex(Vertex3D vertex)
	{
		return verticesHM.containsKey(vertex);
	}
	
	public boolean swapVertex(Vertex3D oldv, Vertex3D newv)
	{
		if (verticesHM.containsKey(oldv))
		{
			setVertexAndHM(((Integer) verticesHM.get(oldv)).intValue(), newv);
			recountMinMax();
			hashCode = countHashCode();
			orthocenter = null;
			recountPlane();
			return true;
		}
		return false;		
	}
	
	public Tuple3D getOrthocenter()
	{
		// The mean of the three vertices is computed once and cached. Each call returns a new
		// Tuple3D built from the cache, so the cached object is never handed out. Example:
		// (0,0,0), (3,0,0), (0,6,3) give (1,2,1).
		if (this.orthocenter != null) return new Tuple3D(orthocenter); // orthocenter is already counted
		Tuple3D orthoc = new Tuple3D(0.0, 0.0, 0.0);
		for (int i = 0; i < 3; i++) orthoc.plus(vertices[i]);
		orthocenter = M.multi(orthoc, 1.0/3.0);
		return new Tuple3D(orthocenter);
	}
}
