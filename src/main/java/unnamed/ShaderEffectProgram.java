/*
 * GL filter whose variant number adds small per-effect changes on top of LookupTextureFilter.
 */
package unnamed;

import android.opengl.GLES20;

public final class ShaderEffectProgram extends LookupTextureFilter {
    public final int variant;

    public ShaderEffectProgram(String vertexShader, String fragmentShader, int i) {
        super(vertexShader, fragmentShader);
        this.variant = i;
    }

    @Override
    public void configure() {
        switch (this.variant) {
            case 12:
                // Variant 12 runs the base setup first, so the uniform lookups below use the
                // program id it prepares.
                super.configure();
                GLES20.glGetUniformLocation(this.programId, "speed");
                GLES20.glGetUniformLocation(this.programId, "value");
                return;
            default:
                super.configure();
                return;
        }
    }

    @Override
    public boolean isTransparent() {
        switch (this.variant) {
            // Variant 27 always reports transparent; every other variant keeps the base answer.
            case 27:
                return true;
            default:
                return super.isTransparent();
        }
    }
}
