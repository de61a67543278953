/*
 * Reacts to `ViewPager2` page selection by notifying the target that a page change is under way.
 * Only when the position actually differs does it update the target and its view-model position,
 * record an event and refresh the content.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PageSelectionListener2 extends ViewPager2.OnPageChangeCallback {
    public PageSelectionListener2(TransitionTarget host) {
        this.host = host;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        TransitionTarget target = host;
        // Called on every selection, including a reselection of the current page.
        TransitionTarget.onPageChanging(target);
        if (target.currentPosition != position) {
            target.currentPosition = position;
            ((ViewModelState) target.stateLazy.getValue()).currentPosition = position;
            target.trackEvent(Strings.decode("", ""), null);
            target.refreshContent();
        }
    }

    public final TransitionTarget host;
}
