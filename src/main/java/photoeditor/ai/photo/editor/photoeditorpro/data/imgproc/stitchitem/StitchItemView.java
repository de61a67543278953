/*
 * Displays photos stitched end to end along one axis and lets the user scroll, zoom, select a
 * photo and crop it by dragging handles at its two ends. A CollageRenderer supplies the items,
 * their content-space bounds and the scroll limits (offset, padding). The view keeps a viewport
 * origin (mainOffset along the stitch axis, crossOffset across it) and a scale, and onDraw maps
 * each item's visible slice back into its bitmap. Touches are first tested against the handle
 * areas drawn in the last frame; other events go to the TouchGestureDetector, which calls back for
 * scroll, fling and scale. Scrolling, zooming and crop ends finish by calling clampOffsets, and
 * fitContent needs both a sized view and a renderer before it sets the initial scale.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.stitchitem;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Iterator;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageStitchActivity;

import unnamed.Strings;
import unnamed.CollageRenderer;
import unnamed.StitchItem;
import unnamed.StitchItemListener;
import unnamed.FeedbackUtils;
import unnamed.FlingRunnable;
import unnamed.GestureListener;
import unnamed.ListUtils;
import unnamed.ItemSelectRunnable;
import unnamed.Logger2;
import unnamed.BitmapUtils;
import unnamed.ViewUtils2;
import unnamed.TouchGestureDetector;
import unnamed.UriUtils;
import unnamed.ClickListenerHost;
import unnamed.CommonUtils;
import unnamed.TransitionUtils;
import unnamed.LocaleHelper;

/**
 * Acts as the detector's GestureListener for scroll, fling, scale and gesture start and end
 * callbacks; onTouchEvent decides which raw events reach the detector at all.
 */
public class StitchItemView extends View implements GestureListener {

    static {
        Strings.decode("", "");
    }

    /**
     * Created with this view as its listener; it is fed every touch event except those during a
     * handle drag or the one that ends it.
     */
    public final TouchGestureDetector gestureDetector;
    /**
     * Strokes the selection border and is also the paint for the handle bitmaps; its stroke is
     * strokeWidth wide.
     */
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Outlines items when showGuides is set.
     */
    public final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Handle image: drawn as is at the selection's start edge, and mirrored or rotated at the
     * other edges.
     */
    public final Bitmap handleBitmap;
    /**
     * Border width in pixels (2dp); selection rects are inset by half of it so the stroke falls
     * inside the item.
     */
    public final int strokeWidth;

    /**
     * Touch areas of the start and end handles, rebuilt in each onDraw. They are in the scaled
     * canvas space with the viewport origin at zero, which is the space of onTouchEvent's viewX
     * and viewY. In horizontal mode they hold the left and right handles.
     */
    public final RectF topHandleRect = new RectF();
    public final RectF bottomHandleRect = new RectF();
    /**
     * Scratch matrix for drawing the mirrored or rotated handles.
     */
    public final Matrix handleMatrix = new Matrix();
    /**
     * Scratch rect that holds the selection in viewport space, then is reused for each guide
     * outline.
     */
    public final RectF selectedViewRect = new RectF();

    /**
     * Stopped on every ACTION_DOWN and started by onFling.
     */
    public final FlingRunnable flinger;


    /**
     * Item whose border and handles are shown, chosen or toggled off by a tap; while it is
     * non-null, onScale does nothing.
     */
    public StitchItem selectedItem;
    public CollageRenderer renderer;
    public StitchItemListener selectionListener;

    /**
     * selectedItem's selection rect in content space, inset by half the stroke; it is recomputed
     * after each crop step.
     */
    public RectF selectedBounds;
    public boolean showGuides = false;
    /**
     * Item whose activeIndex equals this value gets no guide outline; the default is -1.
     */
    public int excludedIndex = -1;

    /**
     * Viewport origin in content units, with mainOffset along the stitch axis and crossOffset
     * across it; getOffsetX and getOffsetY turn them into x and y.
     */
    public float mainOffset = 0;
    public float crossOffset = 0;
    // 2 stitches the items vertically (main axis is the height), anything else horizontally
    public int orientation = 2;
    /**
     * Touch anchor in content coordinates; each crop step measures from it and then moves it to
     * the current point.
     */
    public float touchX = 0, touchY = 0;
    /**
     * Raw pixel position of ACTION_DOWN, used only for the touch-slop test.
     */
    public float downX = 0, downY = 0;
    public int touchSlop;
    /**
     * Canvas scale; fitContent sets minScale to the fit-to-view ratio and maxScale to at least
     * four times that.
     */
    public float scale = 1f, minScale = 1f, maxScale = 4f;
    /**
     * Lets fitContent run its initial fit once per renderer; setContainerItem clears it.
     */
    public boolean layoutDone = false;
    /**
     * inputLocked is true between onGestureStart and onGestureEnd. gestureBlocked marks a touch
     * sequence in which a second pointer or a detector gesture took part, so its ACTION_UP neither
     * ends a crop nor counts as a tap.
     */
    public boolean inputLocked = false;
    public boolean gestureBlocked = false;
    /**
     * Set once the finger passes touch slop or a scroll is reported; a tap selects only while it
     * stays false.
     */
    public boolean moved;



