package unnamed;

/** Hears a tab of HorizontalTabPageIndicator tapped again while it is the selected one. */
public interface OnTabReselectedListener {
    void onTabReselected(int position);
}
