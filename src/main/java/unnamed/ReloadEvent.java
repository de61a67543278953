package unnamed;

/**
 * Event that asks the body reshape page to reload its body tools (BodyShapeEditFragment observes it on the app's
 * event bus; no page of the app posts it any more).
 */
public final class ReloadEvent {
    public ReloadEvent() {
    }
}
