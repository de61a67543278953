/*
 * Interactive canvas of the photo editors: onDraw paints every EditorManager item, decorates the
 * current one with icons whose screen rectangles it stores, and adds the crop hint, rotation
 * cross, 6×6 guide grid and colour-picker ring. onTouch hit-tests those stored rectangles, so hit
 * areas are those of the last drawn frame. A touch is resolved in order: colour picking, icon
 * taps, selection from the end of the item list, then move-based pan, rotate and scale, with
 * cleanup and listener calls on up. An ItemViewActionChangedListener host gets named callbacks;
 * otherwise itemListener is cast to ImageFreeActivity, whose presenter and pages are driven
 * directly.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems;

import unnamed.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import ltd.hardstone.baseutils.widget.AnimCircleView;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ContentActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

public final class ItemView extends View implements View.OnTouchListener, GestureListener, ScaleCallback {
    public static final String TAG = Strings.decode("", "");
    /**
     * When true, onTouch skips all of its own handling and passes each event to onTouchEvent,
     * where a visible eraser page may take it.
     */
    public boolean touchLocked;
    /**
     * Raw getAction() of the latest event outside colour picking; onDraw draws the full-view 6×6
     * guide grid while it equals 2, MotionEvent.ACTION_MOVE.
     */
    public int activeAction;
    /**
     * Reused scratch list: onDraw copies editorState.items into it each frame and walks the copy,
     * not the editor's list.
     */
    public final ArrayList<EditItem> visibleItems = new ArrayList<>();
    /**
     * Where the current touch went down; a move more than 10 px from it on either axis sets moved
     * and cancels the pending long press.
     */
    public int downX;
    public int downY;
    /**
     * False until the finger has left the 10 px square around the down point; an up with it still
     * false can count as a tap.
     */
    public boolean moved;
    public ColorPickListener colorPickListener;
    /**
     * Snapshot of the rendered photo and items, taken when picking starts; pickColor reads pixels
     * from it, and it is dropped when the finger lifts.
     */
    public Bitmap colorSnapshot;
    /**
     * Non-null exactly while colour picking is active; onTouch and onDraw test it to switch into
     * picker mode.
     */
    public Point pickPoint;
    public int pickedColor;
    /**
     * Crosshair bar length, bar thickness and ring radius of the picker in pixels (3 dp, 2 dp and
     * 35 dp), set each time picking starts.
     */
    public int crossLength;
    public int crossThickness;
    public int ringRadius;
    /**
     * Whether the crop-hint circle view is meant to show; it also enables drawing and tapping the
     * label bubble over the crop hint.
     */
    public boolean circleViewShown;
    /**
     * Set once a move carries two pointers; it blocks one-finger pan and handle rotation until the
     * up resets it.
     */
    public boolean multiTouch;
    /**
     * While frozen, the gesture detector is not fed and one-finger transforms apply only to
     * BaseShapeView items.
     */
    public boolean frozen;
    /**
     * Crop hint area: onDraw stores the full-height strip beside the background here, and a down
     * inside it is passed on as a crop or filter action.
     */
    public final RectF previewRect;
    /**
     * Finger position relative to the current item's centre, with y measured upward (centre y
     * minus touch y).
     */
    public final PointF dragOffset;
    public final PointF lastDragOffset;
    /**
     * A down hit handleRect; later moves are ignored and the up opens the photo toolbar for an
     * image sticker.
     */
    public boolean handleTouched;
    /**
     * A down hit the text width handle (closeIconRect), so moves resize the text instead of moving
     * it.
     */
    public boolean dragTouched;
    /**
     * A width drag changed the text; on up the text shrinks to fit and the listener hears
     * onDragTextItemAction.
     */
    public boolean dragged;
    /**
     * The item was dragged with one finger during this touch; a panned text can lose its selection
     * on up.
     */
    public boolean panning;
    /**
     * Bounds of the icon drawn with rotateBitmap at the item's first corner; onTouch treats a down
     * inside it as a delete.
     */
    public final RectF rotateIconRect;
    public final AttachRotateController rotateController;
    public final RectF handleRect;
    /**
     * Bounds of the scale icon; a down inside starts a drag that rotates and scales the item about
     * its centre.
     */
    public final RectF scaleIconRect;
    public final RectF flipIconRect;
    public final RectF editIconRect;
    public final RectF closeIconRect;
    /**
     * Previous distance used for scaling: finger to centre for the handle drag, finger to finger
     * for a pinch. Each move scales by new over previous, and 0 means the next move only records
     * the distance.
     */
    public float scaleFactor;
    /**
     * Angles of the latest move and of the move before it; their difference is the rotation
     * applied per move event.
     */
    public float lastAngle;
    public float prevAngle;
    /**
     * Non-null only while the scale handle is dragged (set on down, cleared on up); it sends moves
     * to rotate-and-scale instead of pan.
     */
    public PointF startPoint;
    /**
     * Last finger position of a text width drag; (0, 0) means no position yet, so the first move
     * only records it.
     */
    public final PointF touchPoint;
    /**
     * Set by setLockSelection: a down does not change the selection, and only the current item can
     * take the touch.
     */
    public boolean lockSelection;
    /**
     * Time of the last tap that selected an item; a second tap within 300 ms on the stored point
     * counts as a double tap.
     */
    public long lastTapTime;
    /**
     * Despite its name, it holds the last touch point of the current drag; pan deltas are measured
     * from it, and it starts at (-1, -1).
     */
    public final PointF invalidPoint;
    /**
     * Set when the already selected item is tapped again after the 300 ms double-tap window; an up
     * that is a tap then reports a single tap on the item instead of changing the selection.
     */
    public boolean doubleTapped;
    /**
     * Bit 2 is set by a transforming move and bit 1 on up; the up is a tap only when the value is
     * exactly 1 and moved is false.
     */
    public int actionFlags;
    public final TouchGestureDetector gestureHandler;
    public EditItem currentItem;
    public final Bitmap rotateBitmap;
    public final Bitmap scaleBitmap;
    public final Bitmap mirrorBitmap;
    public final Bitmap flipBitmap;
    public final Bitmap editBitmap;
    public final Bitmap previewBitmap;
    public final Bitmap labelIconBitmap;
    public final Drawable closeDrawable;
    public EditItem selectedItem;
    public final Paint ringPaint;
    public final PaintFlagsDrawFilter drawFilter;
    public final EditorManager editorState;
    public final Paint strokePaint;
    /**
     * 1 while an item holds the touch and one-finger moves pan it, 0 when the down hit no item.
     */
    public int touchMode;
    /**
     * Draws the rotation cross over a non-sticker item; it is true while the rotate controller
     * does not clamp, and it is cleared on up.
     */
    public boolean showGrid;
    public final Matrix tempMatrix;
    public final Paint bitmapPaint;
    public final Path gridPath;
    public final TextPaint textPaint;
    public final RectF labelRect;
    public final Rect textBounds;
    public final String labelText;
    public boolean drawTextBorder;
    public int textColor;
    /**
     * True until the first two-finger move records its baseline distance and angle; reset on up
     * and when a pointer lifts.
     */
    public boolean pinchStart;
    public float strokeWidth;
    /**
     * True during transforming moves on a selected item; a snapped sticker shows the rotation
     * cross only while it holds.
     */
    public boolean rotating;
    public ItemViewListener itemListener;
    /** The single-photo editor (EditImageActivity) as the listener: it is told each gesture by its own name. */
    public ItemViewActionChangedListener actionListener;
    /** The selection before and after a touch, for the editor's selection step (DispatchRunnable3 kind 17). */
    public EditItem lastSelected;
    public EditItem newSelected;
    /** Set by the redraw after a long press lifted a photo (DispatchRunnable4 kind 21). */
    public boolean adjustEnabled;
    /** The pending long press of the touch (DispatchRunnable4 kind 20 over an ItemLongPressTask). */
    public DispatchRunnable4 longPressRunnable;
    /**
     * Task of the pending long press; its triggered flag tells the up whether
     * onSingleLongPressedUpAction is due.
     */
    public ItemLongPressTask longPressTask;
    public AttachStatusChangedListener attachStatusListener;
    public EditItem swapItem;

    public AnimCircleView circleView;

    public ItemView(ImageFreeActivity activity) {
        this(activity, null);
    }

    /** Also inflated from a layout (the editor screen's canvas). */
    public ItemView(android.content.Context activity, android.util.AttributeSet attrs) {
        super(activity, attrs);
        this.touchLocked = false;
        this.frozen = false;
        this.previewRect = new RectF();
        this.dragOffset = new PointF();
        this.lastDragOffset = new PointF();
        this.handleTouched = false;
        this.dragTouched = false;
        this.dragged = false;
        this.panning = false;
        this.rotateIconRect = new RectF();
        this.handleRect = new RectF();
        this.scaleIconRect = new RectF();
        this.flipIconRect = new RectF();
        this.closeIconRect = new RectF();
        this.editIconRect = new RectF();
        this.scaleFactor = 1.0F;
        this.lastAngle = 0.0F;
        this.prevAngle = 0.0F;
        this.startPoint = null;
        this.touchPoint = new PointF();
        this.lockSelection = false;
        this.lastTapTime = 0L;
        this.invalidPoint = new PointF(-1.0F, -1.0F);
        this.doubleTapped = false;
        this.actionFlags = 0;
        this.showGrid = false;
        this.strokePaint = new Paint();
        this.strokeWidth = 5.0F;
        this.rotating = false;
        this.pinchStart = true;
        this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.tempMatrix = new Matrix();
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.gridPath = new Path();
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textColor = -16777216;
        this.labelRect = new RectF();
        this.textBounds = new Rect();
        this.rotateController = new AttachRotateController();
        this.setOnTouchListener(this);
        // Starts on a hardware layer where the device reports acceleration, otherwise on software;
        // updateLayerType switches it later on each redraw.
        if (PathUtils2.isHardwareAccelerated(activity)) {
            this.setLayerType(LAYER_TYPE_HARDWARE, null);
        } else {
            this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        this.editorState = EditorManager.getInstance();
        ViewTask rotationTask = new ViewTask(this, 3);
        // The detector calls back into this view as GestureListener and ScaleCallback; the
        // ViewTask of kind 3 serves as its rotation helper.
        TouchGestureDetector detector = UriUtils.newLoaderWith(activity, this);
        detector.rotationHelper = rotationTask;
        this.gestureHandler = detector;
        this.rotateBitmap = BitmapUtils.decodeResource(this.getResources(), photoeditor.ai.photo.editor.photoeditorpro.R.drawable.lr);
        this.scaleBitmap = BitmapUtils.decodeResource(this.getResources(), photoeditor.ai.photo.editor.photoeditorpro.R.drawable.lv);
        this.mirrorBitmap = BitmapUtils.decodeResource(this.getResources(), photoeditor.ai.photo.editor.photoeditorpro.R.drawable.ls);
        this.flipBitmap = BitmapUtils.decodeResource(this.getResources(), photoeditor.ai.photo.editor.photoeditorpro.R.drawable.lu);
        this.editBitmap = BitmapUtils.decodeResource(this.getResources(), photoeditor.ai.photo.editor.photoeditorpro.R.drawable.lq);
        this.closeDrawable = ColorCompat.getDrawable(this.getContext(), photoeditor.ai.photo.editor.photoeditorpro.R.drawable.xy);
        this.previewBitmap = BitmapUtils.decodeResource(this.getResources(), photoeditor.ai.photo.editor.photoeditorpro.R.drawable.wn);
        this.labelIconBitmap = BitmapUtils.decodeResource(this.getResources(), photoeditor.ai.photo.editor.photoeditorpro.R.drawable.o4);
        // Clears no paint flags and sets anti-aliasing, bitmap filtering and dithering on every
        // paint used while drawing; onDraw installs it on the canvas.
        this.drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        // The stroke is 2 dp but never under 2 px; density 0.75 gives 1.5, which is raised to 2.
        // The same width sets the dash length in drawGrid.
        this.strokeWidth = activity.getResources().getDisplayMetrics().density * 2.0F;
        if (this.strokeWidth < 2.0F) {
            this.strokeWidth = 2.0F;
        }

        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        this.strokePaint.setColor(this.getResources().getColor(photoeditor.ai.photo.editor.photoeditorpro.R.color.et));
        this.bitmapPaint.setColor(-1);
        this.bitmapPaint.setStrokeWidth(ViewUtils2.dpToPx(this.getContext(), 0.5F));
        this.bitmapPaint.setStyle(Paint.Style.STROKE);
        // The 0.5 dp white guide grid and arrow icon are drawn with a 1 px downward shadow.
        this.bitmapPaint.setShadowLayer(1.0F, 0.0F, 1.0F, 1023410176);
        this.updateLayerType();
        this.textColor = ColorCompat.getColor(this.getContext(), photoeditor.ai.photo.editor.photoeditorpro.R.color.dp);
        this.labelText = activity.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.or);
        this.textPaint.setColor(this.textColor);
        this.textPaint.setTextSize(FeedbackUtils.getDimensionPixelSize2(photoeditor.ai.photo.editor.photoeditorpro.R.dimen.a_q));

        // A missing or unreadable font is logged and the default typeface is kept.
        try {
            this.textPaint.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, photoeditor.ai.photo.editor.photoeditorpro.R.font.c));
        } catch (Exception e) {
            String message = Strings.decode("", "");
            Logger2.error(TAG, message, e);
        }

    }

    /**
     * Re-places the circle view on the background pivot without the delayed second pass, then
     * redraws.
     */
    public static void refreshCircleView(ItemView view) {
        view.setCircleViewPosition(false);
        view.invalidate();
    }

    // Snaps the sticker rotation to the nearest multiple of 90 degrees when it is within 3 degrees of it.
    public static void snapRotation(StickerLayer2 sticker) {
        // Java's % keeps the sign, so both directions work: 92 leaves remainder 2 and becomes 90;
        // 178 leaves 88 and becomes 90 - 88 + 178 = 180; -88 leaves -88 and becomes -88 - 2 = -90;
        // 45 is left unchanged.
        float remainder = sticker.rotation % 90.0F;
        if (Math.abs(remainder) < 3.0F) {
            sticker.rotation -= remainder;
        } else if (Math.abs(remainder) > 87.0F) {
            if (remainder > 0.0F) {
                sticker.rotation = 90.0F - remainder + sticker.rotation;
            } else {
                sticker.rotation -= remainder + 90.0F;
            }
        }

    }

    private void setCircleViewPosition(boolean delayed) {
        // The circle view's top-left is put 20 dp up and left of the background pivot, and the top
        // margin is corrected by this view's y offset. Nothing happens without a background or a
        // circle view.
        EditItem background = EditorManager.getInstance().backgroundItem;
        if (background != null && this.circleView != null) {
            int pivotX = (int) background.getPivotX();
            int pivotY = (int) background.getPivotY();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.circleView.getLayoutParams();
            int offset = ViewUtils2.dpToPx(this.getContext(), 20.0F);
            layoutParams.leftMargin = pivotX - offset;
            StringBuilder builder = new StringBuilder();
            ColorMath.appendPart("", "", builder, pivotX);
            String message = ColorMath.appendFinal("", "", builder, pivotY);
            Logger2.debug(TAG, message);
            // With delayed set and a pivot less than 500 px from the top, a BitmapTask is also
            // posted to run after 500 ms.
            if (delayed && pivotY < 500) {
                this.postDelayed(new BitmapTask(this, 0), 500L);
            }

            layoutParams.topMargin = (int) (pivotY - offset - this.getY());
            this.circleView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void onGestureStart() {
    }

    @Override
    public final void onScroll(MotionEvent event, float x, float y) {
    }

    /**
     * Pinch zoom from the detector applies only to horizontal text stickers and image stickers.
     * Zooming in stops at scale 5, while zooming out is always allowed. Scale and prevScale both
     * take the product (scale 2 with factor 1.1 becomes 2.2), and scaleBy applies the same factor
     * about the pivot.
     */
    @Override
    public final void onScale(MotionEvent event, float scale, float focusX, float focusY) {
        EditItem item = this.editorState.getCurrentItem();
        if ((item instanceof TextSticker && !((TextSticker) item).isVertical() || item instanceof ImageEditView2)
                && (item.getScale() < Math.max(5.0F, 5.0F) || scale < 1.0F)) {
            item.prevScale = item.scale = item.getScale() * scale;
            item.scaleBy(scale, item.getPivotX(), item.getPivotY());
            item.setSelected(true);
            EditorUtils.touchSession();
            this.invalidate();
        }
    }

    /** The controller of the blur/wrinkle page's item on this view (WrinkleEditFragment), made when first asked for. */
    public GraphicsItemController itemWrinkleHelper;

    public final GraphicsItemController getItemWrinkleHelper() {
        // Built on first use and kept, so every caller shares one controller bound to this view.
        if (this.itemWrinkleHelper == null) {
            this.itemWrinkleHelper = new GraphicsItemController(this);
        }
        return this.itemWrinkleHelper;
    }

    @Override
    public final void onRotateAction(float x, float y) {
    }

    @Override
    public final void onFling(float velocityX, float velocityY) {
    }

    @Override
    public final void onGestureEnd() {
    }

    public AttachRotateController getAttachRotateController() {
        return this.rotateController;
    }

    @Override
    public View getSwapOverlapView() {
        // No swap overlap view is supplied; the result is null whether or not a listener is set.
        if (this.itemListener != null) {
            this.itemListener.getClass();
        }

        return null;
    }

    // Draws a dashed cross of the given length centred on the point.
    public final void drawGrid(Canvas canvas, PointF center, int length, Paint paint) {
        // Each arm is cut into segments of strokeWidth and every other one is drawn. Length 100
        // with strokeWidth 5 gives 20 segments, so 10 dashes span centre - 50 to centre + 50 on
        // each axis, the last one from offset 90 to 95.
        float size = length;
        int segments = (int) (size / this.strokeWidth);
        float centerX = center.x;
        float half = size / 2.0F;
        float startX = centerX - half;
        int row = 0;
        for (int column = 0; column < segments; column++) {
            if (column % 2 == 0) {
                float step = this.strokeWidth;
                float lineY = center.y;
                canvas.drawLine(column * step + startX, lineY, step * (column + 1) + startX, lineY, paint);
            }
        }

        float startY = center.y - half;
        for (; row < segments; row++) {
            if (row % 2 == 0) {
                float lineX = center.x;
                float step = this.strokeWidth;
                canvas.drawLine(lineX, row * step + startY, lineX, step * (row + 1) + startY, paint);
            }
        }

    }

    public final void pickColor(int x, int y) {
        // Works only while a usable snapshot exists; coordinates outside the bitmap make getPixel
        // throw, which is caught, so a finger outside the view keeps the previous colour.
        if (BitmapUtils.isUsable(this.colorSnapshot)) {
            try {
                this.pickPoint.set(x, y);
                int pixel = this.colorSnapshot.getPixel(x, y);
                this.pickedColor = pixel;
                ColorPickListener listener = this.colorPickListener;
                // A fully transparent pixel (0) is stored and shown in the ring but is not
                // reported to the listener.
                if (listener != null && pixel != 0) {
                    listener.onColorPicked(pixel);
                }

                this.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public final void invalidate() {
        // Every redraw request also re-evaluates hardware versus software layering, so an open
        // text session or new layers switch the layer on the next invalidate.
        super.invalidate();
        this.updateLayerType();
    }

    public final void updateLayerType() {
        // Software is needed while a text session is open or any layer exists, when forbidHardAcc
        // is set, or while the editor is busy. Otherwise hardware is chosen only if the device is
        // accelerated. A type is set only when it differs from the current one.
        TextSticker textSession = EditorUtils.currentTextSession();
        int layerCount = EditorManager.getInstance().layers.size();
        int needsSoftware = textSession == null && layerCount <= 0 ? 0 : 1;

        if (!this.forbidHardAcc && !EditorManager.getInstance().busy && needsSoftware == 0) {
            if (PathUtils2.isHardwareAccelerated(this.getContext()) && this.getLayerType() != LAYER_TYPE_HARDWARE) {
                this.setLayerType(LAYER_TYPE_HARDWARE, null);
                return;
            }
        } else if (this.getLayerType() != LAYER_TYPE_SOFTWARE) {
            this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

    }

    public final void setCircleView(boolean shown, AnimCircleView view) {
        // When the requested state and the view's visibility both already match, nothing toggles,
        // but a shown view is re-placed and redrawn.
        if (this.circleViewShown == shown && ViewUtils.isVisibleState(view) == shown) {
            if (shown) {
                this.setCircleViewPosition(true);
                this.invalidate();
            }

        } else {
            // A change starts the new view's animator when showing, or cancels and hides the old
            // view when hiding. Either way the new view replaces the stored reference, and
            // positioning runs with the delayed pass.
            this.circleViewShown = shown;
            if (shown && view != null) {
                ViewUtils.setVisible(view, true);
                view.animator.start();
            } else if (this.circleView != null) {
                this.circleView.animator.cancel();
                ViewUtils.setVisible(this.circleView, false);
            }

            this.circleView = view;
            this.setCircleViewPosition(true);
            this.invalidate();
        }
    }

    /**
     * The colour picker for a page that hears it as a FinishListener (ConfigHelper of the tool bar): each picked
     * colour goes to its onProgress, the end to its onFinish; {@code invalidateNow} redraws the canvas at once.
     */
    public final void startColorPicking(final FinishListener listener, boolean invalidateNow) {
        // Adapts the FinishListener to a ColorPickListener, so each picked colour reaches its
        // onProgress.
        startColorPick(new ColorPickListener() {
            @Override
            public void onColorPicked(int color) {
                listener.onProgress(color);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        });
        if (invalidateNow) {
            invalidate();
        }
    }

    public final void startColorPick(ColorPickListener listener) {
        // The snapshot is view-sized and reused while usable; at width or height 0, createBitmap
        // throws, the error is caught, and picking does not start.
        if (!BitmapUtils.isUsable(this.colorSnapshot)) {
            try {
                this.colorSnapshot = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (BitmapUtils.isUsable(this.colorSnapshot)) {
            try {
                // The renderer draws the base photo first and this view then draws its items over
                // it, so the snapshot holds the photo under the items. A drawing error returns
                // before any picker state is set.
                Canvas snapshotCanvas = new Canvas(this.colorSnapshot);
                ImageRenderer renderer = EditorHolder.getInstance().renderer;
                if (renderer != null) {
                    renderer.draw(snapshotCanvas);
                }

                this.draw(snapshotCanvas);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // Picker state is set only after a successful snapshot; the first pick is taken at the
            // view centre, so the ring appears at once.
            this.colorPickListener = listener;
            this.pickPoint = new Point();
            this.crossLength = ViewUtils2.dpToPx(this.getContext(), 3.0F);
            this.crossThickness = ViewUtils2.dpToPx(this.getContext(), 2.0F);
            this.ringRadius = ViewUtils2.dpToPx(this.getContext(), 35.0F);
            this.pickColor(this.getWidth() / 2, this.getHeight() / 2);
        }

    }

    /**
     * Draw order: clip to the current page, then visible items with the current item's icons, the
     * crop hint and label, the rotation cross, the guide grid, and the picker on top. Most icon
     * rectangles are emptied and refilled here on each frame that decorates the current item.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        canvas.setDrawFilter(this.drawFilter);
        canvas.drawARGB(0, 0, 0, 0);
        MultiLayerEditor page = EditorUtils.currentPage();
        RectF clipBounds;
        // Without a current page nothing is clipped, and items draw over the whole view.
        if (page == null) {
            clipBounds = null;
        } else {
            clipBounds = page.getBounds();
        }

        if (clipBounds != null) {
            canvas.clipRect(clipBounds);
        }

        EditItem current = this.editorState.getCurrentItem();
        if (current instanceof TextSticker) {
            // A current text's border follows drawTextBorder, which a page sets through
            // setEnableDrawTextBorder.
            current.showBorder = this.drawTextBorder;
        }

        ArrayList<EditItem> items = this.visibleItems;
        items.clear();
        items.addAll(this.editorState.items);
        int size = items.size();
        int index = 0;
        while (index < size) {
            EditItem item = items.get(index);
            index++;
            if (item.isVisible()) {
                item.draw(canvas);
                // Icons are drawn only for the current item, only when the rotate, scale, mirror
                // and flip bitmaps all decoded, and only for items that EditorUtils.canMove
                // allows.
                if (item == current && this.rotateBitmap != null && this.scaleBitmap != null
                        && (this.mirrorBitmap != null && this.flipBitmap != null && EditorUtils.canMove(item))) {
                    boolean isText = item instanceof TextSticker;
                    // A text whose border is hidden gets no icons and no border this frame.
                    if (isText && !this.drawTextBorder) {
                        continue;
                    }

                    item.drawBorder(canvas);
                    RectF rotateRect = this.rotateIconRect;
                    rotateRect.setEmpty();
                    // The first-corner icon (rotateBitmap, the delete target in onTouch) is
                    // centred on mappedPoints[0..1]; on a text it also needs drawTextDelete.
                    if (EditorUtils.canMove(item) && (!isText || this.drawTextDelete)) {
                        float left = item.mappedPoints[0] - this.rotateBitmap.getWidth() / 2.0F;
                        float top = item.mappedPoints[1] - this.rotateBitmap.getHeight() / 2.0F;
                        // A text in display mode 1 puts the icon 15 dp right of and 5 dp above the
                        // corner instead, and drops it to 5 dp below mappedPoints[5] when it would
                        // leave the top of the view.
                        if (isText && ((TextSticker) item).displayMode == 1) {
                            left = item.mappedPoints[0] + ViewUtils2.dpToPx(this.getContext(), 15.0F);
                            top = item.mappedPoints[1] - this.rotateBitmap.getHeight() - ViewUtils2.dpToPx(this.getContext(), 5.0F);
                            if (top < 0.0F) {
                                top = item.mappedPoints[5] + ViewUtils2.dpToPx(this.getContext(), 5.0F);
                            }
                        }

                        // For a photo sticker the icon follows the flips: both flips use
                        // mappedPoints[8..9], a horizontal flip alone [4..5], and a vertical flip
                        // alone [12..13]. It is then pushed up and left by half of borderWidth ×
                        // baseScale × handleSize.
                        if (item instanceof StickerLayer2) {
                            StickerLayer2 sticker = (StickerLayer2) item;
                            float handleSize = sticker.handleSize;
                            float scaledSize = sticker.baseScale * handleSize;
                            float offset = sticker.borderWidth * scaledSize / 2.0F;
                            float[] mapped = sticker.mappedPoints;
                            float cornerX = mapped[0];
                            float cornerY = mapped[1];
                            boolean flipH = sticker.flipH;
                            if (flipH && sticker.flipV) {
                                cornerX = mapped[8];
                                cornerY = mapped[9];
                            } else if (flipH) {
                                cornerX = mapped[4];
                                cornerY = mapped[5];
                            } else if (sticker.flipV) {
                                cornerX = mapped[12];
                                cornerY = mapped[13];
                            }

                            left = cornerX - this.rotateBitmap.getWidth() / 2.0F - offset;
                            top = cornerY - this.rotateBitmap.getHeight() / 2.0F - offset;
                        }

                        canvas.drawBitmap(this.rotateBitmap, left, top, null);
                        rotateRect.set(left, top, this.rotateBitmap.getWidth() + left, this.rotateBitmap.getHeight() + top);
                    }

                    RectF scaleRect = this.scaleIconRect;
                    scaleRect.setEmpty();
                    // The scale icon sits diagonally opposite. For a photo sticker it is at [8..9]
                    // unflipped, [0..1] with both flips, [12..13] with a horizontal and [4..5]
                    // with a vertical flip, pushed down and right the same way; other items centre
                    // it on [4..5].
                    if (EditorUtils.isEditable(item)) {
                        if (item instanceof StickerLayer2) {
                            StickerLayer2 sticker = (StickerLayer2) item;
                            float offset = sticker.handleSize * sticker.baseScale * sticker.borderWidth / 2.0F;
                            float[] mapped = sticker.mappedPoints;
                            float cornerX = mapped[8];
                            float cornerY = mapped[9];
                            boolean flipH = sticker.flipH;
                            if (flipH && sticker.flipV) {
                                cornerX = mapped[0];
                                cornerY = mapped[1];
                            } else if (flipH) {
                                cornerX = mapped[12];
                                cornerY = mapped[13];
                            } else if (sticker.flipV) {
                                cornerX = mapped[4];
                                cornerY = mapped[5];
                            }

                            float left = cornerX - this.scaleBitmap.getWidth() / 2.0F + offset;
                            float top = cornerY - this.scaleBitmap.getHeight() / 2.0F + offset;
                            canvas.drawBitmap(this.scaleBitmap, left, top, null);
                            scaleRect.set(left, top, this.scaleBitmap.getWidth() + left, this.scaleBitmap.getHeight() + top);
                        } else {
                            canvas.drawBitmap(this.scaleBitmap, item.mappedPoints[4] - this.scaleBitmap.getWidth() / 2.0F,
                                    item.mappedPoints[5] - this.scaleBitmap.getHeight() / 2.0F, null);
                            scaleRect.set(item.mappedPoints[4] - this.scaleBitmap.getWidth() / 2.0F,
                                    item.mappedPoints[5] - this.scaleBitmap.getHeight() / 2.0F,
                                    item.mappedPoints[4] - this.scaleBitmap.getWidth() / 2.0F + this.scaleBitmap.getWidth(),
                                    item.mappedPoints[5] - this.scaleBitmap.getHeight() / 2.0F + this.scaleBitmap.getHeight());
                        }
                    }

                    RectF flipRect = this.flipIconRect;
                    flipRect.setEmpty();
                    // The flip icon is drawn only for ImageEditView2 and LayerView items, centred
                    // on mappedPoints[2..3].
                    boolean isImage = item instanceof ImageEditView2;
                    if (isImage || item instanceof LayerView) {
                        float left = item.mappedPoints[2] - this.flipBitmap.getWidth() / 2.0F;
                        float top = item.mappedPoints[3] - this.flipBitmap.getHeight() / 2.0F;
                        canvas.drawBitmap(this.flipBitmap, left, top, null);
                        flipRect.set(left, top, this.flipBitmap.getWidth() + left, this.flipBitmap.getHeight() + top);
                    }

                    RectF closeRect = this.closeIconRect;
                    closeRect.setEmpty();
                    // closeIconRect here is the text width handle: a 17.5 dp drawable centred on
                    // the middle of the edge from mappedPoints[2..3] to [4..5]. It is shown only
                    // with width dragging enabled, outside display mode 1, and when resizing is
                    // neither locked nor hidden.
                    if (isText && this.drawTextWidth) {
                        TextSticker text = (TextSticker) item;
                        if (text.displayMode != 1 && !text.isResizeLocked() && !text.resizeHidden) {
                            int handleSize = ViewUtils2.dpToPx(this.getContext(), 17.5F);
                            float[] points = item.mappedPoints;
                            float middleX = (points[2] + points[4]) / 2.0F;
                            float sizeF = handleSize;
                            float halfSize = sizeF / 2.0F;
                            float left = middleX - halfSize;
                            float top = (points[3] + points[5]) / 2.0F - halfSize;
                            int boundsLeft = (int) left;
                            int boundsTop = (int) top;
                            this.closeDrawable.setBounds(boundsLeft, boundsTop, boundsLeft + handleSize, boundsTop + handleSize);
                            this.closeDrawable.draw(canvas);
                            closeRect.set(left, top, left + sizeF, top + sizeF);
                        }
                    }

                    if (isImage || item instanceof LayerView) {
                        // The edit icon of image and layer items is centred on mappedPoints[6..7].
                        float left = item.mappedPoints[6] - this.editBitmap.getWidth() / 2.0F;
                        float top = item.mappedPoints[7] - this.editBitmap.getHeight() / 2.0F;
                        if (isText && ((TextSticker) item).displayMode == 1) {
                            left = item.mappedPoints[6] - this.editBitmap.getWidth() - ViewUtils2.dpToPx(this.getContext(), 15.0F);
                            top = item.mappedPoints[7] - this.editBitmap.getHeight() - ViewUtils2.dpToPx(this.getContext(), 5.0F);
                        }

                        canvas.drawBitmap(this.editBitmap, left, top, null);
                        this.editIconRect.set(left, top, this.editBitmap.getWidth() + left, this.editBitmap.getHeight() + top);
                    }
                }
            }
        }

        RectF previewRect = this.previewRect;
        previewRect.setEmpty();
        // While crop is active, the hint picture is scaled by the background's scale and placed 8
        // dp (also scaled) right of mappedPoints[2], centred between the top and bottom ys. The
        // hit rect is then widened to the full height. Example: scale 1, picture 40 px high, top
        // 100, bottom 500 gives a drawing at 280..320 and a hit area of 100..500.
        boolean cropActive = EditorUtils.isCropActive();
        Paint bitmapPaint = this.bitmapPaint;
        if (cropActive) {
            EditItem background = EditorManager.getInstance().backgroundItem;
            float previewWidth = (float) (background.scale * this.previewBitmap.getWidth());
            float previewHeight = (float) (background.scale * this.previewBitmap.getHeight());
            double edgeX = background.mappedPoints[2];
            float left = (float) (background.scale * ViewUtils2.dpToPx(this.getContext(), 8.0F) + edgeX);
            float[] points = background.mappedPoints;
            float top = points[1];
            float bottom = points[5];
            float verticalSum = bottom + top;
            float right = previewWidth + left;
            previewRect.set(left, (verticalSum - previewHeight) / 2.0F, right, (verticalSum + previewHeight) / 2.0F);
            canvas.drawBitmap(this.previewBitmap, null, previewRect, null);
            previewRect.set(left, top, right, bottom);
            // With the circle view shown, a rounded label holding labelText is drawn right-aligned
            // to mappedPoints[2], above the anchor by its own height plus the arrow icon. The
            // arrow overlaps the label bottom by 1 px at mappedPoints[8]. The paint switches to
            // the label fill and then to opaque black (-16777216) for the text.
            if (this.circleViewShown && BitmapUtils.isUsable(this.labelIconBitmap)) {
                BackgroundItem anchor = EditorManager.getInstance().backgroundItem;
                float[] anchorPoints = anchor.mappedPoints;
                float labelRight = anchorPoints[2];
                float arrowX = anchorPoints[8];
                float anchorHeight = anchor.heightRatio * this.previewBitmap.getHeight();
                float anchorTop = anchor.mappedPoints[1] - anchorHeight / 2.0F;
                Paint textPaint = this.textPaint;
                int length = this.labelText.length();
                Rect textBounds = this.textBounds;
                textPaint.getTextBounds(this.labelText, 0, length, textBounds);
                float padding = FeedbackUtils.getDimensionPixelSize2(photoeditor.ai.photo.editor.photoeditorpro.R.dimen.o5);
                float radius = FeedbackUtils.getDimensionPixelSize2(photoeditor.ai.photo.editor.photoeditorpro.R.dimen.qt);
                float textWidth = textBounds.width();
                float doublePadding = padding * 2.0F;
                float boxHeight = textBounds.height() + doublePadding;
                float labelLeft = labelRight - (textWidth + doublePadding);
                float labelTop = anchorTop - boxHeight - this.labelIconBitmap.getHeight();
                float labelBottom = boxHeight + labelTop;
                textPaint.setColor(this.textColor);
                RectF labelRect = this.labelRect;
                labelRect.set(labelLeft, labelTop, labelRight, labelBottom);
                canvas.drawRoundRect(labelRect, radius, radius, textPaint);
                canvas.drawBitmap(this.labelIconBitmap, arrowX - this.labelIconBitmap.getWidth() / 2.0F, labelBottom - 1.0F, bitmapPaint);
                textPaint.setColor(-16777216);
                canvas.drawText(this.labelText, labelLeft + padding, labelBottom - padding, textPaint);
            }
        } else if (ViewUtils.isVisibleState(this.circleView)) {
            // Outside crop mode the circle view is hidden whenever it is visible.
            ViewUtils.setVisible(this.circleView, false);
        }

        EditItem selected = this.editorState.getCurrentItem();
        boolean isSticker = selected instanceof StickerLayer2;
        Paint strokePaint = this.strokePaint;
        if (isSticker) {
            StickerLayer2 sticker = (StickerLayer2) selected;
            // While a sticker is rotated and snapped to a multiple of 90°, a dashed cross of 80%
            // of its longer diagonal is drawn at mappedPoints[16..17]; diagonals of 300 and 320
            // give 256 px.
            if (this.rotating) {
                if (sticker.snapped) {
                    float[] mapped = sticker.mappedPoints;
                    int firstDiagonal = (int) MathUtils.distance(mapped[14], mapped[15], mapped[6], mapped[7]);
                    float[] mappedAgain = sticker.mappedPoints;
                    int secondDiagonal = (int) MathUtils.distance(mappedAgain[2], mappedAgain[3], mappedAgain[10], mappedAgain[11]);
                    int gridLength = (int) ((firstDiagonal <= secondDiagonal ? secondDiagonal : firstDiagonal) * 0.8F);
                    float[] centerPoints = sticker.mappedPoints;
                    this.drawGrid(canvas, new PointF(centerPoints[16], centerPoints[17]), gridLength, strokePaint);
                }
            }
        } else if (this.showGrid && selected != null) {
            float gridLength;
            if (selected instanceof MultiLayerEditor) {
                PhotoMaskView layer = ((MultiLayerEditor) selected).getActiveLayer();
                selected = layer;
                if (selected != null && layer.mode == 1) {
                    gridLength = Math.min(selected.getBoundsWidth(), selected.getBoundsHeight()) * 0.8F;
                    this.drawGrid(canvas, selected.getCenter(), (int) gridLength, strokePaint);
                }
            } else {
                gridLength = Math.min(selected.getBoundsWidth(), selected.getBoundsHeight()) * 0.8F;
                this.drawGrid(canvas, selected.getCenter(), (int) gridLength, strokePaint);
            }
        }

        // During a move the whole view gets a 6 × 6 grid: five inner lines each way at width/6 and
        // height/6 steps (integer division) plus the four borders, all in the shadowed white
        // bitmapPaint. A 1080 px width puts the lines every 180 px.
        if (this.activeAction == 2) {
            int width = this.getWidth();
            int height = this.getHeight();
            canvas.save();
            Path path = this.gridPath;
            path.reset();
            int columnWidth = width / 6;
            for (int column = 1; column < 6; column++) {
                float lineX = columnWidth * column;
                path.moveTo(lineX, 0.0F);
                path.lineTo(lineX, height);
            }

            path.moveTo(0.0F, 0.0F);
            float bottom = height;
            path.lineTo(0.0F, bottom);
            float right = width;
            path.moveTo(right, 0.0F);
            path.lineTo(right, bottom);
            int rowHeight = height / 6;
            for (int row = 1; row < 6; row++) {
                float lineY = rowHeight * row;
                path.moveTo(0.0F, lineY);
                path.lineTo(right, lineY);
            }

            path.moveTo(0.0F, 0.0F);
            path.lineTo(right, 0.0F);
            path.moveTo(0.0F, bottom);
            path.lineTo(right, bottom);
            canvas.drawPath(path, bitmapPaint);
            canvas.restore();
        }

        // Picker crosshair: four white bars from 0.5 to 1.5 × crossLength off the point, so a
        // crossLength of 6 px puts them 3 to 9 px out. A white ring six bar-thicknesses wide goes
        // under a picked-colour ring five wide, which leaves a thin white edge.
        Point pickPoint = this.pickPoint;
        if (pickPoint != null) {
            int pickX = pickPoint.x;
            int pickY = pickPoint.y;
            int crossLength = this.crossLength;
            int crossThickness = this.crossThickness;
            int ringRadius = this.ringRadius;
            canvas.save();
            Paint paint = this.ringPaint;
            paint.setColor(-1);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0.0F);
            float centerX = pickX;
            float lengthF = crossLength;
            float outer = lengthF * 1.5F;
            float centerY = pickY;
            float halfThickness = crossThickness * 0.5F;
            float barTop = centerY - halfThickness;
            float inner = lengthF * 0.5F;
            float barBottom = centerY + halfThickness;
            canvas.drawRect(centerX - outer, barTop, centerX - inner, barBottom, paint);
            float barLeft = centerX - halfThickness;
            float barRight = centerX + halfThickness;
            canvas.drawRect(barLeft, centerY - outer, barRight, centerY - inner, paint);
            canvas.drawRect(centerX + inner, barTop, centerX + outer, barBottom, paint);
            canvas.drawRect(barLeft, centerY + inner, barRight, centerY + outer, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(-1);
            paint.setStrokeWidth(this.crossThickness * 6);
            float ringLeft = pickX - ringRadius;
            float ringTop = pickY - ringRadius;
            float ringRight = pickX + ringRadius;
            float ringBottom = pickY + ringRadius;
            canvas.drawArc(new RectF(ringLeft, ringTop, ringRight, ringBottom), 0.0F, 360.0F, false, paint);
            paint.setColor(this.pickedColor);
            paint.setStrokeWidth(this.crossThickness * 5);
            canvas.drawArc(new RectF(ringLeft, ringTop, ringRight, ringBottom), 0.0F, 360.0F, false, paint);
            canvas.restore();
        }

    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    /**
     * Order matters: picking mode comes first, then icon hits, then selection, so an icon drawn
     * over another item takes the down before any item does.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        String message = Strings.decode("", "") + event.getAction();
        String tag = TAG;
        Logger2.debug(tag, message);
        // A locked canvas bypasses everything below, including selection, picking and the gesture
        // detector.
        if (this.touchLocked) {
            return this.onTouchEvent(event);
        }

        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        // In picking mode every event moves the pick point and samples the snapshot. Up or cancel
        // ends picking, frees the snapshot and consumes the event; other events fall through to
        // return true.
        if (this.pickPoint != null) {
            this.pickColor(touchX, touchY);
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                if (this.pickPoint != null) {
                    this.colorPickListener = null;
                    this.pickPoint = null;
                    this.colorSnapshot = null;
                    this.invalidate();
                }

                this.invalidate();
                return true;
            }
        } else {
            // The raw action, with its pointer index bits, is kept for the grid in onDraw, while
            // the masked action chooses the branch.
            this.activeAction = event.getAction();
            int actionMasked = event.getActionMasked();
            EditorManager editorState = this.editorState;
            PointF lastPoint = this.invalidPoint;
            boolean handled = false;
            if (actionMasked == MotionEvent.ACTION_DOWN) {
                this.downX = touchX;
                this.downY = touchY;
                this.moved = false;
                this.handleTouched = false;
                EditItem touched = editorState.getCurrentItem();
                boolean isText = touched instanceof TextSticker;
                // While a text is current, a down outside its body, scale icon, delete icon and
                // width handle hides the text edit page and returns false.
                if (isText && !this.scaleIconRect.contains(event.getX(), event.getY())
                        && !this.rotateIconRect.contains(event.getX(), event.getY())
                        && !this.closeIconRect.contains(event.getX(), event.getY())
                        && !touched.containsPoint(event.getX(), event.getY())) {
                    FragmentActivity activity = (FragmentActivity) this.itemListener;
                    if (touched != null) {
                        Navigator2.hideFragment(activity, TextEditFragment.class);
                    }
                    return false;
                }

                // With crop active, taps on the hint strip or its label go to onEditFilterAction
                // on the action listener, or else to onCropHintClick on the free collage activity.
                if (EditorUtils.isCropActive()) {
                    if (this.previewRect.contains(event.getX(), event.getY())) {
                        if (this.actionListener != null) this.actionListener.onEditFilterAction(); else
                        ((ImageFreeActivity) this.itemListener).onCropHintClick();
                        return false;
                    }

                    if (this.circleViewShown && this.labelRect.contains(event.getX(), event.getY())) {
                        if (this.actionListener != null) this.actionListener.onEditFilterAction(); else
                        ((ImageFreeActivity) this.itemListener).onCropHintClick();
                        return false;
                    }
                }

                // Icon hits are tested only when there is a selection, in this order: scale,
                // delete, flip, handleRect, width handle, crop hint, edit. The first hit ends the
                // down.
                if (EditorUtils.hasSelection()) {
                    EditItem item = editorState.getCurrentItem();
                    // Scale handle: the item's current matrix is saved for a later return
                    // animation, and the start point is set so moves rotate and scale. scaleFactor
                    // is zeroed so the first move only records a distance, and prevAngle is taken
                    // from finger to centre.
                    if (!this.disableAdjustDrag && this.scaleIconRect.contains(event.getX(), event.getY())) {
                        this.tempMatrix.reset();
                        this.tempMatrix.set(item.matrix);
                        item.updateBySlider();
                        this.dragOffset.set(event.getX() - item.getCenter().x, item.getCenter().y - event.getY());
                        this.lastDragOffset.set(this.dragOffset.x, this.dragOffset.y);
                        this.startPoint = new PointF(event.getX(), event.getY());
                        this.scaleFactor = 0.0F;
                        float startX = (int) event.getX();
                        float startY = (int) event.getY();
                        this.prevAngle = MathUtils.angleOf(new PointF(startX, startY), item.getCenter());
                        return true;
                    }

                    if (this.rotateIconRect.contains(event.getX(), event.getY()) && this.actionListener != null) {
                        // the editor removes an image sticker itself (onDeleteAction); any other item is removed through onItemRemoved
                        this.actionListener.onDeleteAction(item);
                        if (!(item instanceof ImageEditView2)) {
                            this.actionListener.onItemRemoved(item);
                        }
                        this.invalidate();
                        return false;
                    }

                    // Free collage delete: the last photo sticker cannot be removed (a message
                    // with count 1 is shown), and nothing is deleted while the filter page shows.
                    // Otherwise the presenter deletes the item and the open pages are updated.
                    if (this.rotateIconRect.contains(event.getX(), event.getY())) {
                        ImageFreeActivity activity = (ImageFreeActivity) this.itemListener;
                        Logger2.debug(ImageFreeActivity.logTag, Strings.decode("", ""));
                        boolean isSticker = item instanceof StickerLayer2;
                        if (isSticker && EditorManager.getInstance().stickers.size() <= 1) {
                            String text = activity.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.aa9,
                                    activity.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.a7e),
                                    Integer.valueOf(1));
                            FeedbackUtils.showMessage(text);
                            return false;
                        }

                        if (FragmentVisibility.isFragmentVisible(activity, FilterEditFragment.class)) {
                            String text = activity.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.hw);
                            FeedbackUtils.showMessage(text);
                            return false;
                        }

                        ((ImageFreePresenter) activity.presenter).deleteItem(item);
                        if (isSticker) {
                            // When photos remain, the filter page (if visible) shows loading, and
                            // the picker's tip is hidden unless the picker is in gallery mode 2.
                            if (EditorManager.getInstance().stickers.size() > 0) {
                                if (FragmentVisibility.isFragmentVisible(activity, FilterEditFragment.class)) {
                                    Fragment fragment = Navigator2.findFragment(activity, FilterEditFragment.class);
                                    FilterEditFragment filterFragment;
                                    if (fragment instanceof FilterEditFragment) {
                                        filterFragment = (FilterEditFragment) fragment;
                                    } else {
                                        filterFragment = null;
                                    }

                                    if (filterFragment != null) {
                                        filterFragment.setLoading2(true);
                                    }
                                }

                                // the free collage's photo picker: its hint goes once a photo was tapped
                                if (FragmentVisibility.isFragmentVisible(activity, ImageFreeGalleryFragment.class)) {
                                    Fragment fragment = Navigator2.findFragment(activity, ImageFreeGalleryFragment.class);
                                    ImageFreeGalleryFragment listFragment;
                                    if (fragment instanceof ImageFreeGalleryFragment) {
                                        listFragment = (ImageFreeGalleryFragment) fragment;
                                    } else {
                                        listFragment = null;
                                    }

                                    if (listFragment != null) {
                                        String listMessage = Strings.decode("", "").concat("true");
                                        Logger2.debug(ImageFreeGalleryFragment.LOG_TAG, listMessage);
                                        if (ViewUtils2.isViewVisible(listFragment.getTipView()) && listFragment.getGalleryMode() != 2) {
                                            ViewUtils.setVisible(listFragment.getTipView(), false);
                                        }
                                    }
                                }
                            } else {
                                // With the last photo gone, the edit panel, filter page and adjust
                                // page are closed.
                                activity.showEditPanel(false);
                                Navigator2.hideFragment(activity, FilterEditFragment.class);
                                Navigator2.hideFragment(activity, ImageFreeAdjustFragment.class);
                            }

                            // the photo picker of the free collage: the removed photo is no longer picked there
                            if (FragmentVisibility.isFragmentVisible(activity, ImageFreeGalleryFragment.class)) {
                                StickerLayer2 source = (StickerLayer2) item;
                                if (source != null) {
                                    GalleryItem mediaItem = source.galleryItem;
                                    if (mediaItem != null) {
                                        Fragment fragment = Navigator2.findFragment(activity, ImageFreeGalleryFragment.class);
                                        ImageFreeGalleryFragment pickFragment;
                                        if (fragment instanceof ImageFreeGalleryFragment) {
                                            pickFragment = (ImageFreeGalleryFragment) fragment;
                                        } else {
                                            pickFragment = null;
                                        }

                                        if (pickFragment != null) {
                                            GalleryMultiSelectGroupView groupView = pickFragment.getGalleryView();
                                            if (groupView != null) {
                                                // The removed photo is unselected in the picker, and
                                                // its last occurrence is also taken out of
                                                // selectedInfos.
                                                groupView.removeSelected(mediaItem);
                                                ArrayList selectedItems = groupView.selectedInfos;
                                                int lastIndex = selectedItems.lastIndexOf(mediaItem);
                                                if (lastIndex >= 0) {
                                                    selectedItems.remove(lastIndex);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return false;
                    }

                    if (this.flipIconRect.contains(event.getX(), event.getY()) && this.actionListener != null) {
                        this.actionListener.onFlipItem(item);
                        return true;
                    }

                    if (this.flipIconRect.contains(event.getX(), event.getY())) {
                        ContentActivity activity = (ImageFreeActivity) this.itemListener;
                        Logger2.debug(ImageFreeActivity.logTag, Strings.decode("", ""));
                        ImageFreePresenter presenter = (ImageFreePresenter) activity.presenter;
                        if (item instanceof ImageEditView2) {
                            // Free collage flip: only an image sticker toggles its horizontal
                            // flip, marks the edit state changed and refreshes the items; the
                            // touch is consumed either way.
                            item.flipH ^= true;
                            presenter.editState.changed = true;
                            ((ImageFreeActivity) presenter.view).refreshItems();
                        }
                        return true;
                    }

                    if (this.handleRect.contains(event.getX(), event.getY())) {
                        this.handleTouched = true;
                        return true;
                    }

                    if (this.closeIconRect.contains(event.getX(), event.getY())) {
                        this.dragTouched = true;
                        this.touchPoint.set(event.getX(), event.getY());
                        return true;
                    }

                    if (this.previewRect.contains(event.getX(), event.getY())) {
                        if (this.actionListener != null) this.actionListener.onEditFilterAction(); else
                        ((ImageFreeActivity) this.itemListener).onCropHintClick();
                        return false;
                    }

                    if (this.editIconRect.contains(event.getX(), event.getY()) && this.actionListener != null) {
                        this.actionListener.onItemEditClick(item);
                        return true;
                    }

                    // Free collage edit: an image sticker becomes the selected item in editing
                    // state; for other items the tap is consumed with no effect.
                    if (this.editIconRect.contains(event.getX(), event.getY())) {
                        ImageFreeActivity activity = (ImageFreeActivity) this.itemListener;
                        Logger2.debug(ImageFreeActivity.logTag, Strings.decode("", "") + item);
                        if (!(item instanceof ImageEditView2)) {
                            return true;
                        }

                        // the image sticker becomes the item being edited
                        EditorUtils.setSelectedItem(item);
                        item.editing = true;
                        activity.refreshItems();
                        return true;
                    }
                }

                // currentItem keeps the item that was selected before this touch, and selectedItem
                // receives the one hit now; the two are compared below to report a change.
                EditItem previous = editorState.getCurrentItem();
                this.currentItem = previous;
                if (!this.lockSelection) {
                    float pointX = event.getX();
                    float pointY = event.getY();
                    editorState.getCurrentItem();
                    // Items are searched from the end of the list backward, so of the items under
                    // the finger the one nearest the end wins.
                    int index = editorState.items.size() - 1;
                    while (true) {
                        // When nothing is hit and this setting is on, the previously selected
                        // visible item keeps the touch and can be dragged from outside its bounds.
                        if (index < 0 && this.dragSelectedItemTouchOut && previous != null && previous.isVisible()) {
                            // the selected item keeps the touch (it is dragged from outside its bounds)
                            this.selectedItem = previous;
                            this.touchMode = 1;
                            lastPoint.set(event.getX(), event.getY());
                            break;
                        }
                        if (index < 0) {
                            this.selectedItem = null;
                            FragmentActivity activity = (FragmentActivity) this.itemListener;
                            if (this.currentItem instanceof TextSticker) {
                                Navigator2.hideFragment(activity, TextEditFragment.class);
                            }

                            this.touchMode = 0;
                            this.invalidate();
                            break;
                        }

                        EditItem candidate = (EditItem) editorState.items.get(index);
                        // A candidate must pass the page's only-photos and only-texts limits and
                        // contain the point; shape and photo-sticker items must also be visible
                        // and selectable. A hit is removed and added again, then read back as the
                        // current item.
                        if (isSelectionAllowed(candidate) && (!(candidate instanceof BaseShapeView) && !(candidate instanceof StickerLayer2)
                                || candidate.isVisible() && candidate.selectable) && candidate.containsPoint(pointX, pointY)) {
                            editorState.removeItem(candidate);
                            editorState.addItem(candidate);
                            this.touchMode = 1;
                            this.selectedItem = editorState.getCurrentItem();
                            this.tempMatrix.reset();
                            this.tempMatrix.set(this.selectedItem.matrix);
                            // A hit within 300 ms of the last tap, with the stored point also
                            // inside the item, is a double tap; a hit on the already selected item
                            // after that window sets doubleTapped. Taps at 0 and 250 ms
                            // double-tap; taps at 0 and 400 ms set doubleTapped.
                            if (!this.forbidDoubleTap && System.currentTimeMillis() - this.lastTapTime < 300L
                                    && this.selectedItem.containsPoint(lastPoint.x, lastPoint.y)) {
                                EditItem tapped = this.selectedItem;
                                Logger2.debug(ImageFreeActivity.logTag, Strings.decode("", ""));
                                if (tapped instanceof TextSticker) {
                                    Logger2.debug(ImageFreePresenter.logTag, Strings.decode("", ""));
                                }
                                if (this.actionListener != null) {
                                    this.actionListener.onItemDoubleTap(this, this.currentItem, tapped);
                                }
                            } else if (this.currentItem == this.selectedItem && System.currentTimeMillis() - this.lastTapTime >= 300L) {
                                this.doubleTapped = true;
                            }

                            this.lastTapTime = System.currentTimeMillis();
                            lastPoint.set(event.getX(), event.getY());
                            break;
                        }

                        index--;
                    }
                } else if (previous != null && previous.containsPoint(event.getX(), event.getY())) {
                    lastPoint.set(event.getX(), event.getY());
                    this.touchMode = 1;
                } else {
                    this.touchMode = 0;
                }

                // With an action listener, a selection change is reported now and again through a
                // posted DispatchRunnable3 of kind 17, and a long press is scheduled after the
                // system long-press timeout. Otherwise the free collage activity hears
                // onItemTouched.
                ItemViewListener listener = this.itemListener;
                if (this.actionListener != null) {
                    if (this.currentItem != this.selectedItem) {
                        this.lastSelected = this.currentItem;
                        this.newSelected = this.selectedItem;
                        this.actionListener.onSelectedItemChanged(this, this.currentItem, this.selectedItem);
                        this.post(new DispatchRunnable3(this, 17));
                    }
                    this.longPressTask = new ItemLongPressTask(this);
                    this.longPressRunnable = new DispatchRunnable4(this.longPressTask, 20);
                    this.postDelayed(this.longPressRunnable, android.view.ViewConfiguration.getLongPressTimeout());
                } else if (listener != null) {
                    ((ImageFreeActivity) listener).onItemTouched(this, this.currentItem, this.selectedItem);
                }
            } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                // Moves transform only once moved is set, which happens at the end of an earlier
                // move: a move that crosses the 10 px threshold sets it, and transforms start with
                // the next move.
                EditorUtils.setItemFlag(true);
                if (this.moved) {
                    // Handle touches, and moves reporting the same point as the last one, do
                    // nothing.
                    if (this.handleTouched || lastPoint.x == event.getX() && lastPoint.y == event.getY()) {
                        return true;
                    }

                    EditorUtils.touchSession();
                    this.actionFlags |= 2;
                    if (EditorUtils.hasSelection()) {
                        this.rotating = true;
                        // Width drag of a text: the finger's distance to the edge through
                        // mappedPoints[0..1] and [6..7] is compared with its distance to the
                        // opposite edge. When the finger is nearer the opposite edge and the width
                        // stays at or above the minimum, the width changes by twice the change in
                        // distance; moving 10 px farther out widens the text by 20.
                        if (this.dragTouched) {
                            EditItem item = editorState.getCurrentItem();
                            if (item != null && item instanceof TextSticker) {
                                TextSticker text = (TextSticker) item;
                                if (!this.touchPoint.equals(0.0F, 0.0F)) {
                                    float[] points = text.mappedPoints;
                                    float rightDistance = (float) MathUtils.pointToLineDistance(points[2], points[3], points[4], points[5],
                                            event.getX(), event.getY());
                                    float leftDistance = (float) MathUtils.pointToLineDistance(points[0], points[1], points[6], points[7],
                                            event.getX(), event.getY());
                                    if (leftDistance > rightDistance && leftDistance / text.scale >= text.getMinimumWidth()) {
                                        float delta = leftDistance
                                                - (float) MathUtils.pointToLineDistance(points[0], points[1], points[6], points[7],
                                                this.touchPoint.x, this.touchPoint.y);
                                        Logger2.debug(tag, Strings.decode("", "") + delta);
                                        if (delta != 0.0F) {
                                            this.dragged = true;
                                            text.adjustWidth(delta * 2.0F);
                                            ItemViewListener listener = this.itemListener;
                                            if (listener instanceof ImageFreeActivity) {
                                                ImageFreeActivity activity = (ImageFreeActivity) listener;
                                                // With the text edit page open, the current text
                                                // session is marked changed.
                                                if (FragmentVisibility.isFragmentVisible(activity, TextEditFragment.class)) {
                                                    Fragment fragment = Navigator2.findFragment(activity, TextEditFragment.class);
                                                    if ((fragment instanceof TextEditFragment ? (TextEditFragment) fragment : null) != null) {
                                                        EditItem textSession = EditorUtils.currentTextSession();
                                                        if (textSession != null) {
                                                            textSession.changed = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // The position is stored after every move, so each delta is
                                // measured from the previous event.
                                this.touchPoint.set(event.getX(), event.getY());
                            }

                            this.invalidate();
                        } else {
                            this.doubleTapped = false;
                            EditItem item = editorState.getCurrentItem();
                            this.dragOffset.set(event.getX() - item.getCenter().x, item.getCenter().y - event.getY());
                            // Two-finger photo sticker: the first move only records the finger
                            // distance and angle; later moves rotate by the angle change and scale
                            // by the distance ratio.
                            if (event.getPointerCount() == 2) {
                                this.multiTouch = true;
                                if (item instanceof StickerLayer2 && event.getPointerCount() == 2) {
                                    StickerLayer2 sticker = (StickerLayer2) item;
                                    if (this.pinchStart) {
                                        this.pinchStart = false;
                                        this.scaleFactor = MathUtils.distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                                        this.prevAngle = MathUtils.multiTouchAngle(event);
                                    } else {
                                        float angle = this.lastAngle = MathUtils.multiTouchAngle(event);
                                        float delta = this.prevAngle - angle;
                                        // lastScale accumulates the rotation angle here. Within 3°
                                        // of a multiple of 90° the sticker is marked snapped and
                                        // snapRotation rounds it; otherwise rotation takes the
                                        // accumulated value. Scaling up stops at 5, and scaling
                                        // down stops once either side is under 10% of the view's
                                        // smaller side.
                                        float remainder = Math.abs((sticker.lastScale += delta) % 90.0F);
                                        if (!(remainder < 3.0F) && !(Math.abs(remainder - 90.0F) < 3.0F)) {
                                            sticker.snapped = false;
                                            float total = sticker.lastScale;
                                            float rotation = sticker.rotation;
                                            sticker.rotation = total - rotation + rotation;
                                        } else {
                                            sticker.snapped = true;
                                            sticker.rotation += delta;
                                            snapRotation(sticker);
                                        }

                                        this.prevAngle = this.lastAngle;
                                        float distance = MathUtils.distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                                        float previousDistance = this.scaleFactor;
                                        if (previousDistance != 0.0F) {
                                            if (distance / previousDistance > 1.0F) {
                                                if (sticker.getScale() < 5.0) {
                                                    sticker.applyScale(distance / this.scaleFactor);
                                                }
                                            } else {
                                                int minSize = (int) (Math.min(this.getWidth(), this.getHeight()) * 0.1);
                                                if (sticker.getBoundsHeight() >= minSize && sticker.getBoundsWidth() >= minSize) {
                                                    sticker.applyScale(distance / this.scaleFactor);
                                                }
                                            }
                                        }

                                        this.scaleFactor = distance;
                                        this.invalidate();
                                    }
                                }
                            }

                            // One-finger transforms skip multi-layer pages, the background and
                            // blurred path layers; while frozen, only BaseShapeView items move.
                            if (!(item instanceof MultiLayerEditor) && !(item instanceof BackgroundItem)
                                    && (!this.frozen || item instanceof BaseShapeView) && !(item instanceof BlurredPathLayer)) {
                                PointF center = item.getCenter();
                                // Scale handle drag (startPoint set, one finger): the item rotates
                                // by the change of the finger's angle around the centre and scales
                                // by the change of its distance to the centre.
                                if (this.startPoint != null && !this.multiTouch) {
                                    float pointX = (int) event.getX();
                                    float pointY = (int) event.getY();
                                    float angle = this.lastAngle = MathUtils.angleOf(new PointF(pointX, pointY), center);
                                    float delta = this.prevAngle - angle;
                                    // A photo sticker snaps as it does in the pinch; other items
                                    // go through the rotate controller.
                                    if (item instanceof StickerLayer2) {
                                        StickerLayer2 sticker = (StickerLayer2) item;
                                        float remainder = Math.abs((sticker.lastScale += delta) % 90.0F);
                                        if (!(remainder < 3.0F) && !(Math.abs(remainder - 90.0F) < 3.0F)) {
                                            sticker.snapped = false;
                                            float total = sticker.lastScale;
                                            float rotation = sticker.rotation;
                                            sticker.rotation = total - rotation + rotation;
                                        } else {
                                            sticker.snapped = true;
                                            sticker.rotation += delta;
                                            snapRotation(sticker);
                                        }
                                    } else {
                                        // An angle crossing the ±180° seam gives a jump near 360°,
                                        // which is folded back: a delta of 350 becomes -10, and
                                        // -350 becomes 10.
                                        if (Math.abs(delta) > 300.0F) {
                                            float sign = -delta / Math.abs(delta);
                                            delta = (360.0F - Math.abs(delta)) * sign;
                                        }

                                        EditItem rotated = editorState.getCurrentItem();
                                        if (rotated != null) {
                                            AttachRotateController controller = this.rotateController;
                                            // The controller turns the step into a new rotation;
                                            // while it reports clamped, the rotation cross is
                                            // hidden.
                                            float rotation = controller.computeRotation(rotated, -delta);
                                            this.showGrid = !controller.clamped;
                                            rotated.setRotation(rotation);
                                            rotated.rotateAround(rotation, rotated.getPivotX(), rotated.getPivotY());
                                        }

                                        item.commit();
                                    }

                                    this.prevAngle = this.lastAngle;
                                    // The scale step is new distance over previous, so 150 / 100
                                    // scales by 1.5 about the centre. Growth stops at scale 5, and
                                    // shrinking stops once either side is below 10% of the smaller
                                    // view side.
                                    float distance = MathUtils.distance(event.getX(), event.getY(), center.x, center.y);
                                    float previousDistance = this.scaleFactor;
                                    if (previousDistance != 0.0F) {
                                        if (distance / previousDistance > 1.0F) {
                                            if (item.getScale() < 5.0F) {
                                                item.scaleBy(distance / this.scaleFactor, center.x, center.y);
                                            }
                                        } else {
                                            int minSize = (int) (Math.min(this.getWidth(), this.getHeight()) * 0.1);
                                            if (!(item instanceof TextSticker)) {
                                                boolean isImage = item instanceof ImageEditView2;
                                            }

                                            if (item.getBoundsHeight() >= minSize && item.getBoundsWidth() >= minSize) {
                                                item.scaleBy(distance / this.scaleFactor, center.x, center.y);
                                            }
                                        }
                                    }

                                    this.scaleFactor = distance;
                                    this.invalidate();
                                } else if (this.touchMode == 1) {
                                    if (!this.multiTouch) {
                                        this.panning = true;
                                        float dx = event.getX() - lastPoint.x;
                                        float dy = event.getY() - lastPoint.y;
                                        if (item instanceof StickerLayer2) {
                                            StickerLayer2 sticker = (StickerLayer2) item;
                                            sticker.translateY += dy;
                                            sticker.translateX += dx;
                                        } else if (item instanceof TextSticker) {
                                            TextSticker text = (TextSticker) item;
                                            if (text.isVertical()) {
                                                // Full-width text only moves up and down, kept inside the view.
                                                float offsetY = event.getY() - lastPoint.y;
                                                // A top at 20 with an offset of -30 limits the
                                                // offset to -20; the bottom edge is then kept within
                                                // the view height in the same way.
                                                if (item.getCorners()[1] + offsetY < 0.0F) {
                                                    offsetY = -item.getCorners()[1];
                                                }

                                                float clampedY = item.getCorners()[5] + offsetY > this.getHeight()
                                                        ? this.getHeight() - item.getCorners()[5] : offsetY;
                                                Matrix matrix = text.fullModeMatrix;
                                                matrix.preTranslate(0.0F, clampedY);
                                                matrix.mapPoints(text.mappedPoints, text.points);
                                            } else {
                                                item.translate(dx, dy);
                                            }
                                        } else {
                                            item.translate(dx, dy);
                                        }

                                        lastPoint.set(event.getX(), event.getY());
                                        this.invalidate();
                                    }
                                } else {
                                    // When no item holds the touch, the move only redraws.
                                    this.invalidate();
                                }
                            }
                        }

                        // Marks that a transform branch ran; a finger move with no selection
                        // leaves it false.
                        handled = true;
                    }
                }

                // Beyond 10 px on either axis the touch counts as a move: the long press is
                // cancelled, and later moves transform.
                if (Math.abs(this.downX - touchX) > 10 || Math.abs(this.downY - touchY) > 10) {
                    this.moved = true;
                    this.removeCallbacks(this.longPressRunnable);
                }
            } else if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                // On up or cancel, the pinch and rotation state is reset, the item is brought back
                // within limits, and listeners are told how the touch ended.
                this.pinchStart = true;
                this.rotating = false;
                EditItem item = editorState.getCurrentItem();
                if (item instanceof BaseShapeView) {
                    float targetScale;
                    boolean needsScale;
                    // A text is kept at least scaleBitmap width / 1.5 on its shorter side. With a
                    // 60 px icon that is 40 px, so a text whose shorter side is 20 at scale 1 is
                    // scaled to 2. Other shapes below getMinScale are raised to it.
                    if (item instanceof TextSticker) {
                        float minSide = Math.min(item.getBoundsWidth(), item.getBoundsHeight());
                        if (!(minSide < this.scaleBitmap.getWidth() / 1.5F)) {
                            needsScale = false;
                            targetScale = 0.1F;
                        } else {
                            targetScale = (float) (item.scale * (this.scaleBitmap.getWidth() / 1.5F) / minSide);
                            needsScale = true;
                        }
                    } else if (!(item.scale < item.getMinScale())) {
                        needsScale = false;
                        targetScale = 0.1F;
                    } else {
                        targetScale = item.getMinScale();
                        needsScale = true;
                    }

                    if (needsScale) {
                        // the item is scaled back into its limits (about its centre) on the next frame
                        final EditItem scaled = item;
                        final float target = targetScale;
                        this.post(() -> {
                            float current = (float) scaled.getScale();
                            if (current > 0.0F) {
                                scaled.scaleBy(target / current, scaled.getCenterX(), scaled.getCenterY());
                                scaled.scale = target;
                            }
                            this.invalidate();
                        });
                    } else if (item.canvasHeight >= 0 && item.canvasWidth >= 0) {
                        // Moves the item back when it has left the canvas entirely.
                        float[] original = item.points;
                        RectF bounds = new RectF(original[0], original[1], original[4], original[5]);
                        item.matrix.mapRect(bounds);
                        float padding = item.padding;
                        // The bounds are inset by the item's padding first, so the item counts as
                        // gone only when that inner area lies wholly outside the canvas.
                        // MatrixAnimator then runs toward tempMatrix, the matrix saved when this
                        // touch took the item.
                        bounds.inset(padding, padding);
                        if (bounds.left > item.canvasWidth || bounds.right < 0.0F || bounds.top > item.canvasHeight || bounds.bottom < 0.0F) {
                            Matrix matrix = item.matrix;
                            BaseShapeView shape = (BaseShapeView) item;
                            this.post(new MatrixAnimator(this, shape, matrix, this.tempMatrix));
                        }
                    }
                }

                if (this.actionListener != null) {
                    // The long press is cancelled, and onSingleLongPressedUpAction is reported if
                    // it had fired; a scale handle drag that moved reports onScaleItemAction.
                    this.removeCallbacks(this.longPressRunnable);
                    if (this.longPressTask != null && this.longPressTask.triggered) {
                        this.actionListener.onSingleLongPressedUpAction(this);
                    }
                    this.longPressTask = null;
                    if (this.startPoint != null && this.moved) {
                        this.actionListener.onScaleItemAction(this);
                    }
                }

                this.startPoint = null;
                this.actionFlags |= 1;
                EditItem current = editorState.getCurrentItem();
                // A tap has only bit 1 in actionFlags (no transforming move) and never left the 10
                // px square.
                boolean tap = this.actionFlags == 1 && !this.moved;
                if (this.actionListener != null) {
                    // For the action listener, a tap on the already selected item is reported as
                    // onSingleTapItem.
                    if (tap && this.doubleTapped && current != null) {
                        this.actionListener.onSingleTapItem(event, current);
                    }
                } else if (tap) {
                    // Free collage, repeated tap on the selected item: when the filter page is
                    // closed or all crops match, a photo sticker restores the main menu (centring
                    // the content while the gallery page shows) and an image sticker is
                    // deselected. Then the filter page hears the layer, or a text page commits its
                    // edit.
                    if (this.doubleTapped) {
                        ContentActivity activity = (ImageFreeActivity) this.itemListener;
                        BaseActivity2 presenter = activity.presenter;
                        if (presenter != null) {
                            ImageFreeActivity host = (ImageFreeActivity) presenter.view;
                            if (!FragmentVisibility.isFragmentVisible(host, FilterEditFragment.class) || EditorUtils.allSameCrop()) {
                                if (current instanceof StickerLayer2) {
                                    ((ImageFreeActivity) presenter.view).restoreMainMenu(true);
                                    ImageFreeActivity menuHost = (ImageFreeActivity) presenter.view;
                                    if (FragmentVisibility.isFragmentVisible(menuHost, GalleryFragment.class)) {
                                        ((ImageFreeActivity) presenter.view).centerContentView();
                                    }
                                } else {
                                    boolean isText = current instanceof TextSticker;
                                    if ((isText || current instanceof ImageEditView2) && !isText) {
                                        EditorUtils.deselect();
                                    }
                                }
                            }
                        }

                        if (FragmentVisibility.isFragmentVisible(activity, FilterEditFragment.class)) {
                            Fragment fragment = Navigator2.findFragment(activity, FilterEditFragment.class);
                            FilterEditFragment filterFragment;
                            if (fragment instanceof FilterEditFragment) {
                                filterFragment = (FilterEditFragment) fragment;
                            } else {
                                filterFragment = null;
                            }

                            if (filterFragment != null) {
                                filterFragment.onLayerSelected(current);
                            }
                        } else if (current instanceof TextSticker) {
                            Fragment fragment = Navigator2.findFragment(activity, TextEditFragment.class);
                            if (fragment != null) {
                                ((TextEditFragment) fragment).onEditorSubmit();
                            }
                        }
                    } else {
                        // Free collage, other taps: the hit item is removed unless it is an image
                        // sticker no longer in the items (then it is dropped), the current item is
                        // added again, and a newly selected text gets its border.
                        EditItem selected = this.selectedItem;
                        if (selected != null) {
                            if (!(selected instanceof ImageEditView2) || EditorManager.getInstance().items.contains(selected)) {
                                editorState.removeItem(this.selectedItem);
                            } else {
                                this.selectedItem = null;
                            }
                        } else {
                            this.selectedItem = null;
                        }

                        editorState.addItem(current);
                        if (this.selectedItem instanceof TextSticker) {
                            this.drawTextBorder = true;
                            this.invalidate();
                        }

                        EditItem previous = this.currentItem;
                        EditItem next = this.selectedItem;
                        ContentActivity activity = (ImageFreeActivity) this.itemListener;
                        Logger2.debug(ImageFreeActivity.logTag, Strings.decode("", ""));
                        // The presenter hears the change when no page is stacked or the text page
                        // exists; the adjust and slider pages, if visible, refresh and report it
                        // again.
                        if (Navigator2.getBackStackCount(activity) == 0 || Navigator2.findFragment(activity, TextEditFragment.class) != null) {
                            ImageFreePresenter presenter = (ImageFreePresenter) activity.presenter;
                            if (presenter != null) {
                                presenter.onSelectionChanged(previous, next);
                            }
                        }

                        // Text to text: the open text page commits first, and a different previous
                        // text is reselected unless its font is missing.
                        if (previous instanceof TextSticker && next instanceof TextSticker) {
                            Fragment fragment = Navigator2.findFragment(activity, TextEditFragment.class);
                            if (fragment != null) {
                                ((TextEditFragment) fragment).onEditorSubmit();
                            }

                            if (previous != next && !EditorUtils.textFontMissing(activity, previous)) {
                                EditorUtils.selectItem(previous);
                            }
                        }

                        if (FragmentVisibility.isFragmentVisible(activity, ImageFreeAdjustFragment.class)) {
                            Fragment fragment = Navigator2.findFragment(activity, ImageFreeAdjustFragment.class);
                            ImageFreeAdjustFragment adjustFragment;
                            if (fragment instanceof ImageFreeAdjustFragment) {
                                adjustFragment = (ImageFreeAdjustFragment) fragment;
                            } else {
                                adjustFragment = null;
                            }

                            if (adjustFragment != null) {
                                adjustFragment.prepareView();
                            }

                            ImageFreePresenter presenter = (ImageFreePresenter) activity.presenter;
                            if (presenter != null) {
                                presenter.onSelectionChanged(previous, next);
                            }
                        }

                        if (FragmentVisibility.isFragmentVisible(activity, SliderFragment.class)) {
                            Fragment fragment = Navigator2.findFragment(activity, SliderFragment.class);
                            SliderFragment sliderFragment;
                            if (fragment instanceof SliderFragment) {
                                sliderFragment = (SliderFragment) fragment;
                            } else {
                                sliderFragment = null;
                            }

                            if (sliderFragment != null) {
                                sliderFragment.initData();
                            }

                            ImageFreePresenter presenter = (ImageFreePresenter) activity.presenter;
                            if (presenter != null) {
                                presenter.onSelectionChanged(previous, next);
                            }
                        }

                        // An open filter page shows loading after the selection changes.
                        if (FragmentVisibility.isFragmentVisible(activity, FilterEditFragment.class)) {
                            Fragment fragment = Navigator2.findFragment(activity, FilterEditFragment.class);
                            FilterEditFragment filterFragment;
                            if (fragment instanceof FilterEditFragment) {
                                filterFragment = (FilterEditFragment) fragment;
                            } else {
                                filterFragment = null;
                            }

                            if (filterFragment != null) {
                                filterFragment.setLoading2(true);
                            }
                        }
                    }
                } else if (!this.doubleTapped) {
                    // Free collage, not a tap and no repeated tap: the filter page, if shown, goes
                    // to loading.
                    ImageFreeActivity activity = (ImageFreeActivity) this.itemListener;
                    if (FragmentVisibility.isFragmentVisible(activity, FilterEditFragment.class)) {
                        Fragment fragment = Navigator2.findFragment(activity, FilterEditFragment.class);
                        FilterEditFragment filterFragment;
                        if (fragment instanceof FilterEditFragment) {
                            filterFragment = (FilterEditFragment) fragment;
                        } else {
                            filterFragment = null;
                        }

                        if (filterFragment != null) {
                            filterFragment.setLoading2(true);
                        }
                    }
                }

                this.doubleTapped = false;
                // A handleRect touch ends here: the presenter must allow editing, an image sticker
                // opens the photo toolbar page with a bundle argument, and the up is consumed
                // either way.
                if (this.handleTouched) {
                    EditItem handleItem = editorState.getCurrentItem();
                    ContentActivity activity = (ImageFreeActivity) this.itemListener;
                    Logger2.debug(ImageFreeActivity.logTag, Strings.decode("", ""));
                    ImageFreePresenter presenter = (ImageFreePresenter) activity.presenter;
                    if (!presenter.canEdit()) {
                        return true;
                    }

                    if (handleItem instanceof ImageEditView2) {
                        Bundle bundle = new Bundle();
                        bundle.putString(Strings.decode("", ""), Strings.decode("", ""));
                        ((ImageFreeActivity) presenter.view).showFragment(PhotoToolbarFragment.class, bundle, false, true);
                        return true;
                    }
                    return true;
                }

                // After a width drag the text shrinks to its content and the listener is told.
                if (this.dragged) {
                    EditItem draggedItem = editorState.getCurrentItem();
                    if (draggedItem instanceof TextSticker) {
                        ((TextSticker) draggedItem).shrinkToText();
                    }
                    this.dragged = false;
                    if (this.actionListener != null) {
                        this.actionListener.onDragTextItemAction(this);
                    }
                }

                this.touchPoint.set(0.0F, 0.0F);
                this.dragTouched = false;
                this.showGrid = false;
                // A snapped sticker is rounded to its multiple of 90°, and a sticker flagged out
                // of bounds jumps back to its integer translation. Without a current sticker,
                // every sticker is checked the same way.
                if (current instanceof StickerLayer2) {
                    StickerLayer2 sticker = (StickerLayer2) current;
                    if (sticker.snapped) {
                        snapRotation(sticker);
                        sticker.snapped = false;
                    }

                    if (sticker.outOfBounds) {
                        sticker.outOfBounds = false;
                        sticker.wasOutOfBounds = false;
                        sticker.translateX = sticker.intTranslateX;
                        sticker.translateY = sticker.intTranslateY;
                    }
                } else {
                    ArrayList stickers = editorState.stickers;
                    int count = stickers.size();
                    int stickerIndex = 0;
                    while (stickerIndex < count) {
                        Object entry = stickers.get(stickerIndex);
                        stickerIndex++;
                        StickerLayer2 sticker = (StickerLayer2) entry;
                        if (sticker.outOfBounds) {
                            sticker.outOfBounds = false;
                            sticker.wasOutOfBounds = false;
                            sticker.translateX = sticker.intTranslateX;
                            sticker.translateY = sticker.intTranslateY;
                        }
                    }
                }

                // A panned text whose border is hidden loses the selection after the drag.
                if (!this.drawTextBorder && this.panning && !tap && editorState.getCurrentItem() instanceof TextSticker) {
                    editorState.deselect();
                }

                // Per-touch flags are cleared for the next gesture.
                this.panning = false;
                this.actionFlags = 0;
                this.multiTouch = false;
                this.invalidate();
            } else if (actionMasked == MotionEvent.ACTION_POINTER_UP || actionMasked == 261) {
                // A lifted second finger makes the next two-finger move take a fresh baseline
                // distance and angle.
                this.pinchStart = true;
            }

            // The gesture detector, which drives pinch zoom through onScale, sees every event
            // while an item is selected and the canvas is not frozen.
            if (editorState.getCurrentItem() != null && !this.frozen) {
                TouchGestureDetector detector = this.gestureHandler;
                if (detector != null) {
                    detector.onTouchEvent(event);
                    handled = true;
                }
            }

            // With no selection, the result is whether a handler ran; otherwise the touch is
            // always consumed.
            if (editorState.getCurrentItem() == null) {
                return handled;
            }
        }
        return true;
    }

    @Override
    public final void postInvalidate() {
        // Like invalidate, a posted redraw also re-checks the layer type.
        super.postInvalidate();
        this.updateLayerType();
    }

    public void setEnableDrawEmojiEdit(boolean enabled) {
    }

    public void setEnableDrawTextBorder(boolean drawTextBorder) {
        this.drawTextBorder = drawTextBorder;
    }

    /** The text width handle (beside a selected text) is drawn and can be dragged. */
    public boolean drawTextWidth = true;
    /** The delete icon of a selected text is drawn and can be tapped. */
    public boolean drawTextDelete = true;
    /** Software drawing only (a page whose drawing the hardware layer would get wrong). */
    public boolean forbidHardAcc;
    /** A second tap on the selected item does nothing. */
    public boolean forbidDoubleTap;
    /** Only photos can be selected by touch. */
    public boolean onlyImageEnabled;
    /** Only texts can be selected by touch. */
    public boolean onlyBasicTextItemEnable;
    /** A touch outside the selected item still drags it instead of clearing the selection. */
    public boolean dragSelectedItemTouchOut;

    public void setEnableDrawTextWidth(boolean enabled) {
        this.drawTextWidth = enabled;
        invalidate();
    }

    public void setEnableDrawTextDelete(boolean enabled) {
        this.drawTextDelete = enabled;
        invalidate();
    }

    public void setForbidHardAcc(boolean forbid) {
        // Forbidding hardware switches to a software layer at once.
        this.forbidHardAcc = forbid;
        updateLayerType();
    }

    public void setForbidDoubleTap(boolean forbid) {
        this.forbidDoubleTap = forbid;
    }

    public void setOnlyImageEnabled(boolean only) {
        this.onlyImageEnabled = only;
    }

    public void setOnlyBasicTextItemEnable(boolean only) {
        this.onlyBasicTextItemEnable = only;
    }

    public void setEnableDragSelectedItemTouchOut(boolean enabled) {
        this.dragSelectedItemTouchOut = enabled;
    }

    /** The scale/rotate handle of the selected item can not be dragged (a panel that sets the transform itself is open). */
    public boolean disableAdjustDrag;

    public void setDisableAdjustDrag(boolean disable) {
        this.disableAdjustDrag = disable;
    }

    /** Whether a touch may select the item, given the only-photos / only-texts limits of the page. */
    public final boolean isSelectionAllowed(EditItem item) {
        // With onlyImageEnabled only ImageEditView2 passes, with onlyBasicTextItemEnable only
        // TextSticker passes, and with both set an item passes only if it is both.
        if (this.onlyImageEnabled && !(item instanceof ImageEditView2)) {
            return false;
        }
        return !this.onlyBasicTextItemEnable || item instanceof TextSticker;
    }

    /** Whether the canvas may be dragged while a panel page (sticker store, text) is open over it. */
    public boolean dragCanvasEnabled;

    public void setIsDragCanvasEnabled(boolean enabled) {
        this.dragCanvasEnabled = enabled;
    }

    public void setFreezed(boolean frozen) {
        this.frozen = frozen;
    }

    public void setItemViewActionChangedListener(ItemViewListener listener) {
        // The action listener is the same object when it implements ItemViewActionChangedListener;
        // otherwise it is null, and onTouch falls back to the ImageFreeActivity casts.
        this.itemListener = listener;
        this.actionListener = listener instanceof ItemViewActionChangedListener ? (ItemViewActionChangedListener) listener : null;
    }

    /** A locked canvas hands its touches to the eraser page while that page shows (it draws the stroke). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An eraser page found in the hosting activity gets the event first while it is visible,
        // and the canvas redraws when it consumes the event; otherwise the default View handling
        // runs.
        Fragment page = getContext() instanceof FragmentActivity
                ? Navigator2.findFragment((FragmentActivity) getContext(), EraserFragment.class) : null;
        if (page instanceof EraserFragment && page.isVisible() && ((EraserFragment) page).onCanvasTouch(event)) {
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setLock(boolean locked) {
        this.touchLocked = locked;
    }

    public void setLockSelection(boolean locked) {
        this.lockSelection = locked;
    }

    public void setAttachStatusChangedListener(AttachStatusChangedListener listener) {
        this.attachStatusListener = listener;
    }

    /** A long press on a photo may start dragging it (the filter page turns this on while it shows). */
    public boolean longPressEnabled;
    /** Photos may not be swapped by dragging one onto another (the filter page forbids it while it shows). */
    public boolean forbidSwap;

    public void setEnableLongPress(boolean enabled) {
        this.longPressEnabled = enabled;
    }

    public void setForbidSwap(boolean forbid) {
        this.forbidSwap = forbid;
        // Forbidding swaps also clears any current swap target.
        if (forbid) {
            setSwapImageItem(null);
        }
    }

    /** A photo of the page lifted by a long press (DispatchRunnable4 kind 20): the swap starts and the canvas redraws. */
    public void onTextEditStart(MultiLayerEditor page) {
        // Puts the page into swap mode and posts a DispatchRunnable4 of kind 21 to redraw.
        page.setSwapMode(true);
        post(new DispatchRunnable4(this, 21));
    }

    /** The photo a swap is aimed at (drawn highlighted); null ends the swap. */
    public void setSwapImageItem(EditItem item) {
        // A non-null target is ignored while swaps are forbidden; null is always accepted.
        if (item != null && this.forbidSwap) {
            return;
        }
        this.swapItem = item;
        invalidate();
    }
}
