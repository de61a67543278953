package unnamed;

/**
 * Fades the blemish magnifier out once the finger has stopped (kind 0, AcneTouchListener.moveRunnable): a step of
 * the fade each frame; at the end the cursor hides and the popup closes.
 */
public final class MoveRunnable implements Runnable {
    public static final float STEP = 0.1F;
    public final Object target;
    public final int kind;

    public MoveRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            return;
        }
        AcneTouchListener listener = (AcneTouchListener) target;
        CircleCursor cursor = listener.cursor;
        if (cursor.fadeStopped) {
            return;
        }
        cursor.fadeAlpha -= STEP;
        if (cursor.fadeAlpha > 0.0F) {
            cursor.invalidate();
            cursor.postDelayed(this, 16L);
            return;
        }
        cursor.fadeAlpha = 0.0F;
        cursor.visible = false;
        if (listener.popup.isShowing()) {
            listener.popup.dismiss();
        }
    }
}
