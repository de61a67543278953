/*
 * Pager adapter listener that passes a new adapter on to the tab layout it was built with, so the
 * tabs follow the pager. kind tells which class scrollView is: 0 for CustomTabLayout and anything
 * else for TabLayout. The cast fails if the view does not match.
 */
package unnamed;

import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;

import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.CustomTabLayout;

public final class TabScrollListener implements PagerAdapterChangeListener {

    public final int kind;
    public final HorizontalScrollView scrollView;
    /**
     * Passed through to setPagerAdapter; this class never sets it, so it stays false unless
     * assigned from outside.
     */
    public boolean keepSelection;

    public TabScrollListener(HorizontalScrollView layout, int kind) {
        this.kind = kind;
        scrollView = layout;
    }

    @Override
    public final void onAdapterChanged(RecyclerHost pager, PagerAdapter pagerAdapter) {
        switch (kind) {
            case 0 -> {
                var layout = (CustomTabLayout) scrollView;
                // Acts only when the pager reporting the change is the one the layout is currently
                // bound to, so changes from other pagers are ignored.
                if (layout.viewPager == pager) {
                    layout.setPagerAdapter(pagerAdapter, keepSelection);
                }
            }
            default -> {
                var layout = (TabLayout) scrollView;
                if (layout.viewPager == pager) {
                    layout.setPagerAdapter(pagerAdapter, keepSelection);
                }
            }
        }
    }
}
