/*
 * Default factory that builds plain Vertex3D objects; the test harness in Vertex3DSpace uses it.
 */
package fennelia.math.vertexSpace.vertex3DSpace;

import fennelia.math.Tuple3D;
import fennelia.math.extended.Vertex3D;

public class Vertex3DFactory implements Vertex3DFactoryInterface
{
	public Vertex3D getNewInstance(Tuple3D source)
	{
		return new Vertex3D(source);
	}
}
