/*
 * Forwards each fragment-attach callback to the wrapped fragment's onAttachFragment, passing the
 * newly attached fragment along.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentListener implements FragmentAttachListener {
	public final Fragment fragment;

	public FragmentListener(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onAttachFragment(Fragment fragment) {
		this.fragment.onAttachFragment(fragment);
	}
}
