package unnamed;

import android.view.View;

/**
 * Small UI tasks posted to a view or the main thread. Kind 7 (home screen): the count-down badge slides in from
 * {@code offset} pixels below and fades in.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int offset;
    public final boolean flag;

    public ActivityRunnable(View view, int offset, int kind) {
        this.kind = kind;
        this.target = view;
        this.offset = offset;
        this.flag = false;
    }

    public ActivityRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.offset = 0;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                View view = (View) target;
                view.setTranslationY(offset);
                view.animate().translationY(0f).alpha(1f).setDuration(300L).start();
                return;
            }
            default:
                return;
        }
    }
}
