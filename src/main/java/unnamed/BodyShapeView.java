package unnamed;

/** View of the body reshape screen (BodyShapeEditFragment); its presenter ReshapeFragment2 reaches it through the fragment class. */
public interface BodyShapeView extends MvpView {
}
