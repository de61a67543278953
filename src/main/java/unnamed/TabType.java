package unnamed;

/**
 * The tabs of the editor's bottom menu, in their order on screen (ImageEditBottomMenu adds seven tab titles and
 * picks a tab's tool list by ordinal). DEFAULT is the tab the menu opens on.
 */
public enum TabType {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH,
    SEVENTH;

    public static final TabType DEFAULT = FIRST;
}
