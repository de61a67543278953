/*
 * Click listener that forwards clicks to a GalleryPickerFragment. One class serves several
 * buttons, which are told apart by the mode given at construction.
 */
package unnamed;

import android.view.View;

public final class ClickRouter implements View.OnClickListener {
    public final int mode;
    public final GalleryPickerFragment fragment;

    public ClickRouter(GalleryPickerFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GalleryPickerFragment fragment = this.fragment;
        // Every mode, the default included, hands the clicked view to fragment.onClick, so any
        // difference between clicks is settled inside the fragment from the view it receives.
        switch(this.mode) {
            case 0: {
                String tag = GalleryPickerFragment.tag;
                fragment.onClick(view);
                return;
            }
            case 1: {
                String tag = GalleryPickerFragment.tag;
                fragment.onClick(view);
                return;
            }
            case 2: {
                String tag = GalleryPickerFragment.tag;
                fragment.onClick(view);
                return;
            }
            default: {
                String tag = GalleryPickerFragment.tag;
                fragment.onClick(view);
                return;
            }
        }
    }
}
