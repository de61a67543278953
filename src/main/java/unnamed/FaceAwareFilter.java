package unnamed;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * A GL pass that works on the faces found in the photo (BeautyEffectFilter): it is handed the detected faces and
 * renders its face effect onto a texture. Without faces nothing is drawn and the input texture is passed on.
 */
public interface FaceAwareFilter {
    default void setFaces(List faces) {
    }

    default int renderFaces(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        return textureId;
    }
}
