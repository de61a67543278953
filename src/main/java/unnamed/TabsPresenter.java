package unnamed;

/** Presenter of the text editor's style tabs (TabsFragment); its pages change the sticker themselves. */
public final class TabsPresenter extends PresenterBase2 {
}
