package unnamed;

/**
 * The two sources of the blurred background of the fit page (SelectiveFragment): ALPHA, the page's own photo;
 * BETA, another picture the user picked. (The page names this type BlurMode, which is the blur tool's enum.)
 */
public enum FitMode {
    ALPHA,
    BETA
}
