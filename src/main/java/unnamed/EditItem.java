/*
 * Base of all canvas items: each keeps a transform matrix plus five reference points (four corners
 * and the centre), stored both in item space and as mapped onto the canvas. Geometry methods
 * change the matrix and then call applyMatrix, so mappedPoints follows every change made through
 * them. commit pushes a Bundle of the state onto list and clears redo; undo and redo move bundles
 * between list and redoStack and restore them through restoreState(int, Bundle). Drawing goes
 * through draw, which skips hidden items and wraps drawContent in a canvas save/restore.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Base of every item on the editor canvas (photos, layers, stickers, texts, the background).
 * An item keeps its transform in {@link #matrix}; its corner points (4 corners and the centre, x/y pairs)
 * are {@link #points} in item space and {@link #mappedPoints} on the canvas.
 */
public abstract class EditItem implements Cloneable {
    /**
     * Both contexts start as the same application context from AppContext.get(); context can be
     * replaced on its own later.
     */
    public Context appContext;
    public Context context;

    /**
     * Maps item space to canvas; every geometry method here changes this matrix and then re-maps
     * the points.
     */
    public Matrix matrix = new Matrix();
    public Matrix baseMatrix = new Matrix();
    public Matrix userMatrix = new Matrix();
    public Matrix pendingMatrix = new Matrix();

    /**
     * Ten floats: x/y of the corners in the order top-left, top-right, bottom-right, bottom-left,
     * then the centre. points holds them in item space (setPosition), mappedPoints the same points
     * through matrix.
     */
    public float[] mappedPoints = new float[10];
    public float[] points = new float[10];
    public RectF boundsRect = new RectF();
    public RectF tempRect = new RectF();
    public RectF mappedRect = new RectF();
    public Matrix initialMatrix = new Matrix();
    public Bitmap sourceBitmap;
    public Bitmap cachedBitmap;
    public String imagePath;

    public boolean selected;
    public boolean enabled = true;
    public boolean active;
    public boolean locked;
    public boolean hidden;
    public boolean editing;
    public boolean modified;
    public boolean changed;
    public boolean dirty;
    public boolean selectable = true;
    public boolean showBorder = true;
    public boolean hasDefaults;
    public boolean skipRecord;
    public boolean isShowingOriginal;
    public boolean flipH;
    public boolean flipV;
    public boolean showOriginal;
    public boolean previewMode;
    public boolean stateOnly;

    public double scale = 1.0;
    public double prevScale = 1.0;
    public double lastScale = 1.0;
    public double baseScale = 1.0;
    public double fitScale = 1.0;
    public double initialScale = 1.0;
    public float rotation;
    public float alphaValue = 1.0F;
    public int padding;
    public float cornerRadius;
    public float cornerSize;
    /**
     * These stay -1 until the host sets the canvas size, so getCanvasBounds gives a -1 by -1 rect
     * before that.
     */
    public int canvasWidth = -1;
    public int canvasHeight = -1;
    public int width;
    public int height;
    public int baseWidth = 1;
    public int baseHeight = 1;
    public int referenceWidth = 1;
    public int changeFlags;
    public int imageWidth;
    public int imageHeight;
    public int sourceWidth;
    public int sourceHeight;
    public double zoomLevel = 1.0;
    public boolean needsReload;
    public int displayMode;
    public int mode;
    public int state;
    public int viewWidth;
    public int viewHeight;
    public int layoutWidth;
    public int layoutHeight;
    public int maxWidth;
    public int maxHeight;

    /** The item's recorded states (commit), stepped by undo and redo. */
    public ArrayList<Bundle> list = new ArrayList<>();
    /** The item's pictures step by step: its masks, one per eraser stroke (EraserFragment); the wrinkle page's results (Editor). */
    public BlemishEngine history = new BlemishEngine();
    public ArrayList<Bundle> undoStack = new ArrayList<>();
    public ArrayList<Bundle> redoStack = new ArrayList<>();
    /** The states saved per mode (saveMode), to go back to (restoreMode). */
    public android.util.SparseArray<Bundle> modeStates = new android.util.SparseArray<>();
    /** A state kept aside (savedState) that replaces the item's parameters on the next restore. */
    public Bundle savedState = new Bundle();
    public boolean wasModified;
    /** The item's edit parameters (filter, adjustments, rotation). */
    public EditParams editParams = new EditParams();

