/*
 * Another empty sub-interface of MvpView with no members of its own.
 */
package unnamed;

public interface ActionListener extends MvpView {
}
