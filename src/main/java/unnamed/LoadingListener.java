package unnamed;

/** Told when a screen's loading state changes. */
public interface LoadingListener {
    default void onStateChanged(boolean loading) {
    }
}
