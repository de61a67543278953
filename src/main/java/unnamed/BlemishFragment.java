/*
 * Hosts the blemish (acne) removal tool over the current editor photo. onViewCreated first runs a
 * signature check and binds the toolbar, arrow, history and overlay views from the activity.
 * onActivityCreated then straightens the photo, inflates the acne view into its container and
 * builds a BlemishSession around a mutable copy of the bitmap. Undo and redo move through the
 * session's BlemishEngine history, shift currentBitmap into previousBitmap and redraw, and
 * refreshButtons re-derives button and prompt state after each move. Teardown is split:
 * onDestroyView frees the native handle and restores shared views, and onDetach clears history and
 * recycles both bitmaps.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import java.nio.charset.Charset;
import java.util.Arrays;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.blemish.AcneView;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.acnejni.BlemishProcessor;

public class BlemishFragment extends BaseEditFragment2<BlemishViewContract, AcneFragment>
        implements BlemishViewContract, View.OnClickListener, AcneListener, AcneCallback, ReshapeListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String TAG31 = Strings.decode("", "");
    public boolean busy;
    /**
     * True while the upgrade prompt is showing; refreshButtons sets it for non-premium users who
     * have an edit to undo.
     */
    public boolean adjustmentPending;
    /**
     * Gate read by onClick; the history buttons do nothing while this is false.
     */
    public boolean controlsEnabled;
    public FrameLayout acneContainer;
    public AcneView acneView;
    public View applyButtonView;
    public View touchOverlay;
    public LinearLayout toolbarLayout;
    public AppCompatImageView undoButton;
    public AppCompatImageView redoButton;
    public ImageView leftArrow;
    public ImageView rightArrow;
    /**
     * Created in onActivityCreated; undo, redo, refreshButtons and onDetach all read its history,
     * so they depend on that having run.
     */
    public BlemishSession session;
    /**
     * Carries the delayed refresh posted from onActivityCreated; onDestroy drops every pending
     * callback on it.
     */
    public final MessageHandler uiHandler = new MessageHandler(this);

    @Override
    public final int getLayoutId() {
        return R.layout.by;
    }

    @Override
    public final Presenter createPresenter() {
        return new AcneFragment();
    }

    @Override
    public final boolean usesPreviewLayout() {
        return false;
    }

    @Override
    public final boolean hasPreviewSize() {
        return false;
    }

    @Override
    public final Rect computeLayoutSize(int width, int height) {
        return ViewUtils.getContentRect(appContext);
    }

    @Override
    public final String getTitleText() {
        return Strings.decode("", "");
    }

    @Override
    public final float getScale() {
        // An empty previewSize falls back to a scale of 1; otherwise the scale is computed from
        // the screen width, a factor of 2 and the preview height and width.
        return previewSize.isEmpty() ? 1.0F :
                ExceptionFactory.computeScale(ViewUtils2.getScreenWidth(appContext), 2.0F, previewSize.height(), previewSize.width());
    }

    @Override
    public final String getScreenName() {
        return TAG31;
    }

    @Override
    public final String getCountText() {
        return getString(R.string.a20);
    }

    @Override
    public final void undo() {
        // stepBack returns false at the oldest state and nothing changes; on success the outgoing
        // bitmap becomes previousBitmap and the engine's current entry becomes the shown image.
        if (((BlemishEngine) session.history).stepBack()) {
            session.previousBitmap = (Bitmap) session.currentBitmap;
            session.currentBitmap = ((BlemishEngine) session.history).current();
            acneView.setImage(session.displayImage());
            refreshButtons();
        }
    }

    @Override
    public final void redo() {
        // Mirror of undo: a false from stepForward at the newest state leaves everything
        // untouched.
        if (((BlemishEngine) session.history).stepForward()) {
            session.previousBitmap = (Bitmap) session.currentBitmap;
            session.currentBitmap = ((BlemishEngine) session.history).current();
            acneView.setImage(session.displayImage());
            refreshButtons();
        }
    }

    public final void setControlsEnabled(boolean enabled) {
        controlsEnabled = enabled;
        rightArrow.setEnabled(enabled);
        // Reads the field just set, so both arrows and the touch overlay always end up in the same
        // enabled state.
        leftArrow.setEnabled(controlsEnabled);
        ViewUtils.setEnabledState(touchOverlay, controlsEnabled);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Without a ready activity the fragment closes itself rather than touching any views.
        if (!isActivityReady()) {
            if (activity != null) Navigator2.closeFragment(activity, BlemishFragment.class);
            return;
        }

        Bitmap bitmap = null;
        PhotoMaskView photo = EditorUtils.currentPhoto();
        Matrix matrix = null;
        if (photo != null) {
            bitmap = photo.getBitmap();
            matrix = photo.matrix;
            // the tool works on the photo unturned and unflipped
            photo.setRotation(0F);
            photo.flipH = false;
            photo.flipV = false;
            // Resetting the matrix and refreshing after clearing rotation and flips makes the
            // photo redraw in its base orientation before the tool takes over.
            photo.resetMatrix();
            photo.refresh();
        }

        // All three are required; if any is missing, the bitmap and matrix values are logged and
        // the page is reopened instead.
        if (layoutRect != null && bitmap != null && matrix != null) {
            ViewUtils.setVisible(getBackgroundLayer(), false);

            acneContainer = isActivityReady() ? (FrameLayout) activity.findViewById(R.id.a9s) : null;
            if (acneContainer != null) {
                ViewUtils.setVisible(acneContainer, true);
                // Removes views left from an earlier inflation, so only one acne layout sits in
                // the container.
                if (acneContainer.getChildCount() > 0) {
                    acneContainer.removeAllViews();
                }
                View view = LayoutInflater.from(getContext()).inflate(R.layout.gq, acneContainer, true);
                acneView = view.findViewById(R.id.ds);
                acneView.setOnAcneListener(this);
                acneView.setAnimEndListener(this);
                applyButtonView = view.findViewById(R.id.ag5);
            }

            // The session works on a mutable ARGB_8888 copy, so the tool's edits do not write into
            // the photo's own bitmap.
            session = new BlemishSession(getActivity(), bitmap.copy(Bitmap.Config.ARGB_8888, true));
            acneView.setImage(session.displayImage());

            // Runs after 500 ms; onDestroy removes it if the fragment goes away first.
            RefreshRunnable task = new RefreshRunnable(this, 0);
            uiHandler.postDelayed(task, 500L);
        } else {
            String message = Strings.decode("", "") + bitmap + Strings.decode("", "") + matrix;
            Logger2.log(TAG31, message);
            openPage(BlemishFragment.class);
        }
    }

    @Override
    public final void onClick(View view) {
        // A tap acts only if the click guard allows it, the canvas is idle, the fragment is
        // attached and controls are enabled.
        if (ClickGuard.allow(Strings.decode("", "")) && !isCanvasBusy() && isAdded() && controlsEnabled) {
            int id = view.getId();
            // The view with id hu (held in redoButton) runs undo, and gw (held in undoButton) runs
            // redo.
            if (id == R.id.hu) undo();
            else if (id == R.id.gw) redo();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (uiHandler != null) uiHandler.removeCallbacksAndMessages(null);
        isActivityReady();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (acneView != null) {
            BitmapUtils instance = BitmapUtils.instance;
        }
        // A zero handle means no native processor was allocated, so only a nonzero one is
        // released.
        if (session != null && session.handle != 0L) {
            BlemishProcessor.releaseHandle(session.handle);
        }
        onShowItem();
        onHideDoodle();
        ViewUtils.setVisible(getBackgroundLayer(), true);
        if (touchOverlay != null) touchOverlay.setOnTouchListener(null);
        // Tells listeners the toolbar is gone and hides the layout that refreshButtons made
        // visible.
        EventBus2.instance.get(ToolbarEvent.class).post(new ToolbarEvent(false));
        ViewUtils.setVisible(toolbarLayout, false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clears the history before recycling; the isRecycled checks skip any bitmap that is
        // already recycled.
        if (session != null) {
            BlemishEngine cache = (BlemishEngine) session.history;
            cache.clear();
            Bitmap bitmap = (Bitmap) session.currentBitmap;
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
            bitmap = (Bitmap) session.previousBitmap;
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If the presenter reports success, the page is reopened on resume.
        if (((AcneFragment) presenter).succeeded) {
            openPage(BlemishFragment.class);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        // Only a change to this one key, while the user is premium, dismisses the pending prompt.
        if (key.equals(Strings.decode("", "")) && NetworkUtils.isPremium(appContext)) {
            setAdjustmentPending(false);
        }
    }

    public final void refreshButtons() {
        ViewUtils.setVisible(toolbarLayout, true);
        // The touch overlay is shown only while there is an edit to undo.
        touchOverlay.setVisibility(((BlemishEngine) session.history).canUndo() ? View.VISIBLE : View.GONE);

        // With no history in either direction, both buttons are hidden; otherwise the hu view is
        // enabled by canUndo and the gw view by canRedo.
        if (((BlemishEngine) session.history).canUndo() || ((BlemishEngine) session.history).canRedo()) {
            redoButton.setVisibility(View.VISIBLE);
            undoButton.setVisibility(View.VISIBLE);
            redoButton.setEnabled(((BlemishEngine) session.history).canUndo());
            undoButton.setEnabled(((BlemishEngine) session.history).canRedo());
        } else {
            redoButton.setVisibility(View.GONE);
            undoButton.setVisibility(View.GONE);
        }

        // Example: a free user who makes one edit gets the prompt, while a premium user's state is
        // left as it was; stepping back to the first state clears the prompt for everyone.
        if (((BlemishEngine) session.history).canUndo()) {
            if (!NetworkUtils.isPremium(appContext)) setAdjustmentPending(true);
        } else {
            setAdjustmentPending(false);
        }
    }

    public final void setAdjustmentPending(boolean pending) {
        adjustmentPending = pending;
        if (pending) {
            showPrompt(Strings.decode("", ""));
        } else {
            hidePrompt();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        Context context = this.appContext;
        kotlin.random.Random random = IntegrityChecker.launchTime;
        Intrinsics.checkNotNullParameter(context, "context");
        // Integrity check: compares part of the signature string with the expected bytes
        try {
            // Takes the characters from index 1242 up to 1273, which is 31 characters; a shorter
            // signature string makes substring throw, and the catch below turns that into a halt.
            String signature = IntegrityChecker.getAppSignature(context).substring(1242, 1273);
            Intrinsics.checkNotNullExpressionValue(signature, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(actual, "this as java.lang.String).getBytes(charset)");
            byte[] expected = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");
            // On an even millisecond only a random-length prefix is compared; on an odd one the
            // whole byte arrays must match.
            if (System.currentTimeMillis() % 2 == 0L) {
                // limit lies in [0, length/2); for the 31-byte slice that is 0 to 14, and the loop
                // checks indices 0 through limit inclusive.
                int limit = IntegrityChecker.launchTime.nextInt(0, actual.length / 2);
                int i = 0;
                int result;
                while (true) {
                    if (i > limit) {
                        // 134217728 equals 0x8000000, so the XOR below is zero only when the loop
                        // passes limit without a mismatch; a mismatch leaves 16, which halts.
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
        ContextGuard.checkContext(context);

        if (!isActivityReady()) {
            if (activity != null) Navigator2.closeFragment(activity, BlemishFragment.class);
            return;
        }

        leftArrow = activity.findViewById(R.id.so);
        rightArrow = activity.findViewById(R.id.sn);
        toolbarLayout = activity.findViewById(R.id.w_);
        redoButton = activity.findViewById(R.id.hu);
        undoButton = activity.findViewById(R.id.gw);

        // The overlay starts hidden; refreshButtons shows it once an edit can be undone.
        touchOverlay = activity.findViewById(R.id.fc);
        ViewUtils.setVisible(touchOverlay, false);

        touchOverlay.setOnTouchListener(new DropdownTouchListener(this, 5));

        // Controls start enabled, but both history buttons stay disabled until refreshButtons runs
        // against a session.
        setControlsEnabled(true);
        redoButton.setEnabled(false);
        undoButton.setEnabled(false);
    }
}