    /**
     * Which handle the current touch grabbed, plus the item's main-axis size at that moment; the
     * size difference at ACTION_UP gives how far the scroll limits move.
     */
    public boolean draggingTop = false;
    public boolean draggingBottom = false;
    public float dragStartSize = 0;

    /**
     * Pixel distances from dimension resources. edgeThreshold decides whether the viewport
     * animates after a crop, and handleGap widens the handle touch areas along the main axis.
     */
    public final int edgeThreshold;
    public final int handleGap;

    /**
     * mainOffset when a post-crop animation starts; setStartDis and setEndDis apply the animated
     * value relative to it.
     */
    public float baseMainOffset = 0f;



    /**
     * Reads dimensions and the handle bitmap from resources, so the Context must reach the app's
     * resources.
     */
    public StitchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokeWidth = ViewUtils2.dpToPx(TransitionUtils.getAppContext(), 2.0F);

        edgeThreshold = FeedbackUtils.getDimensionPixelSize2(R.dimen.pl);
        handleGap = FeedbackUtils.getDimensionPixelSize2(R.dimen.pw);


        gestureDetector = UriUtils.newLoaderWith(context, this);
        flinger = new FlingRunnable(this);
        // System touch slop in pixels, compared against raw finger movement in ACTION_MOVE.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor(Strings.decode("", "")));

