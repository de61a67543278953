package unnamed;

/** View of the free-collage border page (ImageFreeAdjustFragment): border colour, width and shadow of the photos. */
public interface ImageFreeAdjustView extends MvpView {
    /** The collage's doodle layer is shown again. */
    default void onShowDoodle() {
    }
}
