package unnamed;

/**
 * Event on the app's event bus telling the open retouch page to drop its work in progress (RetouchPageFragment observes
 * it: the editor, the preview renderer and the overlay are reset). No page of the app posts it any more.
 */
public final class EditorStateEvent {
    public EditorStateEvent() {
    }
}
