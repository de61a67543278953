package unnamed;

import android.content.Context;

import java.nio.FloatBuffer;

/**
 * A plain shader pass (by default it copies its input). Its rotation turns the texture coordinates of the input
 * by quarter turns, so the first pass of a chain can bring the photo texture upright.
 */
public class ShaderFilter extends GlFilter {
    private final FloatBuffer rotatedCoords;

    public ShaderFilter(Context context, int rotation) {
        this(context, null, null, rotation);
    }

    public ShaderFilter(Context context, String vertexShader, String fragmentShader, int rotation) {
        super(context, vertexShader, fragmentShader);
        this.rotation = rotation;
        this.rotatedCoords = rotation % 4 == 0 ? null
                : GlUtils.createFloatBuffer(AnimatorFactory.getTextureCoords(rotation, false, false));
    }

    @Override
    public boolean draw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        return super.draw(textureId, cubeBuffer, rotatedCoords != null ? rotatedCoords : textureBuffer);
    }
}
