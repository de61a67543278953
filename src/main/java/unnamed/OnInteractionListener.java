package unnamed;

/**
 * The listener the blur page's touch overlay (GLBlurTouchView) reports its handles to. The overlay hands the touched
 * blur state straight to the BlurEditorController its listener holds (a BlurHolder of kind 6), so the type names the
 * role only.
 */
public interface OnInteractionListener {
}
