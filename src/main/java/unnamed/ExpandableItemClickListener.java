/*
 * Handles a list item click by making the tapped row the single expanded row of an
 * ExpandableAdapter, or by collapsing it when it was already expanded. It then asks the adapter to
 * redraw the rows whose state changed.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ExpandableLayout;

public final class ExpandableItemClickListener implements OnItemClickListener {
    public final ExpandableAdapterHolder adapter;

    public ExpandableItemClickListener(ExpandableAdapterHolder adapterHolder) {
        this.adapter = adapterHolder;
    }

    @Override // unnamed.OnItemClickListener
    public final void onItemClick(RecyclerView parent, RecyclerView.ViewHolder holder, int position, View view) {
        // Position -1 means the holder has no adapter position, so the click is ignored; a feature
        // flag also gates it.
        if (position != -1 && FeatureCheck.isEnabled(Strings.of("", ""))) {
            // Rows without the expandable layout view are ignored.
            ExpandableLayout holderLayout = (ExpandableLayout) view.findViewById(R.id.nt);
            if (holderLayout == null) {
                return;
            }
            ExpandableAdapter adapter = this.adapter.expandableAdapter;
            int previousOpenPosition = adapter.expandedPosition;
            adapter.expandedPosition = position;
            // Tapping the open item collapses it
            if (previousOpenPosition == position) {
                adapter.expandedPosition = -1;
            }
            // For example, opening row 3 while row 1 is open refreshes row 1 then row 3; tapping
            // row 3 again sets -1 and refreshes only row 3.
            if (previousOpenPosition != -1) {
                adapter.notifyItemChanged(previousOpenPosition);
            }
            int current = adapter.expandedPosition;
            if (current != -1) {
                adapter.notifyItemChanged(current);
            }
        }
    }
}
