package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/** The circular hide of the ratio page (SliderFragment.dismissWithReveal) ended: the view is hidden and the page removed. */
public final class RevealEndListener extends AnimatorListenerAdapter {
    public final View view;
    public final FragmentActivity activity;
    public final SliderFragment fragment;

    public RevealEndListener(View view, FragmentActivity activity, SliderFragment fragment) {
        this.view = view;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        BitmapUtils2.removeFragment(activity, fragment.getClass());
    }
}
