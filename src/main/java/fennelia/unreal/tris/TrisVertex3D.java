package fennelia.unreal.tris;

import fennelia.math.Tuple3D;
import fennelia.math.extended.Vertex3D;

/**
 * The vertex that TrisVertexFactory hands out. Only the constructor it calls is here; the rest of
 * the tris code is not part of this library.
 */
public class TrisVertex3D extends Vertex3D
{
	public TrisVertex3D(Tuple3D source)
	{
		super(source);
	}
}
