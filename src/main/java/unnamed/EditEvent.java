package unnamed;

/**
 * Posted when a page's processed result was saved into the photo (AcneFragment, ProcessingPresenter): an edit step
 * of the given kind.
 */
public final class EditEvent {
    public final int kind;

    public EditEvent(int kind) {
        this.kind = kind;
    }
}
