package fennelia.math.vertexSpace.vertex3DSpace;

import fennelia.math.Tuple3D;
import fennelia.math.extended.Vertex3D;

import java.util.HashMap;

/**
 * Simple implementation of VertexSpace, using
 * a HashMap to store a set of vertices
 *
 */
public class Vertex3DSpaceSimple implements Vertex3DSpaceInterface{

	/** Vertex factory used by this space */
	public final Vertex3DFactoryInterface vertexFactory;
	/** The vertices the space contains */
	public HashMap vertices = new HashMap();
	
	/**
	 * New Vertex3DSpace
	 * 
	 * @param  factory  Factory used to create new vertices for 
	 *          this space
	 */
	public Vertex3DSpaceSimple(Vertex3DFactoryInterface factory){
		this.vertexFactory = factory;
	}
	
	/**
	 * Get (or create) vertex corresponding to a certain 3D point
	 * 
	 * @param  p  3D point that should be in space,
	 *            if no such point exists yet, it will be added
	 */
	@Override
	public Vertex3D get(Tuple3D p){
		// A fresh vertex is built on every call and thrown away on a hit; the lookup depends only
		// on the vertex's own equality.
		Vertex3D actualVertex	= vertexFactory.getNewInstance(p);
		
		if (vertices.containsKey(actualVertex)){
			// Return the stored vertex, not the new one, so every caller asking for an equal point
			// shares one object.
			return (Vertex3D) vertices.get(actualVertex);
		}else{
			vertices.put(actualVertex, actualVertex);
			return actualVertex;
		}
	}
	
	/**
	 * Get (or create) vertex corresponding to a certain vertex
	 * 
	 * @param  x  x-coordinates of 3D point that should be in space,
	 *            if no such point exists yet, it will be added
	 */
	@Override
	public Vertex3D get(double x, double y, double z){
		return get(new Tuple3D(x,y,z));
	}
	
	/**
	 * Set vertex to correct position afterwards
	 * (i.e. if point has changed position (but keeps
	 * same pointers/neighbours)
	 * 
	 * @param  v  Vertex to store
	 */
	@Override
	public void set(Vertex3D v){
		// If an equal key is already stored, HashMap keeps that old key object but replaces the
		// value with v, so later get calls return v.
		vertices.put(v, v);
	}
	
	/**
	 * Removes point v from the space
	 * 
	 * @param  v  Vertex that should be removed
	 */
	@Override
	public void remove(Vertex3D v){
		vertices.remove(v);
	}
	
	/**
	 * Clear the vertex space (remove all vertices)
	 */
	public void clear(){
		// Replaces the map rather than emptying it, so anyone holding the old map keeps its
		// entries.
		vertices = new HashMap();
	}

	/**
	 * Self test
	 */
	public static void main(String[] args){
		Vertex3DSpaceSimple space = new Vertex3DSpaceSimple(new Vertex3DFactory());
		Tuple3D[] points = {
				new Tuple3D(1,0,0), 
				new Tuple3D(0,1,0),
				new Tuple3D(0,0,1),
				new Tuple3D(1.0001,0,0), 
				new Tuple3D(0,1.0001,0),
				new Tuple3D(0,0,1.0001),
				new Tuple3D(1.015,0,0),
				new Tuple3D(1.009,0,0),
				new Tuple3D(0.0095,0.02,0.05),
				new Tuple3D(0.0100,0.02,0.05),
				new Tuple3D(0.0150,0.02,0.05),
				new Tuple3D(0.0200,0.02,0.05),
				new Tuple3D(0.0250,0.02,0.05)
		};
		for (int i=0;i<points.length;i++){
			System.out.println("Adding: "+points[i]);
			Vertex3D v = space.get(points[i]);
			if (v == null){
				System.out.println("Collision: "+points[i]);
			}else{
				System.out.println("V"+i+"    = "+v);
			}
		}
	}
}
