/*
 * Runs the crop screen: one image is loaded into a CropEditorView, where the user can pick aspect
 * ratios, type exact pixel sizes, rotate, flip and tilt, or switch to an AI expand mode built on
 * ExpandImageView and ExpandViewModel. Loading and saving run on TaskExecutor.executor. The expand
 * request runs in a lifecycle coroutine and reports back through the main-thread handler. Size
 * entry passes through onFlagChanged, updateInputPanel, validateInput and applyCropInput, which
 * share cropWidth, cropHeight, maxWidth and maxHeight. returnResult ends the session, either with
 * setResult or by starting the editor activity.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity;
import kotlinx.coroutines.Dispatchers;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelFrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ui.expand.ExpandImageView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.expand.ExpandTask;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.CropMarkBar;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.PercentageSeekBar;

import unnamed.ActionCallback;
import unnamed.AdapterInitializer;
import unnamed.Analytics;
import unnamed.AnalyticsEvent2;
import androidx.lifecycle.ViewModelLazy;
import unnamed.AppPrefs;
import unnamed.AppState;
import unnamed.AppScopes;
import unnamed.AspectRatioAdapter;
import unnamed.AspectRatioItem;
import unnamed.BaseImageEditor;
import unnamed.BitmapIo;
import unnamed.BitmapUtils;
import unnamed.ColorCompat;
import unnamed.ColorMath;
import unnamed.CommonUtils;
import unnamed.TaskRunnable3;
import unnamed.ConfigurationUtils;
import unnamed.ConfirmDialog;
import unnamed.ContextHolder;
import unnamed.CropAnimationTask;
import unnamed.CropAreaListener;
import unnamed.CropTextWatcher;
import unnamed.CropTouchHandler;
import unnamed.CropViewModelFactory;
import unnamed.EditItem;
import unnamed.EditLogger;
import unnamed.AdUnlockFragment;
import unnamed.EditParams;
import unnamed.EditRequest;
import unnamed.EditorActionListener;
import unnamed.EditorManager;
import unnamed.EditorUtils;
import unnamed.EventBus;
import unnamed.EventBus2;
import unnamed.ExecutorHolder;
import unnamed.ExpandCanvasInvoker;
import unnamed.ExpandViewModel;
import unnamed.ClickGuard;
import unnamed.FeedbackUtils;
import unnamed.FilterProperty;
import unnamed.TypefaceLoader;
import unnamed.FragmentVisibility;
import unnamed.FreeTrialFragment;
import unnamed.GalleryItem;
import unnamed.CharBufferWriter;
import unnamed.HapticScrollListener;
import unnamed.ImageLoadRunnable;
import unnamed.IndexedFlagListener;
import unnamed.IoScheduler;
import unnamed.ItemData;
import unnamed.LayerSnapshot;
import kotlin.Lazy;
// import unnamed.LifecycleJobScope;
import unnamed.ListUtils2;
import unnamed.LoadingDialogFragment;
import unnamed.Logger2;
import unnamed.MathUtils;
import unnamed.MiscUtils;
import unnamed.MultiLayerEditor;
import unnamed.Navigator2;
import unnamed.PurchaseLauncher;
import unnamed.NetworkUtils;
import unnamed.NotchInfo;
import unnamed.PhotoMaskView;
import unnamed.ProUnlockFragment;
import unnamed.ProgressCallback;
import unnamed.PromoDialogFragment;
import unnamed.RandomHelper;
import unnamed.RatioPreset;
import unnamed.RatioSelectListener;
import kotlin.jvm.internal.Reflection;
import unnamed.ResourceRepository;
import unnamed.RewardUnlockFragment;
import unnamed.SaveCropTask;
import unnamed.SaveEditCommand;
import unnamed.EditorJobsKt;
import unnamed.InstanceStateHelper;
import unnamed.SelectionEvent;
import unnamed.Session;
import unnamed.StickerLayer2;
import unnamed.StringSearch;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.ThemeGuard;
import unnamed.TaskExecutor;
import unnamed.TemplateInfo;
import unnamed.ToolbarHost2;
import unnamed.UiRunnable;
import unnamed.LocaleHelper;
import unnamed.ViewStateHolder;
import unnamed.ViewUtils;
import unnamed.ViewUtils2;
import unnamed.WindowSetup;

/**
 * Serves as the ratio-list listener, the click listener for every id wired in onCreate, the
 * crop-area listener and, through glFrame, the keyboard show/hide listener (onFlagChanged).
 */
public final class CropImageActivity extends BaseActivity implements ToolbarHost2, IndexedFlagListener, RatioSelectListener, View.OnClickListener, CropAreaListener {
    /**
     * Tag used for log lines in loadBitmap and returned by getTAG.
     */
    public static final String TAG = Strings.decode("", "");
    /**
     * Boolean intent extra read by returnResult; when true, the result goes back through setResult
     * instead of starting the editor activity.
     */
    public static final String EXTRA_FOR_RESULT = Strings.decode("", "");
    /**
     * Int intent extra naming the gallery index to replace; returnResult treats a missing or
     * negative value as 0 and echoes the final index back in the result.
     */
    public static final String EXTRA_POSITION = Strings.decode("", "");
    /**
     * Fed by the eager ratioAdapter and shown only while the free-ratio tab is selected (see
     * selectTab).
     */
    public RecyclerView ratioList;
    public boolean isPreviewFlow;
    public AppCompatImageView resetButton;
    public boolean paused;
    public View rotatePanel;
    /**
     * Set only from saved state in onRestoreInstanceState; onResume consumes it once to show the
     * promo dialog for pendingDialogId and then clears it.
     */
    public boolean pendingRefresh;
    public View flipPanel;
    public int pendingDialogId;
    public View presetPanel;
    public View expandTab;
    public View originalTab;
    public TextView expandLabel;
    public View expandPanel;
    public TextView originalLabel;
    public View originalPanel;
    /**
     * Fed by the lazily built adapter from getCropAdapter, which is a different instance from
     * ratioAdapter; it is shown in the expand sub-tab and hidden in the original sub-tab.
     */
    public RecyclerView presetList;
    /**
     * The value 150 pairs with an expand proportion scale of 0.75, as resetToDefault and
     * updateRatioUi both show; in updateRatioUi any value above 100 makes the apply button
     * visible.
     */
    public PercentageSeekBar zoomSeekBar;
    public View applyButton;
    public ExpandImageView expandView;
    public View mainPanel;
    public View tutorialView;
    public LottieAnimationView tutorialAnimation;
    public View progressPanel;
    public TextView primaryText;
    public TextView secondaryText;
    public AppCompatImageView modeIconA;
    public TextView modeTextA;
    public AppCompatImageView modeIconB;
    public TextView modeTextB;
    /**
     * Cleared by showLoading and set at the start of onDestroy.
     */
    public boolean destroying;
    public View rootLayout;
    /**
     * Built in loadBitmap only when the intent carries a nine-value float array. While it is null,
     * saveCrop and resetToDefault leave the crop filter's matrix and rotation untouched.
     */
    public Matrix extraMatrix;
    public CropEditorView cropEditorView;
    public AspectRatioAdapter ratioAdapter;
    public View loadingView;
    /**
     * Read from the intent in onCreate. When true, the free-ratio tab is disabled, the other tabs
     * are hidden, and returnResult passes the saved path as an extra instead of recording an undo
     * step.
     */
    public boolean isStandalone;
    public AppCompatImageView saveButton;
    public android.view.ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public TextView widthText;
    public TextView heightText;
    public AppCompatImageView lockRatioButton;
    public AppCompatImageView closeButton;
    /**
     * Full width of the loaded bitmap, set in resetState; validateInput accepts widths from 50 up
     * to this value.
     */
    public int maxWidth;
    public TextView cropValueText;
    public int maxHeight;
    public KPSwitchFSPanelFrameLayout keyboardPanel;
    /**
     * Last applied size, parsed back from the labels in applyCropInput; turning the lock on copies
     * it into the editor aspect.
     */
    public int cropWidth;
    public EditText inputEdit;
    public int cropHeight;
    public ConstraintLayout inputContainer;
    /**
     * Label text captured when the keyboard opens; onFlagChanged restores it on close unless
     * applyCropInput has already accepted new values.
     */
    public String savedWidthText;
    public TextView titleText;
    public String savedHeightText;
    public AppCompatImageView flipHorizontalButton;
    /**
     * applyRatio does nothing unless this is true.
     */
    public boolean ratioEnabled;
    public AppCompatImageView flipVerticalButton;
    /**
     * True only for one fixed ratio key (see applyRatio); the lock toggle in onClick works only
     * while it is set.
     */
    public boolean lockAvailable;
    public Uri imageUri;
    /**
     * Toggled by the lock button; its new value is also copied into rotated.
     */
    public boolean ratioLocked;
    /**
     * Recycled and cleared in returnResult and onDestroy; resetState reads its dimensions to set
     * the size bounds.
     */
    public Bitmap sourceBitmap;
    /**
     * True from keyboard show until applyCropInput accepts the input; onFlagChanged uses it to
     * tell a cancelled edit from an applied one.
     */
    public boolean keyboardShown;
    /**
     * When true, applyCropInput also sets the editor aspect to the typed width and height and then
     * clears this flag. onRatioSelected sets it to !lockAvailable, and the lock toggle copies
     * ratioLocked into it.
     */
    public boolean rotated;
    /**
     * Set when the user moves from one size field to the other after the current entry has passed
     * validateInput.
     */
    public boolean sizeSwitched;
    public CropMarkBar cropMarkBar;
    public View pageTabBar;
    public ImageView previewImage;
    public TextView freeRatioTab;
    public TextView presetRatioTab;
    public LoadingDialogFragment loadingDialog;
    /** Hears the AI expand task (ExpandTask.MSG_EXPAND_FINISHED) on the main thread. */
    public final Handler handler = new Handler(Looper.getMainLooper(), this::onExpandFinished);
    public TextView rotateTab;
    public boolean isAiFlow;
    public TextView flipTab;
    public ConfirmDialog confirmDialog;
    /**
     * Lets saveCrop submit only one save task at a time; this class resets it only when submitting
     * the task throws.
     */
    public final AtomicBoolean saveInProgress = new AtomicBoolean(false);
    public final CharBufferWriter glFrame = new CharBufferWriter((byte) 0, 15); // the soft keyboard watcher
    public final CropTouchHandler touchListener = new CropTouchHandler(this, this);
    /**
     * Holds default crop values; resetState copies its rotation and two tilt values into the
     * matching presets.
     */
    public final ProgressCallback cropState = new ProgressCallback();
    /**
     * Each of these two flags records whether its flip button shows its default icon; onClick
     * toggles them and resetState sets both back to true.
     */
    public boolean horizontalDefault = true;
    public boolean verticalDefault = true;
    /**
     * Slider state for preset types 1, 2 and 3. Entries are changed in place but never added or
     * removed, so the type-1 lookups in saveCrop and resetToDefault always find the first entry.
     */
    public final List<RatioPreset> ratioPresets = ListUtils2.listOf(new RatioPreset[]{new RatioPreset(1, 40, -40, true),
            new RatioPreset(2, 20, -20, false), new RatioPreset(3, 20, -20, false)});
    /**
     * Created on first getExpandViewModel call; the static ExpandViewModel helpers are called only
     * after that call has forced creation.
     */
    public final ViewModelLazy viewModel;
    public final Lazy ratioAdapterLazy;
    public final CropTextWatcher sizeTextWatcher;