    // ---- pending edit of a tool session (SaveCoordinator commits or drops it) ----
    /** The item was edited in the tool and its edit is still to be committed. */
    public boolean needsSave;
    /** The edit changed the item's pixels (eraser, cut-out): committing writes them to a file (savedPath). */
    public boolean pixelsEdited;
    /** The file the item's edited pixels were written to, reloaded from there. */
    public String savedPath;
    /** The offset the edit moved the item by, cleared when it is reloaded. */
    public float[] translation = new float[2];
    /** The tool's state of the item (restored by applyState). */
    public Bundle prefs = new Bundle();

    /**
     * The editor's items are built with no arguments, so the context comes from the app holder.
     */
    public EditItem() {
        appContext = AppContext.get();
        context = appContext;
    }

    // ---- state -------------------------------------------------------------------------------------

    public void saveState(int mode, Bundle bundle) {
        // Only the nine matrix values are stored; mode is not read at this level.
        float[] values = new float[9];
        matrix.getValues(values);
        bundle.putFloatArray(Strings.decode("", ""), values);
    }

    public void restoreState(int mode, Bundle bundle) {
        float[] values = bundle.getFloatArray(Strings.decode("", ""));
        // A missing or wrongly sized array leaves the matrix unchanged, but the points are still
        // re-mapped.
        if (values != null && values.length == 9) {
            matrix.setValues(values);
        }
        applyMatrix();
    }

    public void saveMode(int mode) {
        Bundle bundle = new Bundle();
        saveState(mode, bundle);
        // One bundle per mode; saving the same mode again replaces the earlier one.
        modeStates.put(mode, bundle);
    }

    public void restoreMode(int mode) {
        Bundle bundle = modeStates.get(mode);
        if (bundle != null) {
            restoreState(mode, bundle);
        }
    }

    /** Goes back to the state recorded last (commit). */
    public void restoreState() {
        if (!list.isEmpty()) {
            // Mode 3 is the value the history bundles use. The last bundle in list is the current
            // state, so this drops any change made since the last commit.
            restoreState(3, list.get(list.size() - 1));
        }
    }

    /** Records the current state for undo. */
    public void commit() {
        // With skipRecord set, nothing is recorded and the redo states are kept.
        if (skipRecord) {
            return;
        }
        Bundle bundle = new Bundle();
        saveState(3, bundle);
        list.add(bundle);
        // A newly recorded state ends the redo branch, as in any linear undo history.
        if (redoStack != null) {
            redoStack.clear();
        }
        changed = true;
    }

    public boolean undo() {
        // The first bundle is never undone: list keeps at least one state. With three commits, two
        // undos leave list at 1 and redoStack at 2; a third undo returns false.
        if (list.size() > 1) {
            Bundle last = list.remove(list.size() - 1);
            redoStack.add(last);
            restoreState(3, list.get(list.size() - 1));
            return true;
        }
        return false;
    }

    public boolean redo() {
        if (!redoStack.isEmpty()) {
            // Takes the most recently undone state, so redos replay the undos in reverse order.
            Bundle next = redoStack.remove(redoStack.size() - 1);
            list.add(next);
            restoreState(3, next);
            return true;
        }
        return false;
    }

    public void onHistoryEmpty() {
        list.clear();
        redoStack.clear();
    }

    public void markChanged(int flag) {
        // Flags build up by OR: markChanged(2) then markChanged(4) leaves 6 until something clears
        // changeFlags.
        changeFlags |= flag;
        changed = true;
        dirty = true;
    }

    public void notifyChanged(boolean record) {
        dirty = true;
        if (record) {
            commit();
        }
    }

    public void onEditAction(int action) {
        // Action 0 ends editing and any other action starts it; either way the action is ORed into
        // the change flags.
        editing = action != 0;
        markChanged(action);
    }

