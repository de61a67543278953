/*
 * A layer that draws, measures and resolves key paths through one ShapeRenderer built over a group
 * named "__container" that carries the layer's name. The registry and billing queue come from this
 * layer's model and fall back to the parent precomposition layer's model when unset.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContainerLayer extends Paint2 {
    public final ShapeRenderer compositionLayer;
    public final PrecompLayer parentLayer;

    public ContainerLayer(AnimatedValue lottieDrawable, LayerModel layerModel, PrecompLayer compositionLayer, Composition composition) {
        super(lottieDrawable, layerModel);

        this.parentLayer = compositionLayer;
        ShapeGroup shapeGroup = new ShapeGroup("__container", layerModel.layerName, false);
        this.compositionLayer = new ShapeRenderer(lottieDrawable, this, shapeGroup, composition);
        // The same shared immutable empty list is passed as both arguments to setContents.
        List emptyList = Collections.EMPTY_LIST;
        this.compositionLayer.setContents(emptyList, emptyList);
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        // The base bounds are computed first, and the renderer then measures with boundsMatrix
        // rather than the matrix passed in.
        this.compositionLayer.getBounds(rectF, this.boundsMatrix, z);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i) {
        this.compositionLayer.draw(canvas, matrix, i);
    }

    @Override
    public final Registry getRegistry() {
        Registry w = layerModel.registry;
        if (w != null) {
            return w;
        }
        // Without this fallback, a layer whose model has no registry would return null.
        return this.parentLayer.layerModel.registry;
    }

    @Override
    public final BillingQueue getBillingQueue() {
        BillingQueue w = layerModel.billingQueue;
        if (w != null) {
            return w;
        }
        return this.parentLayer.layerModel.billingQueue;
    }

    @Override
    public final void resolveChildKeyPath(PathKey pathKey, int i, ArrayList arrayList, PathKey currentPartialKeyPath) {
        this.compositionLayer.resolveKeyPath(pathKey, i, arrayList, currentPartialKeyPath);
    }
}
