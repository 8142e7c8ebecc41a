/*
 * Factory a Vertex3DSpace can use so that each newly created vertex is a TempVertex built from the
 * source tuple.
 */
package fennelia.math.vertexSpace.vertex3DSpace;

import fennelia.math.Tuple3D;
import fennelia.math.extended.Vertex3D;
import fennelia.unreal.t3d.TempVertex;

public class T3DVertexFactory implements Vertex3DFactoryInterface
{
	public Vertex3D getNewInstance(Tuple3D source)
	{
		return new TempVertex(source);
	}
}
