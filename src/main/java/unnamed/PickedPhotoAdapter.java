/*
 * Binds each picked GalleryItem to an inflated cell holding a Glide thumbnail and a remove button.
 * A removal builds a copy of the list without the tapped item. With a GalleryPickView listener,
 * the copy goes to that listener and this adapter's own list is left as it is. With no listener,
 * the adapter swaps the copy in and animates the removal itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;

// The strip of picked photos under the gallery grid (GalleryFragment); a tap on a photo's remove button
// takes it out of the selection.
public final class PickedPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<GalleryItem> items = new ArrayList<>();
    public Context context;
    public GalleryPickView listener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the strip shows no cells.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_picked_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GalleryItem item = items.get(position);
        ImageView image = holder.itemView.findViewById(R.id.gallery_picked_image);
        Glide.with(context != null ? context : holder.itemView.getContext()).load(item.uri).centerCrop().into(image);
        // The position is read when the button is tapped, not when the cell is bound, so a cell
        // shifted by earlier removals still removes its current item; a holder that is no longer
        // bound gives -1, which remove ignores.
        holder.itemView.findViewById(R.id.gallery_picked_remove).setOnClickListener(v -> remove(holder.getBindingAdapterPosition()));
    }

    void remove(int position) {
        // Rejects any index outside the list, for example -1 from a holder that is no longer
        // bound.
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }
        // Works on a copy, so the listener receives the new selection while this adapter's list
        // stays unchanged.
        ArrayList<GalleryItem> remaining = new ArrayList<>(items);
        GalleryItem removed = remaining.remove(position);
        if (listener != null) {
            listener.setSelectedUris(remaining);
            listener.onAddPaths(remaining, removed);
        } else {
            items = remaining;
            notifyItemRemoved(position);
        }
    }
}
