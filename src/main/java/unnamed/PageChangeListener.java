package unnamed;

import androidx.viewpager.widget.ViewPager;

/** Hears the pages of a pager scroll and change (HorizontalTabPageIndicator and the listener it forwards to). */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
