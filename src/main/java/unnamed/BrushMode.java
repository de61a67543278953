package unnamed;

/** What a brush stroke does to a mask: erase it or paint it back. */
public enum BrushMode {
    ERASE,
    RESTORE
}
