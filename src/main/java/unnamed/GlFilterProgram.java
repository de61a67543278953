/*
 * GL filter that feeds seven float settings and two asset textures to its shader. onInit runs
 * after the parent has built the program; it looks up the uniform locations, loads both textures
 * and applies the current settings. Before every draw the textures are bound to units 1 and 2, and
 * releaseTextures frees them. setParams switches the filter off when the settings are an identity.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

public final class GlFilterProgram extends GlFilter {
    public int params1;
    public int params2;
    public int params3;
    public int params4;
    public int params5;
    public int params6;
    public int params7;
    public int textureUniform1;
    public int textureUniform2;
    public int textureId1;
    public int textureId2;
    public CurveParams params;

    public GlFilterProgram(Context context, String fragmentSource, String vertexSource) {
        super(context, fragmentSource, vertexSource);
    }

    @Override
    public final void onInit() {
        super.onInit();
        // The settings survive re-initialisation, so values set before a GL context reset are
        // applied again at the end of this method.
        if (this.params == null) {
            this.params = new CurveParams();
        }
        this.params7 = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
        this.params1 = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
        this.params2 = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
        this.params3 = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
        this.params4 = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
        this.params5 = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
        this.params6 = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
        this.textureUniform1 = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
        this.textureUniform2 = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
        Context context = this.context;
        // If either asset fails to load, both ids become -1, which every later use treats as
        // having no texture.
        try {
            this.textureId1 = GlUtils.loadTextureFromAsset(context, Strings.decode("", ""));
            this.textureId2 = GlUtils.loadTextureFromAsset(context, Strings.decode("", ""));
        }
        catch (Exception e) {
            e.printStackTrace();
            this.textureId1 = -1;
            this.textureId2 = -1;
        }
        this.setParams(this.params);
    }

    @Override
    public final void onDrawArraysPre() {
        super.onDrawArraysPre();
        if (this.textureId1 != -1) {
            int i = this.textureUniform1;
            // glGetUniformLocation returns -1 for a name the shader lacks, and binding is skipped
            // in that case.
            if (i >= 0) {
                GlUtils.bindTextureUnit(i, this.textureId1, 1);
            }
        }
        if (this.textureId2 != -1) {
            int i2 = this.textureUniform2;
            if (i2 >= 0) {
                GlUtils.bindTextureUnit(i2, this.textureId2, 2);
            }
        }
    }

    @Override
    public final void releaseTextures() {
        super.releaseTextures();
        int i = this.textureId1;
        if (i != -1) {
            GLES20.glDeleteTextures(1, new int[]{i}, 0);
            // Resetting the id to -1 stops a second release from deleting the same texture again.
            this.textureId1 = -1;
        }
        int i2 = this.textureId2;
        if (i2 != -1) {
            GLES20.glDeleteTextures(1, new int[]{i2}, 0);
            this.textureId2 = -1;
        }
    }

    public final void setParams(CurveParams u) {
        boolean identity = u.isIdentity();
        this.enabled = !identity;
        // An identity setting disables the filter and returns before storing u or uploading
        // anything, so params keeps the previous non-identity value.
        if (identity) {
            return;
        } else {
            this.enabled = true;
        }
        this.params = u;
        this.setUniform(this.params1, u.strength);
        this.setUniform(this.params2, u.contrast);
        this.setUniform(this.params3, u.saturation);
        this.setUniform(this.params4, u.exposure);
        this.setUniform(this.params5, u.highlights);
        this.setUniform(this.params6, u.shadows);
        this.setUniform(this.params7, u.mix);
    }
}
