/*
 * Renders the current editor page into one bitmap, writes it to a file path or content URI, and
 * reports progress and analytics along the way. startSave picks or creates outputPath, logs which
 * editing features the active items and session flags show, and then runs a new SaveImageTask on
 * the shared executor. saveImage sizes a bitmap for the current mode, fills it through
 * renderLayers, and saves it with a scoped-storage fallback. saveTask, saveActivity and outputPath
 * are the state shared by these steps, and cancelAll stops them. Results are plain ints: 0 for
 * success or nothing done, 260 for failure or cancellation, and 263 for a skipped save whose path
 * is not blank.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.FileNotFoundException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageSaveActivity;

/**
 * A single process-wide manager is reached through getInstance. Its fields are public and shared
 * between startSave, the SaveImageTask it creates, and the cancel methods.
 */
public final class PhotoSaveManager {
    public static final String logTag = StringDecoder.decode("", "");
    /**
     * Holds the same string as logTag under a second name.
     */
    public static final String TAG = logTag;
    /** The task loading the photos of the page (ImageEditPresenter.load), null when none runs. */
    public ImageLoadTask loadTask;
    public boolean loading;
    /**
     * Created on the first getInstance call and never reset or replaced in this class.
     */
    public static PhotoSaveManager instance;
    /**
     * Static, so every caller sees the bounds of the last size given to updateCanvasSize. The
     * rectangle always starts at (0, 0).
     */
    public static final Rect canvasRect = new Rect();
    /**
     * The application context, so that a manager held in a static field does not keep a caller's
     * activity alive.
     */
    public final Context appContext;
    /**
     * Runs the SaveImageTask that startSave creates.
     */
    public final Executor executor = ExecutorHolder.EXECUTOR;
    /**
     * The save destination, either a file path or a content URI string. startSave fills it when it
     * is empty, and saveImage replaces it with a new media URI when scoped storage needs one.
     */
    public String outputPath;
    public final Handler mainHandler;
    /**
     * Only whether it is null matters here: updateCanvasSize resizes the current photo only when a
     * listener is set.
     */
    public ProgressCallback progressListener;
    /**
     * Cleared by cancelRender whether or not a render task exists.
     */
    public boolean rendering;
    /** A background render of the page (nothing starts one yet; cancelRender stops it). */
    public BackgroundTask2 renderTask;
    /**
     * Set by startSave and cleared by cancelAll. renderLayers and saveImage poll its future so
     * they can stop early once it is cancelled.
     */
    public SaveImageTask saveTask;
    /**
     * Receives progress updates and, when startSave decides not to save, the result code. While it
     * is null, no progress is reported.
     */
    public ImageSaveActivity saveActivity;
    public boolean busy;

    /** A save runs (Kotlin callers read it as isBusy). */
    public boolean isBusy() {
        return busy;
    }

