/*
 * Forwards each of the three ViewPager2 page-change callbacks unchanged to the indicator, so it
 * follows scrolling, selection and scroll state. The callback does not register itself on a pager.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.HorizontalTabPageIndicator;

/** Hands the page changes of a ViewPager2 to the tab indicator that follows it (HorizontalTabPageIndicator). */
public final class ViewPager2Callback extends ViewPager2.OnPageChangeCallback {
    public final HorizontalTabPageIndicator indicator;

    public ViewPager2Callback(HorizontalTabPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager2 calls this repeatedly during a drag or settle; positionOffset runs from 0
        // toward 1 between position and the next page.
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Passes the idle, dragging or settling state on as the raw int.
        indicator.onPageScrollStateChanged(state);
    }
}
