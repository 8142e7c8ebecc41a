/*
 * Operations for a store that hands out one shared Vertex3D per point: lookup-or-create, register,
 * remove and clear.
 */
package fennelia.math.vertexSpace.vertex3DSpace;

import fennelia.math.Tuple3D;
import fennelia.math.extended.Vertex3D;

public interface Vertex3DSpaceInterface
{
	public Vertex3D get(Tuple3D v);
	public Vertex3D get(double x, double y, double z);

	public void set(Vertex3D v);

	public void remove(Vertex3D v);
	public void clear();
}
