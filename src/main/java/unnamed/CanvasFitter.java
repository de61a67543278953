/*
 * Refits the editor's canvas content to a new target rectangle. create captures the context, the
 * callback, the current page's scene and two scale values. fit then resizes the multi-layer scene
 * and photo layers, moves and scales text stickers and layer views into the fitted area, and
 * records the target size in PhotoSaveManager.canvasRect. The fitted size can be smaller than the
 * target, and the swapped flag decides how items are measured; fit writes both before the item
 * loops read them. fit returns a rectangle at the origin with the fitted size.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;

public final class CanvasFitter {
    /**
     * Tag used for every Logger2 call in this class.
     */
    public static final String TAG = StringDecoder.decode("", "");
    public Context context;
    public FitCallback callback;
    /**
     * Size the content is fitted into: the full target size, unless single-layer crop mode narrows
     * one side to the photo's aspect ratio.
     */
    public int fittedHeight;
    public int fittedWidth;
    /**
     * Despite the names, screenWidth holds EditorUtils' global scale and screenHeight its default
     * scale; both are passed to each photo's updateLayout.
     */
    public float screenHeight;
    public float screenWidth;
    public MultiLayerEditor scene;
    /**
     * True when the scene has a single layer. Stickers and layer views are then measured by their
     * canvas sizes rather than their own width and height, and their offsets are re-centred.
     */
    public boolean swapped;

    /**
     * Throws only when both context and callback are null. The scales read here are read again at
     * the start of each fit.
     */
    public static CanvasFitter create(Context context, FitCallback callback) {
        CanvasFitter canvasFitter = new CanvasFitter();
        if (context == null && callback == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        canvasFitter.context = context;
        canvasFitter.callback = callback;
        canvasFitter.scene = EditorUtils.currentPage();
        canvasFitter.screenWidth = EditorUtils.getGlobalScale(context);
        canvasFitter.screenHeight = EditorUtils.getDefaultScale(context);
        return canvasFitter;
    }

    /**
     * Returns targetBounds unchanged when the manager's skipCanvasFit flag is set, or when there
     * is no scene or no target. Otherwise it returns new Rect(0, 0, fittedWidth, fittedHeight).
     */
    public final Rect fit(Rect targetBounds) {
        // Only read; touches EditorUtils before any other use.
        String logTag = EditorUtils.logTag;
        if (EditorManager.getInstance().skipCanvasFit) {
            return targetBounds;
        }
        // Falls back to the manager's editor when create found no current page.
        if (this.scene == null) {
            this.scene = EditorManager.getInstance().getMultiLayerEditor();
        }
        MultiLayerEditor layerEditor = this.scene;
        if (layerEditor == null || targetBounds == null) {
            Logger2.log(TAG, StringDecoder.decode("", ""));
            return targetBounds;
        }
        this.swapped = layerEditor.isSingleLayer();
        int targetWidth = targetBounds.width();
        int targetHeight = targetBounds.height();
        this.fittedWidth = targetWidth;
        this.fittedHeight = targetHeight;
        if (this.swapped && EditorUtils.isCropMode()) {
            PhotoMaskView photo = EditorUtils.currentPhoto();
            // Shrink the fitted size to the photo's aspect ratio, taking its rotation into account.
            float aspect = photo.rotation % 180.0f != 0.0f ? (float) photo.imageHeight / photo.imageWidth : (float) photo.imageWidth / photo.imageHeight;
            // Example: a 1000x800 target (ratio 1.25) and an unrotated 400x300 photo (aspect
            // 1.333) give fittedHeight 1000/1.333 = 750. With the photo rotated 90, aspect is 0.75
            // and fittedWidth becomes 800*0.75 = 600.
            if (aspect > (float) this.fittedWidth / this.fittedHeight) {
                this.fittedHeight = (int) (this.fittedWidth / aspect);
            } else {
                this.fittedWidth = (int) (this.fittedHeight * aspect);
            }
        }
        Context context = this.context;
        // Scales are re-read from the current context because updateLayout below uses them.
        this.screenWidth = EditorUtils.getGlobalScale(context);
        this.screenHeight = EditorUtils.getDefaultScale(context);

        Rect rect = PhotoSaveManager.canvasRect;
        rect.width();
        rect.height();

        Logger2.log(TAG, StringDecoder.decode("", "") + targetBounds);
        // The callback is used as an ImageEditPresenter; its view gets the full target width and
        // height as its preview size, not the fitted size.
        FitCallback fitCallback = this.callback;
        if (fitCallback != null) {
            int callbackHeight = targetBounds.height();
            ImageEditPresenter imageEditPresenter = (ImageEditPresenter) fitCallback;
            String tag = imageEditPresenter.getTag();
            StringBuilder sb = new StringBuilder();
            AppendHelper.append("", "", sb, targetWidth);
            AppendHelper.append("", "", sb, callbackHeight);
            Logger2.log(tag, sb.append(StringDecoder.decode("", "")).toString());
            ((EditorView) imageEditPresenter.view).setPreviewSize(targetWidth, callbackHeight);
        }
        // Snapping uses the full target bounds.
        SnapController.getInstance(context).setBounds(targetBounds);
        if (AppState.isMode4()) {
            EditorManager.getInstance().getClass();
        }
        boolean applyTransform = false;
        if (this.scene == null) {
            Logger2.log(TAG, StringDecoder.decode("", ""));
        } else {
            ArrayList photoList = EditorUtils.getPhotoList();
            // Photos are refit only when the photo list is non-empty, and only that path sets
            // applyTransform, which is logged at the end.
            if (photoList != null && photoList.size() > 0) {
                MultiLayerEditor layerEditor2 = this.scene;
                // The scene's layout and canvas sizes are set to the target before
                // ensureBackground and before any photo is laid out, so each photo lays out
                // against the new size.
                layerEditor2.layoutWidth = targetWidth;
                layerEditor2.layoutHeight = targetHeight;
                layerEditor2.setCanvasWidth(targetWidth);
                this.scene.setCanvasHeight(targetHeight);
                this.scene.ensureBackground();
                Iterator it = photoList.iterator();
                while (it.hasNext()) {
                    PhotoMaskView photo2 = (PhotoMaskView) it.next();
                    LayerBounds layerBounds = photo2.shape;
                    RectF bounds = layerBounds.path.getBounds();
                    // The shape scale is measured before and after updateLayout. Example: 200
                    // before and 300 after gives f = 1.5, so the photo grows by 1.5 about its old
                    // pivot and then moves by the pivot's shift. A zero scale is reported and the
                    // photo is left alone, which avoids dividing by zero.
                    float fitSize = photo2.computeShapeScale();
                    if (fitSize != 0.0f) {
                        float x = layerBounds.path.pivot.x;
                        float y = layerBounds.path.pivot.y;
                        photo2.containerWidth = targetWidth;
                        photo2.containerHeight = targetHeight;
                        photo2.updateLayout(layerBounds.percentPoints, this.screenWidth, this.screenHeight, targetWidth, targetHeight);
                        RectF bounds2 = layerBounds.path.getBounds();
                        float x2 = layerBounds.path.pivot.x;
                        float y2 = layerBounds.path.pivot.y;
                        float fitSize2 = photo2.computeShapeScale();
                        // fitScale is only logged.
                        float fitScale = photo2.computeFitScale(bounds, bounds2);
                        float f = fitSize2 / fitSize;
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode("", "")).append(fitScale);
                        Logger2.log(TAG, sb.append(StringDecoder.decode("", "")).append(f).toString());
                        // A NaN ratio is treated as 1, so only the translation is applied.
                        if (Float.isNaN(f)) {
                            f = 1.0f;
                        }
                        photo2.scale(f, x, y);
                        Logger2.log(TAG, StringDecoder.decode("", "") + (x2 - x) + StringDecoder.decode("", "") + (y2 - y));
                        photo2.translate(x2 - x, y2 - y);
                    } else {
                        FeedbackUtils.reportException(new IllegalArgumentException(StringDecoder.decode("", "")));
                    }
                }
                // In transform mode every layer recomputes its fit matrix; sideways layers pass
                // the image height and width swapped so the matrix fits the rotated image.
                if (EditorUtils.isTransformMode()) {
                    MultiLayerEditor layerEditor3 = this.scene;
                    for (int i = 0; i < layerEditor3.layers.size(); i++) {
                        PhotoMaskView photo3 = (PhotoMaskView) layerEditor3.layers.get(i);
                        if (photo3.isSideways()) {
                            photo3.computeFitMatrix(photo3.layoutWidth, photo3.layoutHeight, photo3.imageHeight, photo3.imageWidth, true);
                        } else {
                            photo3.computeFitMatrix(photo3.layoutWidth, photo3.layoutHeight, photo3.imageWidth, photo3.imageHeight, true);
                        }
                    }
                }
                applyTransform = true;
            } else {
                Logger2.log(TAG, StringDecoder.decode("", ""));
            }
        }

        ArrayList<TextSticker> arrayList = EditorManager.getInstance().textStickers;
        if (arrayList == null || arrayList.size() <= 0) {
            Logger2.log(TAG, StringDecoder.decode("", ""));
        } else {
            // Each sticker's centre is moved in proportion to the fitted size. Example: old width
            // 500, fittedWidth 1000 and centreX 100 give f4 = (2-1)*100 = 100, so the centre lands
            // at 200. The scale is the ratio of the smaller sides, e.g. min(1000,750)/min(500,400)
            // = 1.875, applied about the moved centre.
            for (TextSticker textSticker : arrayList) {
                RectF boundingRect = textSticker.getBoundingRect();
                float f2 = this.swapped ? textSticker.canvasWidth : textSticker.width;
                float f3 = this.swapped ? textSticker.canvasHeight : textSticker.height;
                float centerX = boundingRect.centerX();
                float centerY = boundingRect.centerY();
                // When swapped, the centre is first made relative to the old inner canvas inset,
                // and the translation adds the new inset (target minus fitted, halved) less the
                // old one.
                if (this.swapped) {
                    centerX -= (textSticker.width - textSticker.canvasWidth) / 2.0f;
                    centerY -= (textSticker.height - textSticker.canvasHeight) / 2.0f;
                }
                float f4 = ((this.fittedWidth / f2) - 1.0f) * centerX;
                float f5 = ((this.fittedHeight / f3) - 1.0f) * centerY;
                if (this.swapped) {
                    f4 += ((targetWidth - this.fittedWidth) / 2.0f) - ((textSticker.width - textSticker.canvasWidth) / 2.0f);
                    f5 += ((targetHeight - this.fittedHeight) / 2.0f) - ((textSticker.height - textSticker.canvasHeight) / 2.0f);
                }
                float min = Math.min(this.fittedWidth, this.fittedHeight) / Math.min(f2, f3);
                // The setters receive the target size, then the canvas fields are overwritten with
                // the fitted size. In swapped mode the next fit reads those canvas fields as the
                // old size.
                textSticker.setCanvasWidth(targetWidth);
                textSticker.setCanvasHeight(targetHeight);
                textSticker.canvasWidth = this.fittedWidth;
                textSticker.canvasHeight = this.fittedHeight;
                textSticker.translate(f4, f5);
                RectF boundingRect2 = textSticker.getBoundingRect();
                textSticker.scale(min, boundingRect2.centerX(), boundingRect2.centerY());
                // Vertical stickers rebuild their layouts after scaling.
                if (textSticker.isVertical()) {
                    textSticker.rebuildLayouts(true);
                }
            }
        }

        ArrayList<LayerView> arrayList2 = EditorManager.getInstance().layerViews;
        if (arrayList2 == null || arrayList2.size() <= 0) {
            Logger2.log(TAG, StringDecoder.decode("", ""));
        } else {
            // Same centre and scale arithmetic as for text stickers. Here height is assigned
            // directly, not through a setter, and no layout is rebuilt.
            for (LayerView layerView : arrayList2) {
                float f6 = this.swapped ? layerView.canvasWidth : layerView.width;
                float f7 = this.swapped ? layerView.canvasHeight : layerView.height;
                RectF boundingRect3 = layerView.getBoundingRect();
                float centerX2 = boundingRect3.centerX();
                float centerY2 = boundingRect3.centerY();
                if (this.swapped) {
                    centerX2 -= (layerView.width - layerView.canvasWidth) / 2.0f;
                    centerY2 -= (layerView.height - layerView.canvasHeight) / 2.0f;
                }
                float f8 = ((this.fittedWidth / f6) - 1.0f) * centerX2;
                float f9 = ((this.fittedHeight / f7) - 1.0f) * centerY2;
                if (this.swapped) {
                    f8 += ((targetWidth - this.fittedWidth) / 2.0f) - ((layerView.width - layerView.canvasWidth) / 2.0f);
                    f9 += ((targetHeight - this.fittedHeight) / 2.0f) - ((layerView.height - layerView.canvasHeight) / 2.0f);
                }
                float min2 = Math.min(this.fittedWidth, this.fittedHeight) / Math.min(f6, f7);
                layerView.setCanvasWidth(targetWidth);
                layerView.height = targetHeight;
                layerView.canvasWidth = this.fittedWidth;
                layerView.canvasHeight = this.fittedHeight;
                layerView.translate(f8, f9);
                RectF boundingRect4 = layerView.getBoundingRect();
                layerView.scale(min2, boundingRect4.centerX(), boundingRect4.centerY());
            }
        }
        EditorUtils.touchSession();
        Logger2.log(TAG, StringDecoder.decode("", ""));
        // canvasRect keeps the full target size, while the returned rectangle has the fitted size.
        PhotoSaveManager.canvasRect.set(0, 0, targetWidth, targetHeight);
        EditorUtils.setItemFlag(true);

        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringDecoder.decode("", ""));
        sb2.append(applyTransform);
        Logger2.log(TAG, sb2.toString());
        return new Rect(0, 0, this.fittedWidth, this.fittedHeight);
    }
}
