package unnamed;

/**
 * The view that drives a DragFrameLayout (ltd.hardstone): the editor's view group (ImageEditViewGroup) registers
 * itself with its drag frame; the frame is moved by the view group's spring.
 */
public interface DragFrameController {
}
