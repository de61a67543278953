/*
 * OpenGL filter that draws its input once unmasked and then once more per layer, each time with
 * that layer's mask textures, color, intensity and curve indices. drawFrame copies a layer's
 * RenderState, looked up by getKey, into fields, calls the subclass hooks, and then calls the base
 * drawFrame. During that call onDraw uploads those fields as uniforms and drawElements picks the
 * geometry. onInit must run first to resolve the uniform locations; release frees the geometry
 * buffers, and loadTexture turns a path into a texture id.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public abstract class GlTextureFilter extends GlFilter {
    /**
     * When this is null, drawWithState returns the input texture untouched; null entries are
     * skipped when drawing.
     */
    public ArrayList layers;
    /**
     * True only during the base pass in drawFrame, so drawElements uses the base geometry then.
     */
    public boolean usingDefault;
    public float[] colorVector = LocaleHelper.colorToFloatArray(-14349305);
    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;
    public ShortBuffer indexBuffer;
    public final int fixedId = 274;
    /**
     * Holds the curve indices sent by onDraw. A layer's values array longer than 12 makes the copy
     * in drawFrame throw.
     */
    public final int[] curveBuffer = new int[12];
    public float intensity;
    /**
     * Zero makes onDraw skip the count and index uniforms.
     */
    public int curvePointCount;
    public int enabledLocation;
    public int indicesLocation;
    public int countLocation;
    public int intensityLocation;
    public int colorLocation;
    /**
     * Sent as an int uniform; 0 also stops onDraw from binding the six textures.
     */
    public int maskEnabled;
    public int tex2Location;
    public int tex1Location;
    public int tex4Location;
    public int tex3Location;
    public int tex6Location;
    public int tex5Location;
    /**
     * -1 marks an unset texture, which onDraw does not bind.
     */
    public int texture1;
    public int texture2;
    public int texture3;
    public int texture4;
    public int texture5;
    public int texture6;

    static {
        Strings.concat("", "");
    }

    public GlTextureFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }

    public abstract int getKey();

    public abstract String getMaskPath();

    public abstract void applyParams(RenderState renderState);

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    /**
     * Wraps the state in a task handed to runOnDraw instead of applying it immediately.
     */
    public void setParamsAsync(RenderState state) {
        runOnDraw(new TaskRunnable2(10, this, state));
    }

    public abstract void applyLayer(int i, boolean z);

    @Override
    public void releaseTextures() {
        GlUtils.deleteTexture(this.texture1);
        GlUtils.deleteTexture(this.texture2);
        GlUtils.deleteTexture(this.texture3);
        GlUtils.deleteTexture(this.texture4);
        GlUtils.deleteTexture(this.texture5);
        GlUtils.deleteTexture(this.texture6);
    }

    @Override
    public final int drawWithState(GlFrame glFrame, int inputTexture, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer) {
        if (this.layers == null) {
            return inputTexture;
        }
        return super.drawWithState(glFrame, inputTexture, vertexBuffer, texCoordBuffer);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Uniform locations are looked up only when the base init set initialized. The defaults
        // below are set either way: mask on, intensity 0.7 and no curve points.
        if (this.initialized) {
            this.intensityLocation = GLES20.glGetUniformLocation(this.programId, Strings.concat("", ""));
            this.enabledLocation = GLES20.glGetUniformLocation(this.programId, Strings.concat("", ""));
            this.colorLocation = GLES20.glGetUniformLocation(this.programId, Strings.concat("", ""));
            this.countLocation = GLES20.glGetUniformLocation(this.programId, Strings.concat("", ""));
            this.indicesLocation = GLES20.glGetUniformLocation(this.programId, Strings.concat("", ""));
            this.tex1Location = GLES20.glGetUniformLocation(this.programId, Strings.concat("", ""));
            this.tex2Location = GLES20.glGetUniformLocation(this.programId, Strings.concat("", ""));
            this.tex3Location = GLES20.glGetUniformLocation(this.programId, Strings.concat("", ""));
            this.tex4Location = GLES20.glGetUniformLocation(this.programId, Strings.concat("", ""));
            this.tex5Location = GLES20.glGetUniformLocation(this.programId, Strings.concat("", ""));
            this.tex6Location = GLES20.glGetUniformLocation(this.programId, Strings.concat("", ""));
        }
        this.maskEnabled = 1;
        this.intensity = 0.7f;
        this.curvePointCount = 0;
    }

    @Override
    public final void drawElements() {
        Buffer buffer;
        // With usingDefault set or no index buffer, the base draw is used. Otherwise the whole
        // index buffer is drawn as triangles of unsigned 16-bit indices, with its capacity as the
        // count.
        if (this.usingDefault || (buffer = this.indexBuffer) == null) {
            super.drawElements();
        } else {
            GLES20.glDrawElements(4, buffer.capacity(), 5123, this.indexBuffer);
        }
    }

    @Override
    public void onDraw() {
        super.onDraw();
        // Runs after the base uniforms; each value sent here is whatever drawFrame last stored.
        GLES20.glUniform4fv(this.colorLocation, 1, this.colorVector, 0);
        GLES20.glUniform1f(this.intensityLocation, this.intensity);
        int nCurvePointCount = this.curvePointCount;
        if (nCurvePointCount > 0) {
            GLES20.glUniform1i(this.countLocation, nCurvePointCount);
            GLES20.glUniform1iv(this.indicesLocation, this.curvePointCount, this.curveBuffer, 0);
        }
        GLES20.glUniform1i(this.enabledLocation, this.maskEnabled);
        // Each set texture goes to its own unit, 1 through 6 in order.
        if (this.maskEnabled != 0) {
            int nTexture1 = this.texture1;
            if (nTexture1 != -1) {
                GlUtils.bindTextureUnit(this.tex1Location, nTexture1, 1);
            }
            int nTexture2 = this.texture2;
            if (nTexture2 != -1) {
                GlUtils.bindTextureUnit(this.tex2Location, nTexture2, 2);
            }
            int nTexture3 = this.texture3;
            if (nTexture3 != -1) {
                GlUtils.bindTextureUnit(this.tex3Location, nTexture3, 3);
            }
            int nTexture4 = this.texture4;
            if (nTexture4 != -1) {
                GlUtils.bindTextureUnit(this.tex4Location, nTexture4, 4);
            }
            int nTexture5 = this.texture5;
            if (nTexture5 != -1) {
                GlUtils.bindTextureUnit(this.tex5Location, nTexture5, 5);
            }
            int nTexture6 = this.texture6;
            if (nTexture6 != -1) {
                GlUtils.bindTextureUnit(this.tex6Location, nTexture6, 6);
            }
        }
    }

    @Override
    public final boolean drawFrame(int layerId, FloatBuffer texMatrix, FloatBuffer vertexMatrix) {
        // Base pass: default geometry with masking off, drawn before any layer.
        this.usingDefault = true;
        this.maskEnabled = 0;
        super.drawFrame(layerId, texMatrix, vertexMatrix);
        this.usingDefault = false;
        for (int index = 0; index < this.layers.size(); index++) {
            LevelState layerEntry = (LevelState) this.layers.get(index);
            if (layerEntry != null) {
                RenderState renderState = (RenderState) layerEntry.states.get(getKey());
                // A layer is drawn only when textureA or textureG is set.
                if (renderState.textureA != -1 || renderState.textureG != -1) {
                    // With useSecondary set the flag follows primaryMode; otherwise it follows
                    // secondaryMode.
                    if (renderState.useSecondary) {
                        this.maskEnabled = renderState.primaryMode != 0 ? 1 : 0;
                    } else {
                        this.maskEnabled = renderState.secondaryMode != 0 ? 1 : 0;
                    }
                    // Two percentages multiply: alpha 80 and strength 50 give 80 / 100 × 50 / 100
                    // = 0.4.
                    setIntensity(renderState.alpha / 100.0f * renderState.strength / 100.0f);
                    this.colorVector = LocaleHelper.colorToFloatArray(layerEntry.colorIndex);
                    // An empty array leaves the count and indices from the previous layer in
                    // place; only null resets them.
                    if (renderState.values == null) {
                        this.curvePointCount = 0;
                    } else if (renderState.values.length > 0) {
                        this.curvePointCount = renderState.values.length;
                        System.arraycopy(renderState.values, 0, this.curveBuffer, 0, renderState.values.length);
                    }
                    this.texture1 = renderState.textureA;
                    this.texture2 = renderState.textureB;
                    this.texture3 = renderState.textureC;
                    this.texture4 = renderState.textureD;
                    this.texture5 = renderState.textureE;
                    this.texture6 = renderState.textureF;
                    // The hooks run after the fields are set and before the draw, so whatever they
                    // set is in place for it.
                    applyParams(renderState);
                    applyLayer(index, renderState.useSecondary);
                    // Draws with this filter's own buffers rather than the ones passed in.
                    // usingDefault is now false, so an index buffer is used if present.
                    super.drawFrame(layerId, this.vertexBuffer, this.texCoordBuffer);
                }
            }
        }
        return true;
    }

    @Override
    public final void release() {
        // clear only resets position and limit. Dropping the references lets the buffers be
        // collected, and the base release runs last.
        FloatBuffer floatBuffer = this.vertexBuffer;
        if (floatBuffer != null) {
            ((Buffer) floatBuffer).clear();
            this.vertexBuffer = null;
        }
        FloatBuffer floatBuffer2 = this.texCoordBuffer;
        if (floatBuffer2 != null) {
            ((Buffer) floatBuffer2).clear();
            this.texCoordBuffer = null;
        }
        ShortBuffer shortBuffer = this.indexBuffer;
        if (shortBuffer != null) {
            ((Buffer) shortBuffer).clear();
            this.indexBuffer = null;
        }
        super.release();
    }

    public final int loadTexture(int textureId, String uriPath) {
        // An empty path returns -1 without deleting the old texture.
        if (!PathUtils2.isNotEmpty(uriPath)) {
            return -1;
        }
        // The old id is deleted before decoding, so a failed decode still loses it; callers should
        // store the returned id in its place.
        if (textureId != -1) {
            GlUtils.deleteTexture(textureId);
        }
        Uri uri = LocaleHelper.toUri(uriPath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapUtils.decodeFromUri(this.context, options, uri);
        if (BitmapUtils.isValid(bitmap)) {
            return GlUtils.loadBitmapTexture(bitmap, true);
        }
        return -1;
    }
}