    public void endEdit(int action) {
        editing = false;
        // Commits only when modified is set; the action argument is not used here.
        if (modified) {
            commit();
        }
    }

    public void update() {
        applyMatrix();
    }

    public void updateBySlider() {
        applyMatrix();
    }

    public void refresh() {
        applyMatrix();
    }

    public void refreshContent() {
        dirty = true;
    }

    public void refreshLayout() {
        applyMatrix();
    }

    public void prepareForSave() {
        applyMatrix();
    }

    public void release() {
        list.clear();
        undoStack.clear();
        if (redoStack != null) {
            redoStack.clear();
        }
    }

    public void attach() {
        active = true;
    }

    public void detach() {
        active = false;
        selected = false;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** On the canvas (attached and not removed). */
    public boolean isActive() {
        return active;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void clearSelection() {
        selected = false;
        editing = false;
    }

    public boolean isReady() {
        // Ready means no pending redraw; dirty is set by refreshContent, setDisplayMode,
        // markChanged and the bitmap callbacks.
        return !dirty;
    }

    public boolean isDone() {
        return isReady();
    }

    public boolean isLoaded() {
        // An item counts as loaded once both sizes are positive, so a 0 by N item is not loaded.
        return width > 0 && height > 0;
    }

    public void resume() {
        active = true;
    }

    public boolean hasBackground() {
        return false;
    }

    public boolean isBackgroundSet() {
        return hasBackground();
    }

    public int getKind() {
        return 0;
    }

    public int getScaleMode() {
        return 0;
    }

    /** Items without an image of their own load nothing; image items override these. */
    public boolean reloadImage(android.net.Uri uri) {
        return false;
    }

    public boolean loadImage(android.net.Uri uri, boolean keepState) {
        return false;
    }

    public boolean reload() {
        return false;
    }

    /** Reloads the item from uri: keepState keeps its place and look; refresh redraws it then. */
    public boolean loadUri(android.net.Uri uri, boolean keepState, boolean refresh) {
        boolean loaded = loadImage(uri, keepState);
        if (refresh) {
            refresh();
        }
        return loaded;
    }

    /** Reloads the item's picture from uri (image items override this with their own loading). */
    public boolean loadUri(android.net.Uri uri, boolean forceReload) {
        // forceReload true means the old place and look are not kept (keepState false).
        return loadImage(uri, !forceReload);
    }

    public boolean loadUri(android.net.Uri uri) {
        // The one-argument form always forces a full reload.
        return loadUri(uri, true);
    }

    /** Whether committing the edit has to write the item's pixels to a file. */
    public boolean needsFile() {
        return pixelsEdited;
    }

    /** Forgets the pending edit (keep: it stays marked as to be saved). */
    public void resetEdits(boolean keep) {
        // keep can only keep needsSave if it was already set; it never marks an item as to be
        // saved. The offset, pixel flag and tool state are dropped in every case.
        needsSave = keep && needsSave;
        pixelsEdited = false;
        translation[0] = 0.0F;
        translation[1] = 0.0F;
        prefs.clear();
    }

    /** Restores the tool's state of the item in the given mode. */
    public void applyState(int mode) {
        // An empty prefs bundle means there is no tool state, so the item is left as it is.
        if (!prefs.isEmpty()) {
            restoreState(mode, prefs);
        }
    }

    /** Draws the item's content, scaled to fill target (its own size, without the canvas transform). */
    public void renderThumbnail(android.graphics.Bitmap target) {
        // A size of 0 or less falls back to the target's size, which makes that scale 1. For
        // example, a 2000x1000 image drawn into a 200x100 target scales the canvas by 0.1 on both
        // axes.
        int width = getImageWidth() > 0 ? getImageWidth() : target.getWidth();
        int height = getImageHeight() > 0 ? getImageHeight() : target.getHeight();
        Canvas canvas = new Canvas(target);
        canvas.scale(target.getWidth() / (float) width, target.getHeight() / (float) height);
        drawContent(canvas);
    }

    public int getShapeWidth() {
        return width;
    }

    public int getShapeHeight() {
        return height;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public boolean isVisible() {
        return !hidden;
    }

    public boolean isItemVisible() {
        return isVisible();
    }

    public boolean isBorderless() {
        return !showBorder;
    }

    public boolean isEditable() {
        return !locked;
    }

    public boolean isRotated() {
        // The remainder keeps the sign, so -90 counts as rotated while 360 and -720 do not.
        return rotation % 360.0F != 0.0F;
    }

    public boolean isVertical() {
        return false;
    }

    public float getAlpha() {
        return alphaValue;
    }

    public void setAlpha2(float alpha) {
        alphaValue = alpha;
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    public String getTagName() {
        return getTag();
    }

    public String getName() {
        return getTag();
    }

    public String getLogTag() {
        return getTag();
    }

    public int getEditMode() {
        return 0;
    }

    public int getInteractionType() {
        return 0;
    }

    // ---- geometry ----------------------------------------------------------------------------------

    public void setCanvasWidth(int width) {
        canvasWidth = width;
    }

    public void setCanvasHeight(int height) {
        canvasHeight = height;
    }

    public void setViewWidth(int width) {
        setCanvasWidth(width);
    }

    public void setViewHeight(int height) {
        setCanvasHeight(height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Sets the item's size and its corner points in item space. */
    public void setPosition(int width, int height) {
        this.width = width;
        this.height = height;
        float[] p = points;
        p[0] = 0.0F; p[1] = 0.0F;
        p[2] = width; p[3] = 0.0F;
        p[4] = width; p[5] = height;
        p[6] = 0.0F; p[7] = height;
        // The centre at indices 8/9 is what getCenterX/Y and the pivot getters read.
        p[8] = width / 2.0F; p[9] = height / 2.0F;
        applyMatrix();
    }

    /** Maps the corner points through the matrix. */
    public void applyMatrix() {
        // Must run after every matrix change, because hit tests, centres and edge lengths read
        // mappedPoints, not the matrix.
        matrix.mapPoints(mappedPoints, points);
    }

    public void applyMatrix(Matrix transform) {
        // postConcat applies the transform after the current one, that is, in canvas space.
        matrix.postConcat(transform);
        applyMatrix();
    }

    public void resetMatrix() {
        matrix.reset();
        applyMatrix();
    }

    /** Puts the item back to how it was placed (no move, scale, rotation or flip); kinds with more state add theirs. */
    public void reset() {
        resetTransform();
    }

    public void resetTransform() {
        matrix.reset();
        // scale is a running product kept by postScale and fitToBounds and returns to 1 here;
        // baseScale keeps the last fitted value.
        scale = 1.0;
        rotation = 0.0F;
        flipH = false;
        flipV = false;
        applyMatrix();
    }

    public void refreshMatrix() {
        applyMatrix();
    }

    public void initMatrix() {
        resetMatrix();
    }

    public float[] getCorners() {
        // Returns the live array, not a copy, so its values change with the next applyMatrix.
        return mappedPoints;
    }

    public float getCenterX() {
        return mappedPoints[8];
    }

    public float getCenterY() {
        return mappedPoints[9];
    }

    public float centerX() {
        return getCenterX();
    }

    public float centerY() {
        return getCenterY();
    }

    public PointF getCenter() {
        // A new PointF on each call, so callers may change it freely.
        return new PointF(getCenterX(), getCenterY());
    }

    public PointF getPivot() {
        return getCenter();
    }

    public float getPivotX() {
        return getCenterX();
    }

    public float getPivotY() {
        return getCenterY();
    }

    public RectF getBoundingRect() {
        // Spans item-space corners 0 and 2; mapRect then gives the axis-aligned box around the
        // mapped shape, which is larger than the item when it is rotated.
        RectF rect = new RectF(points[0], points[1], points[4], points[5]);
        matrix.mapRect(rect);
        return rect;
    }

    public RectF getBoundsRect() {
        return getBoundingRect();
    }

    public RectF getSelectionRect() {
        return getBoundingRect();
    }

    public RectF getMappedBounds() {
        return getBoundingRect();
    }

    public RectF getClipBounds() {
        return getBoundingRect();
    }

    public RectF getCanvasBounds() {
        // The same boundsRect object is returned on every call, so a kept reference sees later
        // canvas sizes.
        boundsRect.set(0.0F, 0.0F, canvasWidth, canvasHeight);
        return boundsRect;
    }

    public RectF getBounds() {
        return getBoundingRect();
    }

    public float getBoundsWidth() {
        // Measured along the mapped top edge, so it includes scale but rotation does not change
        // it; the height uses the left edge.
        return distance(mappedPoints[0], mappedPoints[1], mappedPoints[2], mappedPoints[3]);
    }

    public float getBoundsHeight() {
        return distance(mappedPoints[0], mappedPoints[1], mappedPoints[6], mappedPoints[7]);
    }

    /** The current scale of the matrix. */
    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // The length of the first column (scaleX, skewY) is the x scale at any rotation: scale 2
        // rotated 90° gives values 0 and 2, so the result is 2. A flip never makes it negative.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public float getCurrentScale() {
        return getScale();
    }

    public float getZoomScale() {
        return getScale();
    }

    public float getScaleRatio() {
        // The running scale over the fitted one; it is 1 right after fitToBounds.
        return (float) (scale / baseScale);
    }

    public float getMinScale() {
        return 0.1F;
    }

    public int getMaxSide(int width, int height) {
        return Math.max(width, height);
    }

    public float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public boolean hasNaN(float[] values) {
        // True for any NaN value; an empty array gives false.
        for (float value : values) {
            if (Float.isNaN(value)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasInvalidPoints(float[] values) {
        return hasNaN(values);
    }

    /** Whether the point lies on the inner side of the edge start -> end. */
    public boolean isInsideEdge(PointF start, PointF end, PointF point) {
        // The sign of the 2D cross product of the edge and (point - start); zero, exactly on the
        // edge's line, counts as inside.
        return (end.x - start.x) * (point.y - start.y) - (end.y - start.y) * (point.x - start.x) >= 0.0F;
    }

    public boolean isOnInnerSide(PointF start, PointF end, PointF point) {
        return isInsideEdge(start, end, point);
    }

    /** Whether the canvas point lies inside the item's quadrangle. */
    public boolean contains(float x, float y) {
        float[] p = mappedPoints;
        PointF touch = new PointF(x, y);
        PointF a = new PointF(p[0], p[1]);
        PointF b = new PointF(p[2], p[3]);
        PointF c = new PointF(p[4], p[5]);
        PointF d = new PointF(p[6], p[7]);
        // A point is inside a convex quad when it lies on the same side of all four edges. Both
        // all-inside and all-outside are accepted, so the test holds whichever way a flip turns
        // the corner order. A point beyond just one edge fails both checks.
        boolean cw = isInsideEdge(a, b, touch) && isInsideEdge(b, c, touch) && isInsideEdge(c, d, touch)
                && isInsideEdge(d, a, touch);
        boolean ccw = !isInsideEdge(a, b, touch) && !isInsideEdge(b, c, touch) && !isInsideEdge(c, d, touch)
                && !isInsideEdge(d, a, touch);
        return cw || ccw;
    }

    public boolean hitTest(float x, float y) {
        return contains(x, y);
    }

    public boolean containsPoint(float x, float y) {
        return contains(x, y);
    }

    public void translate(float dx, float dy) {
        postTranslate(dx, dy);
    }

    public void postTranslate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        applyMatrix();
    }

    public void postScale(float factor, float pivotX, float pivotY) {
        matrix.postScale(factor, factor, pivotX, pivotY);
        // scale follows uniform zooms only; translations and rotations leave it unchanged.
        scale *= factor;
        applyMatrix();
    }

    public void scale(float factor, float pivotX, float pivotY) {
        postScale(factor, pivotX, pivotY);
    }

    public void scaleBy(float factor, float pivotX, float pivotY) {
        postScale(factor, pivotX, pivotY);
    }

    public void zoom(float factor, float pivotX, float pivotY) {
        postScale(factor, pivotX, pivotY);
    }

    public void onScale(float factor, float pivotX, float pivotY) {
        postScale(factor, pivotX, pivotY);
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
        dirty = true;
    }

    public void setRotation(float rotation) {
        // Only records the angle; rotateAround is what turns the matrix.
        this.rotation = rotation;
    }

    public void rotateAround(float degrees, float pivotX, float pivotY) {
        matrix.postRotate(degrees, pivotX, pivotY);
        applyMatrix();
    }

    /** Keeps the item's current translation (kinds placed by a translation override this). */
    public void saveTranslation() {
    }

    public void fitToBounds(int boundsWidth, int boundsHeight, int imageWidth, int imageHeight, boolean keep) {
        // A zero or negative image size returns with nothing changed, which avoids dividing by
        // zero.
        if (imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        // The smaller ratio lets the whole image fit. For bounds 1080x1920 and an image 4000x3000:
        // min(0.27, 0.64) = 0.27, giving 1080x810, which is then moved down by (1920-810)/2 = 555
        // to be centred.
        float fit = Math.min(boundsWidth / (float) imageWidth, boundsHeight / (float) imageHeight);
        // With keep, the fit is stacked on the present matrix instead of starting from identity.
        if (!keep) {
            matrix.reset();
        }
        matrix.postScale(fit, fit);
        matrix.postTranslate((boundsWidth - imageWidth * fit) / 2.0F, (boundsHeight - imageHeight * fit) / 2.0F);
        // Running and base scale both become the fit, so getScaleRatio is 1 afterwards.
        baseScale = scale = fit;
        applyMatrix();
    }

    // ---- drawing -----------------------------------------------------------------------------------

    /** Draws the item on the canvas; drawContent places it by its matrix itself. */
    public void draw(Canvas canvas) {
        if (!isVisible()) {
            return;
        }
        // save/restore keeps any clip or transform set in drawContent from carrying over to later
        // items.
        canvas.save();
        drawContent(canvas);
        canvas.restore();
    }

    public void onDraw(Canvas canvas) {
        draw(canvas);
    }

    public void drawContent(Canvas canvas) {
    }

    public void drawSelection(Canvas canvas) {
    }

    public void drawBorder(Canvas canvas) {
        // The selection frame is drawn only when the item is selected and its border is shown.
        if (selected && showBorder) {
            drawSelection(canvas);
        }
    }

    public void drawToBitmap(Bitmap bitmap) {
        // Draws over whatever the bitmap already holds; nothing is cleared first.
        draw(new Canvas(bitmap));
    }

    public void renderTo(Bitmap bitmap) {
        drawToBitmap(bitmap);
    }

    public void onBitmapChanged(Bitmap bitmap) {
        // Only marks the item for redraw; the given bitmap is not stored here.
        dirty = true;
    }

    public void resetCache() {
        dirty = true;
    }

    @Override
    public EditItem clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so each matrix, array and rect is replaced to let
        // the copy move without moving this item; tempRect is scratch space and starts empty.
        EditItem copy = (EditItem) super.clone();
        copy.matrix = new Matrix(matrix);
        copy.baseMatrix = new Matrix(baseMatrix);
        copy.userMatrix = new Matrix(userMatrix);
        copy.pendingMatrix = new Matrix(pendingMatrix);
        copy.mappedPoints = mappedPoints.clone();
        copy.points = points.clone();
        copy.boundsRect = new RectF(boundsRect);
        copy.tempRect = new RectF();
        copy.mappedRect = new RectF(mappedRect);
        copy.initialMatrix = new Matrix(initialMatrix);
        // The copy starts with no history: undo and redo states do not carry over, and the pixel
        // history is a new BlemishEngine.
        copy.list = new ArrayList<>();
        copy.history = new BlemishEngine();
        copy.undoStack = new ArrayList<>();
        copy.redoStack = new ArrayList<>();
        // SparseArray.clone copies the map, but the bundles inside it are shared with this item;
        // prefs goes into a new Bundle.
        copy.modeStates = modeStates.clone();
        copy.translation = translation.clone();
        copy.prefs = new Bundle(prefs);
        return copy;
    }
}
