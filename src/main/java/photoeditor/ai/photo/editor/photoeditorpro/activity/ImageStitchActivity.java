/*
 * Runs the stitch editor: onCreate reads the image list (saved state first, then the intent),
 * requires at least two images, sizes the StitchItemView to the editor rect and hands the images
 * to the StitchActivity presenter on a background executor. The presenter answers through
 * onStitchReady, which binds the shared CollageRenderer from EditorManager to the view and keeps
 * it in stitchDocument. Item actions (flip, replace, crop, mark, delete) all work on the item at
 * selectedIndex. Replace and crop go through other activities and come back in onActivityResult.
 * The collage's pending items and the selection fields go into the saved-state bundle and come
 * back on recreation.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.stitchitem.StitchItemView;

import unnamed.AnalyticsEvent2;
import unnamed.AdManager;
import unnamed.AppPrefs;
import unnamed.BaseActivity2;
import unnamed.BaseEditorActivity;
import kotlin.text.Charsets;
import unnamed.ClickGuard;
import unnamed.ClickListenerHost;
import unnamed.CollageRenderer;
import unnamed.CommonUtils;
import unnamed.ContextProvider;
import unnamed.DispatchRunnable4;
import unnamed.DispatchTask3;
import unnamed.DispatchTask4;
import unnamed.EditorManager;
import unnamed.EditorUtils;
import unnamed.EventParams;
import unnamed.ExecutorHolder;
import unnamed.FeedbackUtils;
import unnamed.FragmentVisibility;
import unnamed.FreeTrialFragment;
import unnamed.GalleryItem;
import unnamed.ImageListStore;
import unnamed.IntegrityChecker;
import unnamed.LoadingListener;
import unnamed.LoadingTask;
import unnamed.Logger2;
import unnamed.ModeDialogFragment;
import unnamed.Navigator2;
import unnamed.PurchaseLauncher;
import unnamed.NetworkUtils;
import unnamed.NotchInfo;
import unnamed.PlatformFileSystem;
import unnamed.ProUnlockFragment;
import unnamed.ReplaceImageTask;
import unnamed.ResourceRepository;
import unnamed.SignatureVerifier2;
import unnamed.StitchHost;
import unnamed.StitchItem;
import unnamed.StitchActivity;
import unnamed.Strings;
import unnamed.TaskSupplier;
import unnamed.TextLayoutCache;
import unnamed.ThumbnailLoader;
import unnamed.ViewUtils;
import unnamed.ViewUtils2;

public class ImageStitchActivity extends BaseEditorActivity implements StitchHost, View.OnClickListener, LoadingListener {

    /**
     * Log tag for this screen, also returned by getTAG.
     */
    public static final String TAG2 = Strings.decode("", "");

    public View dimmerView;

    public View deselectButton;

    public ConstraintLayout stitchContainer;

    public AppCompatImageView firstModeIcon;

    public AppCompatImageView secondModeIcon;

    public View panelView;

    public View backButton;

    public View saveButton;

    public View previewButton;

    public View markButton;

    public View addImageButton;

    public LottieAnimationView stitchEditAnimation;

    public View hintView;

    public View badgeView;

    public View firstModeButton;

    public View secondModeButton;

    public StitchItemView stitchView;

    public TextView statusText;

    /**
     * Null until onStitchReady succeeds, so every item action checks it before touching items.
     */
    public CollageRenderer stitchDocument;

    /**
     * Views that receive the notch result in onResult; onCreate sets it to a one-element list
     * holding only the stitch container.
     */
    public List resultTargets;


    /**
     * Index into stitchDocument.items of the chosen item; any negative value means nothing is
     * selected, and hasSelection and the item actions test for that.
     */
    public int selectedIndex = -1;

    /**
     * Set together with pendingIndex by the mark button and reset by clearSelection.
     */
    public boolean selectionMode = false;

    public int pendingIndex = -1;

    /**
     * Image kept by addImageAt when the document has no items yet, with its slot in
     * pendingPosition; both survive recreation through the saved-state bundle.
     */
    public GalleryItem pendingImage = null;

    public int pendingPosition = -1;

    /**
     * Filled only from the restored bundle, with -1 or false when a key is absent.
     */
    public int restoredIndex = -1;

    public boolean restoredToggle = false;

    public int restoredPosition = -1;

    public boolean restoredMode;
    public View loadingOverlay;

    public ImageView previewImage;

    @Override
    public final void onStitchReady(boolean success) {
        // On success the collage comes from EditorManager, not from the presenter, so the view,
        // this activity and the posted task all share that one instance.
        if (success) {
            CollageRenderer collage = EditorManager.getInstance().getCollage();
            this.stitchDocument = collage;
            this.stitchView.setContainerItem(collage);
            this.stitchView.setOnStitchItemSelectedListener(new ClickListenerHost(this, 8));
            runOnUiThread(new DispatchTask4(29, this, collage));
            return;
        }
        // On failure the same LoadingTask used by showLoading runs with its flag set to false,
        // then a second UI task follows; stitchDocument stays null.
        runOnUiThread(new LoadingTask(this, false, 0));
        runOnUiThread(new DispatchRunnable4(this, 14));
    }

    /**
     * Mode 2 selects and tints the first button. Any other value selects the second button and
     * tints the second icon, so mode 1 gives the second look.
     */
    public final void updateModeSelection(int mode) {
        this.firstModeButton.setSelected(mode == 2);
        this.secondModeButton.setSelected(mode == 1);
        if (mode == 2) {
            this.firstModeIcon.setColorFilter(ContextProvider.getContext().getResources().getColor(R.color.dp));
            this.secondModeIcon.clearColorFilter();
        } else {
            this.secondModeIcon.setColorFilter(ContextProvider.getContext().getResources().getColor(R.color.dp));
            this.firstModeIcon.clearColorFilter();
        }
    }

    /**
     * Used by onCreate when fewer than two images are found; the activity finishes first, then the
     * message is queued for the UI thread.
     */
    public final void finishWithError() {
        Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
        this.mAppExitUtils.finishActivity(this);
        FeedbackUtils.showMessageOnUiThread(3000, this.getString(R.string.w4));
    }

    /**
     * Always leaves mark mode and hides the panel. Passing true also drops the selected item and
     * its bounds from the view. The null checks let this run even when the view was never found.
     */
    public final void clearSelection(boolean clearSelected) {
        this.selectionMode = false;
        this.pendingIndex = -1;
        if (this.stitchView != null) {
            this.stitchView.showGuides = false;
            this.stitchView.excludedIndex = -1;
            this.stitchView.invalidate();
        }
        this.updateToolbarState(false);
        if (clearSelected) {
            this.selectedIndex = -1;
            if (this.stitchView != null) {
                this.stitchView.selectedItem = null;
                this.stitchView.selectedBounds = null;
                this.stitchView.invalidate();
            }
        }
    }

    /**
     * Shows the "no selection" message itself, so callers only need to return when it gives false.
     */
    public final boolean hasSelection() {
        if (this.selectedIndex < 0) {
            String string = getString(R.string.a3h);
            CommonUtils.showMessage(string);
            return false;
        }
        return true;
    }

    /**
     * Mirrors the item in place by scaling by -1 around its bounds' center after its current
     * matrix. For a center x of 200, a point at x=150 lands at 250. Flipping twice restores the
     * matrix and the flag. The center is read before the scale so the pivot is the unflipped
     * position.
     */
    public final void flipSelected(boolean horizontal) {
        StitchItem source;
        if (stitchDocument != null && selectedIndex >= 0 && (source = stitchDocument.getItem(selectedIndex)) != null) {
            RectF rectF = source.getBounds();
            float centerX = rectF.centerX();
            float centerY = rectF.centerY();
            if (horizontal) {
                source.flipH = !source.flipH;
                source.matrix.postScale(-1.0f, 1.0f, centerX, centerY);
            } else {
                source.flipV = !source.flipV;
                source.matrix.postScale(1.0f, -1.0f, centerX, centerY);
            }
            this.stitchView.invalidate();
        } else {
            String string = getString(R.string.a3h);
            CommonUtils.showMessage(string);
        }
    }

    /**
     * Saved state wins when it holds a non-empty list, so after recreation the editor restarts
     * from the saved pending items instead of the intent extra. onCreate calls this twice and both
     * calls read the same source.
     */
    public final ArrayList readImageList(Bundle bundle) {
        Logger2.log(TAG2, Strings.decode("", "") + bundle);
        ArrayList stored = ImageListStore.readList(bundle);
        Logger2.log(TAG2, Strings.decode("", "") + stored);
        if (stored != null && stored.size() > 0) {
            return stored;
        }
        Logger2.log(TAG2, Strings.decode("", ""));
        return getIntent().getParcelableArrayListExtra(Strings.decode("", ""));
    }

    /**
     * Replaces at once only when the document already has items and the index is non-negative.
     * Otherwise the image is parked with its position clamped to at least 0, so -1 is stored as 0.
     */
    public final void addImageAt(GalleryItem item, int i) {
        if (item == null) {
            return;
        }
        CollageRenderer collage = this.stitchDocument;
        if (collage != null && i >= 0 && collage.items.size() != 0) {
            replaceImageAt(item, i);
            return;
        }
        this.pendingImage = item;
        this.pendingPosition = Math.max(i, 0);
    }

    /**
     * An index outside the item list or a null item is ignored with no message. In range, the
     * loading state is shown on the UI thread and ReplaceImageTask runs on the shared executor
     * with the current editor rect.
     */
    public final void replaceImageAt(GalleryItem item, int index) {
        if (this.stitchDocument != null && item != null && index >= 0 && index < this.stitchDocument.items.size()) {
            runOnUiThread(new LoadingTask(this, true, 0));
            int orientation = this.stitchDocument.orientation;
            Rect rect = ViewUtils.getEditorRect(this);
            ExecutorHolder.EXECUTOR.execute(new ReplaceImageTask(this, index, item, rect));
        }
    }

    /**
     * Acts only when the view is already in a visible state. A blocked network hides it; otherwise
     * the animation asset is set and the view shown.
     */
    public final void updateEditAnimation() {
        if (!ViewUtils.isVisibleState(this.stitchEditAnimation)) {
            return;
        }
        if (NetworkUtils.isNetworkBlocked(this)) {
            ViewUtils.setVisible(this.stitchEditAnimation, false);
            return;
        }
        this.stitchEditAnimation.setAnimation(Strings.decode("", ""));
        ViewUtils.setVisible(this.stitchEditAnimation, true);
    }

    /**
     * Panel and dimmer are opposite; the dimmer goes INVISIBLE rather than GONE, so it keeps its
     * layout space. The badge shows only while the navigation stack depth is above zero.
     */
    public final void updateToolbarState(boolean visible) {
        ViewUtils.setVisible(this.panelView, visible);
        this.dimmerView.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        View view = this.badgeView;
        if (view != null) {
            ViewUtils.setVisible(view, Navigator2.getStackDepth(this) > 0);
        }
    }

    /**
     * The count argument is not used; the stitch view is hidden while the loading state is posted.
     */
    @Override
    public final void showLoading(int i) {
        ViewUtils.setVisible(this.stitchView, false);
        runOnUiThread(new LoadingTask(this, true, 0));
    }

    @Override
    public final BaseActivity2 createPresenter() {
        return new StitchActivity();
    }

    @Override
    public final String getTAG() {
        return TAG2;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ac;
    }

    @Override
    public final void onStateChanged(boolean z) {
    }

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16657 comes back from the gallery opened by the add-image button. The first returned
        // item is used, and the position extra defaults to the current selection.
        if (requestCode == 16657 && resultCode == RESULT_OK && data != null) {
            ArrayList items = data.getParcelableArrayListExtra(Strings.decode("", ""));
            if (items != null && !items.isEmpty()) {
                addImageAt((GalleryItem) items.get(0), data.getIntExtra(Strings.decode("", ""), this.selectedIndex));
            }
        } else if (requestCode == 16658 && resultCode == RESULT_OK && data != null) {
            ArrayList items = data.getParcelableArrayListExtra(Strings.decode("", ""));
            if (items != null && !items.isEmpty()) {
                int index = data.getIntExtra(Strings.decode("", ""), this.selectedIndex);
                addImageAt((GalleryItem) items.get(index), index);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        Logger2.log(TAG2, Strings.decode("", ""));
        // Order matters: a showing loading overlay swallows back, then an open panel only clears
        // the selection, then the two fragments get the press. Only after that does the screen
        // navigate.
        if (ViewUtils.isShowing(this.loadingOverlay)) {
            Logger2.log(TAG2, Strings.decode("", ""));
        } else if (ViewUtils.isVisibleState(this.panelView)) {
            clearSelection(true);
        } else if (FragmentVisibility.isFragmentVisible(this, ProUnlockFragment.class)) {
            ((ProUnlockFragment) Navigator2.findFragment(this, ProUnlockFragment.class)).handleBackPress();
        } else if (FragmentVisibility.isFragmentVisible(this, FreeTrialFragment.class)) {
            ((FreeTrialFragment) Navigator2.findFragment(this, FreeTrialFragment.class)).onTrialClick();
        } else if (Navigator2.getStackDepth(this) == 0 && !ViewUtils.isShowing(this.loadingOverlay)) {
            Navigator2.goBack(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Every tap first passes the click guard and is dropped while the loading overlay shows,
        // so actions cannot start during a stitch, replace or save.
        if (!ClickGuard.isAllowed(Strings.decode("", "")) || ViewUtils.isShowing(this.loadingOverlay)) {
            return;
        }

        int id = view.getId();
        if (id == R.id.f4) {
            Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
            Navigator2.goBack(this);
            return;
        }

        if (id == R.id.h4) {
            Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
            // Nothing happens once the exit helper reports it is exiting. Otherwise the status
            // text is set, the overlay shown, and the TaskSupplier with code 26 runs after the ad
            // call.
            if (!this.mAppExitUtils.isExiting) {
                if (EditorUtils.shouldShowHint(this)) {
                    AppPrefs.incrementSessionCount(this);
                }
                String stringExtra = getIntent().getStringExtra(Strings.decode("", ""));
                if (stringExtra != null) {
                    ViewUtils2.logEvent(AnalyticsEvent2.Click_EditPageSave_Flow, stringExtra);
                }
                ModeDialogFragment.Companion.getClass();
                Logger2.log(TAG2, Strings.decode("", "") + this.mAppExitUtils.isExiting);
                String string = getString(R.string.a35);
                TextView textView = this.statusText;
                if (textView != null) {
                    textView.setText(string);
                }
                ViewUtils.setVisible(this.loadingOverlay, true);
                if (!this.mAppExitUtils.isExiting) {
                    ViewUtils2.logScreen(EventParams.DEFAULT_SOURCE);
                    AdManager.showAd(this, new TaskSupplier(this, 26));
                }
            }
            return;
        }

        // The presenter's layout mode changes first, then the buttons are updated to match.
        if (id == R.id.hw) {
            ((StitchActivity) presenter).setLayoutMode(2);
            updateModeSelection(2);
            return;
        }

        if (id == R.id.g4) {
            ((StitchActivity) presenter).setLayoutMode(1);
            updateModeSelection(1);
            return;
        }

        // R.id.gp is the edit animation view. With a blocked network the same follow-up task as
        // save runs directly. Otherwise the purchase flow opens.
        if (id == R.id.gp) {
            if (NetworkUtils.isNetworkBlocked(this)) {
                new TaskSupplier(this, 26).invoke(); // a Pro user goes on to the save page without the ad
                return;
            }
            ViewUtils2.logEvent(AnalyticsEvent2.Click_StitchEditPage, Strings.decode("", ""));
            ViewUtils2.logFlow(Strings.decode("", ""));
            Bundle bundle = new Bundle();
            bundle.putString(Strings.decode("", ""), Strings.decode("", ""));
            PurchaseLauncher.launch(this, bundle, true);
            return;
        }

        if (id == R.id.hp) {
            // Mark mode keeps the selected index in pendingIndex and tells the view to draw guides
            // while leaving that item out.
            if (hasSelection()) {
                selectionMode = true;
                pendingIndex = selectedIndex;
                CommonUtils.showMessage(getString(R.string.a3g));
                stitchView.showGuides = true;
                stitchView.excludedIndex = selectedIndex;
                stitchView.invalidate();
                return;
            }
            return;
        }

        if (id == R.id.g2) {
            if (hasSelection()) {
                // Result comes back as request 16657 and is handled by addImageAt.
                Intent intent = new Intent(this, ImageGalleryActivity.class);
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), false);
                intent.putExtra(Strings.decode("", ""), 9);
                intent.putExtra(Strings.decode("", ""), false);
                startActivityForResult(intent, 16657);
            }
            return;
        }

        if (id == R.id.gf) {
            if (hasSelection()) {
                String message = Strings.decode("", "");
                CommonUtils.showMessage(message);
            }
            return;
        }

        if (id == R.id.ge) {
            if (hasSelection()) {
                // Crop needs both a document item and its ref; either missing falls back to the
                // "no selection" message.
                if (stitchDocument != null && selectedIndex >= 0) {
                    StitchItem item = stitchDocument.getItem(selectedIndex);
                    if (item != null && item.ref != null) {
                        ArrayList input = EditorManager.getInstance().getCollage().pendingItems;
                        Intent intent = new Intent(this, CropImageActivity.class);
                        intent.putExtra(Strings.decode("", ""), ((GalleryItem) input.get(selectedIndex)).path);
                        intent.putParcelableArrayListExtra(Strings.decode("", ""), input);
                        intent.putExtra(Strings.decode("", ""), item.activeIndex); // the strip's position
                        // The cache buffer's matrix is copied so it is not changed. postConcat
                        // applies the item's own matrix after it, so the nine values describe the
                        // buffer mapping first and the user's flips and moves second.
                        Matrix matrix = new Matrix(item.cachePixelBuffer.matrix);
                        matrix.postConcat(item.matrix);
                        float[] values = new float[9];
                        matrix.getValues(values);
                        intent.putExtra(Strings.decode("", ""), values);
                        intent.putExtra(Strings.decode("", ""), true);
                        intent.putExtra(Strings.decode("", ""), selectedIndex);
                        startActivityForResult(intent, 16658);
                        return;
                    }
                    CommonUtils.showMessage(getString(R.string.a3h));
                    return;
                }
                CommonUtils.showMessage(getString(R.string.a3h));
            }
            return;
        }

        if (id == R.id.ji) {
            clearSelection(true);
            return;
        }

        if (id == R.id.g0) {
            flipSelected(true);
            return;
        }

        if (id == R.id.g1) {
            flipSelected(false);
            return;
        }

        if (id == R.id.fr) {
            if (stitchDocument != null && selectedIndex >= 0) {
                // Deleting needs at least three items, so a stitch always keeps two or more,
                // matching the two-image minimum in onCreate.
                if (stitchDocument.items.size() < 3) {
                    CommonUtils.showMessage(getString(R.string.a58));
                    return;
                }
                int orientation = stitchDocument.orientation;
                Rect rect = ViewUtils.getEditorRect(this);
                CollageRenderer document = stitchDocument;
                int index = selectedIndex;
                if (index >= 0 && index < document.items.size()) {
                    // Items and pendingItems are removed at the same index to keep them aligned;
                    // with three items, deleting index 1 moves the old index 2 to 1. The layout is
                    // redone and the view's selection reset before clearSelection clears this
                    // side.
                    document.items.remove(index);
                    if (document.pendingItems != null && index < document.pendingItems.size()) {
                        document.pendingItems.remove(index);
                    }
                    document.layoutItems(rect);
                    stitchView.layoutDone = false;
                    stitchView.resetSelection();
                    stitchView.fitContent();
                    stitchView.invalidate();
                    clearSelection(true);
                } else {
                    CommonUtils.showMessage(getString(R.string.a57));
                }
                return;
            }

            CommonUtils.showMessage(getString(R.string.a3f));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Views are looked up after super.onCreate has set the layout from getLayoutId.
        super.onCreate(bundle);
        backButton = findViewById(R.id.f4);
        saveButton = findViewById(R.id.h4);
        stitchContainer = (ConstraintLayout) findViewById(R.id.abq);
        stitchView = (StitchItemView) findViewById(R.id.s8);
        loadingOverlay = findViewById(R.id.a3l);
        statusText = (TextView) findViewById(R.id.a3i);
        firstModeButton = findViewById(R.id.hw);
        secondModeButton = findViewById(R.id.g4);
        firstModeIcon = (AppCompatImageView) findViewById(R.id.uj);
        secondModeIcon = (AppCompatImageView) findViewById(R.id.tc);
        TextView firstLabel = (TextView) findViewById(R.id.afe);
        TextView secondLabel = (TextView) findViewById(R.id.ado);
        stitchEditAnimation = (LottieAnimationView) findViewById(R.id.gp);
        previewImage = (ImageView) findViewById(R.id.dp);
        ViewUtils.setClickListener(this.stitchEditAnimation, this);
        updateEditAnimation();
        hintView = findViewById(R.id.d0);
        boolean visible = true;
        if (NetworkUtils.isNetworkBlocked(this)) {
            visible = false;
        }
        ViewUtils.setVisible(hintView, visible);
        dimmerView = findViewById(R.id.ed);
        panelView = findViewById(R.id.jh);
        deselectButton = findViewById(R.id.ji);
        badgeView = findViewById(R.id.jj);
        markButton = findViewById(R.id.hp);
        addImageButton = findViewById(R.id.g2);
        previewButton = findViewById(R.id.gf);
        ViewUtils.setClickListener(deselectButton, this);
        ViewUtils.setClickListener(markButton, this);
        ViewUtils.setClickListener(addImageButton, this);
        ViewUtils.setClickListener(previewButton, this);
        ViewUtils.setClickListener(findViewById(R.id.fr), this);
        ViewUtils.setClickListener(findViewById(R.id.g1), this);
        ViewUtils.setClickListener(findViewById(R.id.g0), this);
        ViewUtils.setVisible(findViewById(R.id.h2), false);
        ViewUtils.setClickListener(findViewById(R.id.ge), this);
        // Only the stitch container gets notch results.
        resultTargets = Collections.singletonList(stitchContainer);
        // Compares a slice of the app signature against the expected bytes, sometimes only a random prefix of it
        try {
            // Takes the 31 characters from 2155 up to 2186 of the app signature; a shorter
            // signature throws, and the catch below halts like a mismatch does.
            String signature = IntegrityChecker.getAppSignature(this).substring(2155, 2186);
            Charset charset = Charsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            byte[] expected = "".getBytes(charset);
            // On an even millisecond only bytes 0 through limit are checked, with limit drawn from
            // 0 up to half the length; for 31 bytes that is 0 to 14. On an odd millisecond the
            // whole arrays must be equal.
            if (System.currentTimeMillis() % 2 == 0L) {
                int limit = IntegrityChecker.launchTime.nextInt(0, actual.length / 2);
                int i = 0;
                int result;
                while (true) {
                    if (i > limit) {
                        // 134217728 is 0x8000000, reached only when every checked byte matched. A
                        // mismatch gives 16, and the XOR below is zero only for the match value.
                        result = 134217728;
                        break;
                    }
                    if (actual[i] != expected[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker.halt();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.halt();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityChecker.halt();
            throw null;
        }
        SignatureVerifier2.checkIntegrity(this);
        Logger2.log(TAG2, Strings.decode("", "") + this + Strings.decode("", "") + bundle);
        // A layout load error stops here, before any stitching or listener setup.
        if (mIsLoadXmlError) {
            return;
        }
        ViewUtils2.logFlow(Strings.decode("", ""));
        ArrayList images = readImageList(bundle);
        if (images != null && !images.isEmpty()) {
            // The first image's uri feeds a background thumbnail load into previewImage while
            // stitching is prepared.
            Uri uri = ((GalleryItem) images.get(0)).uri;
            if (uri != null) {
                ExecutorHolder.EXECUTOR.execute(new ThumbnailLoader(this, uri, this.previewImage, 28));
            }
        }
        this.mScreenOrientation = getResources().getConfiguration().orientation;
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        firstModeButton.setOnClickListener(this);
        secondModeButton.setOnClickListener(this);
        boolean isPreview = isPreviewRequested();
        Logger2.log(TAG2, Strings.decode("", "") + isPreview);
        ArrayList startImages = readImageList(bundle);
        Logger2.log(TAG2, Strings.decode("", "") + startImages + Strings.decode("", "") + (startImages != null ? startImages.size() : -1));
        // Fewer than two images, or none at all, ends the screen through finishWithError.
        if (startImages == null || startImages.size() < 2) {
            finishWithError();
        } else {
            StitchActivity layoutPresenter = (StitchActivity) presenter;
            StitchItemView itemView = stitchView;
            // The presenter gets the view and the shared collage before the background task
            // starts, since that task works through them.
            layoutPresenter.stitchItemView = itemView;
            CollageRenderer collage = layoutPresenter.stitchLayout = EditorManager.getInstance().getCollage();
            Context context = layoutPresenter.context;
            int orientation = collage.orientation;
            Rect rect = ViewUtils.getEditorRect(context);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // The stitch view is sized to the editor rect before loading, so the layout runs
            // against the same rect that onResult and the item actions use.
            layoutParams.height = rect.height();
            layoutParams.width = rect.width();
            itemView.setLayoutParams(layoutParams);
            showLoading(startImages.size());
            ExecutorHolder.EXECUTOR.execute(new DispatchTask3(layoutPresenter, startImages, rect, this, 8));
            boolean isEdit = isEditRequested();
            // First-open analytics and the open counter run only on a fresh start, not on
            // recreation, edit or preview.
            if (bundle == null && !isEdit && !isPreview) {
                ViewUtils2.logPage(Strings.decode("", ""));
                ViewUtils2.logPage(Strings.decode("", ""));
                AppPrefs.incrementOpenCount(this);
                String stringExtra = getIntent().getStringExtra(Strings.decode("", ""));
                if (stringExtra != null) {
                    ViewUtils2.logEvent(AnalyticsEvent2.PV_EditPage_Flow, stringExtra);
                }
            }

            StitchActivity stitchPresenter = (StitchActivity) presenter;
            stitchPresenter.getClass();
            ResourceRepository instance = ResourceRepository.getInstance();
            // The presenter is registered as a callback before the resource lists are initialised.
            instance.addCallback(stitchPresenter);
            instance.initLists();
            PlatformFileSystem.commitSettings(this);
        }
    }

    @Override // android.app.Activity
    public final void onRestoreInstanceState(Bundle bundle) {
        // Android calls this after onCreate, so the restored pending image and position are set
        // after stitching has already been started.
        super.onRestoreInstanceState(bundle);
        if (bundle != null) {
            this.restoredMode = bundle.getBoolean(Strings.decode("", ""));
            this.pendingImage = (GalleryItem) bundle.getParcelable(Strings.decode("", ""));
            this.pendingPosition = bundle.getInt(Strings.decode("", ""), -1);
            this.restoredIndex = bundle.getInt(Strings.decode("", ""), -1);
            this.restoredToggle = bundle.getBoolean(Strings.decode("", ""), false);
            this.restoredPosition = bundle.getInt(Strings.decode("", ""), -1);
        }
    }

    @Override
    public final void onResult(NotchInfo notchInfo) {
        super.onResult(notchInfo);
        // A notch height that differs from the shared ViewUtils.extraOffset updates that static
        // value and resizes the stitch view to a re-read editor rect. No notch, or a zero height,
        // resets the offset to 0. The result is dispatched to the targets in every case.
        if (notchInfo.hasNotch && notchInfo.getMaxNotchHeight() > 0) {
            if (notchInfo.getMaxNotchHeight() != ViewUtils.extraOffset) {
                ViewUtils.extraOffset = notchInfo.getMaxNotchHeight();
                View itemView = this.stitchView;
                if (itemView != null && itemView.getLayoutParams() != null) {
                    ViewGroup.LayoutParams layoutParams = this.stitchView.getLayoutParams();
                    int orientation = EditorManager.getInstance().getCollage().orientation;
                    Rect rect = ViewUtils.getEditorRect(this);
                    layoutParams.height = rect.height();
                    layoutParams.width = rect.width();
                    this.stitchView.setLayoutParams(layoutParams);
                }
            }
        } else {
            ViewUtils.extraOffset = 0.0f;
        }
        CommonUtils.dispatchResult(this.resultTargets, notchInfo);
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        // Re-checks the network on each resume.
        NetworkUtils.checkNetwork(this);
    }

    @Override // android.app.Activity
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the shared collage's pending items, which readImageList reads back through
        // ImageListStore, followed by the pending image, its position and the selection fields.
        CollageRenderer document = EditorManager.getInstance().getCollage();
        ImageListStore.writeList(bundle, document.pendingItems);
        bundle.putBoolean(Strings.decode("", ""), this.restoredMode);
        bundle.putParcelable(Strings.decode("", ""), this.pendingImage);
        bundle.putInt(Strings.decode("", ""), this.pendingPosition);
        bundle.putInt(Strings.decode("", ""), this.selectedIndex);
        bundle.putBoolean(Strings.decode("", ""), this.selectionMode);
        bundle.putInt(Strings.decode("", ""), this.pendingIndex);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        super.onSharedPreferenceChanged(sharedPreferences, str);
        // Only a change to one preference key refreshes the hint and the edit animation from the
        // network state.
        if (str.equals(Strings.decode("", ""))) {
            ViewUtils.setVisible(hintView, !NetworkUtils.isNetworkBlocked(this));
            updateEditAnimation();
        }
    }

}
