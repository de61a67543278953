/*
 * Composite texture filter that runs two DirectionalFilter passes in turn, the second layer first
 * and then the first layer, and forwards every lifecycle and size call to both. setTextureSize
 * gives the first layer a vertical texel offset and the second a horizontal one, so together they
 * apply one filter along both axes. destroy nulls both layers, and every method checks for null,
 * so calls made after destroy reach only the base filter.
 */
package unnamed;

import android.content.Context;

import java.nio.FloatBuffer;

public final class PairRenderer extends TextureFilter {
    public DirectionalFilter firstLayer;
    public DirectionalFilter secondLayer;
    /**
     * Texture id from the most recent pass; -1 as input means there is no texture to process.
     */
    public int resultIndex;

    public PairRenderer(Context context) {
        super(context, null, null);
        this.firstLayer = new DirectionalFilter(context);
        this.secondLayer = new DirectionalFilter(context);
    }

    @Override
    public final void init() {
        super.init();
        TextureFilter layer = this.firstLayer;
        if (layer != null) {
            layer.init();
        }
        TextureFilter layer2 = this.secondLayer;
        if (layer2 != null) {
            layer2.init();
        }
    }

    /**
     * Renders the second layer into an intermediate texture, then lets the first layer draw from
     * that texture to the current target. Returns false without drawing when the input id is -1.
     */
    @Override
    public final boolean draw(int i, FloatBuffer floatBuffer, FloatBuffer floatBuffer2) {
        if (i == -1) {
            return false;
        }
        this.resultIndex = i;
        TextureFilter layer = this.secondLayer;
        if (layer != null) {
            this.resultIndex = layer.drawToTexture(i, floatBuffer, floatBuffer2);
        }
        TextureFilter layer2 = this.firstLayer;
        if (layer2 != null) {
            layer2.draw(this.resultIndex, floatBuffer, floatBuffer2);
        }
        return true;
    }

    /**
     * Like draw, but both passes render to textures and the final texture id is returned. If the
     * input is -1, or both layers are null, the input id comes back unchanged.
     */
    @Override
    public final int drawToTexture(int i, FloatBuffer floatBuffer, FloatBuffer floatBuffer2) {
        this.resultIndex = i;
        if (i == -1) {
            return i;
        }
        TextureFilter layer = this.secondLayer;
        if (layer != null) {
            this.resultIndex = layer.drawToTexture(i, floatBuffer, floatBuffer2);
        }
        TextureFilter layer2 = this.firstLayer;
        if (layer2 != null) {
            this.resultIndex = layer2.drawToTexture(this.resultIndex, floatBuffer, floatBuffer2);
        }
        return this.resultIndex;
    }

    /**
     * Forwards the size to both layers so each pass renders at the same output size as the
     * composite.
     */
    @Override
    public final void onOutputSizeChanged(int i, int i2) {
        super.onOutputSizeChanged(i, i2);
        TextureFilter layer = this.firstLayer;
        if (layer != null) {
            layer.onOutputSizeChanged(i, i2);
        }
        TextureFilter layer2 = this.secondLayer;
        if (layer2 != null) {
            layer2.onOutputSizeChanged(i, i2);
        }
    }

    @Override
    public final void onInitialized() {
        super.onInitialized();
        DirectionalFilter layer = this.firstLayer;
        if (layer != null) {
            layer.onInitialized();
        }
        DirectionalFilter layer2 = this.secondLayer;
        if (layer2 != null) {
            layer2.onInitialized();
        }
    }

    /**
     * Writes the fields on each layer directly instead of calling the layers' setDisplaySize, so
     * any override there does not run.
     */
    @Override
    public final void setDisplaySize(int i, int i2) {
        this.displayWidth = i;
        this.displayHeight = i2;
        TextureFilter layer = this.firstLayer;
        if (layer != null) {
            layer.displayWidth = i;
            layer.displayHeight = i2;
        }
        TextureFilter layer2 = this.secondLayer;
        if (layer2 != null) {
            layer2.displayWidth = i;
            layer2.displayHeight = i2;
        }
    }

    @Override
    public final void setTextureSize(int i, int i2) {
        this.textureWidth = i;
        this.textureHeight = i2;
        DirectionalFilter layer = this.firstLayer;
        if (layer != null) {
            layer.textureWidth = i;
            layer.textureHeight = i2;
            // The first layer gets (0, height) and the second (width, 0); e.g. a 720×1280 texture
            // gives (0, 1280) here and (720, 0) below.
            layer.setTexelOffset(0.0f, (float) i2);
        }
        DirectionalFilter layer2 = this.secondLayer;
        if (layer2 != null) {
            layer2.textureWidth = i;
            layer2.textureHeight = i2;
            layer2.setTexelOffset((float) i, 0.0f);
        }
    }

    @Override
    public final void destroy() {
        // Layers are nulled after being destroyed, so a second destroy call does not reach them
        // again.
        super.destroy();
        TextureFilter layer = this.firstLayer;
        if (layer != null) {
            layer.destroy();
            this.firstLayer = null;
        }
        TextureFilter layer2 = this.secondLayer;
        if (layer2 != null) {
            layer2.destroy();
            this.secondLayer = null;
        }
    }
}
