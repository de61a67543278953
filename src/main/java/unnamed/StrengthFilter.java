/*
 * Runs a GL shader program with a strength value, taken from each applied FilterState, and an
 * optional lookup texture. onInit must run after the base class builds the program so programId is
 * valid for the uniform lookups. onPreDraw uploads strength on every draw and binds the texture to
 * unit 1 only when one has been set, -1 meaning none.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

public final class StrengthFilter extends GlFilter implements ExposureFilter {

    public int lookupTexture = -1;
    public float strength = 0.5F;
    public int lookupTextureLocation;
    public int strengthLocation;

    static {
        Strings.decode("", "");
    }

    public StrengthFilter(Context context) {
        super(context, Strings.decode("", ""), Strings.decode("", ""));

    }

    @Override
    public final void applyState(FilterState filterState) {
        // A null state leaves the current strength, initially 0.5, unchanged.
        if (filterState == null) {
            return;
        }
        this.strength = filterState.strength;
    }

    @Override
    public final void onDestroy() {
        int texture = lookupTexture;
        GlUtils.deleteTexture(texture);
    }

    @Override
    public final void onInit() {
        super.onInit();
        this.lookupTextureLocation = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
        this.strengthLocation = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
    }

    @Override
    public final void onPreDraw() {
        super.onPreDraw();
        GLES20.glUniform1f(this.strengthLocation, this.strength);
        if (this.lookupTexture != -1) {
            GlUtils.bindTextureUnit(this.lookupTextureLocation, this.lookupTexture, 1);
        }
    }
}
