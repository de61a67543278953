package unnamed;

/**
 * Event on the app's event bus telling the open retouch page that its editor session went away (RetouchPageFragment
 * observes it: its callback is told the page was dismissed). No page of the app posts it any more.
 */
public final class EditorRefreshEvent {
    public EditorRefreshEvent() {
    }
}
