package unnamed;

import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.DiscountCountDownView;

/** Shows the time left of an offer on its countdown view (posted to the view's thread). */
public final class CountdownRunnable implements Runnable {
    public final View view;
    public final long remainingMillis;
    public final int kind;

    public CountdownRunnable(View view, long remainingMillis, int kind) {
        this.view = view;
        this.remainingMillis = remainingMillis;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((DiscountCountDownView) view).setRemaining(remainingMillis);
    }
}
