/*
 * Adds a beauty-strength uniform and an optional extra texture to a GL shader filter.
 * initLocations looks up both uniform locations after the base class does its own. applyUniforms
 * then uploads beautyLevel and binds textureId on texture unit 1. setBeautyFactors sets the
 * strength, and releaseTexture deletes the texture through GlUtils.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.util.List;

public final class BeautyFilter extends GlFilter implements FaceAwareFilter {
    public int beautyLevelLocation;
    public float beautyLevel;
    public int textureLocation;
    public int textureId;
    public Bitmap bitmap;

    static {
        Strings.decode("", "");
    }

    @Override
    public final void setBeautyFactors(List beauty) {
        Intrinsics.checkNotNullParameter(beauty, "beauty");
        PositionParams param = (PositionParams) beauty.get(0);
        // The strength is the inverse of the first entry's alpha, so alpha 0.3 gives beautyLevel
        // 0.7; an empty list makes get(0) throw.
        this.beautyLevel = 1 - param.alpha;
    }

    @Override
    public final void releaseTexture() {
        GlUtils.deleteTexture(this.textureId);
    }

    @Override
    public final void initLocations() {
        super.initLocations();
        int program = this.programId;
        this.textureLocation = GLES20.glGetUniformLocation(program, Strings.decode("", ""));
        this.beautyLevelLocation = GLES20.glGetUniformLocation(program, Strings.decode("", ""));
    }

    @Override
    public final void applyUniforms() {
        super.applyUniforms();
        GLES20.glUniform1f(this.beautyLevelLocation, this.beautyLevel);
        int id = this.textureId;
        // A textureId of -1 skips the binding and leaves unit 1 as it was.
        if (id != -1) {
            GlUtils.bindTextureUnit(this.textureLocation, id, 1);
        }
    }

    public BeautyFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }
}
