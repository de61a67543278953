/*
 * Shows a full-screen, title-less loading dialog with a progress bar and text, a vertical marquee
 * of status lines, and an animation built from the current editor bitmap. setProgressValue updates
 * the bar and text, and a ChangeHandler observes ProgressEvent for as long as the view lives.
 * Progress, title and both flags survive recreation through the saved-instance bundle. Unless the
 * user is ad-free, onViewCreated hides the activity's own d0 container and attaches the
 * OverlayManager to the dialog's container, and onDestroyView undoes both. The close button and
 * the back key dismiss the dialog and tell the listener to stop processing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.LoadingEnhancerAnimationView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.VerticalMarqueeView;

public class LoadingDialog extends DialogFragment
        implements View.OnClickListener, DialogInterface.OnKeyListener, ResultListener {

    /**
     * Tag under which showSafely adds the fragment and looks for an earlier instance.
     */
    public static final String TAG = Strings.decode("", "");

    public VerticalMarqueeView marqueeView;
    public EnhanceItemClickListener listener;
    public ProgressBar progressBar;
    public View closeButton;
    public TextView progressText;
    public LoadingEnhancerAnimationView enhancerView;
    public ViewGroup contentContainer;
    public View coverView;
    /**
     * Only controls cancel-on-touch-outside; the back key checks the DialogFragment's own
     * isCancelable() instead.
     */
    public boolean cancelable = true;
    public int progress;
    public String title;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean fromEditor = false;
    /**
     * Set once the editor bitmap has been handed to the enhancer view.
     */
    public boolean bitmapShown = false;
    public final DialogShowHelper sessionHelper = DialogShowHelper.INSTANCE;
    /**
     * Guards sessionHelper.fetch so it runs on only the first onStart after each onViewCreated,
     * which resets it.
     */
    public boolean pendingShow = false;

    public final void setProgressValue(int value) {
        // Values below 8 are raised to 8 (3 becomes 8, 50 stays 50). The null check lets this run
        // before onViewCreated has found the bar; the stored value is applied there later.
        this.progress = Math.max(value, 8);
        ProgressBar pb = this.progressBar;
        if (pb != null) pb.setProgress(this.progress);
        ViewUtils.setText(this.progressText, StringUtils.builderOf(this.progress).append(Strings.decode("", "")).toString());
    }

    public final boolean showSafely(FragmentManager fa) {
        try {
            // If this instance is already added or another fragment holds TAG, this instance is
            // removed with a synchronous commit so the removal is finished before show adds it
            // again. Any exception from the transaction or from show is logged and reported as
            // false.
            if (this.isAdded() || fa.findFragmentByTag(TAG) != null) {
                FragmentTransaction t = fa.beginTransaction();
                t.remove(this);
                t.commitNowAllowingStateLoss();
            }
            show(fa, TAG);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logError(TAG, Strings.decode("", "") + e.getMessage());
            return false;
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the close button reacts; dismissing with state loss allowed lets this run even
        // after the activity has saved its state.
        if (view.getId() == R.id.f7) {
            this.dismissAllowingStateLoss();
            if (this.listener != null) {
                this.listener.stopProcessing();
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(this.getActivity());
        // Restores the fields written by onSaveInstanceState when the fragment is being recreated,
        // before they configure the dialog and the views.
        if (savedInstanceState != null) {
            this.progress = savedInstanceState.getInt(Strings.decode("", ""));
            this.title = savedInstanceState.getString(Strings.decode("", ""));
            this.cancelable = savedInstanceState.getBoolean(Strings.decode("", ""));
            this.fromEditor = savedInstanceState.getBoolean(Strings.decode("", ""));
        }
        // 1 is Window.FEATURE_NO_TITLE, which has to be requested before the dialog's content is
        // set.
        dialog.requestWindowFeature(1);
        dialog.setCanceledOnTouchOutside(this.cancelable);
        dialog.setOnKeyListener(this);
        // Posts an ActionRunnable2 to the main-thread handler five seconds after each dialog
        // creation.
        this.handler.postDelayed(new ActionRunnable2(this, 29), 5000L);
        return dialog;
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cg, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Mirrors the non-ad-free branch of onViewCreated: empties the dialog's container, clears
        // the overlay's attached view and makes the activity's d0 container visible again. Ad-free
        // sessions set up none of this, so nothing is undone.
        if (!NetworkUtils.isAdFree(this.requireContext())) {
            this.contentContainer.removeAllViews();
            OverlayManager.INSTANCE.attachedView = null;
            ViewUtils.setVisible((ViewGroup) this.requireActivity().findViewById(R.id.d0), true);
        }
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        if (this.isCancelable()) {
            // 4 is KEYCODE_BACK and 0 is ACTION_DOWN, so only the back press, not its release,
            // dismisses. Returning true consumes it; every other key, or any key when not
            // cancelable, is passed on.
            if (keyCode == 4 && keyEvent.getAction() == 0) {
                this.dismissAllowingStateLoss();
                if (this.listener != null) {
                    this.listener.stopProcessing();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The marquee gets message 1 here and message 0 in onResume. The enhancer animation is
        // cancelled only if an animator exists, with animating cleared first.
        this.marqueeView.textHandler.sendEmptyMessage(1);
        LoadingEnhancerAnimationView v = this.enhancerView;
        ValueAnimator animator = v.animator;
        if (animator != null) {
            v.animating = false;
            animator.cancel();
        }
    }

    @Override
    public final void onResult(NotchInfo notchh) {
        CommonUtils.applyNotch(this.closeButton, notchh);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.marqueeView.textHandler.sendEmptyMessage(0);
        // Schedules a DispatchRunnable3 one second after each resume, and FeedbackUtils sets up
        // the dialog window every time, so both repeat on every return to the foreground.
        this.handler.postDelayed(new DispatchRunnable3(this, 11), 1000L);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            FeedbackUtils.setupWindow(dialog.getWindow());
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(Strings.decode("", ""), this.progress);
        outState.putString(Strings.decode("", ""), this.title);
        outState.putBoolean(Strings.decode("", ""), this.cancelable);
        outState.putBoolean(Strings.decode("", ""), this.fromEditor);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Gravity 17 is Gravity.CENTER, a dim of 1.0 is the full dim, and -1 is MATCH_PARENT
            // for both sizes.
            window.setBackgroundDrawableResource(R.color.a1n);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = 17;
            attributes.dimAmount = 1.0f;
            attributes.width = -1;
            attributes.height = -1;
            window.setAttributes(attributes);
            // On API 28 and up the layout extends into the short-edge display cutout, and 1280 is
            // LAYOUT_STABLE plus LAYOUT_FULLSCREEN so content draws behind the status bar.
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams attrs = window.getAttributes();
                attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(attrs);
                window.getDecorView().setSystemUiVisibility(1280);
            }

            dialog.getWindow().setLayout(-1, -1);
            // The transparent ColorDrawable replaces the a1n background set above.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        // The flag is set even when getActivity is null, so in that case fetch is skipped until
        // the view is recreated.
        if (!pendingShow) {
            pendingShow = true;
            if (getActivity() != null) {
                sessionHelper.fetch(getActivity(), this);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.pendingShow = false;
        this.closeButton = view.findViewById(R.id.f7);
        this.coverView = view.findViewById(R.id.xp);
        // 4 is View.INVISIBLE: the close button keeps its space but starts hidden.
        ViewUtils.setVisibility(4, this.closeButton);
        this.marqueeView = (VerticalMarqueeView) view.findViewById(R.id.ab6);
        ArrayList<String> arrayList = new ArrayList<>();
        // The title is the first marquee line, followed by three fixed strings.
        arrayList.add(title);
        arrayList.add(getString(R.string.a76));
        arrayList.add(getString(R.string.a77));
        arrayList.add(getString(R.string.a78));
        this.marqueeView.setTextList(arrayList);
        VerticalMarqueeView marquee = this.marqueeView;
        marquee.textSize = 14.0f;
        marquee.padding = 9;
        // -1 is the ARGB color white; each line stays 2000 ms and the change between lines takes
        // 300 ms.
        marquee.textColor = -1;
        marquee.setTextStillTime(2000L);
        this.marqueeView.setAnimTime(300L);
        this.progressText = (TextView) view.findViewById(R.id.ae9);
        this.progressBar = (ProgressBar) view.findViewById(R.id.a2h);
        // Applies the progress restored in onCreateDialog or stored by setProgressValue before the
        // bar existed.
        this.progressBar.setProgress(this.progress);
        this.contentContainer = (ViewGroup) view.findViewById(R.id.d0);
        this.enhancerView = (LoadingEnhancerAnimationView) view.findViewById(R.id.cv);
        // Ad-free sessions just hide the dialog's container. Otherwise the activity's own d0
        // container is made invisible while the overlay is attached to the dialog's container; the
        // host activity has to be a HostActivity or the cast throws.
        if (NetworkUtils.isAdFree(this.requireContext())) {
            this.contentContainer.setVisibility(View.GONE);
        } else {
            this.contentContainer.setVisibility(View.VISIBLE);
            ViewGroup hostContainer = (ViewGroup) this.requireActivity().findViewById(R.id.d0);
            if (hostContainer != null) {
                hostContainer.setVisibility(View.INVISIBLE);
            }

            OverlayManager.INSTANCE.attach(
                    (HostActivity) this.requireActivity(), this.contentContainer);
        }

        BaseImageEditor editor = EditorUtils.currentPhoto();
        if (editor != null) {
            Bitmap bitmap = editor.getCurrentBitmap();
            // Without an editor bitmap the cover view stays visible and bitmapShown stays false.
            if (bitmap != null) {
                ViewUtils.setVisible(this.coverView, false);
                this.enhancerView.loadBitmap(bitmap);
                this.bitmapShown = true;
            }
        }

        // Observing with the view lifecycle owner stops delivery when the view is destroyed, and
        // each view creation adds a new observer.
        EventBus2.INSTANCE
                .get(ProgressEvent.class)
                .observe(this.getViewLifecycleOwner(), new ChangeHandler(this, 8));
    }
}
