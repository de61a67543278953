package unnamed;

/** What a removal-editor stroke does to the mask: paints the area to remove, or erases paint. */
public enum StrokeMode {
    DRAW,
    ERASE
}
