package fennelia.math.extended;

import fennelia.math.M;
import fennelia.math.Tuple2D;
import fennelia.unreal.utils.HashCodes;
import fennelia.unreal.utils.errorLog.ErrorLog;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Triangle2D with equals and hashCode redefined.
 * 
 * Two Triangle2D are equal if they have same vertices.
 *
 */
public class Triangle2D
{
	public Vertex2D[]				vertices = {null, null, null};
	protected HashMap 				verticesHM = new HashMap(); // vertex -> index, used by equals, hasVertex and swapVertex
	public double[]					min = {Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY};
	public double[]					max = {Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY}; 
	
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
	protected void initVertices(Vertex2D a, Vertex2D b, Vertex2D c)
	{
		// setVertexAndHS keeps verticesHM in step with vertices. A duplicate vertex leaves fewer
		// than three keys, and the later index wins.
		setVertexAndHS(0, a);
		setVertexAndHS(1, b);
		setVertexAndHS(2, c);
		recountMinMax();
	}
	
	/**
	 * Initializes vertices from the endpoints of three edges.
	 */
	protected void initVerticesFromEdges(Segment2D edge1, Segment2D edge2, Segment2D edge3)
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
		if (verticesHM.size() != 3) ErrorLog.add("Triangle2D.Triangle(edge, edge, edge): wrong edges, they don't form an triangle.", 2);		
		Iterator i = verticesHM.keySet().iterator();
		setVertexAndHS(0, (Vertex2D) i.next());
		setVertexAndHS(1, (Vertex2D) i.next());
		setVertexAndHS(2, (Vertex2D) i.next());
		recountMinMax();
	}
	
	public Triangle2D(Vertex2D a, Vertex2D b, Vertex2D c)
	{
		super();
		init();
		initVertices(a, b, c);
		// The hash is taken here, after the vertices are set, and again when a vertex is swapped.
		hashCode = countHashCode();
	}
	
	public Triangle2D(Segment2D edge1, Segment2D edge2, Segment2D edge3)
	{
		super();
		init();
		initVerticesFromEdges(edge1, edge2, edge3);
		hashCode = countHashCode();
	}
		
	public String toString()
	{
		return "Triangle2D(" + vertices[0] + ", " + vertices[1] + ", " + vertices[2] + ")";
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
		Vertex2D[] sO01 = M.normalizedOrder(vertices[0],vertices[1]);
		Vertex2D[] sO02 = M.normalizedOrder(vertices[0],vertices[2]);
		Vertex2D[] sO12 = M.normalizedOrder(vertices[1],vertices[2]);
		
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
	
	
	protected void setVertexAndHS(int i, Vertex2D vertex)
	{
		// The old slot's key is removed first so a replaced vertex stops counting for equals and
		// hasVertex. On the first set this removes null.
		verticesHM.remove(vertices[i]);
		vertices[i] = vertex;
		verticesHM.put(vertex, i);
	}
	
	protected void setVertex(int i, Vertex2D vertex)
	{
		vertices[i] = vertex;
	}
	
	public Vertex2D getVertex2D(int i)
	{
		return vertices[i];
	}
	

	public boolean equals(Object o)
	{
		if (o == null) return false;
		if (!(o instanceof Triangle2D)) return false;
		Triangle2D t = (Triangle2D) o;
		// Order does not matter: this is true when both hold the same vertex keys. It relies on
		// Vertex2D equals and hashCode.
		return (verticesHM.size() == t.verticesHM.size() && verticesHM.containsKey(t.vertices[0]) && verticesHM.containsKey(t.vertices[1]) && verticesHM.containsKey(t.vertices[2]));
	}
	
	public int hashCode()
	{
		return hashCode;
	}
		
	protected void checkMinMax(Vertex2D vertex)
	{
		// Only x and y are tracked, so index 2 of min and max is never touched.
		for (int i = 0; i < 2; i++)
		{
			if (vertex.xy[i] < min[i]) min[i] = vertex.xy[i];
			if (vertex.xy[i] > max[i]) max[i] = vertex.xy[i];
		}
	}
	
	protected void recountMinMax()
	{
		min[0] = Double.POSITIVE_INFINITY; min[1] = Double.POSITIVE_INFINITY;
		max[0] = Double.NEGATIVE_INFINITY; max[1] = Double.NEGATIVE_INFINITY;
		for (int i = 0; i < 3; i++) checkMinMax(vertices[i]);
	}
	
	public boolean hasVertex(Vertex2D vertex)
	{
		return verticesHM.containsKey(vertex);
	}
	
	public boolean swapVertex(Vertex2D oldv, Vertex2D newv)
	{
		if (verticesHM.containsKey(oldv))
		{
			setVertexAndHS(((Integer) verticesHM.get(oldv)).intValue(), newv);
			recountMinMax();
			hashCode = countHashCode();
			return true;
		}
		return false;		
	}
	
	/**
	 * Returns the mean of the three vertices; (0,0), (3,0), (0,6) give (1,2).
	 */
	public Tuple2D getOrthocenter()
	{
		Tuple2D orthoc = new Tuple2D(0.0, 0.0);
		for (int i = 0; i < 3; i++) orthoc.plus(vertices[i]);
		return M.multi(orthoc, 1.0/3.0);
	}
}