        handleBitmap = BitmapUtils.decodeResource(context.getResources(), R.drawable.nu);

        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(Color.parseColor(Strings.decode("", "")));
        guidePaint.setStrokeWidth(ViewUtils2.dpToPx(TransitionUtils.getAppContext(), 2.0F));

    }

    /**
     * Installs a new renderer and clears layoutDone so the fit is computed again. If the view has
     * no size yet, fitContent returns early and onSizeChanged repeats it later.
     */
    public void setContainerItem(CollageRenderer item) {
        this.renderer = item;
        this.orientation = item.orientation;
        this.layoutDone = false;
        fitContent();
        clampOffsets();
    }

    public StitchItem getSelectedItem() {
        return selectedItem;
    }

    /**
     * Static route to getMaxMainOffset, used by the crop-end and fling code.
     */
    public static float maxOffsetOf(StitchItemView view) {
        return view.getMaxMainOffset();
    }

    /**
     * Visible size in content units; at scale 0.5 a 1080-pixel-wide view shows 2160 units.
     */
    private float getViewportWidth() {
        return (float) getWidth() / scale;
    }

    private float getViewportHeight() {
        return (float) getHeight() / scale;
    }

    /**
     * The axis helpers map width and height onto the stitch axis: with orientation 2 the main axis
     * is height and the cross axis is width, otherwise the reverse. With no renderer the content
     * sizes are 0.
     */
    private float getContentCrossSize() {
        if (renderer == null) return 0;
        return orientation == 2 ? renderer.contentWidth : renderer.contentHeight;
    }

    private float getViewportCrossSize() {
        return orientation == 2 ? getViewportWidth() : getViewportHeight();
    }

    private float getContentMainSize() {
        if (renderer == null) return 0;
        return orientation == 2 ? renderer.contentHeight : renderer.contentWidth;
    }

    private float getViewportMainSize() {
        return orientation == 2 ? getViewportHeight() : getViewportWidth();
    }

    /**
     * Upper bound that clampOffsets uses for mainOffset when the content is longer than the
     * viewport; it never drops below renderer.offset, the lower bound. With content 3000, viewport
     * 1000, offset 50 and padding 20 it is max(50, 1980) = 1980.
     */
    private float getMaxMainOffset() {
        float maxOffset = renderer == null ? 0 : renderer.offset;
        float maxOffset2 = getContentMainSize() - getViewportMainSize()
                - (renderer == null ? 0 : renderer.padding);
        return Math.max(maxOffset, maxOffset2);
    }

    /**
     * Span from the first item's start edge to the last item's end edge along the main axis.
     */
    private int getStitchLength() {
        return getLastLocation() - getFirstLocation();
    }

    /**
     * Keeps the viewport over the content. Along the main axis, content no longer than the
     * viewport is centered: content 800 in a viewport of 1000 gives mainOffset -100, a 100-unit
     * margin before it. Longer content is clamped to [renderer.offset, getMaxMainOffset()]. Across
     * the axis the range is [0, content - viewport], or the single centered value when the content
     * is narrower.
     */
    public final void clampOffsets() {
        if (renderer == null) return;
        float contentHeight = getContentMainSize();
        float viewportHeight = getViewportMainSize();

        if (contentHeight <= viewportHeight) {
            mainOffset = (contentHeight - viewportHeight) / 2;
        } else {
            float minOffset = renderer.offset;
            float maxOffset = Math.max(renderer.offset,
                    contentHeight - viewportHeight - renderer.padding);
            mainOffset = Math.min(Math.max(mainOffset, minOffset), maxOffset);
        }

        float contentWidth = getContentCrossSize();
        float viewportWidth = getViewportCrossSize();
        float minOffset = 0;
        float maxOffset = contentWidth - viewportWidth;
        if (maxOffset < 0) {
            minOffset = maxOffset / 2;
            maxOffset = minOffset;
        }

        crossOffset = Math.min(Math.max(crossOffset, minOffset), maxOffset);
    }

    /**
     * Draws in content units under canvas.scale. Each item is intersected with the viewport and
     * only that slice of its bitmap is copied; then come the selection's handles and border and,
     * if enabled, the guide outlines. The handle rects cleared and rebuilt here are the ones the
     * next ACTION_DOWN tests.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        if (renderer == null) return;

        float viewportWidth = getViewportWidth(),
                viewportHeight = getViewportHeight(),
                leftOffset = getOffsetX(),
                topOffset = getOffsetY();

        canvas.save();

        canvas.scale(scale, scale);

        ArrayList items = this.renderer.items;
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            StitchItem item = (StitchItem) iterator.next();
            int orientation = this.renderer.orientation;
            Paint paint = this.renderer.paint;
            Bitmap bitmap = item.getBitmap();
            // applyScale receives the renderer orientation and the bitmap size only when the
            // bitmap is usable, and it runs before mappedBounds and sourceBounds are read below.
            if (bitmap != null && !bitmap.isRecycled()) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                item.applyScale(orientation, width, height);
            }

            // Viewport right and bottom edges in content space.
            float itemRight = leftOffset + viewportWidth;
            float itemBottom = topOffset + viewportHeight;
            Rect location = item.mappedBounds;
            // Intersection of the item's content bounds with the viewport.
            float left = Math.max(location.left, leftOffset);
            float top = Math.max(location.top, topOffset);
            float right = Math.min(location.right, itemRight);
            float bottom = Math.min(location.bottom, itemBottom);
            // only the part of the item inside the viewport is drawn
            if (left < right && top < bottom) {
                // Maps the visible slice back into bitmap pixels using the source-to-content
                // ratio. Example: bounds 0..1000 wide, source 0..2000, visible 200..600 gives
                // source 400..1200. With flipH the distances are taken from the right edge, giving
                // 800..1600, because the canvas is then mirrored about the slice's center.
                Rect scaledBounds = item.sourceBounds;
                float widthScale = 1.0F * (float) scaledBounds.width() / (float) location.width();
                float heightScale = 1.0F * (float) scaledBounds.height() / (float) location.height();
                int scaledLeft = scaledBounds.left + Math.round(widthScale * (item.flipH ? location.right - right : left - (float) location.left));
                int scaledTop = scaledBounds.top + Math.round(heightScale * (item.flipV ? location.bottom - bottom : top - (float) location.top));
                int scaledRight = scaledBounds.left + Math.round(widthScale * (item.flipH ? location.right - left : right - (float) location.left));
                int scaledBottom = scaledBounds.top + Math.round(heightScale * (item.flipV ? location.bottom - top : bottom - (float) location.top));
                Rect srcRect = item.scratchRect;
                srcRect.set(scaledLeft, scaledTop, scaledRight, scaledBottom);
                RectF dstRect = item.scratchRectF;
                // The destination is the slice relative to the viewport origin, still in content
                // units because the canvas is scaled.
                dstRect.set(left - leftOffset, top - topOffset, right - leftOffset, bottom - topOffset);
                if (bitmap != null && !bitmap.isRecycled()) {
                    boolean isFlipH = item.flipH;
                    boolean isFlipV = item.flipV;
                    if (isFlipH || isFlipV) {

                        float centerX = (dstRect.left + dstRect.right) / 2.0F;
                        float centerY = (dstRect.top + dstRect.bottom) / 2.0F;

                        canvas.save();

                        canvas.scale(isFlipH ? -1 : 1, isFlipV ? -1 : 1, centerX, centerY);

                        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);

                        canvas.restore();
                    } else {

                        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
                    }

                } else {
                    // An item without a usable bitmap is only logged, so its area stays empty.
                    String tip = Strings.decode("", "");
                    Logger2.log(StitchItem.TAG, tip);
                }
            }
        }

        // Cleared every frame so that, with no selection, ACTION_DOWN cannot hit a handle.
        topHandleRect.setEmpty();
        bottomHandleRect.setEmpty();

        if (selectedItem != null) {

            // Moves the selection from content space into viewport space.
            selectedViewRect.set(selectedBounds);
            selectedViewRect.offset(-leftOffset, -topOffset);

            // the handle touch areas are widened by handleGap along the main axis only
            if (orientation == 2) {

                if (handleBitmap != null && !handleBitmap.isRecycled()) {

                    // The start handle is centered on the top edge and overlaps half the stroke.
                    float topLeft = selectedViewRect.centerX() - handleBitmap.getWidth() / 2f;
                    float topTop = selectedViewRect.top - strokeWidth / 2f;

                    topHandleRect.set(
                            topLeft,
                            topTop - handleGap,
                            selectedViewRect.centerX() + handleBitmap.getWidth() / 2f,
                            topTop + handleBitmap.getHeight() + handleGap
                    );
                    canvas.drawBitmap(handleBitmap,
                            selectedViewRect.centerX() - handleBitmap.getWidth() / 2f,
                            selectedViewRect.top - strokeWidth / 2f,
                            borderPaint);

                    float bottomLeft = selectedViewRect.centerX() - handleBitmap.getWidth() / 2f;
                    float bottomTop = selectedViewRect.bottom + strokeWidth / 2f - handleBitmap.getHeight();

                    bottomHandleRect.set(
                            bottomLeft,
                            bottomTop - handleGap,
                            selectedViewRect.centerX() + handleBitmap.getWidth() / 2f,
                            selectedViewRect.bottom + strokeWidth / 2f + handleGap
                    );

                    // The bottom handle is the bitmap mirrored vertically, then moved so it covers
                    // bottom + stroke/2 - height up to bottom + stroke/2, the same span
                    // bottomHandleRect uses.
                    handleMatrix.reset();
                    handleMatrix.postScale(1, -1);
                    handleMatrix.postTranslate(selectedViewRect.centerX() - handleBitmap.getWidth() / 2f,
                            selectedViewRect.bottom + strokeWidth / 2f);
                    canvas.drawBitmap(handleBitmap, handleMatrix, borderPaint);
                }

            } else {

                // In horizontal mode the handle lies on its side, so its bitmap height becomes its
                // on-screen width.
                float leftLeft = selectedViewRect.left - strokeWidth / 2f;
                float leftTop = selectedViewRect.centerY() - handleBitmap.getWidth() / 2f;

                float leftHandleWidth = handleBitmap.getHeight();

                topHandleRect.set(
                        leftLeft - handleGap,
                        leftTop,
                        leftLeft + leftHandleWidth + handleGap,
                        selectedViewRect.centerY() + handleBitmap.getWidth() / 2f
                );

                // Rotating by -90 degrees puts the bitmap at x 0..height and y -width..0. The
                // translation then lands it at leftLeft..leftLeft+height, centered vertically,
                // matching topHandleRect.
                handleMatrix.reset();
                handleMatrix.postRotate(-90);
                handleMatrix.postTranslate(leftLeft, selectedViewRect.centerY() + handleBitmap.getWidth() / 2f);
                canvas.drawBitmap(handleBitmap, handleMatrix, borderPaint);


                float rightLeft = selectedViewRect.right + strokeWidth / 2f - handleBitmap.getHeight();
                float rightTop = selectedViewRect.centerY() - handleBitmap.getWidth() / 2f;

                bottomHandleRect.set(
                        rightLeft - handleGap,
                        rightTop,
                        selectedViewRect.right + strokeWidth / 2f + handleGap,
                        selectedViewRect.centerY() + handleBitmap.getWidth() / 2f
                );

                // Rotating by 90 degrees puts it at x -height..0 and y 0..width, so translating by
                // the right edge plus half the stroke places it just inside the right edge,
                // matching bottomHandleRect.
                handleMatrix.reset();
                handleMatrix.postRotate(90);
                handleMatrix.postTranslate(
                        selectedViewRect.right + strokeWidth / 2f,
                        rightTop);
                canvas.drawBitmap(handleBitmap, handleMatrix, borderPaint);
            }

            // The border is drawn after the handles.
            canvas.drawRect(selectedViewRect, borderPaint);
        }

        // Guides are optional and drawn over the selection.
        if (!showGuides || renderer == null) {
            canvas.restore();
            return;
        }

        for (Object entry : renderer.items) {
            StitchItem item = (StitchItem) entry;
            if (item == null || item.activeIndex == excludedIndex) {
                continue;
            }
            selectedViewRect.set(item.mappedBounds);
            selectedViewRect.offset(-leftOffset, -topOffset);
            canvas.drawRect(selectedViewRect, guidePaint);

        }

        canvas.restore();
    }

    /**
     * Viewport origin as x and y in content space, whichever axis is the main one.
     */
    private float getOffsetX() {
        return orientation == 2 ? crossOffset : mainOffset;
    }

    private float getOffsetY() {
        return orientation == 2 ? mainOffset : crossOffset;
    }

    /**
     * Start edge of the first item and end edge of the last along the main axis; both read
     * renderer.items, so the list needs at least one item.
     */
    private int getFirstLocation() {
        return orientation == 2 ? ((StitchItem) renderer.items.get(0)).mappedBounds.top
                : ((StitchItem) renderer.items.get(0)).mappedBounds.left;
    }

    private int getLastLocation() {
        return orientation == 2 ? ((StitchItem) ListUtils.getFromEnd(1, renderer.items)).mappedBounds.bottom
                : ((StitchItem) ListUtils.getFromEnd(1, renderer.items)).mappedBounds.right;
    }

    /**
     * A size change can complete a fit postponed by setContainerItem; once layoutDone is set, only
     * the clamp runs.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitContent();
        clampOffsets();
    }

    /**
     * Fits the whole content into the view once. scale is the smaller of the two fit ratios and
     * also becomes minScale. For a 1080x1920 view and 1080x4000 content the ratios are 1.0 and
     * 0.48, so scale = minScale = 0.48 and maxScale = max(1.92, 1.0) = 1.92. The viewport then
     * starts at renderer.offset along the main axis and at 0 across it.
     */
    public final void fitContent() {
        if (renderer == null || getWidth() == 0 || getHeight() == 0) return;
        if (layoutDone) return;

        float contentWidth = renderer.contentWidth;
        float contentHeight = renderer.contentHeight;

        // Returns without setting layoutDone, so a later call can still fit.
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }

        float fitWidthRatio = 1f * getWidth() / contentWidth;
        float fitHeightRatio = 1f * getHeight() / contentHeight;

        float minRatio = Math.min(fitWidthRatio, fitHeightRatio);
        float maxRatio = Math.max(fitWidthRatio, fitHeightRatio);

        if (minRatio <= 0) {
            minRatio = 1;
        }

        scale = minRatio;
        minScale = minRatio;
        maxScale = Math.max(minRatio * 4, maxRatio);

        mainOffset = renderer.offset;
        crossOffset = 0;

        layoutDone = true;

        clampOffsets();
    }

    /**
     * Handles handle drags and taps itself and passes other events to the detector. contentX and
     * contentY are the touch in content space. viewX and viewY come out as the raw point divided
     * by scale, the space the handle rects are stored in.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final TouchGestureDetector detector = gestureDetector;
        final float scale = this.scale;
        final float offsetX = getOffsetX();
        final float offsetY = getOffsetY();
        final float contentX = offsetX + event.getX() / scale;
        final float contentY = offsetY + event.getY() / scale;
        final float viewX = contentX - offsetX;
        final float viewY = contentY - offsetY;

        boolean dispatch2Detector = false;

        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                moved = false;
                gestureBlocked = false;

                // Raw pixels are kept for the slop test and content coordinates for the drag
                // anchor.
                downX = event.getX();
                downY = event.getY();
                touchX = event.getX() / scale + offsetX;
                touchY = event.getY() / scale + offsetY;

                // A new touch stops any fling in progress.
                flinger.view.removeCallbacks(flinger);
                flinger.scroller.abortAnimation();

                draggingTop = draggingBottom = false;
                dragStartSize = 0;
                if (selectedItem != null) {
                    // When both touch areas contain the point, the start handle wins.
                    if (topHandleRect.contains(viewX, viewY)) {
                        draggingTop = true;
                        dragStartSize = orientation == 2 ? selectedItem.mappedBounds.height()
                                : selectedItem.mappedBounds.width();
                    } else if (bottomHandleRect.contains(viewX, viewY)) {
                        draggingBottom = true;

                        dragStartSize = orientation == 2 ? selectedItem.mappedBounds.height()
                                : selectedItem.mappedBounds.width();
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger means this sequence will not end a crop or select an item.
                gestureBlocked = true;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // When a pointer lifts during a detector gesture, the anchor moves to the event's
                // current point so later steps measure from there.
                if (inputLocked || detector.rotationDetector.inProgress) {
                    gestureBlocked = true;
                    event.getX();
                    event.getY();
                    final float contentX2 = offsetX + event.getX() / scale;
                    final float contentY2 = offsetY + event.getY() / scale;
                    touchX = contentX2;
                    touchY = contentY2;
                }
                break;

            case MotionEvent.ACTION_MOVE: {
                if (!moved) {
                    final float dx = event.getX() - downX;
                    final float dy = event.getY() - downY;
                    // Slop test on the squared raw distance: with touchSlop 8, a move of (5, 6)
                    // gives 61 < 64 and still counts as a tap.
                    if (dx * dx + dy * dy > touchSlop * touchSlop) {
                        moved = true;
                    }
                }

                if (selectedItem != null) {
                    // Content-space movement since the last step; the anchor is reset after each
                    // step, so each move applies only its increment.
                    final float dx = contentX - touchX;
                    final float dy = contentY - touchY;
                    boolean hasChanged = false;

                    if (draggingTop) {
                        final Rect location = selectedItem.mappedBounds;
                        final Rect scaled = selectedItem.sourceBounds;
                        float dis;
                        float scaleRatio;
                        if (orientation == 2) {
                            dis = dy;
                            // scaleRatio is content units per source pixel across the item, so dis
                            // / scaleRatio is the move in source pixels.
                            scaleRatio = 1f * Math.round(getViewportWidth()) / selectedItem.boundsWidth;
                            // The crop stops at the bitmap's top: dis is cut so sourceBounds.top
                            // lands on 0. Otherwise the item may not shrink below
                            // renderer.spacing, and reaching that limit shows a toast.
                            if (dis / scaleRatio + scaled.top <= 0) {
                                dis = -1 * (scaled.top * scaleRatio);
                            } else {
                                if (location.height() - dis <= renderer.spacing) {
                                    dis = location.height() - renderer.spacing;
                                    CommonUtils.showToast(FeedbackUtils.getAppString(R.string.gg));
                                }
                            }
                            if (dis != 0) {
                                // Moves the top edge and recomputes sourceBounds.top so the source
                                // keeps the new aspect ratio. Example: an item 1000 by 500 with a
                                // source 2000 wide and bottom 1200; dragging up 50 makes it 550
                                // tall, and sourceBounds.top = 1200 - round(2000 * 550 / 1000) =
                                // 100.
                                location.top += Math.round(dis);
                                scaleRatio = 1.0f * location.width() / location.height();
                                scaled.top = scaled.bottom - Math.round(scaled.width() / scaleRatio);

                                // items before the selected one move along with its top edge
                                for (Object entry : renderer.items) {
                                    StitchItem current = (StitchItem) entry;
                                    if (current.activeIndex < selectedItem.activeIndex) {
                                        current.mappedBounds.offset(0, Math.round(dis));
                                    }
                                }
                                hasChanged = true;
                            }
                        } else {
                            // The same crop on the left edge, with the items before the selected
                            // one shifting sideways.
                            dis = dx;
                            scaleRatio = 1f * Math.round(getViewportHeight()) / selectedItem.boundsHeight;

                            if (dis / scaleRatio + scaled.left <= 0) {
                                dis = (-1 * scaled.left) * scaleRatio;
                            } else {
                                if (location.width() - dis <= renderer.spacing) {
                                    dis = location.width() - renderer.spacing;
                                    CommonUtils.showToast(FeedbackUtils.getAppString(R.string.gg));
                                }

                            }
                            if (dis != 0) {
                                location.left += Math.round(dis);
                                scaleRatio = 1.0f * location.width() / location.height();
                                scaled.left = scaled.right - Math.round(scaled.height() * scaleRatio);

                                for (Object entry : renderer.items) {
                                    StitchItem current = (StitchItem) entry;
                                    if (current.activeIndex < selectedItem.activeIndex) {
                                        current.mappedBounds.offset(Math.round(dis), 0);
                                    }
                                }
                                hasChanged = true;
                            }
                        }
                        touchX = contentX;
                        touchY = contentY;
                    } else if (draggingBottom) {
                        final Rect location = selectedItem.mappedBounds;
                        final Rect scaled = selectedItem.sourceBounds;
                        float dis;
                        float scaleRatio;
                        if (orientation == 2) {
                            dis = dy;
                            scaleRatio = 1f * Math.round(getViewportWidth()) / selectedItem.boundsWidth;

                            // The end-handle crop follows the start one: sourceBounds.bottom may
                            // not pass boundsHeight, and the item keeps at least renderer.spacing.
                            if (dis / scaleRatio + scaled.bottom >= selectedItem.boundsHeight) {
                                dis = (selectedItem.boundsHeight - scaled.bottom) * scaleRatio;

                            } else {
                                if (location.height() + dis <= renderer.spacing) {
                                    dis = renderer.spacing - location.height();
                                    CommonUtils.showToast(FeedbackUtils.getAppString(R.string.gg));
                                }
                            }
                            if (dis != 0) {
                                location.bottom += Math.round(dis);
                                scaleRatio = 1.0f * location.width() / location.height();

                                // The source bottom is recomputed from the new aspect ratio while
                                // sourceBounds.top stays fixed.
                                scaled.bottom = scaled.top + Math.round(scaled.width() / scaleRatio);

                                // items after the selected one move along with its bottom edge
                                for (Object entry : renderer.items) {
                                    StitchItem current = (StitchItem) entry;
                                    if (current.activeIndex > selectedItem.activeIndex) {
                                        current.mappedBounds.offset(0, Math.round(dis));
                                    }
                                }
                                hasChanged = true;
                            }
                        } else {
                            dis = dx;
                            scaleRatio = 1f * Math.round(getViewportHeight()) / selectedItem.boundsHeight;

                            // The same crop on the right edge, limited by boundsWidth.
                            if (dis / scaleRatio + scaled.right >= selectedItem.boundsWidth) {
                                dis = (selectedItem.boundsWidth - scaled.right) * scaleRatio;

                            } else {
                                if (location.width() + dis <= renderer.spacing) {
                                    dis = renderer.spacing - location.width();
                                    CommonUtils.showToast(FeedbackUtils.getAppString(R.string.gg));
                                }
                            }
                            if (dis != 0) {
                                location.right += Math.round(dis);
                                scaleRatio = 1.0f * location.width() / location.height();

                                scaled.right = scaled.left + Math.round(scaled.height() * scaleRatio);

                                for (Object entry : renderer.items) {
                                    StitchItem current = (StitchItem) entry;
                                    if (current.activeIndex > selectedItem.activeIndex) {
                                        current.mappedBounds.offset(Math.round(dis), 0);
                                    }
                                }
                                hasChanged = true;
                            }

                        }
                        touchX = contentX;
                        touchY = contentY;
                    }

                    // The border and handles follow the cropped item on the next draw.
                    if (hasChanged) {
                        selectedBounds = selectedItem.getSelectionRect();
                        selectedBounds.inset(strokeWidth / 2f, strokeWidth / 2f);
                        invalidate();
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends a crop or handles a tap, unless a second pointer or a detector gesture took
                // part; such a sequence only clears its flags in the else branch.
                if (!gestureBlocked && !inputLocked && !detector.rotationDetector.inProgress) {
                    // A finished crop keeps this ACTION_UP from reaching the detector.
                    boolean dispatch = draggingTop || draggingBottom;
                    if (draggingTop) {
                        // Read before renderer.offset changes below.
                        float maxOffset = maxOffsetOf(this);
                        int startDis = 0;
                        if (orientation == 2) {
                            // startDis is how much the item shrank (positive) or grew (negative)
                            // at the start handle; the items before it moved by the same total.
                            startDis = Math.round(dragStartSize - selectedItem.mappedBounds.height());
                        } else {
                            startDis = Math.round(dragStartSize - selectedItem.mappedBounds.width());
                        }


                        // The viewport animates only when the selected item is first, when the
                        // first item's start lies more than edgeThreshold past the viewport start,
                        // or when renderer.offset + renderer.padding already exceeds maxOffset.
                        if (selectedItem.activeIndex == 0
                                || getFirstLocation() - mainOffset > edgeThreshold
                                || renderer.offset + renderer.padding > maxOffset) {
                            baseMainOffset = mainOffset;
                            // distance the viewport is animated by; the offset itself changes by startDis
                            int animDis;
                            // When the item shrank, the view follows the content by startDis, or
                            // recenters the stitch with computeCenterShift if the new limits would
                            // pass maxOffset. When it grew and the limits are already past
                            // maxOffset, the view moves half of the part up to max plus all of the
                            // rest. Example: maxOffset 100, offset 80 and padding 40 give max -20,
                            // so startDis -50 animates by -10 + (-30) = -40, and startDis -10
                            // animates by -5.
                            if (startDis > 0) {
                                if (renderer.offset + startDis + renderer.padding > maxOffset) {
                                    int offset = computeCenterShift();
                                    animDis = offset;
                                } else {
                                    animDis = startDis;
                                }
                            } else {
                                if (renderer.offset + renderer.padding >= maxOffset) {
                                    int max = Math.round(maxOffset - renderer.offset - renderer.padding);
                                    if (startDis < max) {
                                        animDis = Math.round(max / 2.0F) + (startDis - max);
                                    } else {
                                        animDis = Math.round(startDis / 2.0F);
                                    }
                                } else {
                                    animDis = startDis;
                                }
                            }
                            // Animates an int property of this view by name from 0 to animDis;
                            // nothing here waits for it to finish.
                            ObjectAnimator animator = ObjectAnimator.ofInt(StitchItemView.this,
                                    Strings.decode("", ""), 0, animDis);
                            animator.start();
                        }
                        // The lower scroll bound follows the first item, which moved by startDis.
                        renderer.offset = renderer.offset + startDis;

                        clampOffsets();
                    } else if (draggingBottom) {
                        int endDis = 0;
                        int padding = 0;
                        if (orientation == 2) {
                            // This local padding is the viewport's main size, not
                            // renderer.padding.
                            padding = Math.round(getViewportHeight());
                            endDis = Math.round(dragStartSize - selectedItem.mappedBounds.height());
                        } else {
                            padding = Math.round(getViewportWidth());
                            endDis = Math.round(dragStartSize - selectedItem.mappedBounds.width());
                        }
                        float maxOffset = maxOffsetOf(this);

                        // The viewport animates only for the last item, when the last item's end
                        // lies more than edgeThreshold before the viewport end, or when
                        // renderer.offset + renderer.padding already exceeds maxOffset.
                        if (selectedItem.activeIndex == renderer.items.size() - 1
                                || mainOffset + padding - getLastLocation() > edgeThreshold
                                || renderer.offset + renderer.padding > maxOffset
                        ) {
                            baseMainOffset = mainOffset;
                            // distance the viewport is animated by; the padding itself changes by endDis
                            int animDis;
                            // Same choice as the start case with the signs reversed, because
                            // setEndDis subtracts its value. computeCenterShift is negated here,
                            // and growth that stays within max recenters instead of halving.
                            if (endDis > 0) {
                                if (renderer.offset + endDis + renderer.padding > maxOffset) {
                                    int offset = -computeCenterShift();
                                    animDis = offset;
                                } else {
                                    animDis = endDis;
                                }
                            } else {
                                if (renderer.offset + renderer.padding >= maxOffset) {
                                    int max = Math.round(maxOffset - renderer.offset - renderer.padding);
                                    if (endDis < max) {
                                        animDis = Math.round(max / 2.0F) + (endDis - max);
                                    } else {
                                        int offset = -computeCenterShift();
                                        animDis = offset;
                                    }
                                } else {
                                    animDis = endDis;
                                }
                            }
                            ObjectAnimator animator = ObjectAnimator.ofInt(StitchItemView.this,
                                    Strings.decode("", ""), 0, animDis);
                            animator.start();
                        }
                        // Growing renderer.padding by endDis lowers the upper limit from
                        // getMaxMainOffset by the same amount; the items after the selected one
                        // moved by -endDis.
                        renderer.padding = renderer.padding + endDis;
                        clampOffsets();
                    } else if (!moved) {
                        // A tap toggles the first item, in list order, that contains the point,
                        // and a tap on empty space clears the selection. hasChanged is true only
                        // when a different item becomes selected.
                        boolean hasChanged = false;
                        StitchItem item = null;
                        for (Object entry : renderer.items) {
                            StitchItem candidate = (StitchItem) entry;
                            if (candidate.mappedBounds.contains((int) contentX, (int) contentY)) {
                                item = candidate;
                                break;
                            }
                        }
                        if (item != null) {
                            if (selectedItem != item) {
                                selectedItem = item;
                                selectedBounds = item.getSelectionRect();
                                selectedBounds.inset(strokeWidth / 2f, strokeWidth / 2f);
                                hasChanged = true;
                            } else {
                                selectedItem = null;
                                selectedBounds = null;
                            }
                        } else {
                            selectedItem = null;
                            selectedBounds = null;
                        }

                        // Reports the result on the activity's UI thread. The listener must be a
                        // ClickListenerHost whose target is an ImageStitchActivity, and the index
                        // is -1 when nothing is selected.
                        if (selectionListener != null) {
                            StitchItem selected = selectedItem;
                            int selectedIndex = selected != null ? selected.activeIndex : -1;
                            ClickListenerHost host = (ClickListenerHost) selectionListener;
                            ImageStitchActivity activity = (ImageStitchActivity) host.target;
                            activity.runOnUiThread(new ItemSelectRunnable(activity, selected, selectedIndex,
                                    hasChanged, 1));
                        }

                        invalidate();
                    }

                    dispatch2Detector = dispatch;

                    // The drag flags are cleared here, but the check after the switch still sees
                    // dispatch2Detector.
                    draggingTop = draggingBottom = false;
                } else {
                    gestureBlocked = false;
                    inputLocked = false;
                }
                break;
        }

        // The detector gets no event while a handle drag runs, nor the ACTION_UP that ends one.
        if (!draggingTop && !draggingBottom && !dispatch2Detector) {
            detector.onTouchEvent(event);
        }

        // Consumes every event so the view keeps receiving the whole sequence.
        return true;
    }

    /**
     * When the detector reports a gesture start, scroll and fling are locked and this sequence can
     * no longer end a crop or select.
     */
    @Override
    public final void onGestureStart() {
        inputLocked = true;
        gestureBlocked = true;
    }

    /**
     * Unlocks scrolling but leaves gestureBlocked set; ACTION_UP clears it.
     */
    @Override
    public final void onGestureEnd() {
        inputLocked = false;
    }

    /**
     * Converts the pixel delta to content units and moves the viewport along the matching axes,
     * shifting touchX and touchY by the same amount. It also marks the touch as moved, so
     * ACTION_UP won't treat it as a tap.
     */
    @Override
    public final void onScroll(MotionEvent event, float dx, float dy) {
        if (!draggingTop && !draggingBottom && !inputLocked) {
            moved = true;
            float scrollX = dx / scale;
            float scrollY = dy / scale;
            if (renderer != null) {
                if (orientation == 2) {
                    mainOffset -= scrollY;
                    crossOffset -= scrollX;
                } else {
                    mainOffset -= scrollX;
                    crossOffset -= scrollY;
                }

                clampOffsets();
                invalidate();
            }
            touchX += scrollX;
            touchY += scrollY;
        }
    }

    /**
     * Starts a fling only when renderer.offset + renderer.padding is within maxOffset, the same
     * test the crop-end code uses. The fling runs along the main axis only, from zero with
     * unbounded limits, after flinger.lastOffset is reset to 0.
     */
    @Override
    public final void onFling(float velocityX, float velocityY) {
        if (!draggingTop && !draggingBottom && !inputLocked) {
            if (renderer.offset + renderer.padding <= maxOffsetOf(this)) {
                if (orientation == 2) {
                    flinger.lastOffset = 0;
                    flinger.scroller.fling(0, 0, 0, (int) -velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE,
                            Integer.MIN_VALUE, Integer.MAX_VALUE);
                    flinger.schedule();
                } else {
                    flinger.lastOffset = 0;
                    flinger.scroller.fling(0, 0, (int) -velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE,
                            Integer.MIN_VALUE, Integer.MAX_VALUE);
                    flinger.schedule();
                }
            }
        }
    }

    /**
     * Zooms about the focal point (midX, midY), given in pixels, while nothing is selected or
     * being dragged; the content point under the focus stays put. Example: offset 100, focus 540,
     * scale going from 1 to 2 gives content point 640 and a new offset of 640 - 540 / 2 = 370.
     * clampOffsets may then move it.
     */
    @Override
    public final void onScale(MotionEvent event, float scaleFactor,
                              float midX, float midY) {
        if (selectedItem == null && !draggingTop && !draggingBottom) {
            float scaleOld = scale;
            // The scale is clamped to [minScale, maxScale] before it is used.
            float scaleNow = Math.max(minScale, Math.min(scaleFactor * scaleOld, maxScale));
            scaleFactor = scaleNow;
            float offX_0 = getOffsetX();
            float contentX = offX_0 + (midX / scaleOld);
            float offY_0 = getOffsetY();
            float contentY = offY_0 + (midY / scaleOld);
            scale = scaleNow;
            if (orientation == 2) {
                crossOffset = contentX - (midX / scaleFactor);
                mainOffset = contentY - (midY / scaleFactor);
            } else {
                mainOffset = contentX - (midX / scaleFactor);
                crossOffset = contentY - (midY / scaleFactor);
            }

            clampOffsets();
            invalidate();
        }
    }

    /**
     * Returns how far to move the viewport so the stitch center sits at the viewport center: half
     * of (distance from viewport start to center minus distance from center to viewport end).
     * Example: items span 0..2000, mainOffset 200, viewport 1000 gives (800 - 200) / 2 = 300, and
     * an offset of 500 then centers 1000.
     */
    public final int computeCenterShift() {
        float stitchCenter = (getFirstLocation() + getLastLocation()) / 2f;
        float shift = stitchCenter
                - mainOffset
                - (mainOffset + getViewportMainSize() - stitchCenter);
        return Math.round(shift / 2f);
    }

    @Keep
    public void setStartDis(int dis) {
        float newOffset2 = baseMainOffset + dis;
        if (newOffset2 != mainOffset) {
            mainOffset = newOffset2;
            clampOffsets();
            invalidate();
        }
    }

    /**
     * Counterpart of setStartDis that subtracts dis from baseMainOffset.
     */
    @Keep
    public void setEndDis(int dis) {
        float newOffset2 = baseMainOffset - dis;
        if (newOffset2 != mainOffset) {
            mainOffset = newOffset2;
            clampOffsets();
            invalidate();
        }
    }

    /** Drops the selected photo (after the photos changed). */
    public final void resetSelection() {
        // Neither redraws nor notifies selectionListener.
        selectedItem = null;
        selectedBounds = null;
    }

    /**
     * The stored listener is cast to ClickListenerHost on each tap, so it must be one.
     */
    public void setOnStitchItemSelectedListener(StitchItemListener l) {
        selectionListener = l;
    }
}
