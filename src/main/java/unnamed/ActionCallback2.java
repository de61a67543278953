/*
 * Declares an empty interface that only extends MvpView and adds no methods.
 */
package unnamed;

public interface ActionCallback2 extends MvpView {
}
