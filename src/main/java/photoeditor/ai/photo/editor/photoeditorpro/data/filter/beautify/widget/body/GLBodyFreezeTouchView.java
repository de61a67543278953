/*
 * Touch overlay that lets the user paint or erase a freeze mask for a GL texture view.
 * Single-finger moves map touch points from view space into sourceBitmap space using glView's
 * position and scale. Each move draws a line segment onto sourceCanvas, painting when freezeStatus
 * is true and erasing with DST_OUT otherwise. A finished stroke is copied into undoList and clears
 * redoList. onDraw shows sourceBitmap translucently over the view, and applyMask copies its
 * visible crop into maskBitmap for the ReshapeTextureView, which needs setReshapeTextureView
 * called first to create maskBitmap and maskCanvas.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.filter.beautify.widget.body;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.data.filter.beautify.widget.reshape.ReshapeTextureView;

import unnamed.AppContext;
import unnamed.BaseGLTextureView;
import unnamed.BaseGLTouchView;
import unnamed.BitmapUtils;
import unnamed.DensityUtils;
import unnamed.FreezeStateListener;
import unnamed.PathStroke;
import unnamed.ReshapeTask;
import unnamed.StringCipher;
import unnamed.TextureParams;

public class GLBodyFreezeTouchView extends BaseGLTouchView {
    /**
     * True makes strokes paint into the mask, false makes them erase it with eraseMode;
     * setReshapeTextureView sets it to true.
     */
    public boolean freezeStatus;
    /**
     * Set on the first move, then recomputed by applyMask from whether undoList is non-empty.
     */
    public boolean hasUsed;
    public Bitmap maskBitmap;
    /**
     * ALPHA_8 snapshot of sourceBitmap, taken by clearSource(true), setApply(true) and
     * setSegBitmap.
     */
    public Bitmap maskBitmapHistory;
    public Canvas maskCanvas;
    public ReshapeTextureView reshapeView;
    public Bitmap segBitmap;
    public Bitmap sourceBitmap;
    public Canvas sourceCanvas;
    public float strokeWidth;
    /**
     * Each completed stroke adds a PathStroke copy, and setSegBitmap adds an empty PathStroke, so
     * getUndoListSize counts both kinds.
     */
    public final ArrayList undoList = new ArrayList();
    public final ArrayList redoList = new ArrayList();
    public float brushSize;
    /**
     * Path of the stroke in progress; it is null between strokes and is created on the first move
     * after onSingleUp.
     */
    public PathStroke currentStroke = null;
    /**
     * Set by onTouchBegin when freezeActive is true and cleared in onSingleUp; while it is true,
     * onSingleMove ignores moves.
     */
    public boolean brushInProgress = false;
    public boolean maskDirty = false;

    public void setFreezeStatus(boolean frozen) {
        this.freezeStatus = frozen;
    }

    public void setBrushSize(float size) {
        this.brushSize = size;
    }

    @Override // unnamed.BaseGLTouchView
    public final void onMultiUp() {
    }

    @Override // unnamed.BaseGLTouchView
    public final void onSingleDown(float x, float y) {
        this.lastPoint.set(x, y);
    }

    @Override // unnamed.BaseGLTouchView
    public final void onSingleMove(float x, float y) {
        if (this.touchLocked || this.brushInProgress) {
            return;
        }
        if (!this.hasUsed) {
            this.hasUsed = true;
        }
        Bitmap bitmap = this.sourceBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            PointF pointF = this.lastPoint;
            float halfWidth = this.sourceBitmap.getWidth() / 2.0f;
            float halfHeight = this.sourceBitmap.getHeight() / 2.0f;
            // Map the previous and current touch points from view space into bitmap space
            float startX = halfWidth + (pointF.x - halfWidth - this.glView.getX()) / this.glView.getScaleX();
            float startY = halfHeight + (pointF.y - halfHeight - this.glView.getY()) / this.glView.getScaleX();
            float endX = halfWidth + (x - halfWidth - this.glView.getX()) / this.glView.getScaleX();
            float endY = halfHeight + (y - halfHeight - this.glView.getY()) / this.glView.getScaleX();
            // Dividing by the scale keeps the on-screen width constant: a brushSize of 50 px at
            // scale 2 gives 25 bitmap pixels.
            this.strokeWidth = this.brushSize / this.glView.getScaleX();
            // The first move of a stroke starts a new path at the mapped previous point, and later
            // moves only extend it with lineTo.
            if (this.currentStroke == null) {
                Path path = new Path();
                this.currentStroke = new PathStroke(path, this.strokeWidth, this.freezeStatus);
                path.moveTo(startX, startY);
            }
            this.currentStroke.path.lineTo(endX, endY);
            this.strokePaint.setStrokeWidth(this.strokeWidth);
            // strokePaint is shared, so its xfermode is reset on every move: null for painting,
            // and DST_OUT to clear mask pixels under the line.
            if (this.freezeStatus) {
                this.strokePaint.setXfermode(null);
                Canvas canvas = this.sourceCanvas;
                if (canvas != null) {
                    canvas.drawLine(startX, startY, endX, endY, this.strokePaint);
                }
            } else {
                this.strokePaint.setXfermode(this.eraseMode);
                this.sourceCanvas.drawLine(startX, startY, endX, endY, this.strokePaint);
            }
        }
        // lastPoint advances even when no bitmap is available, so the next segment starts from
        // this touch.
        this.lastPoint.set(x, y);
        invalidate();
    }

    @Override // unnamed.BaseGLTouchView
    public final void onMultiMove(MotionEvent motionEvent) {
        invalidate();
    }

    @Override // unnamed.BaseGLTouchView
    public final boolean onMultiDown(MotionEvent motionEvent) {
        return true;
    }

    @Override // unnamed.BaseGLTouchView
    public final boolean onTouchBegin() {
        if (this.freezeActive) {
            this.brushInProgress = true;
        }
        return true;
    }

    @Override // unnamed.BaseGLTouchView
    public final void onSingleUp() {
        Bitmap bitmap = this.sourceBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            PathStroke pathStroke = this.currentStroke;
            if (pathStroke != null) {
                // Path(Path) copies the path, so the undo entry does not share currentStroke's
                // Path object; redo history is cleared because a new stroke replaces it.
                this.undoList.add(new PathStroke(new Path(pathStroke.path), this.currentStroke.width, this.currentStroke.freezeMode));
                this.currentStroke = null;
                this.redoList.clear();
            }
            invalidate();
        }
        // Reset even when the bitmap is missing, so moves are not blocked after this gesture.
        this.brushInProgress = false;
    }

    public int getUndoListSize() {
        return this.undoList.size();
    }

    public void setHasUsed(boolean used) {
        this.hasUsed = used;
    }

    public final void clearSource(boolean keepHistory) {
        // Erases sourceBitmap to transparent; with keepHistory set, the ALPHA_8 snapshot is taken
        // before erasing, so it holds the previous mask.
        this.maskDirty = false;
        Bitmap bitmap = this.sourceBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            if (keepHistory) {
                this.maskBitmapHistory = this.sourceBitmap.copy(Bitmap.Config.ALPHA_8, true);
            }
            this.sourceBitmap.eraseColor(0);
        }
        invalidate();
    }

    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint segPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final PorterDuffXfermode eraseMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    public final PointF lastPoint = new PointF();
    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();
    public final RectF viewRect = new RectF();
    public final Paint segMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public GLBodyFreezeTouchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The default brush is 25 dp converted to pixels for the current density.
        this.brushSize = DensityUtils.dpToPx(AppContext.getContext(), 25.0f);
        this.strokeWidth = 1.0f;
        this.strokePaint.setColor(Color.BLUE);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.segPaint.setStyle(Paint.Style.STROKE);
        // The alpha is overridden per use: 63 in onDraw and 255 in applyMask.
        this.maskPaint.setColor(1727987912);
        // SRC_OUT keeps the drawn source only where the destination is transparent and discards
        // destination content, which setSegBitmap relies on when drawing the overlay.
        this.segMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
    }

    public void setFreezeStateListener(FreezeStateListener freezeStateListener) {
    }

    public Bitmap getMaskBitmapHistory() {
        return this.maskBitmapHistory;
    }

    public void setApply(boolean apply) {
        if (apply) {
            // Calls copy without a null check, so sourceBitmap must be set before apply is true.
            this.maskBitmapHistory = this.sourceBitmap.copy(Bitmap.Config.ALPHA_8, true);
        }
    }

    public final void releaseBitmaps() {
        Bitmap mask = this.maskBitmap;
        if (mask != null && !mask.isRecycled()) {
            this.maskBitmap.recycle();
            this.maskBitmap = null;
        }
        Bitmap source = this.sourceBitmap;
        if (source == null || source.isRecycled()) {
            return;
        }
        this.sourceBitmap.recycle();
        this.sourceBitmap = null;
    }

    public final void applyMask(ReshapeTextureView reshapeTextureView) {
        // Does nothing until the reshape view is ready; once it is, refresh runs even when no mask
        // was copied.
        if (reshapeTextureView.ready) {
            setHasUsed(getUndoListSize() != 0);
            Bitmap source = this.sourceBitmap;
            if (source != null && !source.isRecycled()) {
                Bitmap mask = this.maskBitmap;
                if (mask != null) {
                    mask.eraseColor(0);
                    this.maskPaint.setAlpha(255);
                    // Crops sourceBitmap by glView offsets on each side and scales the crop into
                    // viewRect. Example: a 1000x800 source with offsets 100 and 50 uses source
                    // rect (100, 50, 900, 750).
                    this.maskCanvas.drawBitmap(this.sourceBitmap, new Rect((int) this.glView.offsetX, (int) this.glView.offsetY, (int) (this.sourceBitmap.getWidth() - this.glView.offsetX), (int) (this.sourceBitmap.getHeight() - this.glView.offsetY)), this.viewRect, this.maskPaint);
                    ReshapeTextureView reshapeView = this.reshapeView;
                    // The ReshapeTask is queued on the GL thread before the new mask texture is
                    // passed to the reshape view.
                    reshapeView.runOnGlThread(new ReshapeTask(reshapeView, 0));
                    this.reshapeView.setMaskTexture(this.maskBitmap);
                }
            }
            reshapeTextureView.refresh();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Bitmap bitmap = this.sourceBitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // 63 of 255 draws the mask preview at about a quarter opacity.
        this.maskPaint.setAlpha(63);
        float width = getWidth() / 2.0f;
        float centerX = this.glView.getTranslationX() + width;
        float height = getHeight() / 2.0f;
        float centerY = this.glView.getTranslationY() + height;
        this.srcRect.set((int) this.glView.offsetX, (int) this.glView.offsetY, (int) (this.sourceBitmap.getWidth() - this.glView.offsetX), (int) (this.sourceBitmap.getHeight() - this.glView.offsetY));
        // Half sizes use integer division before the scale is applied
        float halfWidth = this.sourceBitmap.getWidth() / 2;
        float halfHeight = this.sourceBitmap.getHeight() / 2;
        // dstRect places the same crop around the view centre shifted by glView translation.
        // Example: view width 1080, translation 0, bitmap width 1000, scale 1 and offsetX 100 give
        // left 100 + 540 - 500 = 140 and right 500 + 540 - 100 = 940.
        int left = (int) (this.glView.getScaleX() * this.glView.offsetX + (centerX - this.glView.getScaleX() * halfWidth));
        int top = (int) (this.glView.getScaleX() * this.glView.offsetY + (centerY - this.glView.getScaleX() * halfHeight));
        int right = (int) (this.glView.getScaleX() * halfWidth + centerX - this.glView.getScaleX() * this.glView.offsetX);
        int bottom = (int) (this.glView.getScaleX() * halfHeight + centerY - this.glView.getScaleX() * this.glView.offsetY);
        this.dstRect.set(left, top, right, bottom);
        canvas.drawBitmap(this.sourceBitmap, this.srcRect, this.dstRect, this.maskPaint);
    }

    public void setReshapeTextureView(ReshapeTextureView reshapeTextureView) {
        this.reshapeView = reshapeTextureView;
        this.drawEnabled = false;
        try {
            RectF rectF = this.viewRect;
            BaseGLTextureView baseGLTextureView = this.glView;
            rectF.set(0.0f, 0.0f, baseGLTextureView.viewWidth, baseGLTextureView.viewHeight);
            // maskBitmap matches glView's view size; an allocation failure is caught and logged,
            // and freezeStatus still becomes true afterward.
            this.maskBitmap = Bitmap.createBitmap((int) this.viewRect.width(), (int) this.viewRect.height(), Bitmap.Config.ARGB_8888);
            this.maskCanvas = new Canvas(this.maskBitmap);
            invalidate();
        } catch (Throwable unused) {
            Log.e(StringCipher.decode("", ""), StringCipher.decode("", ""));
        }
        this.freezeStatus = true;
    }

    public void setSegBitmap(Bitmap bitmap) {
        int maskColor = Color.parseColor(StringCipher.decode("", ""));
        StringCipher.checkNotNull(bitmap, "bitmap");
        Bitmap alphaBitmap = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int count = width * height;
            int[] pixels = new int[count];
            Bitmap created = BitmapUtils.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (created != null) {
                // Every pixel whose ARGB value is not exactly 0 becomes maskColor, giving a
                // single-colour silhouette of the segmentation.
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                for (int i = 0; i < count; i++) {
                    if (pixels[i] != 0) {
                        pixels[i] = maskColor;
                    }
                }
                created.setPixels(pixels, 0, width, 0, 0, width, height);
                alphaBitmap = created;
            }
        } catch (OutOfMemoryError unused) {
            System.gc();
        }
        if (BitmapUtils.isValid(alphaBitmap)) {
            Bitmap copy = alphaBitmap.copy(Bitmap.Config.ARGB_8888, true);
            this.segBitmap = copy;
            if (BitmapUtils.isValid(copy)) {
                // With SRC_OUT, the overlay survives in proportion to how transparent segBitmap is
                // at each pixel, and the silhouette itself is discarded.
                new Canvas(this.segBitmap).drawBitmap(TextureParams.overlay, 0.0f, 0.0f, this.segMaskPaint);
            }
            Bitmap segBitmap = this.segBitmap;
            if (BitmapUtils.isValid(segBitmap)) {
                // The result is stretched over the whole sourceBitmap, whatever its size relative
                // to the segmentation.
                this.sourceCanvas.drawBitmap(segBitmap, new Rect(0, 0, segBitmap.getWidth(), segBitmap.getHeight()), new RectF(0.0f, 0.0f, this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight()), this.segPaint);
            }
            // The empty entry makes the seeding count as an undo step, so applyMask then sets
            // hasUsed to true.
            this.undoList.add(new PathStroke());
            invalidate();
            // The history snapshot is taken after seeding, so it includes the segmentation mask.
            this.maskBitmapHistory = this.sourceBitmap.copy(Bitmap.Config.ALPHA_8, true);
            invalidate();
        }
    }
}
