package unnamed;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

/**
 * Result of loading a zipped Lottie animation (BitmapUtils.loadLottieZip). kind 0: loaded, the animation plays
 * and the stand-in view hides; kind 1: failed, the stand-in view stays and the animation view hides.
 */
public final class ZipLoadListener implements LottieListener {
    public final LottieAnimationView animationView;
    public final View view;
    public final int kind;

    public ZipLoadListener(LottieAnimationView animationView, View view, int kind) {
        this.animationView = animationView;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        if (kind == 0) {
            animationView.setComposition((LottieComposition) result);
            animationView.setVisibility(View.VISIBLE);
            animationView.playAnimation();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            animationView.setVisibility(View.GONE);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
