/*
 * Hooks the click listener into a RatioAdapter that is already attached to the list. A tap reads
 * the swatch position from the view tag, moves the selection ring there, and sends the colour to
 * the fragment's presenter when that presenter is an ImageFreeFragment.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wires the colour row of the crop-ratio page (CropRatioFragment): a tap on a swatch selects it and applies its
 * colour as the page's background option (ImageFreeFragment.applyOption).
 */
public final class RecyclerSetup {
    public final CropRatioFragment fragment;
    public final RecyclerView list;

    public RecyclerSetup(CropRatioFragment fragment, RecyclerView list) {
        this.fragment = fragment;
        this.list = list;
        // The adapter must be set before this object is constructed; any other adapter, or none,
        // leaves the swatches without a click listener.
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter instanceof RatioAdapter) {
            final RatioAdapter ratioAdapter = (RatioAdapter) adapter;
            ratioAdapter.onItemClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // onBindViewHolder tags each swatch with its position. A missing tag gives -1,
                    // getItem then returns null, and the tap is ignored.
                    int position = view.getTag() instanceof Integer ? (Integer) view.getTag() : -1;
                    Integer color = ratioAdapter.getItem(position);
                    if (color == null) return;
                    ratioAdapter.selectedPosition = position;
                    // Rebinding every swatch moves the ring from the old selection to the new one.
                    ratioAdapter.notifyDataSetChanged();
                    Object presenter = RecyclerSetup.this.fragment.presenter;
                    // The selection ring still moves when the presenter is not an
                    // ImageFreeFragment, but no colour is applied.
                    if (presenter instanceof ImageFreeFragment) {
                        ((ImageFreeFragment) presenter).applyOption(color, true);
                    }
                }
            };
        }
    }
}
