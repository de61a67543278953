package unnamed;

/** How an image item shows its picture (ImageEditView2.displayMode); only the default mode is used. */
public enum DisplayMode {
    DEFAULT
}
