package unnamed;

/** Presenter of an editor tool screen; ImageEditPresenter builds on it. */
public abstract class BasePresenter extends Presenter {
}
