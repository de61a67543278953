/*
 * Stands in as an anchor view: it inflates a hint layout, adds it to its own parent, and manages
 * whether the hint shows. show must run first; it builds hintView and a repeating bounce animator
 * and leaves the hint hidden. showHint makes the hint visible and restarts the animator, and
 * hideHint hides it and cancels the animator. dismiss hides the hint and saves a flag in
 * preferences under hintKey, so later show calls with the same key return before building
 * anything. Once the hint is dismissed, showHint, hideHint and dismiss all return at once.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.AppPrefs;
import unnamed.ClickListener2;
import unnamed.OnHintClickListener;
import unnamed.Strings;
import unnamed.StyleableAttrs;
import unnamed.ViewUtils2;

public class HintFloatFlagView
extends View {
    public static final int defaultValue = 0;
    /**
     * A null or empty key means the hint's dismissal is never read from or written to preferences.
     */
    public String hintKey;
    /**
     * Loaded from preferences in show and set in dismiss; while true, every hint method returns
     * early.
     */
    public boolean dismissed;
    public ObjectAnimator animator;
    public int layoutResource;
    public View hintView;
    public ViewGroup hintContainer;

    public HintFloatFlagView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        ViewUtils2.dpToPx(context, 20.0f);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.HintFloatFlagView);
        this.layoutResource = typedArray.getResourceId(0, 0);
        typedArray.recycle();
    }

    /**
     * verticalMargin becomes the bottom margin when atBottom is true, otherwise the top margin.
     * horizontalMargin goes on the start side: the right margin in RTL, the left margin otherwise.
     */
    public final void show(int layoutResource, String hintKey, String hintText, int verticalMargin, int horizontalMargin, boolean atBottom, boolean alignIcon) {
        boolean alreadyDismissed;
        this.layoutResource = layoutResource;
        this.hintKey = hintKey;
        // With an empty key, nothing is read and the hint counts as not dismissed.
        if (!TextUtils.isEmpty(hintKey)) {
            alreadyDismissed = AppPrefs.getPreferences(this.getContext()).getBoolean(this.hintKey, false);
        } else {
            alreadyDismissed = false;
        }
        this.dismissed = alreadyDismissed;
        if (this.dismissed) {
            return;
        }
        // The hint is added to this view's parent, so this view must already be attached to a
        // ViewGroup before show is called.
        ViewGroup viewGroup = (ViewGroup)this.getParent();
        // attachToRoot is false, so the parent only supplies layout params; the view is added
        // explicitly further down.
        this.hintView = LayoutInflater.from(this.getContext()).inflate(this.layoutResource, viewGroup, false);
        ClickListener2 clickListener2 = new ClickListener2(this, 25);
        this.hintView.setOnClickListener(clickListener2);
        this.hintContainer = (ViewGroup)this.hintView.findViewById(R.id.y9);
        ImageView imageView = (ImageView)this.hintView.findViewById(R.id.qe);
        // The cast requires the container's parent in the inflated layout to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)this.hintContainer.getLayoutParams();
        int gravity = 8388691;
        if (atBottom) {
            layoutParams.gravity = gravity;
            layoutParams.bottomMargin = verticalMargin;
            if (ViewUtils2.isRtl(this.hintView.getContext())) {
                layoutParams.rightMargin = horizontalMargin;
            } else {
                layoutParams.leftMargin = horizontalMargin;
            }
            this.hintContainer.setLayoutParams(layoutParams);
            // When alignIcon is true, the icon gets the same gravity as the container, so both sit
            // in the same corner.
            if (alignIcon) {
                layoutParams = (FrameLayout.LayoutParams)imageView.getLayoutParams();
                layoutParams.gravity = gravity;
                imageView.setLayoutParams(layoutParams);
            }
        } else {
            layoutParams.gravity = gravity = 8388659;
            layoutParams.topMargin = verticalMargin;
            if (ViewUtils2.isRtl(this.hintView.getContext())) {
                layoutParams.rightMargin = horizontalMargin;
            } else {
                layoutParams.leftMargin = horizontalMargin;
            }
            this.hintContainer.setLayoutParams(layoutParams);
            if (alignIcon) {
                layoutParams = (FrameLayout.LayoutParams)imageView.getLayoutParams();
                layoutParams.gravity = gravity;
                imageView.setLayoutParams(layoutParams);
            }
        }
        TextView textView = (TextView)this.hintView.findViewById(R.id.qh);
        // The text view is optional; if the layout lacks it, the text is skipped.
        if (textView != null) {
            textView.setText(hintText);
        }
        viewGroup.addView(this.hintView);
        if (alignIcon) {
            // The animator moves a float property of hintView from 0 to 5dp and back to 0.
            this.animator = ObjectAnimator.ofFloat(this.hintView, Strings.decode("", ""), new float[]{0.0f, ViewUtils2.dpToPx(this.getContext(), 5.0f), 0.0f});
        } else {
            this.animator = ObjectAnimator.ofFloat(this.hintView, Strings.decode("", ""), new float[]{0.0f, ViewUtils2.dpToPx(this.getContext(), 5.0f), 0.0f});
        }
        this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each bounce takes one second and repeats until the animator is cancelled.
        this.animator.setDuration(1000L);
        this.animator.setRepeatCount(-1);
        // The hint stays hidden after show; it appears only when showHint is called.
        this.hintView.setVisibility(View.GONE);
    }

    public void setOnHintClickListener(OnHintClickListener listener) {
    }

    public void setLayoutResource(int layoutResource) {
        this.layoutResource = layoutResource;
    }

    /**
     * Does nothing if the hint is already dismissed or if show never built a hint view.
     */
    public final void dismiss() {
        if (this.dismissed) {
            return;
        }
        if (this.hintView == null) {
            return;
        }
        this.dismissed = true;
        if (!TextUtils.isEmpty(this.hintKey)) {
            // The flag is saved with apply, which writes asynchronously; the in-memory dismissed
            // field already blocks the other methods.
            AppPrefs.getPreferences(this.getContext()).edit().putBoolean(this.hintKey, this.dismissed).apply();
        }
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.hintView.setVisibility(View.GONE);
    }

    public final void showHint() {
        if (this.dismissed) {
            return;
        }
        if (this.hintView == null) {
            return;
        }
        if (this.hintView.getVisibility() == 0) {
            return;
        }
        this.hintView.setVisibility(View.VISIBLE);
        // Cancelling before starting makes the bounce begin again from its first value.
        if (this.animator != null) {
            this.animator.cancel();
            this.animator.start();
        }
    }

    /**
     * Unlike dismiss, nothing is saved, so a later showHint can bring the hint back.
     */
    public final void hideHint() {
        if (this.dismissed) {
            return;
        }
        if (this.hintView == null) {
            return;
        }
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.hintView.setVisibility(View.GONE);
    }
}
