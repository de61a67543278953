/*
 * Marker interface that extends MvpView and adds no methods of its own.
 */
package unnamed;

    public interface InternalCallback extends MvpView {
    }
