package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** Once the page's view is laid out, it opens with a circular reveal from (centerX, centerY) (ResultFragment2). */
public final class RevealLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final int centerX;
    public final int centerY;

    public RevealLayoutListener(View view, int centerX, int centerY) {
        this.view = view;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        BitmapUtils2.circularReveal(centerX, centerY, Math.max(view.getWidth(), view.getHeight()), view);
    }
}
