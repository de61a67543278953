package unnamed;

/**
 * The view side of the face reshape screen (FaceBeautyFragment) for its presenter EditorScreenFragment, which reaches
 * the fragment through the fragment classes (BaseEditFragment2, FaceBeautyFragment, which implements it), so this type has no members.
 */
public interface FaceBeautyView extends MvpView {
}
