package unnamed;

/**
 * Runs on the main thread after a page's picture changed off it, one per {@code kind}:
 * 1 BlemishFragment after a blemish was removed (DispatchTask4): its acne view shows the session's new picture and
 * the undo/redo buttons follow the step history.
 */
public final class RefreshRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public RefreshRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 1) {
            BlemishFragment fragment = (BlemishFragment) this.target;
            if (fragment.session == null || fragment.acneView == null || !fragment.isAdded()) {
                return;
            }
            fragment.session.currentBitmap = fragment.session.history.current();
            fragment.acneView.setImage(fragment.session.displayImage());
            fragment.refreshButtons();
        }
    }
}
