package unnamed;

/**
 * A screen with a press-and-hold button (RetouchPageFragment's compare button): told when the finger goes down on
 * it and when it is lifted (see {@link ClickOwnerListener}).
 */
public interface ClickOwner {
    void onTouchStart();

    void onTouchEnd();
}