    /**
     * Builds no views here: the view model and the preset adapter are lazies resolved on first use
     * through getExpandViewModel and getCropAdapter.
     */
    public CropImageActivity() {
        CropViewModelFactory factory = new CropViewModelFactory(this, 0);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExpandViewModel.class), new CropViewModelFactory(this, 1), factory);
        ratioAdapterLazy = ViewUtils2.lazyOf(new AdapterInitializer(this, 4));
        sizeTextWatcher = new CropTextWatcher(this, 1);
    }

    /**
     * Reads the number after a label's first two characters; for example, a text "W 1080" gives
     * substring "1080" and returns 1080. Texts shorter than three characters, and non-numeric
     * tails, return 0, and a parse failure is also reported through FeedbackUtils.
     */
    public static int parseSizeValue(TextView textView) {
        try {
            if (textView.getText().toString().length() >= 3) {
                String value = textView.getText().toString().substring(2);
                return Integer.parseInt(value);
            }
        } catch (NullPointerException e) {
            FeedbackUtils.reportException(e);
        } catch (NumberFormatException e) {
            FeedbackUtils.reportException(e);
        }
        return 0;
    }

    /**
     * Trimmed text that starts with either of two fixed prefixes is parsed as a URI; any other
     * text is treated as a file path and wrapped with Uri.fromFile.
     */
    public static Uri parseImageUri(String str) {
        String path = StringSearch.trim(str).toString();
        if (!StringUtils.startsWith(path, Strings.decode("", ""), false)
                && !StringUtils.startsWith(path, Strings.decode("", ""), false)) {
            return Uri.fromFile(new File(path));
        }
        return Uri.parse(path);
    }

    /**
     * Formats the size into the width or height label string and colors it through applyLabelSpan
     * without highlight, so the field appears unselected.
     */
    public final void updateSizeText(int size, boolean isWidth) {
        String string;
        if (isWidth) {
            string = getString(R.string.a0g, String.valueOf(size));
        } else {
            string = getString(R.string.a0d, String.valueOf(size));
        }
        SpannableString spannableString = new SpannableString(string);
        applyLabelSpan(false, spannableString);
        ViewUtils.setText(isWidth ? this.widthText : this.heightText, spannableString);
    }

    /**
     * Applies typed sizes to the crop rectangle. It returns early, with the keyboard still open,
     * when validateInput rejects the input.
     */
    public final void applyCropInput() {
        if (!validateInput()) {
            return;
        }
        // Clearing keyboardShown before the keyboard hides makes onFlagChanged keep the new label
        // texts instead of restoring the saved ones.
        this.keyboardShown = false;
        cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(this.inputEdit);
        // Detached so later text changes in the edit field no longer feed the labels.
        this.inputEdit.removeTextChangedListener(this.sizeTextWatcher);
        ViewUtils.setVisible(this.inputContainer, false);
        // Sizes are read back from the labels, which the text watcher has been updating, not from
        // the EditText itself.
        this.cropWidth = parseSizeValue(this.widthText);
        this.cropHeight = parseSizeValue(this.heightText);
        CropEditorView editorView = this.cropEditorView;
        int width = this.cropWidth;
        int height = this.cropHeight;
        boolean keepRatio = this.rotated;
        // Running animations are ended (jumping to their final values) so the matrices and rects
        // edited below are not overwritten by later animation frames.
        ValueAnimator scaleAnimator = editorView.rectAnimator;
        if (scaleAnimator != null && scaleAnimator.isStarted()) {
            editorView.rectAnimator.end();
        }
        ValueAnimator flipAnimator = editorView.matrixAnimator;
        if (flipAnimator != null && flipAnimator.isStarted()) {
            editorView.matrixAnimator.end();
        }
        ValueAnimator rotateAnimator = editorView.rotateAnimator;
        if (rotateAnimator != null && rotateAnimator.isStarted()) {
            editorView.rotateAnimator.end();
        }
        AnimatorSet animatorSet = editorView.matrixAnimatorSet;
        if (animatorSet != null && animatorSet.isStarted()) {
            editorView.matrixAnimatorSet.end();
        }
        // With the keep-aspect switch on, the typed size also becomes the editor's fixed aspect,
        // e.g. 1200 and 800 give 3:2.
        if (keepRatio) {
            editorView.aspectX = width;
            editorView.aspectY = height;
        }
        // A zero from parseSizeValue skips the geometry update, though the labels are still
        // rewritten below.
        if (width != 0 && height != 0) {
            // The requested size in image pixels is mapped through the current image matrix into
            // view coordinates, so it can be compared with the on-screen crop rect.
            RectF target = new RectF(0.0F, 0.0F, width, height);
            Matrix displayMatrix = editorView.imageMatrix;
            displayMatrix.mapRect(target);
            RectF cropRect = editorView.cropBounds;
            // shrink or grow the crop rect symmetrically to the requested size
            if (Math.abs(cropRect.width() - target.width()) > Float.MIN_VALUE) {
                // Half the difference is taken off each side: a crop 800 px wide with a target of
                // 600 gives an inset of 100, so left moves +100 and right −100 and the center
                // stays put.
                float inset = (cropRect.width() - target.width()) / 2.0F;
                cropRect.left += inset;
                cropRect.right -= inset;
            }
            if (Math.abs(cropRect.height() - target.height()) > Float.MIN_VALUE) {
                float inset = (cropRect.height() - target.height()) / 2.0F;
                cropRect.top += inset;
                cropRect.bottom -= inset;
            }
            Matrix matrix = new Matrix();
            Matrix tempMatrix = editorView.scratchMatrix;
            // Scales the resized crop rect to fit and center in the overlay bounds; the same
            // transform goes into the image matrix so the image and the crop frame move together.
            tempMatrix.setRectToRect(cropRect, editorView.overlayBounds, Matrix.ScaleToFit.CENTER);
            matrix.postConcat(tempMatrix);
            displayMatrix.postConcat(tempMatrix);
            // The crop rect is mapped with a matrix that holds only the fit transform, so it lands
            // inside the overlay rather than being transformed twice.
            matrix.mapRect(cropRect);
            RectF mappedRect = editorView.rotatedBounds;
            // Recomputes where the image bounds now lie on screen, which the overflow offset is
            // computed from.
            displayMatrix.mapRect(mappedRect, editorView.imageBounds);
            PointF offset = editorView.touchOffset;
            // The offset written into touchOffset is then applied as a translation of the image
            // matrix before redraw.
            CropEditorView.calcOverflowOffset(mappedRect, cropRect, offset);
            displayMatrix.postTranslate(offset.x, offset.y);
            editorView.invalidate();
        }
        // Labels are rewritten from the parsed values, which drops the input highlight.
        updateSizeText(this.cropWidth, true);
        updateSizeText(this.cropHeight, false);
        this.rotated = false;
        Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
    }

    /**
     * Checks only the selected field, plus the other field when the lock button is selected; each
     * must lie in 50..max, otherwise a toast naming the field and its limit is shown and false is
     * returned. With neither field selected, the result is true.
     */
    public final boolean validateInput() {
        boolean widthSelected = this.widthText.isSelected();
        boolean heightSelected = this.heightText.isSelected();
        String widthName = getString(R.string.aa5);
        String heightName = getString(R.string.o7);
        // Example: maxWidth 4000 and a typed width of 30 fails the lower bound and shows the width
        // message with 4000.
        if (widthSelected) {
            int width = parseSizeValue(this.widthText);
            if (width < 50 || width > this.maxWidth) {
                FeedbackUtils.showToast(0, getString(R.string.fb, widthName, String.valueOf(this.maxWidth)));
                return false;
            }
            if (this.lockRatioButton.isSelected()) {
                int height = parseSizeValue(this.heightText);
                if (height < 50 || height > this.maxHeight) {
                    FeedbackUtils.showToast(0, getString(R.string.fb, heightName, String.valueOf(this.maxHeight)));
                    return false;
                }
            }
        }
        if (heightSelected) {
            int height = parseSizeValue(this.heightText);
            if (height < 50 || height > this.maxHeight) {
                FeedbackUtils.showToast(0, getString(R.string.fb, heightName, String.valueOf(this.maxHeight)));
                return false;
            }
            if (this.lockRatioButton.isSelected()) {
                int width = parseSizeValue(this.widthText);
                if (width < 50 || width > this.maxWidth) {
                    FeedbackUtils.showToast(0, getString(R.string.fb, widthName, String.valueOf(this.maxWidth)));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Empty or null text is ignored, so a missing snapshot cannot blank a label.
     */
    public final void setSizeText(String str, boolean isWidth, boolean highlight) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        SpannableString spannableString = new SpannableString(str);
        applyLabelSpan(highlight, spannableString);
        ViewUtils.setText(isWidth ? this.widthText : this.heightText, spannableString);
    }

    /**
     * The reset button is visible when the editor's crop filter reports a change or the AI flow is
     * active; a missing button makes this a no-op.
     */
    public final void updateResetVisibility() {
        View view = this.resetButton;
        if (view != null) {
            CropEditorView editorView = this.cropEditorView;
            ProgressCallback cropFilter;
            int visibility;
            if ((editorView == null || (cropFilter = editorView.getCropFilter()) == null || !cropFilter.isChanged())
                    && !this.isAiFlow) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
            view.setVisibility(visibility);
        }
    }

    /**
     * One fixed ratio key maps to the full bitmap size; every other key uses the given width and
     * height. Any ratio choice clears the lock, and only a second fixed key makes the lock button
     * visible and unselected; other keys hide it and mark it selected.
     */
    public final void applyRatio(int width, int height, String ratioName) {
        if (this.ratioEnabled) {
            if (TextUtils.equals(Strings.decode("", ""), ratioName)) {
                this.cropEditorView.setAspect(this.maxWidth, this.maxHeight);
            } else {
                this.cropEditorView.setAspect(width, height);
            }
            this.ratioLocked = false;
            boolean available = this.lockAvailable = TextUtils.equals(Strings.decode("", ""), ratioName);
            ViewUtils.setVisible(this.lockRatioButton, available);
            this.lockRatioButton.setSelected(!this.lockAvailable);
        }
    }

    /**
     * Loads the working bitmap bounded by size in each dimension. Paths with a fixed suffix are
     * read through BitmapIo and scaled; everything else is decoded from the URI. An
     * OutOfMemoryError yields null.
     */
    public final Bitmap loadBitmap(int size) {
        Bitmap bitmap;
        try {
            Uri uri = this.imageUri;
            String encodedPath;
            if (uri != null) {
                encodedPath = uri.getEncodedPath();
            } else {
                encodedPath = null;
            }
            // imageUri may be null here; the suffix check is skipped and the URI decode path is
            // taken.
            if (encodedPath != null && StringUtils.endsWith(encodedPath, Strings.decode("", ""), false)) {
                bitmap = BitmapUtils.scale(BitmapIo.loadBitmap(encodedPath), BitmapUtils.maxSize(size, size), false);
            } else {
                bitmap = BitmapUtils.decode(this, size, size, this.imageUri, true);
            }
            if (bitmap == null) {
                return null;
            }
            String tag = TAG;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Logger2.log(tag, Strings.decode("", "") + size
                    + Strings.decode("", "") + width + Strings.decode("", "") + height);
            // Matrix.setValues needs exactly nine values, hence the length check; the matrix is
            // kept in extraMatrix for saveCrop and resetToDefault.
            float[] floatArrayExtra = getIntent().getFloatArrayExtra(Strings.decode("", ""));
            if (floatArrayExtra != null && floatArrayExtra.length == 9) {
                (this.extraMatrix = new Matrix()).setValues(floatArrayExtra);
                bitmap = BitmapUtils.transform(bitmap, this.extraMatrix, size, size);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
        // Edit parameters from the intent are applied only to a valid bitmap, and their result
        // replaces the return value.
        if (BitmapUtils.isValid(bitmap)) {
            EditParams editParams = (EditParams) getIntent().getParcelableExtra(Strings.decode("", ""));
            if (editParams != null) {
                return editParams.apply(bitmap);
            }
        }
        return bitmap;
    }

    /**
     * Without expand mode, the ratio goes to the crop editor. In expand mode, one fixed key
     * switches the expand view to free layout; any other key sets a fixed width/height ratio.
     */
    @Override
    public final void onRatioSelected(String ratioName, int width, int height, boolean expandMode) {
        if (!expandMode) {
            applyRatio(width, height, ratioName);
            // When no lock is offered for this ratio, the keep-aspect switch turns on, so typed
            // sizes also reset the aspect.
            this.rotated = !this.lockAvailable;
            this.cropEditorView.setSelectedRatio(ratioName);
            return;
        }
        if (ratioName.equals(Strings.decode("", ""))) {
            ExpandImageView view = this.expandView;
            if (view != null) {
                view.free = true;
            }
            if (view != null) {
                // Free expand mode starts from a fixed 500 by 500 view size before the layout is
                // rebuilt.
                view.viewWidth = 500.0F;
                view.viewHeight = 500.0F;
            }
            if (view != null) {
                view.setupBitmapLayout();
            }
            if (this.expandView != null) {
                this.expandView.invalidate();
            }
            updateExpandButton();
            return;
        }
        ExpandImageView view = this.expandView;
        if (view != null) {
            view.free = false;
        }
        if (view != null) {
            // Called for its side effect of creating the lazy view model before the static helper
            // runs; the float cast keeps the ratio fractional, e.g. 16 and 9 give 1.777….
            getExpandViewModel();
            ExpandViewModel.applyRatio(view, (float) width / height);
        }
        if (this.expandView != null) {
            this.expandView.setupBitmapLayout();
        }
        if (this.expandView != null) {
            this.expandView.invalidate();
        }
        updateExpandButton();
    }

    /**
     * Resolves the lazy preset adapter, building it on the first call; it is separate from
     * ratioAdapter.
     */
    public final AspectRatioAdapter getCropAdapter() {
        return (AspectRatioAdapter) this.ratioAdapterLazy.getValue();
    }

    /**
     * Decodes the image at full size for the suffix case, or through BitmapUtils.decodeSampled
     * otherwise. imageUri must be set, since it is dereferenced without a null check; an
     * OutOfMemoryError returns null.
     */
    public final Bitmap loadOriginalBitmap() {
        try {
            String encodedPath = this.imageUri.getEncodedPath();
            if (encodedPath != null && StringUtils.endsWith(encodedPath, Strings.decode("", ""), false)) {
                return BitmapIo.loadBitmap(encodedPath);
            }
            return BitmapUtils.decodeSampled(this, this.imageUri, new BitmapFactory.Options(), 2, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keyboard watcher callback. On show, it snapshots both labels and switches the toolbar to
     * input mode. On hide, it restores the labels and the normal toolbar and clears both
     * selections.
     */
    @Override
    public final void onFlagChanged(int i, boolean shown) {
        if (shown) {
            this.savedWidthText = this.widthText.getText().toString();
            this.savedHeightText = this.heightText.getText().toString();
            // Without a lockable ratio, the lock button appears only during input, preselected.
            if (!this.lockAvailable) {
                ViewUtils.setVisible(this.lockRatioButton, true);
                this.lockRatioButton.setSelected(true);
            }
            this.keyboardShown = true;
            ViewUtils.setVisible(this.saveButton, false);
            ViewUtils.setVisible(this.closeButton, false);
            ViewUtils.setVisible(this.keyboardPanel, true);
            ViewUtils.setVisible(this.inputContainer, true);
            return;
        }
        // A hide with keyboardShown still true means the input was not applied, so the snapshots
        // taken on show are restored; after applyCropInput the current labels stay.
        FeedbackUtils.hideKeyboard(getWindow());
        String widthValue;
        if (this.keyboardShown) {
            widthValue = this.savedWidthText;
        } else {
            widthValue = this.widthText.getText().toString();
        }
        setSizeText(widthValue, true, false);
        String heightValue;
        if (this.keyboardShown) {
            heightValue = this.savedHeightText;
        } else {
            heightValue = this.heightText.getText().toString();
        }
        setSizeText(heightValue, false, false);
        // Mirrors the show branch: a lock button that appeared only for input is hidden again.
        if (!this.lockAvailable) {
            ViewUtils.setVisible(this.lockRatioButton, false);
        }
        this.inputEdit.clearFocus();
        ViewUtils.setVisible(this.saveButton, true);
        ViewUtils.setVisible(this.closeButton, true);
        ViewUtils.setVisible(this.keyboardPanel, false);
        ViewUtils.setVisible(this.inputContainer, false);
        this.widthText.setSelected(false);
        this.heightText.setSelected(false);
    }

    /**
     * Resolves the lazy ExpandViewModel, creating it on the first call.
     */
    public final ExpandViewModel getExpandViewModel() {
        return (ExpandViewModel) this.viewModel.getValue();
    }

    /**
     * Ends the session; cropFilter and path are null on cancel or back. With EXTRA_FOR_RESULT, the
     * gallery list with one item replaced is sent back. Otherwise the editor activity starts with
     * the list and extras and, for an editor photo, an undo step is recorded.
     */
    public final void returnResult(ProgressCallback cropFilter, String path) {
        Intent intent = getIntent();
        // Both extras tolerate a null intent: forResult becomes false and position becomes −1.
        boolean forResult = intent != null && intent.getBooleanExtra(EXTRA_FOR_RESULT, false);
        Intent intent1 = getIntent();
        String positionKey = EXTRA_POSITION;
        int position;
        if (intent1 != null) {
            position = intent1.getIntExtra(positionKey, -1);
        } else {
            position = -1;
        }
        Intent editIntent = new Intent();
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an editor instance already in the task is
        // reused with the activities above it closed.
        editIntent.setFlags(67108864);
        // The same mode check picks both the target activity and whether the crop filter is copied
        // onto the current sticker layer's template info.
        if (AppState.isMode16()) {
            editIntent.setClass(this, ImageFreeActivity.class);
        } else {
            editIntent.setClass(this, EditImageActivity.class);
        }
        editIntent.putExtra(Strings.decode("", ""), true);
        editIntent.putExtra(Strings.decode("", ""), this.isStandalone);
        if (AppState.isMode16()) {
            StickerLayer2 layer = EditorUtils.getStickerLayer();
            if (layer != null && cropFilter != null) {
                ProgressCallback newFilter = (ProgressCallback) cropFilter.clone();
                TemplateInfo templateInfo = layer.listener;
                templateInfo.cropFilter = newFilter;
                templateInfo.cropChanged = true;
            }
        }
        // The source bitmap is released before the next screen is started or the result is set.
        if (BitmapUtils.isValid(this.sourceBitmap)) {
            this.sourceBitmap.recycle();
            this.sourceBitmap = null;
        }
        if (getIntent() != null) {
            Intent source = getIntent();
            ArrayList<GalleryItem> items = source.getParcelableArrayListExtra(Strings.decode("", ""));
            // The list is filtered in place before it is forwarded, so the editor and the
            // replacement loop below see the same items.
            FeedbackUtils.retainValidItems(items);
            // With forResult, the list is not forwarded here; it goes back through setResult
            // further down.
            if (!forResult) {
                editIntent.putParcelableArrayListExtra(Strings.decode("", ""), items);
            }
            editIntent.putExtra(Strings.decode("", ""), source.getStringExtra(Strings.decode("", "")));
            editIntent.putExtra(Strings.decode("", ""), source.getStringExtra(Strings.decode("", "")));
            editIntent.putExtra(Strings.decode("", ""), source.getIntExtra(Strings.decode("", ""), 0));
            // Standalone launches forward an optional int extra only when present and the saved
            // path when one exists; no undo step is recorded.
            if (this.isStandalone) {
                if (source.hasExtra(Strings.decode("", ""))) {
                    editIntent.putExtra(Strings.decode("", ""), source.getIntExtra(Strings.decode("", ""), -1));
                }
                if (path != null) {
                    editIntent.putExtra(Strings.decode("", ""), path);
                }
            } else if (cropFilter != null && path != null) {
                EditorUtils.currentPage();
                PhotoMaskView photo = EditorUtils.currentPhoto();
                int index;
                if (photo != null) {
                    GalleryItem item = photo.ref;
                    EditParams params = photo.editParams;
                    int rotation;
                    if (params != null) {
                        rotation = params.rotation;
                    } else {
                        rotation = 0;
                    }
                    FilterProperty property;
                    if (params != null) {
                        try {
                            // clone() does not declare the checked exception; this keeps the catch compilable
                            if (false) {
                                throw new CloneNotSupportedException();
                            }
                            FilterProperty original = params.filterProperty;
                            if (original != null) {
                                property = original.clone();
                            } else {
                                property = null;
                            }
                        } catch (CloneNotSupportedException e) {
                            property = params.filterProperty;
                        }
                    } else {
                        property = null;
                    }
                    GalleryItem cropped = new GalleryItem(LocaleHelper.filePathToUri(path), path, 0);
                    // originalPath and originalUri keep pointing at the first source across
                    // repeated crops: the old item's original is carried over, or its own path and
                    // URI when it has none.
                    String originalPath = item.originalPath;
                    cropped.originalPath = originalPath == null ? item.path : originalPath;
                    Uri originalUri = item.originalUri;
                    cropped.originalUri = originalUri == null ? item.uri : originalUri;
                    // Marks the photo as replaced and drops its cached bitmap, so the editor
                    // reloads from the cropped file.
                    photo.replaced = true;
                    EditorUtils.setModified(true);
                    photo.cachedBitmap = null;
                    EditParams currentParams = photo.editParams;
                    if (currentParams != null) {
                        FilterProperty current = currentParams.filterProperty;
                        if (current != null) {
                            SparseArray points = current.frontBackPoints;
                            // Points tied to the old geometry are cleared after a crop, and the
                            // user is told with a message.
                            if (points.size() != 0) {
                                current.frontBackPoints.clear();
                                String message = getString(R.string.a98);
                                CommonUtils.showMessage(message);
                            }
                        }
                    }
                    MultiLayerEditor multiLayerEditor = EditorUtils.currentPage();
                    if (multiLayerEditor == null) {
                        index = -1;
                    } else {
                        index = multiLayerEditor.selectedIndex;
                    }
                    // The before snapshot holds the old item and the after snapshot the cropped
                    // item; each gets the result of its own clone() call and the same rotation, so
                    // undo swaps only the image.
                    LayerSnapshot before = new LayerSnapshot(photo.ref, index);
                    try {
                        if (false) {
                            throw new CloneNotSupportedException();
                        }
                        before.filterProperty = property != null ? property.clone() : null;
                    } catch (CloneNotSupportedException e) {
                        before.filterProperty = property;
                    }
                    before.rotation = rotation;
                    FilterProperty property1;
                    if (params != null) {
                        try {
                            if (false) {
                                throw new CloneNotSupportedException();
                            }
                            FilterProperty original = params.filterProperty;
                            if (original != null) {
                                property1 = original.clone();
                            } else {
                                property1 = null;
                            }
                        } catch (CloneNotSupportedException e) {
                            property1 = params.filterProperty;
                        }
                    } else {
                        property1 = null;
                    }
                    LayerSnapshot after = new LayerSnapshot(cropped, index);
                    try {
                        if (false) {
                            throw new CloneNotSupportedException();
                        }
                        after.filterProperty = property1 != null ? property1.clone() : null;
                    } catch (CloneNotSupportedException e) {
                        after.filterProperty = property1;
                    }
                    after.rotation = rotation;
                    // Action code 47 marks an AI-flow crop and 1 a normal crop.
                    Session.getInstance().addAction(new SaveEditCommand(before, after, this.isAiFlow ? 47 : 1));
                } else if (EditorManager.getInstance().multiSelect) {
                    EditItem editItem = EditorUtils.getEditItem();
                    if (!(editItem instanceof StickerLayer2)) {
                        index = -1;
                    } else {
                        EditorManager manager = EditorManager.getInstance();
                        StickerLayer2 layer = (StickerLayer2) editItem;
                        index = manager.items.indexOf(layer);
                    }
                } else {
                    index = 0;
                }
                // Rebuilds the list with only the item at index replaced by a copy pointing at the
                // saved file; an index of −1 leaves every item unchanged.
                ArrayList<GalleryItem> result = new ArrayList<>();
                if (items != null) {
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        GalleryItem item = items.get(i);
                        // Example: with three items and index 1, items 0 and 2 are passed through
                        // and item 1 becomes a copy with the new path and URI.
                        if (i == index) {
                            GalleryItem copy = new GalleryItem(item);
                            copy.uri = LocaleHelper.filePathToUri(path);
                            copy.path = path;
                            String originalPath = item.originalPath;
                            if (originalPath == null) {
                                originalPath = item.path;
                            }
                            copy.originalPath = originalPath;
                            Uri originalUri = item.originalUri;
                            if (originalUri == null) {
                                originalUri = item.uri;
                            }
                            copy.originalUri = originalUri;
                            item = copy;
                        }
                        result.add(item);
                    }
                }
                editIntent.putParcelableArrayListExtra(Strings.decode("", ""), result);
                // Sends a fresh default ProgressCallback as an extra alongside the updated list.
                editIntent.putExtra(Strings.decode("", ""), new ProgressCallback());
            }
        }
        // The result path replaces the item at position in a copy of the intent list and returns
        // it with RESULT_OK; a null path cancels.
        if (forResult) {
            if (path == null) {
                // 0 is RESULT_CANCELED: nothing was saved.
                setResult(0);
                finish();
                return;
            }
            // A missing position extra arrives as −1 and is clamped to 0, so the first item is
            // replaced.
            if (position < 0) {
                position = 0;
            }
            ArrayList<GalleryItem> list = new ArrayList<>();
            Intent source = getIntent();
            ArrayList<GalleryItem> items;
            if (source == null
                    || (items = source.getParcelableArrayListExtra(Strings.decode("", ""))) == null) {
                items = new ArrayList<>();
            }
            int size = items.size();
            // An empty or missing list leaves nothing to replace, and an empty list is returned.
            for (int i = 0; i < size; i++) {
                GalleryItem item = items.get(i);
                if (i == position) {
                    GalleryItem cropped = new GalleryItem(LocaleHelper.filePathToUri(path), path, 0);
                    String originalPath = item.originalPath;
                    if (originalPath == null) {
                        originalPath = item.path;
                    }
                    cropped.originalPath = originalPath;
                    Uri originalUri = item.originalUri;
                    if (originalUri == null) {
                        originalUri = item.uri;
                    }
                    cropped.originalUri = originalUri;
                    list.add(cropped);
                } else {
                    list.add(item);
                }
            }
            Intent resultIntent = new Intent();
            resultIntent.putParcelableArrayListExtra(Strings.decode("", ""), list);
            resultIntent.putExtra(positionKey, position);
            // −1 is RESULT_OK; the list and the final position go back to the caller.
            setResult(-1, resultIntent);
            finish();
        } else {
            // Without forResult, the prepared editor intent is started and this screen closes.
            startActivity(editIntent);
            finish();
        }
    }

    /**
     * The AI expand ended: the loading dialog closes; the expanded photo is shown as a freshly loaded one, or the
     * failure is told.
     */
    public final boolean onExpandFinished(Message message) {
        // Other message types return false so the Handler falls back to its own handleMessage.
        if (message.what != ExpandTask.MSG_EXPAND_FINISHED) {
            return false;
        }
        LoadingDialogFragment dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        // Both the dialog reference and the view model's task are cleared before the lifecycle
        // check, so a later apply click creates a new dialog.
        this.loadingDialog = null;
        getExpandViewModel().task = null;
        // The dialog is closed even when the activity is going away, but no result is shown then.
        if (isFinishing() || isDestroyed()) {
            return true;
        }
        Bitmap result = (Bitmap) message.obj;
        // arg1 1 marks success; a failure code or an invalid bitmap shows the error toast.
        if (message.arg1 == 1 && BitmapUtils.isValid(result)) {
            // Runs directly on the main thread here rather than being posted.
            new TaskRunnable3(22, this, result).run();
        } else {
            CommonUtils.showToast(getString(R.string.i8));
        }
        return true;
    }

    /**
     * Shows the loading view and starts the load task on the background executor; onCreate calls
     * it on startup and the reset button calls it after imageUri is reset.
     */
    public final void showLoading() {
        this.destroying = false;
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        TaskExecutor.executor.execute(new UiRunnable(this, 0));
    }

    /**
     * The apply button shows only when the expand point has moved more than 20 px in x or y from
     * the upload point, e.g. (100,100) against (115,130) gives dy 30, so the button shows.
     */
    public final void updateExpandButton() {
        ExpandImageView view = this.expandView;
        if (view != null) {
            Point expandPoint = view.getExpandPoint();
            Point uploadExpandImagePoint = view.getUploadExpandImagePoint();
            boolean moved = Math.abs(expandPoint.x - uploadExpandImagePoint.x) > 20
                    || Math.abs(expandPoint.y - uploadExpandImagePoint.y) > 20;
            ViewUtils.setVisible(this.applyButton, moved);
        }
    }

    /**
     * Submits the crop save task once. A second call while the flag is set is reported and
     * ignored.
     */
    public final void saveCrop() {
        AtomicBoolean inProgress = this.saveInProgress;
        // compareAndSet lets exactly one caller move the flag from false to true; later callers
        // take the early return.
        if (!inProgress.compareAndSet(false, true)) {
            FeedbackUtils.reportException(new UnsupportedOperationException(Strings.decode("", "")));
            return;
        }
        ProgressCallback cropFilter = this.cropEditorView.getCropFilter();
        // Only when loadBitmap built an extra matrix does the filter take that matrix and the
        // rotate preset's value, and the crop flags are set on EditorManager.
        if (this.extraMatrix != null && cropFilter != null) {
            ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Crop, cropFilter.name);
            EditorManager.getInstance().cropApplied = true;
            if (this.isAiFlow) {
                EditorManager.getInstance().aiCropApplied = true;
            }
            cropFilter.matrix = this.extraMatrix;
            // Walks the presets until one has type 1; the list built in this class always starts
            // with a type-1 entry, so preset is never null here.
            Iterator<RatioPreset> iterator = this.ratioPresets.iterator();
            RatioPreset preset;
            do {
                if (!iterator.hasNext()) {
                    preset = null;
                    break;
                }
                preset = iterator.next();
            } while (preset.type != 1);
            cropFilter.rotation = preset.value;
        }
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // If submitting the task throws, the flag and loading view are rolled back before
        // rethrowing, so another save can be tried.
        try {
            TaskExecutor.executor.execute(new SaveCropTask(cropFilter, this, 0));
        } catch (Throwable e) {
            inProgress.set(false);
            View view1 = this.loadingView;
            if (view1 != null) {
                view1.setVisibility(View.GONE);
            }
            throw e;
        }
    }

    /**
     * Returns every control to its start state: sizes from the source bitmap, the default ratio
     * key, default flip icons, preset values from cropState, and identity-like editor matrices.
     */
    public final void resetState() {
        Bitmap bitmap = this.sourceBitmap;
        if (bitmap != null) {
            this.cropWidth = this.maxWidth = bitmap.getWidth();
            this.cropHeight = this.maxHeight = bitmap.getHeight();
        }
        updateSizeText(this.maxWidth, true);
        updateSizeText(this.maxHeight, false);
        AspectRatioAdapter adapter = this.ratioAdapter;
        if (adapter != null) {
            // The adapter is reset to a fixed key by looking up its index, then redrawn.
            adapter.selectedIndex = adapter.indexOfKey(adapter.selectedKey = Strings.decode("", ""));
            adapter.notifyDataSetChanged();
        }
        // Reapplies that fixed key in crop mode with zero sizes, which also resets the lock flags
        // through applyRatio.
        onRatioSelected(Strings.decode("", ""), 0, 0, false);
        AppCompatImageView horizontalButton = this.flipHorizontalButton;
        if (horizontalButton != null) {
            horizontalButton.setImageResource(R.drawable.rg);
        }
        this.horizontalDefault = true;
        AppCompatImageView verticalButton = this.flipVerticalButton;
        if (verticalButton != null) {
            verticalButton.setImageResource(R.drawable.re);
        }
        this.verticalDefault = true;
        // Only the rotation and the two tilt values are copied, each cast to int and written into
        // its preset by type.
        ProgressCallback defaults = this.cropState;
        RatioPreset rotatePreset = null;
        for (RatioPreset preset : this.ratioPresets) {
            if (preset.type == 1) {
                rotatePreset = preset;
                break;
            }
        }
        if (rotatePreset != null) {
            rotatePreset.value = (int) defaults.rotation;
        }
        RatioPreset horizontalPreset = null;
        for (RatioPreset preset : this.ratioPresets) {
            if (preset.type == 2) {
                horizontalPreset = preset;
                break;
            }
        }
        if (horizontalPreset != null) {
            horizontalPreset.value = (int) defaults.horizontalTilt;
        }
        RatioPreset verticalPreset = null;
        for (RatioPreset preset : this.ratioPresets) {
            if (preset.type == 3) {
                verticalPreset = preset;
                break;
            }
        }
        if (verticalPreset != null) {
            verticalPreset.value = (int) defaults.verticalTilt;
        }
        RatioPreset selectedPreset = null;
        for (RatioPreset preset : this.ratioPresets) {
            if (preset.selected) {
                selectedPreset = preset;
                break;
            }
        }
        // The mark bar and value text follow whichever preset is selected; the bar uses a
        // zero-based offset, e.g. min −40 and value 0 put it at position 40.
        if (selectedPreset != null) {
            CropMarkBar markBar = this.cropMarkBar;
            if (markBar != null) {
                markBar.animateToPosition(selectedPreset.value - selectedPreset.min);
            }
            TextView valueText = this.cropValueText;
            if (valueText != null) {
                valueText.setText(String.valueOf(selectedPreset.value));
            }
        }
        // Restores the image matrix from its initial copy and zeroes rotation and skew, without
        // animation.
        CropEditorView editorView = this.cropEditorView;
        if (editorView != null) {
            editorView.imageMatrix.set(editorView.initialImageMatrix);
            editorView.cameraMatrix.reset();
            editorView.skewV = 0.0F;
            editorView.skewH = 0.0F;
            editorView.rotation = 0.0F;
            editorView.baseRotation = 0.0F;
        }
    }

    /**
     * The first character is drawn in translucent white (0x99FFFFFF), the second left unstyled,
     * and characters from index 2 in the highlight color or plain white. Spans are set with flag
     * 17 (SPAN_INCLUSIVE_EXCLUSIVE); the text must be at least two characters long for these
     * ranges.
     */
    public final void applyLabelSpan(boolean highlight, SpannableString spannableString) {
        spannableString.setSpan(new ForegroundColorSpan(-1711276033), 0, 1, 17);
        if (highlight) {
            spannableString.setSpan(new ForegroundColorSpan(ColorCompat.getColor(this, R.color.dp)), 2,
                    spannableString.length(), 17);
            return;
        }
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 2, spannableString.length(), 17);
    }

    /**
     * Switches the expand panel to its original sub-tab. The expand view is set to free,
     * non-proportional layout, with a ratio derived from the bitmap.
     */
    public final void updateRatioUi(Bitmap bitmap) {
        ViewUtils.setVisible(this.presetList, false);
        ViewUtils.setVisible(this.zoomSeekBar, true);
        ViewUtils.setVisible(this.expandPanel, false);
        ViewUtils.setVisible(this.originalPanel, true);
        TextView label = this.expandLabel;
        if (label != null) {
            label.setSelected(false);
        }
        TextView label1 = this.originalLabel;
        if (label1 != null) {
            label1.setSelected(true);
        }
        ExpandImageView expandImageView = this.expandView;
        if (expandImageView != null) {
            expandImageView.setChange(true);
        }
        ExpandImageView expandImageView1 = this.expandView;
        // Proportional mode is turned off before the free layout is applied.
        if (expandImageView1 != null && expandImageView1.proportional) {
            expandImageView1.proportional = false;
        }
        if (expandImageView1 != null) {
            expandImageView1.free = true;
        }
        if (bitmap != null) {
            // The ratio is clamped to at least 1: a 3000×4000 portrait gives 0.75, which becomes
            // 1.0, while 4000×3000 stays 1.333….
            float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
            getExpandViewModel();
            ExpandViewModel.applyRatio(this.expandView, Math.max(ratio, 1.0F));
            PercentageSeekBar seekBar = this.zoomSeekBar;
            // Brings the seek bar to 150 when the proportion scale is exactly 0.75 and the bar
            // shows something else.
            if (seekBar == null || seekBar.getCurrentValue() != 150) {
                ExpandImageView expandImageView2 = this.expandView;
                Float scale = expandImageView2 != null ? Float.valueOf(expandImageView2.getMProportionScale()) : null;
                if (scale != null && scale == 0.75F) {
                    PercentageSeekBar seekBar1 = this.zoomSeekBar;
                    if (seekBar1 != null) {
                        seekBar1.setCurrentValue(150);
                    }
                }
            }
            ExpandImageView expandImageView2 = this.expandView;
            if (expandImageView2 != null) {
                expandImageView2.setupBitmapLayout();
            }
            ExpandImageView expandImageView3 = this.expandView;
            if (expandImageView3 != null) {
                expandImageView3.applyProportionalScale(expandImageView3.getMProportionScale());
            }
            PercentageSeekBar seekBar1 = this.zoomSeekBar;
            // After layout and scale are reapplied, a seek value above 100 shows the apply button;
            // a missing seek bar counts as 0.
            ViewUtils.setVisible(this.applyButton, (seekBar1 != null ? seekBar1.getCurrentValue() : 0) > 100);
        }
    }

    /**
     * Handles the preset-ratio tab: it selects the preset tab, resets the adapter, seek bar and
     * expand scale, shows the expand view, and submits a save task of kind 1.
     */
    public final void resetToDefault() {
        View view = this.resetButton;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // The adapter is reset to its fixed key and the list scrolled to the start, so the first
        // preset is shown selected.
        selectTab(this.presetRatioTab);
        AspectRatioAdapter adapter = getCropAdapter();
        adapter.selectedIndex = adapter.indexOfKey(adapter.selectedKey = Strings.decode("", ""));
        adapter.notifyDataSetChanged();
        RecyclerView recyclerView = this.presetList;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        PercentageSeekBar seekBar = this.zoomSeekBar;
        // 150 and a scale of 0.75 are set together to keep the seek bar and the expand view
        // consistent.
        if (seekBar != null) {
            seekBar.setCurrentValue(150);
        }
        ExpandImageView expandImageView = this.expandView;
        if (expandImageView != null) {
            expandImageView.touchCallback = null;
        }
        if (expandImageView != null) {
            expandImageView.applyProportionalScale(0.75F);
        }
        showExpandMode(true);
        ProgressCallback cropFilter = this.cropEditorView.getCropFilter();
        Matrix matrix = this.extraMatrix;
        // The same matrix and rotate-preset copy as in saveCrop, done without the saveInProgress
        // guard.
        if (matrix != null && cropFilter != null) {
            cropFilter.matrix = matrix;
            RatioPreset rotatePreset = null;
            for (RatioPreset preset : this.ratioPresets) {
                if (preset.type == 1) {
                    rotatePreset = preset;
                    break;
                }
            }
            cropFilter.rotation = rotatePreset.value;
        }
        View view1 = this.loadingView;
        if (view1 != null) {
            view1.setVisibility(View.VISIBLE);
        }
        // Unlike saveCrop, this submission is not guarded by saveInProgress and has no rollback on
        // failure.
        TaskExecutor.executor.execute(new SaveCropTask(cropFilter, this, 1));
    }

    /**
     * Adds the custom exit transition after the normal finish.
     */
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(R.anim.n, R.anim.ay);
    }

    @Override
    public final String getTAG() {
        return TAG;
    }

    /**
     * Swaps the main panel and the expand view; the apply button always starts hidden, so it
     * reappears only through updateExpandButton or updateRatioUi.
     */
    public final void showExpandMode(boolean expand) {
        ViewUtils.setVisible(this.mainPanel, !expand);
        ViewUtils.setVisible(this.expandView, expand);
        ViewUtils.setVisible(this.applyButton, false);
    }

    /**
     * Skipped when the activity is finishing or destroyed, or when the same dialog type is already
     * showing, so no duplicate is stacked.
     */
    public final void showPromoDialog(int dialogId) {
        if (!isFinishing() && !isDestroyed() && !FragmentVisibility.isShowing(this, PromoDialogFragment.class)) {
            PromoDialogFragment.newInstance(dialogId).showSafely(getSupportFragmentManager());
        }
    }

    /**
     * Fades the progress panel in only if it is hidden, then sets both texts; missing text views
     * are skipped.
     */
    public final void showProgress(String primary, String secondary) {
        if (!ViewUtils.isVisible(this.progressPanel)) {
            MathUtils.setVisibleAnimated(this.progressPanel, true, false);
        }
        TextView textView = this.primaryText;
        if (textView != null) {
            textView.setText(primary);
        }
        TextView textView1 = this.secondaryText;
        if (textView1 != null) {
            textView1.setText(secondary);
        }
    }

    /**
     * Back first goes to the topmost of four overlay fragments in a fixed order; only when none
     * shows does it return an empty result and close.
     */
    @Override
    public final void onBackPressed() {
        if (FragmentVisibility.isShowing(this, ProUnlockFragment.class)) {
            ProUnlockFragment fragment = (ProUnlockFragment) Navigator2.findFragment(this, ProUnlockFragment.class);
            if (fragment != null) {
                fragment.handleBackPress();
                return;
            }
        } else if (FragmentVisibility.isShowing(this, AdUnlockFragment.class)) {
            AdUnlockFragment fragment = (AdUnlockFragment) Navigator2.findFragment(this, AdUnlockFragment.class);
            if (fragment != null) {
                fragment.handleBackPress();
                return;
            }
        } else if (FragmentVisibility.isShowing(this, FreeTrialFragment.class)) {
            FreeTrialFragment sheet = (FreeTrialFragment) Navigator2.findFragment(this, FreeTrialFragment.class);
            if (sheet != null) {
                Navigator2.remove(this, FreeTrialFragment.class);
                return;
            }
        } else {
            if (!FragmentVisibility.isShowing(this, RewardUnlockFragment.class)) {
                // returnResult(null, null) cancels in the for-result case or starts the editor
                // otherwise, before finish and the default back handling.
                returnResult(null, null);
                finish();
                super.onBackPressed();
                return;
            }
            RewardUnlockFragment fragment = (RewardUnlockFragment) Navigator2.findFragment(this, RewardUnlockFragment.class);
            if (fragment != null) {
                fragment.closeFragment();
            }
        }
    }

    /**
     * Single click handler for every id registered in onCreate; each branch returns, so one click
     * runs one action.
     */
    @Override
    public void onClick(View view) {
        // Rapid clicks refused by ClickGuard for this key are dropped before any branch runs.
        if (!ClickGuard.isAllowed(Strings.decode("", ""))) {
            return;
        }
        int id = view.getId();
        // Save button. An AI-flow crop without premium opens the purchase page and does not save.
        if (id == R.id.sn) {
            if (this.isAiFlow && !NetworkUtils.isPremium(this)) {
                getExpandViewModel();
                String from = Strings.decode("", "");
                EditRequest editRequest = new EditRequest();
                editRequest.source = Strings.decode("", "");
                editRequest.from = from;
                editRequest.message = editRequest.title = getString(R.string.av);
                // Searches a copy of the featured list for one fixed key; when it is found, it
                // supplies the item and label for the purchase request.
                ArrayList<ItemData> items = new ArrayList<>(ResourceRepository.getInstance().getFeaturedList());
                ItemData itemData = null;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    ItemData item = items.get(i);
                    if (Objects.equals(item.key, Strings.decode("", ""))) {
                        itemData = item;
                        break;
                    }
                }
                if (itemData != null) {
                    editRequest.itemData = itemData;
                    editRequest.label = Analytics.resolveName(this, itemData.names, itemData.key);
                }
                PurchaseLauncher.openPurchase(this, editRequest, Strings.decode("", ""));
                return;
            }
            saveCrop();
            Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
            return;
        }
        // Close button: returns an empty result the same way as back.
        if (id == R.id.so) {
            returnResult(null, null);
            finish();
            Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
            return;
        }
        // Width label: a second tap while input is open only refocuses the edit field. When moving
        // from height, the height entry must pass validation first.
        if (id == R.id.gt) {
            if (this.widthText.isSelected() && ViewUtils.isShowing(this.inputContainer)) {
                this.inputEdit.requestFocus();
                return;
            }
            if (this.heightText.isSelected()) {
                if (!validateInput()) {
                    return;
                }
                this.sizeSwitched = true;
                this.heightText.setSelected(false);
                setSizeText(this.heightText.getText().toString(), false, false);
            }
            this.widthText.setSelected(true);
            ViewUtils.setVisible(this.inputContainer, true);
            updateInputPanel();
            Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
            return;
        }
        // Height label: mirrors the width branch with the roles swapped.
        if (id == R.id.gr) {
            if (this.heightText.isSelected() && ViewUtils.isShowing(this.inputContainer)) {
                this.inputEdit.requestFocus();
                return;
            }
            if (this.widthText.isSelected()) {
                if (!validateInput()) {
                    return;
                }
                this.sizeSwitched = true;
                this.widthText.setSelected(false);
                setSizeText(this.widthText.getText().toString(), true, false);
            }
            this.heightText.setSelected(true);
            ViewUtils.setVisible(this.inputContainer, true);
            updateInputPanel();
            Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
            return;
        }
        // Lock button: works only when a lock is offered and the current entry is valid; it
        // toggles ratioLocked and mirrors it into the keep-aspect switch.
        if (id == R.id.gs) {
            if (this.lockAvailable && validateInput()) {
                this.rotated = this.ratioLocked ^= true;
                this.lockRatioButton.setSelected(this.ratioLocked);
                if (this.ratioLocked) {
                    this.cropEditorView.aspectX = this.cropWidth;
                    this.cropEditorView.aspectY = this.cropHeight;
                    int width = parseSizeValue(this.widthText);
                    int height = parseSizeValue(this.heightText);
                    // When the selected field's ratio drifts more than 0.005 from the aspect, the
                    // other field is recomputed. Example: aspect 1.5, width 900 and height 500
                    // give 1.8, so height becomes (int)(900/1.5) = 600.
                    if (this.widthText.isSelected()) {
                        if (Math.abs((float) width / height - this.cropEditorView.getAspectRatio()) > 0.005f) {
                            updateSizeText((int) (width / this.cropEditorView.getAspectRatio()), false);
                        }
                    } else if (this.heightText.isSelected()) {
                        if (Math.abs((float) width / height - this.cropEditorView.getAspectRatio()) > 0.005f) {
                            updateSizeText((int) (this.cropEditorView.getAspectRatio() * height), true);
                        }
                    }
                } else {
                    // Unlocking clears the editor aspect to 0, 0.
                    this.cropEditorView.aspectX = 0;
                    this.cropEditorView.aspectY = 0;
                }
                Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
            }
            return;
        }
        // Cancel input: hides the keyboard and detaches the watcher without applying, so
        // onFlagChanged restores the saved labels.
        if (id == R.id.f8) {
            cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(this.inputEdit);
            this.inputEdit.removeTextChangedListener(this.sizeTextWatcher);
            Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
            return;
        }
        // Confirm input: applies the typed sizes.
        if (id == R.id.f3) {
            applyCropInput();
            return;
        }
        // Rotate by 90 degrees (true). A tap while the matching animation still runs is dropped,
        // so turns do not stack; animatorSetMode chooses between the combined animation task and
        // the direct call.
        if (id == R.id.fi || id == R.id.a5k) {
            ViewUtils2.logEvent(AnalyticsEvent2.Click_CropPage, Strings.decode("", ""));
            CropEditorView editorView = this.cropEditorView;
            if (editorView.animatorSetMode) {
                AnimatorSet animatorSet = editorView.matrixAnimatorSet;
                if (animatorSet == null || !animatorSet.isStarted()) {
                    editorView.runAnimation(new CropAnimationTask(editorView, 2), true);
                }
            } else {
                ValueAnimator animator = editorView.rotateAnimator;
                if (animator == null || !animator.isStarted()) {
                    editorView.rotate90(true);
                }
            }
            return;
        }
        // Rotate by 90 degrees (false), with the same running-animation check as above.
        if (id == R.id.fj || id == R.id.a5j) {
            CropEditorView editorView = this.cropEditorView;
            if (editorView.animatorSetMode) {
                AnimatorSet animatorSet = editorView.matrixAnimatorSet;
                if (animatorSet == null || !animatorSet.isStarted()) {
                    editorView.runAnimation(new CropAnimationTask(editorView, 3), true);
                }
            } else {
                ValueAnimator animator = editorView.rotateAnimator;
                if (animator == null || !animator.isStarted()) {
                    editorView.rotate90(false);
                }
            }
            return;
        }
        // Horizontal flip: the icon and its default flag toggle first, then flip(false) runs or an
        // animation task is queued; a follow-up runnable is posted 200 ms later.
        if (id == R.id.fg || id == R.id.a5i) {
            ViewUtils2.logEvent(AnalyticsEvent2.Click_CropPage, Strings.decode("", ""));
            if (this.horizontalDefault) {
                this.flipHorizontalButton.setImageResource(R.drawable.rf);
                this.horizontalDefault = false;
            } else {
                this.flipHorizontalButton.setImageResource(R.drawable.rg);
                this.horizontalDefault = true;
            }
            CropEditorView editorView = this.cropEditorView;
            if (editorView.animatorSetMode) {
                AnimatorSet animatorSet = editorView.matrixAnimatorSet;
                if (animatorSet == null || !animatorSet.isStarted()) {
                    editorView.runAnimation(new CropAnimationTask(editorView, 0), true);
                }
            } else {
                ValueAnimator animator = editorView.matrixAnimator;
                if (animator == null || !animator.isStarted()) {
                    editorView.flip(false);
                }
            }
            View editor = this.cropEditorView;
            if (editor != null) {
                editor.postDelayed(new UiRunnable(this, 7), 200L);
            }
            return;
        }
        // Vertical flip: mirrors the horizontal branch with flip(true) and its own icon pair.
        if (id == R.id.fh || id == R.id.a5q) {
            if (this.verticalDefault) {
                AppCompatImageView button = this.flipVerticalButton;
                if (button != null) {
                    button.setImageResource(R.drawable.rh);
                }
                this.verticalDefault = false;
            } else {
                AppCompatImageView button = this.flipVerticalButton;
                if (button != null) {
                    button.setImageResource(R.drawable.re);
                }
                this.verticalDefault = true;
            }
            CropEditorView editorView = this.cropEditorView;
            if (editorView.animatorSetMode) {
                AnimatorSet animatorSet = editorView.matrixAnimatorSet;
                if (animatorSet == null || !animatorSet.isStarted()) {
                    editorView.runAnimation(new CropAnimationTask(editorView, 1), true);
                }
            } else {
                ValueAnimator animator = editorView.matrixAnimator;
                if (animator == null || !animator.isStarted()) {
                    editorView.flip(true);
                }
            }
            View editor = this.cropEditorView;
            if (editor != null) {
                editor.postDelayed(new UiRunnable(this, 8), 200L);
            }
            return;
        }
        // The two mode controls select preset types 2 and 3 on the mark bar.
        if (id == R.id.kh || id == R.id.ki) {
            selectCropMark(2);
            return;
        }
        if (id == R.id.kj || id == R.id.kk) {
            selectCropMark(3);
            return;
        }
        // Free-ratio tab: acts only when the tab is not already selected; it leaves expand mode
        // and refreshes the reset button.
        if (id == R.id.acn) {
            View tab = this.freeRatioTab;
            if (tab == null || !tab.isSelected()) {
                selectTab(this.freeRatioTab);
                ViewUtils2.logEvent(AnalyticsEvent2.Click_CropPage, Strings.decode("", ""));
                showExpandMode(false);
                updateResetVisibility();
            }
            return;
        }
        // Preset tab: acts only when not already selected and runs the full resetToDefault.
        if (id == R.id.aco) {
            View tab = this.presetRatioTab;
            if (tab == null || !tab.isSelected()) {
                ViewUtils2.logEvent(AnalyticsEvent2.Click_CropPage, Strings.decode("", ""));
                resetToDefault();
            }
            return;
        }
        // Expand tab: shows the tutorial until its preference flag is set, switches to the expand
        // sub-tab in proportional mode, and reapplies the adapter's selected ratio.
        if (id == R.id.kp) {
            View tab = this.expandTab;
            if (tab == null || !tab.isSelected()) {
                AppPrefs.companion.getClass();
                if (!AppPrefs.get(this).getBoolean(Strings.decode("", ""), false)) {
                    View tutorial = this.tutorialView;
                    if (tutorial != null) {
                        tutorial.setVisibility(View.VISIBLE);
                    }
                    LottieAnimationView animationView = this.tutorialAnimation;
                    if (animationView != null) {
                        animationView.playAnimation();
                    }
                }
                ViewUtils.setVisible(this.presetList, true);
                ViewUtils.setVisible(this.zoomSeekBar, false);
                ViewUtils.setVisible(this.expandPanel, true);
                ViewUtils.setVisible(this.originalPanel, false);
                TextView label = this.expandLabel;
                if (label != null) {
                    label.setSelected(true);
                }
                TextView label1 = this.originalLabel;
                if (label1 != null) {
                    label1.setSelected(false);
                }
                ExpandImageView expandImageView = this.expandView;
                if (expandImageView != null && !expandImageView.proportional) {
                    expandImageView.proportional = true;
                }
                String ratioName = getCropAdapter().getSelectedKey();
                AspectRatioAdapter adapter = getCropAdapter();
                ArrayList items = adapter.items;
                AspectRatioItem selected;
                // A selectedIndex outside the list gives no item, so width and height fall back to
                // 0.
                if (adapter.selectedIndex < items.size() && adapter.selectedIndex >= 0) {
                    selected = (AspectRatioItem) items.get(adapter.selectedIndex);
                } else {
                    selected = null;
                }
                int width = selected != null ? selected.width : 0;
                AspectRatioAdapter adapter1 = getCropAdapter();
                ArrayList items1 = adapter1.items;
                AspectRatioItem selected1 = null;
                if (adapter1.selectedIndex < items1.size() && adapter1.selectedIndex >= 0) {
                    selected1 = (AspectRatioItem) items1.get(adapter1.selectedIndex);
                }
                onRatioSelected(ratioName, width, selected1 != null ? selected1.height : 0, true);
            }
            return;
        }
        // Original tab: uses the expand view's original bitmap, which may be null, and then only
        // the panels change.
        if (id == R.id.ahb) {
            View tab = this.originalTab;
            if (tab == null || !tab.isSelected()) {
                Bitmap originalBitmap = null;
                ExpandImageView expandImageView = this.expandView;
                if (expandImageView != null) {
                    originalBitmap = expandImageView.getBitmapOrg();
                }
                updateRatioUi(originalBitmap);
            }
            return;
        }
        // Rotate tab selects preset type 1 on the mark bar; the flip tab below selects type 3.
        if (id == R.id.acq) {
            View tab = this.rotateTab;
            if (tab == null || !tab.isSelected()) {
                selectTab(this.rotateTab);
                selectCropMark(1);
                ViewUtils2.logEvent(AnalyticsEvent2.Click_CropPage, Strings.decode("", ""));
                showExpandMode(false);
                updateResetVisibility();
            }
            return;
        }
        if (id == R.id.acp) {
            View tab = this.flipTab;
            if (tab == null || !tab.isSelected()) {
                selectTab(this.flipTab);
                selectCropMark(3);
                ViewUtils2.logEvent(AnalyticsEvent2.Click_CropPage, Strings.decode("", ""));
                showExpandMode(false);
                updateResetVisibility();
            }
            return;
        }
        // Reset button: restores defaults, reloads the image from the intent path when present,
        // and leaves the AI flow.
        if (id == R.id.h0) {
            resetState();
            String stringExtra = getIntent().getStringExtra(Strings.decode("", ""));
            if (stringExtra != null) {
                this.imageUri = parseImageUri(stringExtra);
                showLoading();
            }
            View button = this.resetButton;
            if (button != null) {
                button.setVisibility(View.GONE);
            }
            this.isAiFlow = false;
            if (ViewUtils.isVisible(this.progressPanel)) {
                MathUtils.setVisibleAnimated(this.progressPanel, false, false);
            }
            return;
        }
        // Expand apply button: without a connection it shows a non-cancelable notice; the dialog
        // is kept in confirmDialog so onDestroy can dismiss it.
        if (id == R.id.ew) {
            if (!ConfigurationUtils.isConnected(this)) {
                ConfirmDialog dialog = new ConfirmDialog();
                dialog.message = getResources().getString(R.string.vm);
                dialog.layoutType = 0;
                dialog.iconRes = R.drawable.sl;
                dialog.closable = false;
                dialog.setCancelable(false);
                String buttonText = getResources().getString(R.string.dw);
                ActionCallback callback = new ActionCallback(this, 1);
                dialog.positiveText = buttonText;
                dialog.positiveListener = callback;
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                dialog.showSafely(supportFragmentManager);
                this.confirmDialog = dialog;
                return;
            }
            // The loading dialog is created only once per request and starts at a random progress
            // between 5 and 20; onExpandFinished clears the reference.
            if (this.loadingDialog == null) {
                LoadingDialogFragment dialog = new LoadingDialogFragment();
                dialog.setCancelable(false);
                dialog.setListener(new ViewStateHolder(this, 9));
                this.loadingDialog = dialog;
                dialog.setMessage(getString(R.string.a7a));
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                dialog.showSafely(supportFragmentManager);
                LoadingDialogFragment loading = this.loadingDialog;
                if (loading != null) {
                    loading.setProgress(RandomHelper.nextInt(5, 20));
                }
            }
            // The expand job runs on the IO dispatcher in the activity's lifecycle scope; its
            // outcome returns through handler to onExpandFinished.
            androidx.lifecycle.LifecycleCoroutineScope scope = MiscUtils.lifecycleScope(this);
            Strings.launch(scope, Dispatchers.getIO(), null, new ExpandCanvasInvoker(this, null), 2);
            return;
        }
        // Tutorial overlay: stores the seen flag, stops the animation and drops both references,
        // so later null checks skip them.
        if (id == R.id.nk) {
            AppPrefs.companion.getClass();
            ColorMath.putBoolean("", "", AppPrefs.get(this).edit(), true);
            View tutorial = this.tutorialView;
            if (tutorial != null) {
                tutorial.setVisibility(View.GONE);
            }
            LottieAnimationView animationView = this.tutorialAnimation;
            if (animationView != null) {
                animationView.cancelAnimation();
            }
            LottieAnimationView animationView1 = this.tutorialAnimation;
            if (animationView1 != null) {
                animationView1.removeAllAnimatorListeners();
            }
            this.tutorialAnimation = null;
            this.tutorialView = null;
            return;
        }
        // Secondary progress text: opens one page when the view model's result is ready; otherwise
        // it logs and opens a page through a bundle.
        if (id == R.id.ty) {
            String prefix = Strings.decode("", "");
            if (getExpandViewModel().resultReady) {
                Navigator2.openPage(this, ColorMath.builder(prefix).append(Strings.decode("", "")).toString());
                return;
            }
            ViewUtils2.logPage(ColorMath.builder(prefix).append(Strings.decode("", "")).toString());
            Bundle bundle = new Bundle();
            bundle.putString(Strings.decode("", ""),
                    ColorMath.builder(prefix).append(Strings.decode("", "")).toString());
            Navigator2.openWithBundle(this, bundle, true);
        }
    }

    /**
     * Binds views and listeners, reads the launch extras, records the editor photo's pre-crop
     * state, and starts loading. The order matters: the layout must be set before any
     * findViewById.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowSetup.apply(this);
        ThemeGuard.apply(this);
        setContentView(R.layout.c6);
        // Non-premium users register the expand view model as a repository listener; this also
        // forces the lazy view model into existence.
        if (!NetworkUtils.isPremium(this)) {
            ExpandViewModel expandViewModel = getExpandViewModel();
            ResourceRepository repository = ResourceRepository.getInstance();
            repository.addListener(expandViewModel);
            repository.update();
        }
        this.rootLayout = findViewById(R.id.dq);
        this.cropEditorView = (CropEditorView) findViewById(R.id.r8);
        this.loadingView = findViewById(R.id.a3j);
        this.saveButton = (AppCompatImageView) findViewById(R.id.sn);
        this.widthText = (TextView) findViewById(R.id.gt);
        this.heightText = (TextView) findViewById(R.id.gr);
        this.lockRatioButton = (AppCompatImageView) findViewById(R.id.gs);
        this.closeButton = (AppCompatImageView) findViewById(R.id.so);
        this.cropValueText = (TextView) findViewById(R.id.acz);
        this.keyboardPanel = (KPSwitchFSPanelFrameLayout) findViewById(R.id.ec);
        AppCompatImageView cancelInputButton = (AppCompatImageView) findViewById(R.id.f8);
        AppCompatImageView confirmInputButton = (AppCompatImageView) findViewById(R.id.f3);
        this.inputEdit = (EditText) findViewById(R.id.n1);
        this.inputContainer = (ConstraintLayout) findViewById(R.id.mv);
        this.titleText = (TextView) findViewById(R.id.acr);
        AppCompatImageView rotateButton = (AppCompatImageView) findViewById(R.id.fi);
        this.flipHorizontalButton = (AppCompatImageView) findViewById(R.id.fg);
        this.flipVerticalButton = (AppCompatImageView) findViewById(R.id.fh);
        this.cropMarkBar = (CropMarkBar) findViewById(R.id.ka);
        this.pageTabBar = findViewById(R.id.ye);
        this.modeIconA = (AppCompatImageView) findViewById(R.id.kh);
        this.modeTextA = (TextView) findViewById(R.id.ki);
        this.modeIconB = (AppCompatImageView) findViewById(R.id.kj);
        this.modeTextB = (TextView) findViewById(R.id.kk);
        this.previewImage = (ImageView) findViewById(R.id.dp);
        this.freeRatioTab = (TextView) findViewById(R.id.acn);
        this.presetRatioTab = (TextView) findViewById(R.id.aco);
        this.rotateTab = (TextView) findViewById(R.id.acq);
        this.flipTab = (TextView) findViewById(R.id.acp);
        this.ratioList = (RecyclerView) findViewById(R.id.ke);
        this.resetButton = (AppCompatImageView) findViewById(R.id.h0);
        this.rotatePanel = findViewById(R.id.kf);
        this.flipPanel = findViewById(R.id.kd);
        this.presetPanel = findViewById(R.id.cb);
        this.expandTab = findViewById(R.id.kp);
        this.expandLabel = (TextView) findViewById(R.id.kq);
        this.expandPanel = findViewById(R.id.kn);
        this.originalTab = findViewById(R.id.ahb);
        this.originalLabel = (TextView) findViewById(R.id.ahc);
        this.originalPanel = findViewById(R.id.aha);
        this.presetList = (RecyclerView) findViewById(R.id.nn);
        this.zoomSeekBar = (PercentageSeekBar) findViewById(R.id.a2k);
        this.applyButton = findViewById(R.id.ew);
        this.expandView = (ExpandImageView) findViewById(R.id.np);
        this.mainPanel = findViewById(R.id.kc);
        this.tutorialView = findViewById(R.id.nk);
        this.tutorialAnimation = (LottieAnimationView) findViewById(R.id.nl);
        this.progressPanel = findViewById(R.id.w1);
        this.primaryText = (TextView) findViewById(R.id.af3);
        this.secondaryText = (TextView) findViewById(R.id.ty);
        // Every id here must exist in the layout, because the listener is set without a null
        // check.
        int[] clickableIds = {R.id.sn, R.id.so, R.id.gt, R.id.gr, R.id.gs, R.id.f8, R.id.f3, R.id.fi, R.id.a5k,
                R.id.fj, R.id.a5j, R.id.fg, R.id.a5i, R.id.fh, R.id.a5q, R.id.kh, R.id.ki, R.id.kj, R.id.kk,
                R.id.acn, R.id.aco, R.id.kp, R.id.ahb, R.id.acq, R.id.acp, R.id.h0, R.id.ew, R.id.nk, R.id.ty};
        for (int clickableId : clickableIds) {
            findViewById(clickableId).setOnClickListener(this);
        }
        overridePendingTransition(R.anim.b0, R.anim.p);
        // The first gallery item's URI, when present, is loaded into the preview image on the
        // background executor.
        ArrayList<GalleryItem> parcelableArrayListExtra = getIntent()
                .getParcelableArrayListExtra(Strings.decode("", ""));
        if (parcelableArrayListExtra != null && !parcelableArrayListExtra.isEmpty()) {
            Uri uri = parcelableArrayListExtra.get(0).uri;
            if (uri != null) {
                ImageView imageView = this.previewImage;
                TaskExecutor.executor.execute(new ImageLoadRunnable(this, uri, imageView, 28));
            }
        }
        this.isPreviewFlow = Objects.equals(getIntent().getStringExtra(Strings.decode("", "")),
                Strings.decode("", ""));
        RecyclerView recyclerView = this.ratioList;
        if (recyclerView != null) {
            // Orientation 0 is LinearLayoutManager.HORIZONTAL; the preset list below uses the
            // same.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        }
        // The eager ratioAdapter drives ratioList and reports selections here; presetList gets the
        // separate lazy adapter.
        AspectRatioAdapter adapter = this.ratioAdapter = new AspectRatioAdapter(this, false);
        RecyclerView recyclerView1 = this.ratioList;
        if (recyclerView1 != null) {
            recyclerView1.setAdapter(adapter);
        }
        AspectRatioAdapter adapter1 = this.ratioAdapter;
        if (adapter1 != null) {
            adapter1.setListener(this);
        }
        RecyclerView recyclerView2 = this.presetList;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(this, 0, false));
        }
        RecyclerView recyclerView3 = this.presetList;
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(getCropAdapter());
        }
        this.cropEditorView.setDrawingCacheEnabled(true);
        this.cropEditorView.setOnCropAreaChangeListener(this);
        this.titleText.setText(R.string.ld);
        String stringExtra = getIntent().getStringExtra(Strings.decode("", ""));
        this.isStandalone = getIntent().getBooleanExtra(Strings.decode("", ""), false);
        if (stringExtra != null) {
            this.imageUri = parseImageUri(stringExtra);
        }
        // For an editor photo in crop mode, state is saved so the change can be undone later: mode
        // 7 pushes a rotation/flip bundle, other modes store their offset and scale.
        if (!this.isStandalone) {
            BaseImageEditor editor = EditorUtils.currentPhoto();
            if (editor != null && editor.ref != null && EditorUtils.isCropMode()) {
                PhotoMaskView photo = EditorUtils.currentPhoto();
                if (photo != null) {
                    if (photo.mode == 7) {
                        Bundle state = new Bundle();
                        // Rotation becomes a quarter-turn count: 270 gives 3, and 450 gives 5 % 4
                        // = 1.
                        state.putInt(Strings.decode("", ""), (int) (photo.rotation / 90.0F % 4.0F));
                        state.putBoolean(Strings.decode("", ""), photo.flipH);
                        state.putBoolean(Strings.decode("", ""), photo.flipV);
                        photo.undoStack.add(state);
                    } else {
                        // Offsets are the center minus half the size, so a photo 400 wide centered
                        // at 500 stores 300.
                        photo.savedOffsetX = photo.getCenterX() - photo.width / 2.0F;
                        photo.savedOffsetY = photo.getCenterY() - photo.height / 2.0F;
                        float[] points = photo.mappedPoints;
                        // Scale is the longer of the first two mapped edges, e.g. sides 300 and
                        // 400 store 400.
                        float firstSide = photo.distance(points[0], points[1], points[2], points[3]);
                        float[] points1 = photo.mappedPoints;
                        photo.savedScale = Math.max(firstSide, photo.distance(points1[2], points1[3], points1[4], points1[5]));
                    }
                }
            }
        }
        // Starts the first load only after imageUri has been read from the intent.
        showLoading();
        this.glFrame.attach(this, this);
        // The returned layout listener is kept so onDestroy can remove it from the content view.
        this.layoutListener = cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(this, this.keyboardPanel);
        this.inputEdit.setOnEditorActionListener(new EditorActionListener(this));
        // Standalone mode offers crop only: the free-ratio tab is disabled and the other tabs are
        // hidden.
        if (this.isStandalone) {
            TextView tab = this.freeRatioTab;
            if (tab != null) {
                tab.setEnabled(false);
            }
            View tab1 = this.presetRatioTab;
            if (tab1 != null) {
                tab1.setVisibility(View.GONE);
            }
            View tab2 = this.rotateTab;
            if (tab2 != null) {
                tab2.setVisibility(View.GONE);
            }
            View tab3 = this.flipTab;
            if (tab3 != null) {
                tab3.setVisibility(View.GONE);
            }
        } else {
            // A 15 ms one-shot at amplitude 1, the lowest on the 1–255 scale, played through the
            // scroll listener; a non-Vibrator service yields null.
            VibrationEffect effect = VibrationEffect.createOneShot(15L, 1);
            Object systemService = getSystemService(Strings.decode("", ""));
            Vibrator vibrator = systemService instanceof Vibrator ? (Vibrator) systemService : null;
            CropMarkBar markBar = this.cropMarkBar;
            if (markBar != null) {
                markBar.setOnScrollListener(new HapticScrollListener(this, vibrator, effect, 13));
            }
            CropMarkBar markBar1 = this.cropMarkBar;
            if (markBar1 != null) {
                // 80 is the span of the default range; selectCropMark later resets it from each
                // preset's max − min.
                markBar1.setMax(80);
            }
            selectTab(this.freeRatioTab);
            // Outside crop mode the preset tab is hidden and the expand controls get no listeners.
            if (!EditorUtils.isCropMode()) {
                ViewUtils.setVisible(this.presetRatioTab, false);
            } else {
                PercentageSeekBar seekBar = this.zoomSeekBar;
                if (seekBar != null) {
                    seekBar.setOnProgressChangeListener(new ActionCallback(this, 2));
                }
                ExpandImageView expandImageView = this.expandView;
                if (expandImageView != null) {
                    expandImageView.setTouchCallback(this);
                }
            }
        }
        // Selection events are observed with this activity as lifecycle owner, so delivery follows
        // its lifecycle.
        EventBus eventBus = EventBus2.instance.get(SelectionEvent.class);
        ActionCallback callback = new ActionCallback(this, 0);
        eventBus.observe(this, callback::invoke);
    }

    /**
     * Tears down the crop view state, animators, bitmap, keyboard hooks and dialogs, and marks any
     * pending expand task as cancelled.
     */
    @Override
    public final void onDestroy() {
        ViewUtils2.currentScreen = "";
        this.destroying = true;
        CropEditorView editorView = this.cropEditorView;
        editorView.rotation = 0.0F;
        editorView.touchMode = unnamed.CropState.ALL;
        editorView.bitmap = null;
        editorView.baseBounds.setEmpty();
        editorView.overlayBounds.setEmpty();
        editorView.imageMatrix.reset();
        editorView.imageBounds.setEmpty();
        editorView.cropBounds.setEmpty();
        // Animators are cancelled here, not ended as in applyCropInput, because their final values
        // no longer matter.
        AnimatorSet animatorSet = editorView.matrixAnimatorSet;
        if (animatorSet != null && animatorSet.isStarted()) {
            editorView.matrixAnimatorSet.cancel();
        }
        ValueAnimator flipAnimator = editorView.matrixAnimator;
        if (flipAnimator != null && flipAnimator.isStarted()) {
            editorView.matrixAnimator.cancel();
        }
        ValueAnimator scaleAnimator = editorView.rectAnimator;
        if (scaleAnimator != null && scaleAnimator.isStarted()) {
            editorView.rectAnimator.cancel();
        }
        ValueAnimator rotateAnimator = editorView.rotateAnimator;
        if (rotateAnimator != null && rotateAnimator.isStarted()) {
            editorView.rotateAnimator.cancel();
        }
        // cropEditorView is nulled only inside this branch, so it stays set when no source bitmap
        // was loaded.
        Bitmap bitmap = this.sourceBitmap;
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                this.sourceBitmap.recycle();
            }
            this.sourceBitmap = null;
            this.cropEditorView.setBitmap(null);
            this.cropEditorView = null;
        }
        View view = this.loadingView;
        // 0 is View.VISIBLE.
        if (view != null && view.getVisibility() == 0) {
            this.loadingView.setVisibility(View.GONE);
        }
        // Detaches the keyboard watcher attached in onCreate.
        this.glFrame.detach(this);
        // Removes the layout listener that KeyboardUtil.attach returned, from the same content
        // view observer.
        android.view.ViewTreeObserver.OnGlobalLayoutListener listener = this.layoutListener;
        ((ViewGroup) findViewById(android.R.id.content)).getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        // A confirm dialog that is still showing and not already being removed is dismissed with
        // state loss allowed, since the activity is going away.
        DialogFragment dialogFragment = this.confirmDialog;
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null && dialog.isShowing()) {
                Fragment fragment = this.confirmDialog;
                if (fragment == null || !fragment.isRemoving()) {
                    DialogFragment dialogFragment1 = this.confirmDialog;
                    if (dialogFragment1 != null) {
                        dialogFragment1.dismissAllowingStateLoss();
                    }
                }
            }
        }
        ExpandImageView expandImageView = this.expandView;
        if (expandImageView != null) {
            expandImageView.touchCallback = null;
        }
        // A task still in flight is flagged as cancelled and logged as a failure.
        ExpandTask task = getExpandViewModel().task;
        if (task != null) {
            EditLogger.log("AIExpand_Fail");
            task.cancelled = true;
        }
        // System.gc only requests a collection after the large bitmap is released.
        System.gc();
        super.onDestroy();
    }

    /**
     * Hides the soft keyboard so it does not stay up while the screen is in the background.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.paused = true;
        cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(this.inputEdit);
    }

    /**
     * Restores the expand proportion scale (default 0.75) and the pending promo dialog state
     * written by onSaveInstanceState.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        InstanceStateHelper.restoreState(savedInstanceState);
        ExpandImageView expandImageView = this.expandView;
        if (expandImageView != null) {
            expandImageView.proportionScale = savedInstanceState.getFloat(Strings.decode("", ""), 0.75F);
        }
        this.pendingRefresh = savedInstanceState.getBoolean(Strings.decode("", ""));
        this.pendingDialogId = savedInstanceState.getInt(Strings.decode("", ""), 0);
    }

    /**
     * Pads the root layout for the display cutout reported to the base class.
     */
    @Override
    public final void onResult(NotchInfo notchInfo) {
        super.onResult(notchInfo);
        CommonUtils.applyNotch(this.rootLayout, notchInfo);
    }

    /**
     * A promo dialog deferred across a restore is shown once, now that the activity can show
     * fragments.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.paused = false;
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            showPromoDialog(this.pendingDialogId);
        }
    }

    /**
     * Saves the same three values onRestoreInstanceState reads, under matching keys.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveState(outState);
        ExpandImageView expandImageView = this.expandView;
        if (expandImageView != null) {
            outState.putFloat(Strings.decode("", ""), expandImageView.proportionScale);
        }
        outState.putBoolean(Strings.decode("", ""), this.pendingRefresh);
        outState.putInt(Strings.decode("", ""), this.pendingDialogId);
    }

    /**
     * When one preference key changes and the user is now premium, a visible progress panel is
     * faded out.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        if (TextUtils.equals(key, Strings.decode("", "")) && NetworkUtils.isPremium(this)
                && ViewUtils.isVisible(this.progressPanel)) {
            MathUtils.setVisibleAnimated(this.progressPanel, false, false);
        }
    }

    /**
     * When the app has left the foreground, the edit log is saved by a job in the app-wide scope,
     * which outlives this activity.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (!isCurrentRunningForeground) {
            kotlin.collections.ArrayDeque<String> holder = EditLogger.holder;
            Strings.launch(AppScopes.app, null, null, EditorJobsKt.SaveEditLogJob(this, null), 3);
        }
    }

    /**
     * Opens size input for the selected field: it sizes the keyboard panel, highlights the label
     * and loads its number into the edit field.
     */
    public final void updateInputPanel() {
        int keyboardHeight = cn.dreamtobe.kpswitch.util.KeyboardUtil.getKeyboardHeight(this);
        ViewGroup.LayoutParams layoutParams = this.keyboardPanel.getLayoutParams();
        // Layout params are set only when the height changed, to avoid a needless relayout.
        if (layoutParams.height != keyboardHeight) {
            layoutParams.height = keyboardHeight;
            this.keyboardPanel.setLayoutParams(layoutParams);
        }
        // Height is edited when it is selected, width otherwise; the text after the first two
        // characters goes into the field and is fully selected, so typing replaces it.
        if (this.heightText.isSelected()) {
            setSizeText(this.heightText.getText().toString(), false, true);
            String string = this.heightText.getText().toString();
            if (string.length() > 2) {
                this.inputEdit.setText(string.substring(2));
                this.inputEdit.clearFocus();
                this.inputEdit.requestFocus();
                this.inputEdit.selectAll();
            }
        } else {
            setSizeText(this.widthText.getText().toString(), true, true);
            String string = this.widthText.getText().toString();
            if (string.length() > 2) {
                this.inputEdit.setText(string.substring(2));
                this.inputEdit.clearFocus();
                this.inputEdit.requestFocus();
                this.inputEdit.selectAll();
            }
        }
        this.inputEdit.setTypeface(TypefaceLoader.load(this, Strings.decode("", "")));
        // Removing the watcher before adding it keeps a single registration, because TextView
        // keeps duplicate text watchers.
        CropTextWatcher watcher = this.sizeTextWatcher;
        this.inputEdit.removeTextChangedListener(watcher);
        cn.dreamtobe.kpswitch.util.KeyboardUtil.showKeyboard(this.inputEdit);
        this.inputEdit.addTextChangedListener(watcher);
    }

    /**
     * Sets panel visibility for the chosen tab. The two ratio tabs hide the mark bar and tab bar
     * and show the crop border; rotate and flip show them and hide the border. Each tab's own
     * panel shows only for that tab.
     */
    public final void selectTab(TextView textView) {
        View markBar = this.cropMarkBar;
        if (markBar != null) {
            markBar.setVisibility(textView != this.freeRatioTab && textView != this.presetRatioTab ? View.VISIBLE : View.GONE);
        }
        View tabBar = this.pageTabBar;
        if (tabBar != null) {
            tabBar.setVisibility(textView != this.freeRatioTab && textView != this.presetRatioTab ? View.VISIBLE : View.GONE);
        }
        View list = this.ratioList;
        if (list != null) {
            list.setVisibility(textView == this.freeRatioTab ? View.VISIBLE : View.GONE);
        }
        View panel = this.presetPanel;
        if (panel != null) {
            panel.setVisibility(textView == this.presetRatioTab ? View.VISIBLE : View.GONE);
        }
        View panel1 = this.rotatePanel;
        if (panel1 != null) {
            panel1.setVisibility(textView == this.rotateTab ? View.VISIBLE : View.GONE);
        }
        View panel2 = this.flipPanel;
        if (panel2 != null) {
            panel2.setVisibility(textView == this.flipTab ? View.VISIBLE : View.GONE);
        }
        // Selection state and bold text follow the chosen tab; exactly one of the four is marked.
        TextView tab = this.freeRatioTab;
        if (tab != null) {
            tab.setSelected(textView == tab);
        }
        TextView tab1 = this.presetRatioTab;
        if (tab1 != null) {
            tab1.setSelected(textView == tab1);
        }
        TextView tab2 = this.rotateTab;
        if (tab2 != null) {
            tab2.setSelected(textView == tab2);
        }
        TextView tab3 = this.flipTab;
        if (tab3 != null) {
            tab3.setSelected(textView == tab3);
        }
        TextView tab4 = this.freeRatioTab;
        ViewUtils.setBold(tab4, textView == tab4);
        TextView tab5 = this.presetRatioTab;
        ViewUtils.setBold(tab5, textView == tab5);
        TextView tab6 = this.rotateTab;
        ViewUtils.setBold(tab6, textView == tab6);
        TextView tab7 = this.flipTab;
        ViewUtils.setBold(tab7, textView == tab7);
        CropEditorView editorView = this.cropEditorView;
        if (editorView != null) {
            editorView.setShowBorder(textView == this.freeRatioTab || textView == this.presetRatioTab);
        }
    }

    /**
     * Marks the preset of the given type as selected and the others as not, then rescales the mark
     * bar to that preset's range. Type 2 lights control A, type 3 lights B, and type 1 lights
     * neither.
     */
    public final void selectCropMark(int type) {
        View iconA = this.modeIconA;
        if (iconA != null) {
            iconA.setSelected(type == 2);
        }
        View iconB = this.modeIconB;
        if (iconB != null) {
            iconB.setSelected(type == 3);
        }
        TextView textA = this.modeTextA;
        if (textA != null) {
            textA.setSelected(type == 2);
        }
        TextView textB = this.modeTextB;
        if (textB != null) {
            textB.setSelected(type == 3);
        }
        // Example: a preset with min −40, max 40 and value 10 sets the bar maximum to 80, moves it
        // to 50, and shows "10".
        for (RatioPreset ratioPreset : this.ratioPresets) {
            if (ratioPreset.type == type) {
                ratioPreset.selected = true;
                CropMarkBar markBar = this.cropMarkBar;
                int min = ratioPreset.min;
                if (markBar != null) {
                    markBar.setMax(ratioPreset.max - min);
                }
                CropMarkBar markBar1 = this.cropMarkBar;
                if (markBar1 != null) {
                    markBar1.animateToPosition(ratioPreset.value - min);
                }
                TextView valueText = this.cropValueText;
                if (valueText != null) {
                    valueText.setText(String.valueOf(ratioPreset.value));
                }
                continue;
            }
            ratioPreset.selected = false;
        }
    }
}
