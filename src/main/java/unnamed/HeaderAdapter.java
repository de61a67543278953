/*
 * An adapter with exactly one cell, inflated from the portrait header layout using the adapter's
 * own context. Binding puts a click listener on that cell which invokes the stored onClick
 * function and discards its result.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import photoeditor.ai.photo.editor.photoeditorpro.R;

// The one header cell above the portrait (face) album of the gallery; a tap on it runs onClick.
public final class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Function0<?> onClick;

    public HeaderAdapter(Context context, Function0<?> onClick) {
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public int getItemCount() {
        // The count is fixed, so the only position ever bound is 0.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gallery_portrait_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listener is set on every bind, so a recycled view gets this adapter's onClick and
        // not a stale one.
        holder.itemView.setOnClickListener(v -> onClick.invoke());
    }
}
