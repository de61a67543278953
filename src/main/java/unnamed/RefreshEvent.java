package unnamed;

/**
 * Posted on the app's event bus when a rewarded ad was watched to the end (the ad listener of the AI cartoon page,
 * CutoutHelper mode 2): open tool pages refresh what the reward unlocked (BodyShapeEditFragment observes it).
 */
public final class RefreshEvent {
    public RefreshEvent() {
    }
}
