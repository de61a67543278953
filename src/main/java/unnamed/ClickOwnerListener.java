package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of a press-and-hold button: the button shows pressed while the finger is down and its
 * {@link ClickOwner} is told when the press starts and ends. {@code kind} is the caller's number (4: retouch).
 */
public final class ClickOwnerListener implements View.OnTouchListener {
    public final ClickOwner owner;
    public final int kind;

    public ClickOwnerListener(ClickOwner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setPressed(true);
                owner.onTouchStart();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                owner.onTouchEnd();
                return true;
            default:
                return true;
        }
    }
}
