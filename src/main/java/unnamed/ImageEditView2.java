/*
 * An editable image layer that loads a bitmap from a uri, runs it through EditParams into a
 * BitmapCache that holds an original and a processed copy, and draws it with the layer matrix plus
 * horizontal and vertical flips about points[8], points[9]. Brush strokes, held in bitmap
 * coordinates, carve a white mask; sourceBitmap holds that mask with the original or processed
 * image clipped into it through SRC_IN, and every draw path uses sourceBitmap before falling back
 * to a cached bitmap. State goes into Bundles and comes back from them for undo and redo, and the
 * mode key decides how userMatrix is handled. A cache is filled by setImageUri or loadImage,
 * ensureSourceBitmap then builds the source and the mask, and addPoint and drawStrokeLayer edit
 * them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.UUID;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ImageEditView2 extends LayerView {

    /**
     * Set once in the constructor from 12sp; drawBorder reads the inherited cornerRadius instead.
     */
    public final float cornerRadiusPx;
    public String filterName = "";
    /**
     * The edit pipeline that applyEdit runs; saveState and restoreState work on clones, so a
     * Bundle and this field never share one instance.
     */
    public EditParams editParams = new EditParams();
    public float brushSize = 20f;

    public DisplayMode displayMode = DisplayMode.DEFAULT;

    /**
     * Light gray paint; onDraw turns it into a scaled stroke for the border when showBorder is
     * set, and it also draws the overlay bitmap.
     */
    public Paint maskPaint;
    /**
     * Its alpha follows the layer alpha for screen and export drawing, and is reset to 255 before
     * each internal compositing step so masks stay opaque.
     */
    public Paint bitmapPaint;

    public Uri imageUri;
    public String imagePath = null;

    public Uri sourceUri;

    /**
     * Set only by setImageUri, from the decoded bitmap before edits.
     */
    public float imageWidth;
    public float imageHeight;

    /**
     * Holds the original and processed bitmaps; release() sets it to null, and loadImage or
     * setImageUri create a new one.
     */
    public BitmapCache imageCache;


    /**
     * Values 0 and -1 mean no overlay, see setOverlayType.
     */
    public int overlayType;

    public static final String TAG = Strings.get("", "");



    /**
     * One paint shared by every compositing step; each step sets its own xfermode, color and mask
     * filter before drawing, because the previous step leaves its settings behind.
     */
    public Paint strokePaint2;
    /**
     * Same size as sourceBitmap and filled white when created, so the whole image shows until
     * strokes erase parts of it.
     */
    public Bitmap maskBitmap;
    /**
     * Keyed by a random UUID so each instance, clones included, has its own store; refreshMask
     * redraws from this copy rather than from maskBitmap.
     */
    public SubdirectoryCache maskLayer;
    public Canvas maskCanvas;
    public Canvas sourceCanvas;
    /**
     * The current brush stroke in bitmap pixel coordinates; while it is null, addPoint and
     * drawStrokeLayer do nothing.
     */
    public BrushStroke strokePath;
    public float baseStrokeWidth = 25f;

    /**
     * When true, addPoint ignores input; clone() sets it so a copy takes no strokes until a new
     * one is started.
     */
    public boolean strokeLocked;
    public boolean hasOverlay;
    public Bitmap overlayBitmap;


    /**
     * Picks which cached bitmap drawMask clips into the mask: processed when true, original when
     * false.
     */
    public boolean showProcessed;

    /**
     * SRC_IN keeps the alpha already on the canvas and takes the color of what is drawn, so the
     * image shows only where the mask is opaque.
     */
    public final PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(
            PorterDuff.Mode.SRC_IN);

    /**
     * When set, restoreState with key 1 reloads the image even if the uri and params did not
     * change.
     */
    public boolean needsReload;
    public final int pendingIndex = -1;
    public final int pendingOffset = -1;
    public final PorterDuffXfermode srcOverXfermode = new PorterDuffXfermode(
            PorterDuff.Mode.SRC_OVER);

    /**
     * Covers the whole overlay bitmap; set when setOverlayType decodes it.
     */
    public final Rect overlaySrcRect = new Rect();
    // 用于绘制画笔游标的 Paint
    public Paint cursorPaint;
    // 游标是否显示
    public boolean showStrokeCursor = false;
    // 用于把游标坐标映射到屏幕的矩阵
    public Matrix cursorMatrix = new Matrix();
    // 映射到屏幕坐标的游标坐标点
    public float[] cursorPoints = new float[2];
    // 游标半径（随缩放动态变化）
    public float cursorRadius = 1f;
    // 游标的线宽（固定为像素大小，不随缩放变化）
    public final float cursorStrokeWidth = 3f * ResultUtils.density(context);
    /**
     * clone() moves the copy to this position.
     */
    public final int cursorSizePx = ViewUtils2.dpToPx(context, 10);
    /**
     * Gap between the layer's edge and the overlay; onDraw divides it by scale so it stays the
     * same on screen.
     */
    public final int overlayGapPx = ViewUtils2.dpToPx(context, 4);


    /**
     * Initializes the paints and caches required for edits.
     */
    public ImageEditView2() {
        super();
        // 圆角（12sp转像素）
        cornerRadiusPx = ResultUtils.spToPx(context, 12f);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG); //画布上的图像绘制
        maskPaint.setColor(0xFFF2F2F2);
        maskPaint.setStyle(Paint.Style.FILL);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        bitmapPaint.setAlpha(255);
        strokePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        strokePaint2.setStyle(Paint.Style.STROKE);
        strokePaint2.setStrokeJoin(Paint.Join.ROUND);
        strokePaint2.setStrokeCap(Paint.Cap.ROUND);
        // A fresh random key, so two views never share a cached mask.
        maskLayer = new SubdirectoryCache(UUID.randomUUID().toString());
        imageCache = new BitmapCache();
        imageCache.ready=true;
        editParams = new EditParams();

        cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 游标样式：白色描边
        cursorPaint.setColor(Color.WHITE); // 白色描边
        cursorPaint.setStyle(Paint.Style.STROKE); // 描边样式
        cursorPaint.setStrokeWidth(cursorStrokeWidth); // 固定线宽

    }


    /**
     * Restores the matrix, uri, params and display values from a Bundle; key 3 is the undo path
     * and key 1 also honours needsReload. The image is reloaded when the uri or params changed,
     * when the source bitmap is invalid, or when the cache is missing or stale.
     */
    @Override
    public void restoreState(int key, Bundle bundle) {
        super.restoreState(key, bundle);
        Uri uri;
        String ps = bundle.getString(Strings.get("", ""));
        String uriString= bundle.getString(Strings.get("", ""));
        if (!TextUtils.isEmpty(uriString)){
            sourceUri= Uri.parse(uriString);
        }
        if (key == 3) {
            // On undo a non-identity userMatrix is applied to matrix again, as the counterpart of
            // saveState undoing it for mode 2.
            if (userMatrix!=null&&!userMatrix.isIdentity()&&matrix!=null){
                applyMatrix(userMatrix );
            }
        }

        boolean changed = false;
        EditParams ep;
        ep = bundle.getParcelable(Strings.get("", ""));
        // Params are cloned only when they differ, and the changed flag then forces a reload below
        // even if the uri is the same.
        if (ep != null && !ep.equals(editParams)) {
            changed = true;
        }
        if (changed && ep != null) {
            try {
                editParams = (EditParams) ep.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(ps)) {
            uri = Uri.parse(ps);
            // The uri test is grouped with the change test; the key 1, invalid source and cache
            // checks each force a reload on their own, whatever the uri.
            if (uri != null && (!uri.equals(imageUri) || changed) || (key == 1 && this.needsReload) || !BitmapUtils.isValid(sourceBitmap) || imageCache == null || imageCache.isStale()) {
                imageUri = uri;
                imagePath = ps;
                loadImage(true);
                changed = true;
            }
        }

        overlayType = bundle.getInt(Strings.get("", ""), 0);
        filterName = bundle.getString(Strings.get("", ""), "");
        alpha =bundle.getFloat(Strings.get("", ""));
        // imagePath is set again from the bundle here, so the value set before loadImage does not
        // survive unless the bundle holds the same one.
        this.imagePath = bundle.getString(Strings.get("", ""));

        // After a reload on keys 1 or 3, setShowProcessed(false) runs refreshMask, which rebuilds
        // the source from the mask with the original image.
        if ((key == 3 || key == 1) && changed){
            setShowProcessed(false);
            this.needsReload = false;
        }


    }

    /**
     * Draws the layer into an export bitmap at that bitmap's size: the flips are pre-applied about
     * the pivot, then everything is scaled by dst width over canvasWidth. One factor is used for
     * both axes to keep the aspect; for example, with a canvasWidth of 1080 and a 2160 wide dst,
     * the scale is 2.
     */
    @Override
    public void renderTo(Bitmap dst) {
        // 1. 创建与目标Bitmap绑定的Canvas
        Canvas canvas = new Canvas(dst);

        // 2. 复制并修改矩阵
        Matrix m = new Matrix(matrix);
        float sx = flipH ? -1f : 1f;
        float sy = flipV ? -1f : 1f;
        m.preScale(sx, sy, points[8], points[9]);
        float scaleX = (float) dst.getWidth() / canvasWidth;
        float scaleY = scaleX;
        m.postScale(scaleX, scaleY, 0, 0);

        canvas.save();
        // In transform mode, outside mode 4, the current photo's effect is drawn first with the
        // same matrix, before setMatrix replaces the canvas matrix.
        if (!AppState.isMode4() && EditorUtils.isTransformMode()){
            PhotoMaskView photo = EditorUtils.currentPhoto();
            if (photo != null) {
                EffectRenderer.render(photo, canvas, m);
            }
        }
        canvas.setMatrix(m);
        canvas.setDrawFilter(drawFilter);

        // The masked composite is used when it exists, otherwise the untouched cached original.
        Bitmap tmpBitmap = BitmapUtils.isValid(sourceBitmap) ? sourceBitmap : (this.imageCache != null ? this.imageCache.getOriginal() : null);
        if (BitmapUtils.isValid(tmpBitmap)) {
            bitmapPaint.setAlpha((int) (alpha * 255));
            canvas.drawBitmap(tmpBitmap, 0, 0, bitmapPaint);
        }

        canvas.restore();
    }

    /** The save draws the sticker with renderTo (PhotoSaveManager.renderLayers). */
    @Override
    public void drawToBitmap(Bitmap bitmap) {
        renderTo(bitmap);
    }

    /**
     * Writes the layer into a Bundle. Mode 2 first folds the inverse of userMatrix into matrix and
     * resets it, so the base class saves a matrix free of the user's view transform.
     */
    @Override
    public void saveState( int mode, Bundle bundle) {

        if (mode == 2 && userMatrix!=null&&!userMatrix.isIdentity()&&matrix!=null) {
            Matrix cur = new Matrix();
            userMatrix.invert(cur);
            applyMatrix(cur);
            userMatrix .reset();
        }
        super.saveState(mode, bundle);
        // Mode 3 also stores matrix times the inverse of userMatrix as nine floats in
        // Arrays.toString form, such as "[1.0, 0.0, 0.0, ...]".
        if (mode == 3) {
            if(userMatrix!=null&&!userMatrix.isIdentity()){
                Matrix m = new Matrix(matrix);
                Matrix rm = new Matrix();
                userMatrix.invert(rm);
                m.postConcat(rm);
                String matrixKey = Strings.get("", "");
                float[] values = new float[9];
                m.getValues(values);
                bundle.putString(matrixKey, Arrays.toString(values));
            }
        }

        // The uri entries and the overlay type are written only when an image uri is set;
        // sourceUri is then expected to be set as well.
        if ( imageUri!=null) {
            bundle.putString(Strings.get("", ""),  imageUri.toString());
            bundle.putString(Strings.get("", ""), sourceUri.toString());
            bundle.putInt(Strings.get("", ""), overlayType);
        }
        bundle.putString(Strings.get("", ""), filterName);
        bundle.putFloat(Strings.get("", ""), alpha);
        bundle.putString(Strings.get("", ""), imagePath);

        //额外属性
        try {
            // A clone, so later edits to editParams do not change this undo record.
            bundle.putParcelable(Strings.get("", ""), (EditParams) editParams.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pops the record at index 1 into the redo stack and restores the next record at index 1 with
     * key 3; index 0 is left in place on this path.
     */
    @Override
    public boolean undo() {
        boolean ret = false;
        if (undoStack.size() > 1) {
            int index = 1;
            Bundle data = (Bundle) ColorMath.removeAt(index, undoStack);
            if (redoStack != null) {
                redoStack.add(data);
            }
            restoreState(3, (Bundle) ListUtils.getAt(1, undoStack));
            ret = true;
        } else {
            //保存当前状态
            skipRecord = false;
            Bundle bundle = new Bundle();
            saveState(3, bundle);
            undoStack.add(bundle);
            //再次进行undo操作
            undo();
        }

        return ret;
    }

    @Override
    public void release() {
        // Locks on the class, so releases of every instance run one at a time.
        synchronized (ImageEditView2.class) {
            Bitmap source = this.sourceBitmap;
            if (source != null) {
                source.recycle();
                this.sourceBitmap = null;
                // Canvases are detached so none keeps drawing into a recycled bitmap.
                Canvas canvas = this.sourceCanvas;
                if (canvas != null) {
                    canvas.setBitmap(null);
                }
            }
            Bitmap mask = this.maskBitmap;
            if (mask != null) {
                mask.recycle();
                this.maskBitmap = null;
                Canvas canvas = this.maskCanvas;
                if (canvas != null) {
                    canvas.setBitmap(null);
                }
            }
            BitmapCache cache = this.imageCache;
            if (cache != null) {
                cache.clear();
                this.imageCache = null;
            }
        }
    }

    /**
     * Fills the inherited bounds object and returns it, so callers share one RectF that the next
     * call overwrites; in transform mode it uses the current photo's size.
     */
    @Override
    public RectF getClipBounds() {
        bounds.set(0, 0, width, height);
        if (EditorUtils.isTransformMode()) {
            EditItem photo = EditorUtils.currentPhoto();
            if (photo != null) {
                bounds.set(0, 0, photo.width, photo.height);
            }
        }
        return bounds;//返回有效的图形和图片位置边界
    }

    /** The canvas (ItemView) draws the sticker with onDraw. */
    @Override
    public void draw(Canvas canvas) {
        onDraw(canvas);
    }

    /**
     * Three passes: the image under the layer matrix with flips, then the overlay below the layer,
     * then the brush cursor while a stroke is active.
     */
    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        Matrix m = new Matrix(matrix);
        float sx = flipH ? -1 : 1;
        float sy = flipV ? -1 : 1;
        m.preScale(sx, sy, points[8], points[9]);
        canvas.concat(m); // 应用矩阵到画布

        Bitmap tmpBitmap= BitmapUtils.isValid(sourceBitmap) ? sourceBitmap : (this.imageCache != null ? this.imageCache.getOriginal() : null);
        canvas.setDrawFilter(drawFilter); // 设置抗锯齿滤镜

        if (BitmapUtils.isValid(tmpBitmap)) { // 检查位图是否有效
            if (showBorder) { // 如果需要显示边框
                maskPaint.setStyle(Paint.Style.STROKE); // 设置画笔样式为描边
                // The width is divided by scale so the border drawn by drawBorder keeps a fixed
                // thickness on screen.
                maskPaint.setStrokeWidth((float) (strokeWidth / scale));
            }
            bitmapPaint.setAlpha((int) (alpha * 255)); // 设置图片透明度
            canvas.drawBitmap(tmpBitmap, 0, 0, bitmapPaint); // 绘制图片
        }
        canvas.restore(); // 恢复画布状态

        // The overlay is centered between points[0] and points[4], placed just below points[5],
        // and sized by dividing its pixel size by scale. For example, a 200px wide overlay at
        // scale 2 spans 50 units on each side of midX, which is 200px on screen.
        if (hasOverlay && overlayBitmap != null) {
            canvas.save(); // 绘制前保存画布状态
            float s = (float) scale;
            Matrix overlayMatrix = new Matrix(matrix);
            float sx1 = flipH ? -1f : 1f;
            float sy1 = flipV ? -1f : 1f;
            overlayMatrix.preScale(sx1, sy1, points[8], points[9]);
            if (this.flipH) {
                overlayMatrix.preScale(-1f, 1f, points[8], points[9]);
            }
            if (this.flipV) {
                overlayMatrix.preScale(1f, -1f, points[8], points[9]);
            }
            canvas.concat(overlayMatrix);

            float midX = (points[0] + points[4]) / 2;
            float topY = points[5];

            RectF overlayRect = new RectF(
                    midX - (overlayBitmap.getWidth() / 2f) / s,
                    topY + overlayGapPx / s,
                    midX + (overlayBitmap.getWidth() / 2f) / s,
                    topY + overlayBitmap.getHeight() / s + overlayGapPx / s
            );

            canvas.drawBitmap(overlayBitmap, overlaySrcRect,  overlayRect, maskPaint);

            canvas.restore(); // 绘制后恢复画布状态
        }

        // The stroke's current point is mapped from bitmap to screen coordinates and drawn after
        // restore, so the circle is in screen space; its radius is half the brush width times
        // scale.
        if (this.active && showStrokeCursor && this.strokePath != null && strokePath.point != null) { // 游标在活跃状态
            cursorMatrix.set(matrix); // 复用现有矩阵
            float sx1 = flipH ? -1f : 1f;
            float sy1 = flipV ? -1f : 1f;
            cursorMatrix.preScale(sx1, sy1, points[8], points[9]);
            // 步骤2：映射源点坐标到屏幕
            float[] srcPoints = cursorPoints;
            srcPoints[0] = strokePath.point.x;
            srcPoints[1] = strokePath.point.y;
            cursorMatrix.mapPoints(srcPoints);

            // 步骤3：动态更新游标半径（随缩放调整）
            cursorRadius = strokePath.paint.getStrokeWidth() / 2f;

            // The outline width is divided by the userMatrix scale so the ring keeps its thickness
            // when the view is zoomed.
            float grid = Matrices.getScale(userMatrix);

            float adjustWidth = cursorStrokeWidth / grid;

            // 设置画笔宽度
            cursorPaint.setStrokeWidth(adjustWidth);

            // 绘制游标：白色描边
            canvas.drawCircle(srcPoints[0], srcPoints[1], (float) (cursorRadius * this.scale), cursorPaint);

        }

    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    /**
     * Draws a rounded rectangle from points[0], points[1] to points[4], points[5] with maskPaint,
     * whose style onDraw may have turned into a stroke; the corner radius is divided by scale so
     * it looks the same at any zoom.
     */
    @Override
    public void drawBorder(Canvas canvas) {
        if (this.showBorder) { // 如果需要显示边框
            canvas.save();
            canvas.concat(matrix);
            canvas.setDrawFilter(drawFilter); // 设置抗锯齿滤镜
            RectF rectf=new RectF( points[0],  points[1],  points[4],  points[5]);
            canvas.drawRoundRect(rectf, (float) (cornerRadius/scale), (float) (cornerRadius/scale), maskPaint);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha2(float alpha) {
        this.alpha = alpha;
        if (this.bitmapPaint != null) {
            this.bitmapPaint.setAlpha((int) (alpha * 255));
        }
    }


    public synchronized void addPoint(PointF pointF) {
        // Points are added only to a stroke that has already been started with at least one point,
        // and only while strokes are not locked.
        if (this.strokeLocked || this.strokePath == null || this.strokePath.points.size() <= 0)
            return;
        this.strokePath.append(toBitmapPoint(pointF));

        this.strokePaint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // Redraws the source from mask plus stroke and copies the result back into maskBitmap,
        // which is then stored in maskLayer so refreshMask can rebuild from it.
        this.drawStrokeLayer(true);
        if (this.maskLayer != null) {
            this.maskLayer.update(this.maskBitmap);
        }


        // Posts an edit change event with code 1 after each point.
        EventBus2.INSTANCE.channel(EditChangedEvent.class).post(new EditChangedEvent(1));

    }

    /** Maps a point on the canvas into the item's bitmap (its matrices and flips undone). */
    public PointF toBitmapPoint(PointF pointF) {
        // The forward transform is matrix followed by userMatrix with the flips pre-applied; its
        // inverse takes a screen point back to pixels. For example, with matrix scaling by 2 and
        // no userMatrix or flip, (100, 60) becomes (50, 30). A matrix that cannot be inverted
        // leaves inM as identity, so the point comes back unchanged.
        Matrix m = new Matrix(matrix);
        m.postConcat(userMatrix);

        float sx = this.flipH ? -1f : 1f;
        float sy = this.flipV ? -1f : 1f;
        m.preScale(sx, sy, points[8], points[9]);

        Matrix inM = new Matrix();
        m.invert(inM);
        // 将画布坐标映射回位图像素坐标
        float[] pts = new float[]{pointF.x, pointF.y};
        inM.mapPoints(pts);//将整个数组（包含多个点的坐标）中的点坐标进行映射
        return new PointF(pts[0], pts[1]);
    }



    /**
     * Deep copies the paints, params, cache and bitmaps and gives the copy its own canvases and
     * mask store, so either view can be edited or released alone. It returns null only when copy()
     * throws.
     */
    @Override
    public ImageEditView2 clone() {
        ImageEditView2 ei=null;
        try {
            ei = (ImageEditView2) copy();
            ei.maskPaint = new Paint(this.maskPaint);
            ei.bitmapPaint = new Paint(this.bitmapPaint);
            ei.strokePaint2 = new Paint(this.strokePaint2);
            ei.cursorPaint = new Paint(this.cursorPaint);
            ei.imageUri = imageUri;
            ei.sourceUri = sourceUri;
            ei.setOverlayType(this.overlayType);
            try {
                ei.editParams = (EditParams) editParams.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            ei.imageCache = imageCache != null ? imageCache.copy() : null;
            ei.sourceBitmap = BitmapUtils.copy(sourceBitmap);
            ei.maskBitmap = BitmapUtils.copy(maskBitmap);


            if (BitmapUtils.isValid(ei.sourceBitmap)) {
                ei.sourceCanvas = new Canvas(ei.sourceBitmap);
            } else {
                ei.sourceCanvas = null;
            }
            if (BitmapUtils.isValid(ei.maskBitmap)) {
                ei.maskCanvas = new Canvas(ei.maskBitmap);
            } else {
                ei.maskCanvas = null;
            }
            // A new UUID keeps the clone's stored mask apart from this one's, and it is seeded
            // with the copied mask.
            ei.maskLayer = new SubdirectoryCache(UUID.randomUUID().toString());
            if (BitmapUtils.isValid(ei.maskBitmap)) {
                ei.maskLayer.store(ei.maskBitmap);
            }
            ei.strokePath = null;
            ei.strokeLocked = true;

            ei.needsReload = this.needsReload;

            ei.cursorMatrix = new Matrix(this.cursorMatrix);
            ei.cursorPoints = this.cursorPoints.clone();

            ei.setPosition(cursorSizePx, cursorSizePx);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return ei;
    }


    /**
     * With isOriginal set, the input becomes the cached original and the work starts from the
     * cache's processed bitmap; otherwise the given bitmap is processed directly. The result of
     * editParams is stored as the processed bitmap, and with no params nothing is stored.
     */
    public void applyEdit(Bitmap baseBitmap, boolean isOriginal) {
        Bitmap workBitmap = baseBitmap;
        if (isOriginal && BitmapUtils.isValid(workBitmap)) {
            this.imageCache.setOriginal(workBitmap);
            workBitmap = this.imageCache.getProcessed();
        }
        if (this.editParams != null) {
            // A bitmap with no known config is copied to mutable ARGB_8888 before the edits run.
            if (BitmapUtils.isValid(workBitmap) && workBitmap.getConfig() == null) {
                workBitmap = workBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }

            if (this.editParams.adjustment.frame.isEnabled()){
                  // The frame shape takes the image's aspect ratio; for example, 1200 by 800 gives
                  // 1.5.
                  this.editParams.adjustment.frame.shape.ratio=  (float) workBitmap.getWidth() /workBitmap.getHeight() ;
                  this.editParams.adjustment.frame.shape.update(context) ;
            }

            Bitmap bitmap = this.editParams.apply(workBitmap);
            Logger2.log(TAG, Strings.get("", "") + bitmap);
            this.imageCache.setProcessed(bitmap);
        }
    }

    /**
     * Requires sourceBitmap to be set, since the mask takes its size; a failed allocation leaves
     * maskCanvas unchanged.
     */
    public void createMaskBitmap() {
        maskBitmap = BitmapUtils.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (BitmapUtils.isValid(maskBitmap)) {
            maskCanvas = new Canvas(maskBitmap);
            maskCanvas.drawColor(Color.WHITE);
        }
    }

    /**
     * Makes sure sourceBitmap and maskBitmap exist, and returns false when there is no cached
     * original or on OutOfMemoryError. A new source starts as a copy of the original with a white
     * mask, and that mask is stored.
     */
    public boolean ensureSourceBitmap() {
        if (this.imageCache == null)
            return false;
        Bitmap b = this.imageCache.getOriginal();
        if (!BitmapUtils.isValid(b))
            return false;
        int bitmapWidth = b.getWidth();
        int bitmapHeight = b.getHeight();
        if (bitmapWidth <= 0 || bitmapHeight <= 0)
            return false;
        try {
            if (!BitmapUtils.isValid(this.sourceBitmap)) {
                this.sourceBitmap = BitmapUtils.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                if (BitmapUtils.isValid(this.sourceBitmap)) {
                    this.sourceCanvas = new Canvas(this.sourceBitmap);
                    if (BitmapUtils.isValid(b)) {
                        this.bitmapPaint.setAlpha(255);
                        this.sourceCanvas.drawBitmap(b, 0, 0, this.bitmapPaint);
                        this.createMaskBitmap();
                        this.maskLayer.store(this.maskBitmap);
                    }
                }
            } else if (!BitmapUtils.isValid(this.maskBitmap)) {
                this.createMaskBitmap();
                if (!this.maskLayer.isCached()) {
                    this.maskLayer.store(this.maskBitmap);
                }
            }
            return true;
        } catch (OutOfMemoryError ex) {
            System.gc();
            Logger2.log(TAG, Strings.get("", ""));
            return false;
        }
    }

    /**
     * Always drops the stored and live mask and evicts imageUri from the loader; resetAll also
     * clears the cache. imageUri must be set, and sourceUri too when resetAll is true.
     */
    public void resetEdits( boolean resetAll) {
        if (this.imageCache != null && resetAll) {
            this.imageCache.clear();
        }
        this.maskLayer.clear();
        if (this.maskBitmap != null) {
            this.maskBitmap.recycle();
            this.maskBitmap = null;
            this.maskCanvas.setBitmap(null);
        }
        // The source entry is released too only when resetAll is set and the image uri differs
        // from the source uri.
        boolean releaseSource = resetAll && !TextUtils.equals(this.imageUri.toString(), this.sourceUri.toString());
        UriBitmapLoader.evict(this.imageUri.toString(), releaseSource);
     }

    /**
     * Decodes the image again when forceReEdit is set or no processed bitmap is cached, choosing
     * the loader by path suffix, then by scheme, with a general uri loader as the fallback.
     * Without forcing, the cached processed bitmap is run through editParams again and the
     * original is kept.
     */
    public final void loadImage(boolean forceReEdit) {
        if (this.imageCache == null) {
            this.imageCache = new BitmapCache();
            this.imageCache.ready = true;
        } else if (this.imageCache.getOriginal() != this.imageCache.getProcessed()) {
            Logger2.log(TAG, Strings.get("", ""));
            this.imageCache.getOriginal();
        }
        Bitmap source = this.imageCache.getProcessed();
        if (forceReEdit || !BitmapUtils.isValid(source)) {
            String tf = this.imageUri.getEncodedPath();
            if (tf.endsWith(Strings.get("", ""))){
                source = BitmapIo.loadBitmap(tf);
            }else {
                if (Strings.get("", "").equals(this.imageUri.getScheme())){
                    Uri localUri = this.imageUri;
                    String dataStr = localUri.getQueryParameter(Strings.get("", ""));
                    String sizeStr = localUri.getQueryParameter(Strings.get("", ""));
                    int userInputSize = ViewUtils2.dpToPx(context, 100);
                    if (!TextUtils.isEmpty(sizeStr)) {
                        // A size query value that is not a number makes parseInt throw; without
                        // one, the size defaults to 100dp.
                        userInputSize = Integer.parseInt(sizeStr);
                    }
                    if (dataStr != null) {
                        source = IoScheduler.loadFromParam(context, dataStr, userInputSize);
                    }
                } else {
                    source = UriBitmapLoader.load(context, this.imageUri);
                }
            }
            // sourceBitmap is dropped so the next ensureSourceBitmap rebuilds it from the new
            // original.
            this.sourceBitmap = null;
        }
        if (BitmapUtils.isValid(source)) {
            applyEdit(source, forceReEdit);
            this.dirty = true;
        } else {
            Logger2.log(TAG, Strings.get("", ""));
        }
    }

    /**
     * A null uri keeps the current one. The image is always decoded; on success it becomes the new
     * original, the source and mask are dropped, and setShowProcessed(false) rebuilds both from
     * the new image through refreshMask.
     */
    public void setImageUri(Uri  uri) {

        if (uri != null) {
            this.imageUri = uri;

        }

        if (this.imageCache == null) {
            this.imageCache = new BitmapCache();
            this.imageCache.ready = true;
        } else if (this.imageCache.getOriginal() != this.imageCache.getProcessed()) {
            this.imageCache.getOriginal();
        }
        Bitmap source = null;
        Uri  sourceUri = this.imageUri;

        String tf = sourceUri.getEncodedPath();
        if (tf.endsWith(Strings.get("", ""))){
            source = BitmapIo.loadBitmap(tf);
        }else {
            if (Strings.get("", "").equals(sourceUri.getScheme())){
                Uri localUri = this.imageUri;
                String dataStr = localUri.getQueryParameter(Strings.get("", ""));
                String sizeStr = localUri.getQueryParameter(Strings.get("", ""));
                int userInputSize = ViewUtils2.dpToPx(context, 100);
                if (!TextUtils.isEmpty(sizeStr)) {
                    userInputSize = Integer.parseInt(sizeStr);
                }
                if (dataStr != null) {
                    source = IoScheduler.loadFromParam(context, dataStr, userInputSize);
                }
            } else {
                source = UriBitmapLoader.load(context, sourceUri);
            }
        }

        if (!BitmapUtils.isValid(source)) {
            Logger2.log(TAG, Strings.get("", ""));
        } else {
            if (BitmapUtils.isValid(source)) {
                imageWidth = source.getWidth();
                imageHeight = source.getHeight();
            }
            applyEdit(source,  true);
            this.sourceBitmap = null;
            if (this.maskBitmap != null) {
                this.maskBitmap.recycle();
                this.maskBitmap = null;
            }
            this.setShowProcessed(false);

            this.needsReload = false;
        }
    }

    /**
     * Draws the processed result into a thumbnail: showProcessed is set so refreshMask clips the
     * processed image into the source, then cleared again, which redraws it with the original.
     */
    public void renderThumbnail(Bitmap view) {
        this.setShowProcessed(true);
        Canvas canvas = new Canvas(view);
        Matrix matrix = new Matrix();
        int pw = view.getWidth();
        int ph = view.getHeight();
        Bitmap bitmap = null;
        if (BitmapUtils.isValid(this.sourceBitmap)) {
            bitmap = this.sourceBitmap;
        } else if (this.imageCache != null) {
            bitmap = this.imageCache.getProcessed();
        }
        if (BitmapUtils.isValid(bitmap)) {
            float scale;
            float canvasWidth = pw;
            float canvasHeight = ph;
            float imageRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            float viewRatio = canvasWidth / canvasHeight;
            // This fills the view and crops from the top left. A 200x100 view with a square image
            // takes the width branch with scale 2, so the 200x200 image loses its bottom; a
            // 100x200 view takes the height branch with scale 2 and loses the right side.
            if (viewRatio > imageRatio) {
                // 按宽度缩放（适配宽度）
                scale = canvasWidth / bitmap.getWidth();
            } else {
                // 按高度缩放（适配高度）
                scale = canvasHeight / bitmap.getHeight();
            }
            matrix.postScale(scale, scale, 0, 0);
            this.bitmapPaint.setAlpha(255);
            canvas.concat(matrix);
            canvas.setDrawFilter(drawFilter); // 设置抗锯齿滤镜
            canvas.drawBitmap(bitmap, 0, 0, this.bitmapPaint);
        }
        this.setShowProcessed(false);
    }

    public void setOverlayType(int type) {
        this.overlayType = type;
        // When NetworkUtils reports blocked, no overlay is shown, though the type is still stored.
        if (NetworkUtils.isBlocked(context)){
            this.hasOverlay = false ;

        }else {
            this.hasOverlay = type!=-1 && type != 0;
            // The overlay resource is decoded once and kept for later calls.
            if (this.hasOverlay && this.overlayBitmap == null) {
                Bitmap overlayBitmap2 = BitmapUtils.decodeResource(context.getResources(), R.drawable.t4);
                this.overlayBitmap = overlayBitmap2;
                if (overlayBitmap2 != null) {
                    int width = overlayBitmap2.getWidth();
                    int height = this.overlayBitmap.getHeight();
                    this.overlaySrcRect.set(0, 0, width, height);
                }

            }
        }

    }

    /**
     * Replaces the mask with the current source composite, which in drawStrokeLayer is the old
     * mask plus the new stroke, so strokes build up in the mask.
     */
    public void copySourceToMask() {
        if (BitmapUtils.isValid(this.sourceBitmap)) {
            if (!BitmapUtils.isValid(this.maskBitmap)) {
                this.createMaskBitmap();
            }
            this.maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            this.bitmapPaint.setAlpha(255);
            this.maskCanvas.drawBitmap(this.sourceBitmap, 0, 0, this.bitmapPaint);
        }
    }

    public void setShowProcessed(boolean useProcessed) {
        this.showProcessed = useProcessed;
        this.refreshMask();
    }

    /**
     * Rebuilds the source for the current stroke: it clears it, draws the mask, paints the stroke,
     * copies the result into the mask when includeApplyToAll is set, and then clips the original
     * into it. A stroke needs at least two points.
     */
    public void drawStrokeLayer(boolean includeApplyToAll) {
        if (!this.ensureSourceBitmap() || this.strokePath == null || this.strokePath.points.size() < 2 || !BitmapUtils.isValid(this.sourceBitmap)) {
            return;
        }
        if (this.sourceCanvas == null) {
            this.sourceCanvas = new Canvas(this.sourceBitmap);
        }
        this.sourceCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        this.bitmapPaint.setAlpha(255);
        if (!BitmapUtils.isValid(this.maskBitmap)) {
            this.createMaskBitmap();
        }
        if (BitmapUtils.isValid(this.maskBitmap)) {
            this.sourceCanvas.drawBitmap(this.maskBitmap, 0, 0, this.bitmapPaint);
        }
        if (this.sourceCanvas != null && this.strokePath != null) {
            strokePaint2.setAntiAlias(true);
            strokePaint2.setFilterBitmap(true);
            strokePaint2.setDither(true);

            strokePaint2.setStrokeWidth(this.strokePath.paint.getStrokeWidth());
            // A positive blur radius gives the stroke soft edges; otherwise any filter left from a
            // previous call is cleared.
            if (this.strokePath.blurRadius > 0) {
                strokePaint2.setMaskFilter(new BlurMaskFilter(this.strokePath.blurRadius, BlurMaskFilter.Blur.NORMAL));
            } else {
                strokePaint2.setMaskFilter(null);
            }
            this.sourceCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            // Erasing uses DST_OUT to remove mask alpha along the path, which hides the image
            // there; painting uses SRC_OVER with white, which brings it back.
            if (this.strokePath.erase) {
                strokePaint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                strokePaint2.setColor(Color.WHITE);
                this.sourceCanvas.drawPath(this.strokePath, strokePaint2);
            } else {
                strokePaint2.setXfermode(this.srcOverXfermode);
                strokePaint2.setColor(Color.WHITE);
                this.sourceCanvas.drawPath(this.strokePath, strokePaint2);
            }
            if (includeApplyToAll) {
                this.copySourceToMask();
            }
            // The image is clipped in last with SRC_IN, so only its pixels under opaque mask
            // remain; this always uses the original, whatever showProcessed is.
            Bitmap original = this.imageCache != null ? this.imageCache.getOriginal() : null;
            if (BitmapUtils.isValid(original)) {
                strokePaint2.setColor(Color.WHITE);
                strokePaint2.setXfermode(this.srcInXfermode);
                strokePaint2.setMaskFilter(null);
                this.sourceCanvas.drawBitmap(original, 0, 0, strokePaint2);
            }
        }
    }

    /**
     * A rectangle centered on the layer center, with width from points[2] minus points[0] and
     * height from points[5] minus points[3]; abs keeps it upright when those are negative. For
     * example, center (300, 300) with 200 by 100 gives (200, 250, 400, 350).
     */
    @Override
    public RectF getSelectionRect(){
        float left = centerX();
        float top = centerY();
        float w = points[2] - points[0];
        float h = points[5] - points[3];
        return new RectF(left-Math.abs(w/2), top-Math.abs(h/2), left+Math.abs(w/2),top+Math.abs(h/2));
    }

    /**
     * Rebuilds sourceBitmap from the mask stored in maskLayer, not from maskBitmap, with the image
     * chosen by showProcessed.
     */
    public void refreshMask() {
        if (!this.ensureSourceBitmap()) {
            return;
        }
        Bitmap mask = this.maskLayer.getCached();
        if (BitmapUtils.isValid(this.sourceBitmap) && BitmapUtils.isValid(mask)) {
            this.drawMask(mask);
        }
    }

    public void drawMask(Bitmap maskBitmap1) {
        if (this.sourceCanvas == null && BitmapUtils.isValid(this.sourceBitmap)) {
            this.sourceCanvas = new Canvas(this.sourceBitmap);
        }
        if (this.sourceCanvas != null) {
            // The clear is needed because SRC_IN keeps whatever alpha is left on the canvas; old
            // content would otherwise leak through.
            this.sourceCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            this.bitmapPaint.setAlpha(255);
            this.sourceCanvas.drawBitmap(maskBitmap1, 0, 0, this.bitmapPaint);
            Bitmap overlay = null;
            if (this.showProcessed) {
                overlay = this.imageCache != null ? this.imageCache.getProcessed() : null;
            } else {
                overlay = this.imageCache != null ? this.imageCache.getOriginal() : null;
            }
            if (BitmapUtils.isValid(overlay)) {
                strokePaint2.setColor(Color.WHITE);
                strokePaint2.setXfermode(this.srcInXfermode);
                strokePaint2.setMaskFilter(null);
                this.sourceCanvas.drawBitmap(overlay, 0, 0, strokePaint2);
            }
        }
    }

    @Override
    public int getInteractionType() {
        // 0 while the editor is in transform mode, 1 otherwise.
        return (EditorUtils.isTransformMode()) ? 0 : 1;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    /** The image comes from a file (imagePath), not only from the uri it was picked with. */
    public boolean hasImageUri() {
        return imagePath != null;
    }

    /** The sticker comes from a pro pack. */
    public boolean isProItem;
    /** The pro badge is drawn: a pro sticker while the user has not bought pro. */
    public boolean proLocked;

    /** Shows the pro badge on a pro sticker unless the user is pro. */
    public void applyProState(boolean proItem) {
        // Setting dirty makes the badge change show on the next draw.
        proLocked = proItem && !NetworkUtils.isPro(context);
        dirty = true;
    }

    /** The sticker's state now, kept by an undo record (StickerUpdateAction). */
    public Bundle getData() {
        Bundle bundle = new Bundle();
        // Mode 3, so the record also holds the matrix with userMatrix undone in string form.
        saveState(3, bundle);
        return bundle;
    }

    /** Records the current state while a tool page is open (its own undo stack, see undo()). */
    public void saveSubUndoState() {
        // Every call adds one record, so undo() can step back through the tool page's changes.
        undoStack.add(getData());
    }
}
