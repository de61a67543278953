package unnamed;

/**
 * The view side of the adjust screens (AdjustFragment, FilterEditFragment2). The callbacks below are the ones the
 * filter-adjust screen (FilterEditFragment2) answers while its presenter loads and applies a look; the plain adjust
 * screen (AdjustFragment) has none of them, so they do nothing unless a screen answers them.
 */
public interface AdjustView extends MvpView {
    /** Loading a look started: show the progress. */
    default void showProgress() {
    }

    /** Loading was cancelled. */
    default void onCancelled() {
    }

    /** The screen is asked to close. */
    default void onCloseRequested() {
    }

    /** Show the compare button when the look has edits. */
    default void updateCompareButton() {
    }

    /** Redraw the preview once it is ready. */
    default void refreshIfReady() {
    }
}
