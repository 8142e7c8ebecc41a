/*
 * Factory a Vertex3DSpace can use so that each newly created vertex is a TrisVertex3D built from
 * the source tuple.
 */
package fennelia.math.vertexSpace.vertex3DSpace;

import fennelia.math.Tuple3D;
import fennelia.math.extended.Vertex3D;
import fennelia.unreal.tris.TrisVertex3D;

public class TrisVertexFactory implements Vertex3DFactoryInterface
{
	public Vertex3D getNewInstance(Tuple3D source)
	{
		return new TrisVertex3D(source);
	}
}
