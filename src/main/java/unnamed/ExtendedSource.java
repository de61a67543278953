/*
 * Marker interface extending MvpView; it declares no members of its own.
 */
package unnamed;

public interface ExtendedSource extends MvpView {

}
