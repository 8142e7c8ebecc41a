package fennelia.unreal.t3d;

import fennelia.math.Tuple3D;
import fennelia.math.extended.Vertex3D;

/**
 * The vertex that T3DVertexFactory hands out. Only the constructor it calls is here; the rest of
 * the T3D code is not part of this library.
 */
public class TempVertex extends Vertex3D
{
	public TempVertex(Tuple3D source)
	{
		super(source);
	}
}
