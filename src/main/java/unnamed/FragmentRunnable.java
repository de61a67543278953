/*
 * Handles only kind 23; a runnable made with any other kind does nothing when run.
 */
package unnamed;

/** Kind 23: scrolls the layout page's list to its selected layout. */
public final class FragmentRunnable implements Runnable {
    public final LayoutRatioFragment fragment;
    public final int kind;

    public FragmentRunnable(LayoutRatioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Skips when the list is gone or nothing is selected, so a negative position never reaches
        // smoothScrollToPosition.
        if (kind == 23 && fragment.recyclerView != null && fragment.adapter.selectedPosition >= 0) {
            fragment.recyclerView.smoothScrollToPosition(fragment.adapter.selectedPosition);
        }
    }
}
