package unnamed;

/** The view side of the picker pages built on BaseMvpFragment2 (GalleryPickerFragment, the text font picker). */
public interface GalleryView extends MvpView {
}
