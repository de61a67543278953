/*
 * Drives a vertical marquee view from handler messages. What 0 shows the next text and reschedules
 * itself after the stored interval. What 1 stops the cycle by removing pending 0 messages, and
 * other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.VerticalMarqueeView;

public final class MarqueeHandler extends Handler {

    public final VerticalMarqueeView view;
    public final long intervalMillis;

    public MarqueeHandler(VerticalMarqueeView verticalMarqueeView, Looper looper, long intervalMillis) {
        super(looper);
        view = verticalMarqueeView;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        VerticalMarqueeView view = this.view;
        switch (what) {
            case 0 -> {
                if (view.texts.size() > 0) {
                    ArrayList texts = view.texts;
                    // currentIndex is incremented before the modulo, so with three texts and index
                    // 2 the next one shown is texts[0]; the index itself keeps growing.
                    view.setText((CharSequence) texts.get(++view.currentIndex % texts.size()));
                }
                // The reschedule goes through the view's textHandler even when there are no texts,
                // so ticking continues until a 1 message removes it.
                view.textHandler.sendEmptyMessageDelayed(0, intervalMillis);
                return;
            }
            case 1 -> view.textHandler.removeMessages(0);
            default -> {
            }
        }
    }
}
