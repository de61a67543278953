package unnamed;

/** A pager adapter whose pages are the tabs of a tab indicator (the sticker store's pack tabs, TabPagerAdapter). */
public interface PagerSource {
}
