package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the soft keyboard of an activity (the text panel, TextEditFragment): on each layout of the content view
 * it compares the visible frame with the screen and tells the listener the keyboard height and whether the
 * keyboard is shown (IndexedFlagListener.onFlagChanged(height, shown)) when that changes.
 * The constructor's arguments are the shrinker's default-argument mask (all defaults).
 */
public final class CharBufferWriter {
    private View contentView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private boolean shown;
    private int lastHeight = -1;

    public CharBufferWriter(byte unused, int mask) {
    }

    public void attach(Activity activity, final IndexedFlagListener listener) {
        if (activity == null || listener == null) return;
        detach(activity);
        final View content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        contentView = content;
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                content.getWindowVisibleDisplayFrame(frame);
                int screenHeight = content.getRootView().getHeight();
                int keyboardHeight = Math.max(0, screenHeight - frame.bottom);
                boolean nowShown = keyboardHeight > screenHeight / 5;
                if (nowShown != shown || (nowShown && keyboardHeight != lastHeight)) {
                    shown = nowShown;
                    lastHeight = keyboardHeight;
                    listener.onFlagChanged(keyboardHeight, nowShown);
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void detach(Activity activity) {
        if (contentView != null && layoutListener != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        contentView = null;
        layoutListener = null;
        shown = false;
        lastHeight = -1;
    }
}
