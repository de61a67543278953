/*
 * Declares one callback, onFragment, taking an androidx.fragment.app.r argument.
 */
package unnamed;

public interface OnFragmentListener {

    void onFragment(androidx.fragment.app.r fragment);
}
