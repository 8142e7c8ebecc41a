/*
 * Lets Vertex3DSpace choose which Vertex3D subclass it creates for a point it has not yet stored.
 */
package fennelia.math.vertexSpace.vertex3DSpace;

import fennelia.math.Tuple3D;
import fennelia.math.extended.Vertex3D;

public interface Vertex3DFactoryInterface
{
	public Vertex3D getNewInstance(Tuple3D source);
}