    public PhotoSaveManager(Context context) {
        appContext = context.getApplicationContext();
        // Bound to the main looper, so work posted through it runs on the UI thread whichever
        // thread built the manager.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns the single manager and builds it from the given context on the first call. Later
     * calls ignore their context argument.
     */
    public static PhotoSaveManager getInstance(Context context) {
        if (instance == null) {
            instance = new PhotoSaveManager(context);
        }
        return instance;
    }

    /**
     * Clears the flag first so it is reset even when no task runs, then cancels renderTask and
     * drops it and logs the stop.
     */
    public final void cancelRender() {
        rendering = false;
        if (renderTask != null) {
            renderTask.cancel();
            // With the reference dropped, a second call only clears the flag again.
            renderTask = null;
            final String msg = StringDecoder.decode("", "");
            Logger4.log(logTag, msg);
        }
    }

    /**
     * Stops the render first and then the save task, logging each cancellation that actually
     * happens.
     */
    public final void cancelAll() {
        cancelRender();
        if (saveTask != null) {
            saveTask.cancel();
            // With the reference cleared, the next startSave assigns a fresh task.
            saveTask = null;
            final String msg = StringDecoder.decode("", "");
            Logger4.log(logTag, msg);
        }
    }

    /**
     * Draws every active non-background item onto the bitmap in list order and moves progress from
     * 5 toward 95. Returns 0 when all items are drawn, 260 when the save task was cancelled, or
     * the first nonzero status from the editor's own layer rendering.
     */
    public final int renderLayers(Bitmap bitmap) {
        int totalCount = 0;
        // Counts the active items, including the current editor, to size the progress range.
        for (EditItem item : EditorManager.get().items) {
            if (item.isActive()) totalCount++;
        }
        // Requires a current editor. Its layers plus one become its share of the steps.
        int editorSteps = EditorManager.get().currentEditor().layers.size() + 1;
        // The editor is itself one active item, so it is taken out of the item count and its layer
        // share stands in for it. Example: 3 layers and 4 active items give editorSteps 4,
        // itemSteps 3 and totalSteps 7.
        int itemSteps = totalCount - 1;
        int totalSteps = editorSteps + itemSteps;
        int doneSteps = 0;
        // Progress runs from 5 to 95 across all active items
        for (EditItem editItem : new ArrayList<>(EditorManager.get().items)) {
            // Cancellation is checked before each item, so a cancelled save stops at the next item
            // boundary.
            if (saveTask != null && saveTask.future.isCancelled()) return 260;
            // Each item is drawn while holding the class lock, so other code that locks
            // PhotoSaveManager.class cannot run in the middle of one item's drawing.
            synchronized (PhotoSaveManager.class) {
                if (editItem instanceof BackgroundItem) continue;
                if (!editItem.isActive()) continue;
                if (editItem instanceof MultiLayerEditor) {
                    // Passes the starting percentage and the span of the editor's share. With the
                    // example counts and the editor first, it starts at 5 and spans 4/7 × 90 ≈
                    // 51.4, ending near 56.4.
                    int status = ((MultiLayerEditor)editItem).renderLayers(bitmap, saveActivity, (doneSteps / (float) totalSteps) * 90 + 5, (editorSteps / (float) totalSteps) * 90);
                    // A nonzero status from the editor ends the whole render and is handed back
                    // unchanged.
                    if (status != 0) return status;
                    doneSteps += editorSteps;
                } else {
                    // Each plain item counts as one step, so with 7 total steps one item moves
                    // progress by about 12.9 points.
                    editItem.drawToBitmap(bitmap);
                    doneSteps++;
                    if (saveActivity != null)
                        saveActivity.updateProgress((int) ((doneSteps / (float) totalSteps) * 90 + 5));
                }
            }
        }
        return 0;
    }

    /**
     * Sets the current page to the given size and creates and registers a page first if none
     * exists. Returns true when a page already existed and false when it had to be created.
     */
    public final boolean updateCanvasSize(int width, int height) {
        EditorManager session = EditorManager.get();
        MultiLayerEditor currentPage = session.currentEditor();
        boolean isExistingPage = true;
        if (currentPage == null) {
            isExistingPage = false;
            // A new page gets the application context and is added to the session before it is
            // sized.
            currentPage = new MultiLayerEditor();
            currentPage.context = appContext;
            session.addEditor(currentPage);
        }
        // Both the base size and the current size take the new values, so a later comparison
        // between them sees no scaling.
        currentPage.baseWidth = width;
        currentPage.baseHeight = height;
        currentPage.setWidth(width);
        currentPage.setHeight(height);
        // The current photo is resized only in transform mode and only while a progress listener
        // is set.
        if (EditorUtils.isTransformMode() && progressListener != null) {
            PhotoMaskView currentPhoto = EditorUtils.currentPhoto();
            if (EditorUtils.isPhotoItem(currentPhoto)) {
                // The mask is dropped before the shape is laid out again over the full new area
                // from (0, 0) to width × height.
                currentPhoto.maskBitmap = null;
                currentPhoto.containerWidth = width;
                currentPhoto.containerHeight = height;
                currentPhoto.setWidth(width);
                currentPhoto.height = height;
                currentPhoto.initLayout(currentPhoto.shape.percentPoints, 0.0F, 0.0F, width, height, true);
            }
            // The same current photo is looked up again as a plain EditItem and given the new
            // size, even when the isPhotoItem check above failed.
            EditItem currentEditor = EditorUtils.currentPhoto();
            if (currentEditor != null) {
                currentEditor.setWidth(width);
                currentEditor.height = height;
            }
            // The mask is cleared again after initLayout, so it is null when the method returns
            // whatever initLayout left.
            if (currentPhoto != null) currentPhoto.maskBitmap = null;
        }
        // The rectangle is updated on every path, whether the page was new or already existed.
        canvasRect.set(0, 0, width, height);
        return isExistingPage;
    }

    /**
     * Chooses an output size for the current mode, renders into a fresh ARGB_8888 bitmap and saves
     * it. Returns 0 on success or early cancellation, 260 on failure or a cancelled render, and
     * any other nonzero status from renderLayers. Throws InvalidParameterException when no size
     * can be found and OutOfMemoryError when allocation fails.
     */
    public final int saveImage(int height, String path) throws FileNotFoundException {
        final String msg1 = AppendHelper.decode("", "", new StringBuilder(), height);
        Logger4.log(logTag, msg1);
        final String msg2 = StringDecoder.decode("", "");
        Logger4.log(logTag, msg2 + height);
        Point point;
        // In transform mode, except under mode 4, the current photo sets the size.
        if (EditorUtils.isTransformMode() && !AppState.isMode4()) {
            PhotoMaskView currentPhoto = EditorUtils.currentPhoto();
            if (currentPhoto != null) {
                // The long side is capped at the height argument, but it is never below the
                // photo's max side or the screen width unless the cap is smaller. Example: height
                // 2048, max side 1500 and screen 1080 give min(2048, max(1500, 1080)) = 1500.
                float width = Math.min(height, Math.max(currentPhoto.getMaxSide(), Analytics2.getScreenWidth(appContext)));
                // The capped side is then multiplied by the photo's scale factor. With a factor of
                // 2, the 1500 above becomes 3000 before the scaled size is computed.
                point = BitmapFileUtils.computeScaledSize(currentPhoto, (int) (width * currentPhoto.getScaleFactor()));
            } else {
                point = null;
            }
        } else if (EditorUtils.isFreeMode()) {
            // Free mode ignores the height argument and uses the page's own image size.
            point = new Point(EditorUtils.currentPage().getImageWidth(), EditorUtils.currentPage().getImageHeight());
        } else {
            point = BitmapFileUtils.computeScaledSize(EditorUtils.currentPage(), height);
        }
        // A missing current photo in transform mode ends here, before any bitmap is allocated.
        if (point == null) {
            throw new InvalidParameterException(StringDecoder.decode("", ""));
        } else {
            final StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("", ""));
            AppendHelper.appendValue(builder, point.x, "", "");
            final String fullMsg3 = builder.append(point.y).append(StringDecoder.decode("", "")).toString();
            Logger4.log(logTag, fullMsg3);
            // If the task was cancelled already, nothing is allocated or written and 0 is
            // returned.
            if (saveTask != null && saveTask.future.isCancelled()) return 0;
            // ARGB_8888 takes 4 bytes per pixel, so 3000 × 2000 needs about 24 MB. A null result
            // is reported as an OutOfMemoryError.
            final Bitmap bitmap = BitmapUtils.createBitmap(point.x, point.y, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                throw new OutOfMemoryError(StringDecoder.decode("", ""));
            } else {
                try {
                    if (saveActivity != null)
                        saveActivity.updateProgress(5);
                    final int result = this.renderLayers(bitmap);
                    // Asks for collection of the temporary objects created while rendering, before
                    // the encode step needs memory of its own.
                    System.gc();
                    // A failed or cancelled render returns before anything is written, so a
                    // partial image is never saved.
                    if (result != 0) return result;
                } catch (final OutOfMemoryError e) {
                    System.gc();
                    // Clears Glide's memory cache before rethrowing, which gives the caller more
                    // room if it retries or recovers.
                    Glide.get(ContextProvider.getContext()).clearMemory();
                    throw e;
                }
                try {
                    boolean result = false;
                    // The caller's path is tried first, with its format suffix taken from the path
                    // itself.
                    if (path != null) {
                        String suffix = BitmapFileUtils.getImageFormatSuffix(path);
                        result = BitmapFileUtils.saveBitmap(ContextProvider.getContext(), bitmap, path, suffix);
                    }
                    if (!result) {
                        // The fallback runs only when scoped storage applies and the caller's path
                        // is not already a content URI. In that case a new media URI is created
                        // unless outputPath already holds one.
                        if (AnalyticsUtils.requiresScopedStorage() && !UriUtils.isContentUri(path)) {
                            if (!UriUtils.isContentUri(this.outputPath)) {
                                outputPath = BitmapFileUtils.insertImageUri(appContext, StringDecoder.decode("", ""), false /* as the other savers (ImageSaver) name their files: AppConfig.isExternal() exists nowhere */).toString();
                            }
                            String suffix = BitmapFileUtils.getImageFormatSuffix(this.outputPath);
                            result = BitmapFileUtils.saveBitmap(ContextProvider.getContext(), bitmap, this.outputPath, suffix);
                        }
                        // Failing both the caller's path and the fallback gives 260.
                        if (!result) {
                            final String msg4 = StringDecoder.decode("", "");
                            Logger4.log(logTag, msg4);
                            return 260;
                        }
                    }
                    // In transform mode, settings are exported beside the saved image. A content
                    // URI is first turned into a real file path.
                    if (EditorUtils.isTransformMode()) {
                        if (UriUtils.isContentUri(this.outputPath)) {
                            SettingsStore.exportSettings(appContext, UriUtils.getRealPathFromUri(appContext, UriUtils.toUri(this.outputPath)));
                        } else {
                            SettingsStore.exportSettings(appContext, path);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AnalyticsUtils.reportException(e);
                    return 260;
                }
            }
            // Reached only after a successful write. The bitmap's pixel memory is released right
            // away instead of waiting for collection.
            bitmap.recycle();
            System.gc();
            return 0;
        }
    }

    /**
     * Prepares the output path and then either logs usage analytics and starts an async
     * SaveImageTask, or reports a result to the activity at once without saving. param supplies
     * the fallback output directory, and activity receives progress.
     */
    public final void startSave(ImageSaveActivity param, ImageSaveActivity activity) {
        this.saveActivity = activity;
        EditItem currentPage = EditorUtils.currentPage();
        boolean hasSelection = currentPage != null && currentPage.selected;
        // True when outputPath is not blank or the current page is selected. It is evaluated
        // before the default path is filled in below, so a generated path alone does not make it
        // true.
        boolean shouldSave = !(StringUtils.isBlank(outputPath) && !hasSelection);
        // An empty path is replaced by a new media URI under scoped storage when param has no
        // output path of its own, and otherwise by a file path built from param's output path.
        // param must be non-null here.
        if (TextUtils.isEmpty(outputPath)) {
            if (AnalyticsUtils.requiresScopedStorage() && param.getOutputPath() == null) {
                outputPath = BitmapFileUtils.insertImageUri(appContext, StringDecoder.decode("", ""), false /* as the other savers (ImageSaver) name their files: AppConfig.isExternal() exists nowhere */).toString();
            } else {
                outputPath = BitmapFileUtils.createFilePath(param.getOutputPath(), StringDecoder.decode("", ""), false /* as the other savers (ImageSaver) name their files: AppConfig.isExternal() exists nowhere */);
            }
        }
        final String msg1 = StringDecoder.decode("", "");
        Logger4.log(logTag, msg1 + outputPath);
        if (saveActivity != null) {
            saveActivity.updateProgress(0);
        }
        if (shouldSave) {
            // Page state is reset before analytics are gathered and before the task renders.
            EditorUtils.resetPageState();
            // Logs one or more feature labels for each active item, by its type.
            for (EditItem item : EditorManager.get().items) {
                if (!item.isActive()) continue;
                if (item instanceof ImageEditView2) {
                    // The feature name comes from the image URI, and an item whose URI yields no
                    // name logs nothing.
                    final String feature = Analytics2.extractFeatureName(((ImageEditView2)item).imageUri.toString());
                    if (feature != null) {
                        Analytics2.logFeature(AnalyticsEvent2.Save_Feature, feature);
                    }
                } else if (item instanceof TextSticker) {
                    TextSticker textItem = (TextSticker) item;
                    final AnalyticsEvent2 textEvent = AnalyticsEvent2.SaveFeature_Text;
                    String msg2;
                    // Capitalization values 1 to 4 each have their own label, and any other value
                    // uses the default label.
                    switch (textItem.capitalization) {
                        case 1:
                            msg2 = StringDecoder.decode("", "");
                            break;
                        case 2:
                            msg2 = StringDecoder.decode("", "");
                            break;
                        case 3:
                            msg2 = StringDecoder.decode("", "");
                            break;
                        case 4:
                            msg2 = StringDecoder.decode("", "");
                            break;
                        default:
                            msg2 = StringDecoder.decode("", "");
                            break;
                    }
                    Analytics2.logFeature(textEvent, msg2);
                    Layout.Alignment alignment = textItem.alignment;
                    // -1 stays when there is no alignment, and 0 is used for any other enum value.
                    // Both fall to the default label below, along with values outside 1 to 3.
                    int alignValue = -1;
                    if (alignment != null) {
                        switch (alignment) {
                            case ALIGN_NORMAL:
                                alignValue = 1;
                                break;
                            case ALIGN_OPPOSITE:
                                alignValue = 2;
                                break;
                            case ALIGN_CENTER:
                                alignValue = 3;
                                break;
                            default:
                                alignValue = 0;
                                break;
                        }
                    }
                    String msg3;
                    switch (alignValue) {
                        case 3:
                            msg3 = StringDecoder.decode("", "");
                            break;
                        case 2:
                            msg3 = StringDecoder.decode("", "");
                            break;
                        case 1:
                            msg3 = StringDecoder.decode("", "");
                            break;
                        default:
                            msg3 = StringDecoder.decode("", "");
                            break;
                    }
                    Analytics2.logFeature(textEvent, msg3);
                    // Each text property that differs from its default logs one extra label, so a
                    // plain text item logs only the capitalization and alignment labels.
                    if (textItem.shadowOffsetPercent > 0) {
                        Analytics2.logFeature(textEvent, StringDecoder.decode("", ""));
                    }
                    if (textItem.shadowBlur > 0) {
                        Analytics2.logFeature(textEvent, StringDecoder.decode("", ""));
                    }
                    if (textItem.letterSpacingLevel > 0) {
                        Analytics2.logFeature(textEvent, StringDecoder.decode("", ""));
                    }
                    if (textItem.lineSpacingLevel > 0) {
                        Analytics2.logFeature(textEvent, StringDecoder.decode("", ""));
                    }
                    if (textItem.curveProgress != 0) {
                        Analytics2.logFeature(textEvent, StringDecoder.decode("", ""));
                    }
                    // -1 is opaque white as an Android color int, so white text at full opacity
                    // counts as the default.
                    if (textItem.textColor != -1 || textItem.textOpacity != 100) {
                        Analytics2.logFeature(textEvent, StringDecoder.decode("", ""));
                    }
                    if (textItem.backgroundColor != -20 || textItem.backgroundOpacity != 100) {
                        Analytics2.logFeature(textEvent, StringDecoder.decode("", ""));
                    }
                    // -16777216 is opaque black as a color int. The outline counts only when its
                    // color differs from black or its stroke is nonzero.
                    if (textItem.outlineColor != -16777216 || textItem.strokeLevel != 0) {
                        Analytics2.logFeature(textEvent, StringDecoder.decode("", ""));
                    }
                    // Text with a style image logs a style label, and another label when its font
                    // differs from the style's font. Other text is compared with a fixed reference
                    // font name instead.
                    if (textItem.hasStyleImage() && textItem.fontStyle != null) {
                        Analytics2.logFeature(textEvent, StringDecoder.decode("", ""));
                        FontInfo textStyle = textItem.fontStyle;
                        if (!Preconditions3.areEqual(textItem.fontName, textStyle != null ? textStyle.fontName : null)) {
                            Analytics2.logFeature(textEvent, StringDecoder.decode("", ""));
                        }
                    } else {
                        final String fontPath = textItem.fontName;
                        final String referenceFont = StringDecoder.decode("", "");
                        if (!Preconditions3.areEqual(fontPath, referenceFont)) {
                            Analytics2.logFeature(textEvent, StringDecoder.decode("", ""));
                        }
                    }
                } else if (item instanceof MultiLayerEditor) {
                    // Pages in scale mode 7 log nothing. In mode 4 the label comes from the
                    // background layer's URI, and otherwise from a stored preference chosen by the
                    // transform-mode flag.
                    if (((MultiLayerEditor) item).getScaleMode() != 7) {
                        String msg4 = null;
                        if (AppState.isMode4()) {
                            BackgroundItem baseEditorFragment = ((MultiLayerEditor) item).backgroundLayer;
                            if (baseEditorFragment != null && baseEditorFragment.hasUri()) {
                                msg4 = Analytics2.extractFeatureName(baseEditorFragment.uri.toString());
                            }
                        } else {
                            msg4 = AppPrefs.getStoredString(ContextProvider.getContext(), EditorUtils.isTransformMode());
                        }
                        if (msg4 != null) {
                            Analytics2.logFeature(AnalyticsEvent2.Save_Feature, msg4);
                        }
                    }
                }
            }
            // Transform mode reports under the single-photo event, and every other mode under the
            // collage event.
            boolean isTransformMode = EditorUtils.isTransformMode();
            final AnalyticsEvent2 event = isTransformMode ? AnalyticsEvent2.SinglePhotoSaveFunction
                    : AnalyticsEvent2.CollagePhotoSaveFunction;
            FilterProperty filter = null;
            // Finds the first layer whose filter is not the default. Exceptions are only printed,
            // so analytics can never stop the save from starting.
            try {
                MultiLayerEditor page = EditorUtils.currentPage();
                if (page != null) {
                    for (PhotoMaskView layer : (java.util.List<PhotoMaskView>) page.layers) {
                        EditParams snapshot = layer.editParams;
                        if (snapshot != null && snapshot.filterProperty != null
                                && !snapshot.filterProperty.isDefault()) {
                            filter = snapshot.filterProperty;
                            break;
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (isTransformMode) {
                // The sets returned by SharedPreferences must not be modified, so each one is
                // copied before labels are added. The additions are used only for this logging and
                // are never written back.
                Set<String> storedFeatures = SettingsStore.getPreferences(ContextProvider.getContext()).getStringSet(StringDecoder.decode("", ""), null);
                Set<String> tempSet1 = storedFeatures != null ? new HashSet<>(storedFeatures) : new HashSet<>();
                Set<String> storedAdjustments = SettingsStore.getPreferences(ContextProvider.getContext()).getStringSet(StringDecoder.decode("", ""), null);
                Set<String> tempSet2 = storedAdjustments != null ? new HashSet<>(storedAdjustments) : new HashSet<>();
                // Filter labels go into the first set. The resource whose display name matches
                // string t8 gets a fixed label, and any other resource gets a prefix plus its
                // name.
                if (filter != null) {
                    if (filter.resource.displayName != null) {
                        if (appContext.getString(R.string.t8).equals(filter.resource.displayName)) {
                            tempSet1.add(StringDecoder.decode("", ""));
                        } else {
                            tempSet1.add(StringDecoder.decode("", "") + filter.resource.displayName);
                        }
                    }
                    if (filter.resource.subtitle != null) {
                        tempSet1.add(StringDecoder.decode("", "") + filter.resource.subtitle);
                    }
                    // Adjustment labels are added to the second set, but only whether that set is
                    // empty is used later. A non-empty stored set counts in the same way as a new
                    // adjustment.
                    if (filter.hasColorAdjust()) {
                        if (filter.hasContrastBoost()) {
                            tempSet2.add(StringDecoder.decode("", ""));
                        }
                        if (filter.hasWarmth()) {
                            tempSet2.add(StringDecoder.decode("", ""));
                        }
                        if (filter.hasVignette()) {
                            tempSet2.add(StringDecoder.decode("", ""));
                        }
                        if (filter.hasGrain()) {
                            tempSet2.add(StringDecoder.decode("", ""));
                        }
                        if (filter.hasTint()) {
                            tempSet2.add(StringDecoder.decode("", ""));
                        }
                        if (filter.hasSaturation()) {
                            tempSet2.add(StringDecoder.decode("", ""));
                        }
                        if (filter.hasBlur()) {
                            tempSet2.add(StringDecoder.decode("", ""));
                        }
                        // Values within 0.0005 of zero count as unchanged, and the paired integer
                        // must also be nonzero. The check at 434 follows the same rule.
                        if (Math.abs(filter.amount) > 0.0005F && filter.level != 0) {
                            tempSet2.add(StringDecoder.decode("", ""));
                        }
                        if (filter.hasSharpen()) {
                            tempSet2.add(StringDecoder.decode("", ""));
                        }
                        if (filter.hasPixelate()) {
                            tempSet2.add(StringDecoder.decode("", ""));
                        }
                        if (filter.hasEmboss()) {
                            tempSet2.add(StringDecoder.decode("", ""));
                        }
                        if (Math.abs(filter.offset) > 0.0005F && filter.steps != 0) {
                            tempSet2.add(StringDecoder.decode("", ""));
                        }
                        if (filter.hasBrightness()) {
                            tempSet2.add(StringDecoder.decode("", ""));
                        }
                        if (filter.hasHueShift()) {
                            tempSet2.add(StringDecoder.decode("", ""));
                        }
                        if (filter.hasExposure()) {
                            tempSet2.add(StringDecoder.decode("", ""));
                        }
                        if (filter.hasLut()) {
                            tempSet2.add(StringDecoder.decode("", ""));
                        }
                    }
                }
                boolean foundFirstPrefix = false;
                boolean foundSecondPrefix = false;
                // Every entry of the first set is logged. Each prefix flag is set by the first
                // entry that starts with that prefix.
                for (String msg6 : tempSet1) {
                    if (!foundFirstPrefix && msg6.startsWith(StringDecoder.decode("", ""))) {
                        foundFirstPrefix = true;
                    }
                    if (!foundSecondPrefix && msg6.startsWith(StringDecoder.decode("", ""))) {
                        foundSecondPrefix = true;
                    }
                    Analytics2.logFeature(AnalyticsEvent2.Save_Feature, msg6);
                }
                if (foundFirstPrefix) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (foundSecondPrefix) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                // One label is logged when any adjustment is present, whatever the number of
                // adjustments.
                if (!tempSet2.isEmpty()) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                // Each of the following stored preference sets is logged entry by entry, and a
                // missing set is skipped.
                Set<String> savedFeatures = SettingsStore.getPreferences(ContextProvider.getContext()).getStringSet(StringDecoder.decode("", ""), null);
                if(savedFeatures != null){
                    for(String feature : savedFeatures){
                        Analytics2.logFeature(AnalyticsEvent2.Save_Feature, feature);
                    }
                }
                savedFeatures = SettingsStore.getPreferences(ContextProvider.getContext()).getStringSet(StringDecoder.decode("", ""), null);
                if(savedFeatures != null){
                    for(String feature : savedFeatures){
                        Analytics2.logFeature(AnalyticsEvent2.Save_Feature, feature);
                    }
                }
                savedFeatures = SettingsStore.getPreferences(ContextProvider.getContext()).getStringSet(StringDecoder.decode("", ""), null);
                if(savedFeatures != null){
                    for(String feature : savedFeatures){
                        Analytics2.logFeature(AnalyticsEvent2.Save_Feature, feature);
                    }
                }
                savedFeatures = SettingsStore.getPreferences(ContextProvider.getContext()).getStringSet(StringDecoder.decode("", ""), null);
                if(savedFeatures != null){
                    for(String feature : savedFeatures){
                        Analytics2.logFeature(AnalyticsEvent2.Save_Feature, feature);
                    }
                }
                savedFeatures = SettingsStore.getPreferences(ContextProvider.getContext()).getStringSet(StringDecoder.decode("", ""), null);
                if(savedFeatures != null){
                    for(String feature : savedFeatures){
                        Analytics2.logFeature(AnalyticsEvent2.Save_Feature, feature);
                    }
                }
                savedFeatures = SettingsStore.getPreferences(ContextProvider.getContext()).getStringSet(StringDecoder.decode("", ""), null);
                if(savedFeatures != null){
                    for(String feature : savedFeatures){
                        Analytics2.logFeature(AnalyticsEvent2.Save_Feature, feature);
                    }
                }
                savedFeatures = SettingsStore.getPreferences(ContextProvider.getContext()).getStringSet(StringDecoder.decode("", ""), null);
                if(savedFeatures != null){
                    for(String feature : savedFeatures){
                        Analytics2.logFeature(AnalyticsEvent2.Save_Feature, feature);
                    }
                }
                savedFeatures = SettingsStore.getPreferences(ContextProvider.getContext()).getStringSet(StringDecoder.decode("", ""), null);
                if(savedFeatures != null){
                    for(String feature : savedFeatures){
                        Analytics2.logFeature(AnalyticsEvent2.Save_Feature, feature);
                    }
                }
                savedFeatures = SettingsStore.getPreferences(ContextProvider.getContext()).getStringSet(StringDecoder.decode("", ""), null);
                if(savedFeatures != null){
                    for(String feature : savedFeatures){
                        Analytics2.logFeature(AnalyticsEvent2.Save_Feature, feature);
                    }
                }
                savedFeatures = SettingsStore.getPreferences(ContextProvider.getContext()).getStringSet(StringDecoder.decode("", ""), null);
                if(savedFeatures != null){
                    for(String feature : savedFeatures){
                        Analytics2.logFeature(AnalyticsEvent2.Save_Feature, feature);
                    }
                }
                savedFeatures = SettingsStore.getPreferences(ContextProvider.getContext()).getStringSet(StringDecoder.decode("", ""), null);
                if(savedFeatures != null){
                    for(String feature : savedFeatures){
                        Analytics2.logFeature(AnalyticsEvent2.Save_Feature, feature);
                    }
                }
                savedFeatures = SettingsStore.getPreferences(ContextProvider.getContext()).getStringSet(StringDecoder.decode("", ""), null);
                if(savedFeatures != null){
                    for(String feature : savedFeatures){
                        Analytics2.logFeature(AnalyticsEvent2.Save_Feature, feature);
                    }
                }
                savedFeatures = SettingsStore.getPreferences(ContextProvider.getContext()).getStringSet(StringDecoder.decode("", ""), null);
                if(savedFeatures != null){
                    for(String feature : savedFeatures){
                        Analytics2.logFeature(AnalyticsEvent2.Save_Feature, feature);
                    }
                }
                savedFeatures = SettingsStore.getPreferences(ContextProvider.getContext()).getStringSet(StringDecoder.decode("", ""), null);
                if(savedFeatures != null){
                    for(String feature : savedFeatures){
                        Analytics2.logFeature(AnalyticsEvent2.Save_Feature, feature);
                    }
                }
                // Each session flag that is set adds one label to the single-photo event. The
                // enhance flags report under their own event instead.
                if (EditorManager.get().usedFilter) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedCrop) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedRotate) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedFlip) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedDraw) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedStickers) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedTextEffect) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedBorder) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedEnhanceA) {
                    Analytics2.logFeature(AnalyticsEvent2.PhotoSave_Enhance, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedEnhanceB) {
                    Analytics2.logFeature(AnalyticsEvent2.PhotoSave_Enhance, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedEnhanceC) {
                    Analytics2.logFeature(AnalyticsEvent2.PhotoSave_Enhance, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedEnhanceD) {
                    Analytics2.logFeature(AnalyticsEvent2.PhotoSave_Enhance, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedEnhanceE) {
                    Analytics2.logFeature(AnalyticsEvent2.PhotoSave_Enhance, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedMask) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedBlendMode) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedShadow) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedSplit) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedGlow) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedSmooth) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedFrame) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedVignette) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedGrain) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedTint) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedSepia) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedSaturation) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedContrast) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                // Records the face-related save, then logs each pending refine function name and
                // the filter usage under the body event.
                EditLogger.logFaceSave(appContext);
                for (String pendingFunction : (Set<String>) EditLogger.pendingFunctions) {
                    Analytics2.logFeature(AnalyticsEvent2.PhotoSave_Refine, pendingFunction);
                }
                EditLogger.logFilterUsage(appContext, AnalyticsEvent2.PhotoSave_Body);
            } else {
                // In the collage branch, session flags and layer resources report under the
                // collage event.
                if (EditorManager.get().usedBrightness) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedSoften) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                MultiLayerEditor page = EditorUtils.currentPage();
                boolean hasResource = false;
                // True when any layer's filter has a primary or a secondary resource.
                if (page != null) {
                    for (PhotoMaskView layer : (java.util.List<PhotoMaskView>) page.layers) {
                        EditParams snapshot = layer.editParams;
                        if (snapshot != null && snapshot.filterProperty != null && (snapshot.filterProperty.resource.primary != null || snapshot.filterProperty.resource.secondary != null)) {
                            hasResource = true;
                            break;
                        }
                    }
                }
                if (hasResource) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedHueShift) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedWarmth) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                // Unlike the single-photo branch, these filter labels are logged straight away and
                // are not gathered into a set first.
                if (filter != null) {
                    if (filter.resource.displayName != null) {
                        if (appContext.getString(R.string.t8).equals(filter.resource.displayName)) {
                            Analytics2.logFeature(AnalyticsEvent2.Save_Feature, StringDecoder.decode("", ""));
                        } else {
                            Analytics2.logFeature(AnalyticsEvent2.Save_Feature, StringDecoder.decode("", "") + filter.resource.displayName);
                        }
                    }
                    if (filter.resource.subtitle != null) {
                        Analytics2.logFeature(AnalyticsEvent2.Save_Feature, StringDecoder.decode("", "") + filter.resource.subtitle);
                    }
                }
                if (EditorManager.get().usedPixelate) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedSlide) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedReverse) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedCutout) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedMirror) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedBlur) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedFilter) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedResize) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedRotateLayer) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
                if (EditorManager.get().usedEraser) {
                    Analytics2.logFeature(event, StringDecoder.decode("", ""));
                }
            }
            // These two session flags are logged in both modes.
            if (EditorManager.get().isModified) {
                Analytics2.logFeature(event, StringDecoder.decode("", ""));
            }
            if (EditorManager.get().pendingEdits) {
                Analytics2.logFeature(event, StringDecoder.decode("", ""));
            }
            // Each save gets a new task, which replaces the reference that cancelAll would stop.
            saveTask = new SaveImageTask(this);
            saveTask.executeOn(executor, new Void[0]);
        } else if (this.saveActivity != null) {
            if (StringUtils.isBlank(this.outputPath)) {
                this.saveActivity.onSaveResult(0, this.outputPath);
            } else {
                this.saveActivity.onSaveResult(263, this.outputPath);
            }
            // The activity is released, so later progress calls made through this manager no
            // longer reach it.
            this.saveActivity = null;
        }
    }
}
