package unnamed;

/** Marks the screens of the save flow (BaseAppActivity: the save/result page). */
public interface ImageSaveCallback {
}
