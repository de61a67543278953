package unnamed;

/** Presenter of the text alignment/spacing page (TextAlignmentFragment); the page changes the sticker itself. */
public final class TextAlignmentPresenter extends PresenterBase2 {
}
