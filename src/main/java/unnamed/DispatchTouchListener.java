package unnamed;

/**
 * The page the editor's view group (ImageEditViewGroup) tells about each touch on the canvas before it handles it:
 * the AI face page (set by AiLooksEditController) hides its compare overlay when the canvas is touched.
 */
public interface DispatchTouchListener {
}
