package unnamed;

/** The screen side of an MVP pair: a fragment or activity a Presenter is attached to. */
public interface MvpView {
}
