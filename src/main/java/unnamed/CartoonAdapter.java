/*
 * Keeps one flat list in which setList puts a null placeholder at slot 0 for the original photo,
 * so each style sits one place after its place in the list given in. setItems and setOriginBitmap
 * change the list or the bitmap and then notify the RecyclerView. onBindViewHolder looks each cell
 * up through getItemAt, which turns the placeholder and out-of-range positions into null, then
 * draws either the bitmap or the style's cover, name and lock. selectedPosition is read only while
 * binding, so after changing it the caller must notify the affected cells for the mark to move.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The style list of the AI cartoon tool (AiCartoonFragment): cell 0 is the original photo (originBitmap), the others
 * one style each (ConfigItemV3: cover picture and name, a lock for Pro styles); the chosen cell (selectedPosition,
 * -1 none) is marked selected.
 */
public final class CartoonAdapter extends RecyclerView.Adapter<CartoonAdapter.Holder> {
    public final Context context;
    /**
     * Typed Object so the null placeholder and the styles share one list; an entry that is not a
     * ConfigItemV3 binds like the original-photo cell.
     */
    public final List<Object> items = new ArrayList<>();
    /**
     * -1 matches no cell, so nothing is marked selected.
     */
    public int selectedPosition = -1;
    public Bitmap originBitmap;

    public CartoonAdapter(Context context, List list) {
        this.context = context;
        setList(list);
    }

    /**
     * Example: a list of 3 styles gives [null, s0, s1, s2] and getItemCount 4; a null list gives
     * just [null], the original-photo cell alone.
     */
    private void setList(List list) {
        items.clear();
        items.add(null);
        if (list != null) {
            items.addAll(list);
        }
    }

    public final void setItems(List list) {
        setList(list);
        notifyDataSetChanged();
    }

    public final void setOriginBitmap(Bitmap bitmap) {
        originBitmap = bitmap;
        // Only cell 0 shows the bitmap, so only that cell is rebound.
        notifyItemChanged(0);
    }

    /** The style of cell {@code position} (null for the original photo or a position out of the list). */
    public final ConfigItemV3 getItemAt(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        Object item = items.get(position);
        return item instanceof ConfigItemV3 ? (ConfigItemV3) item : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fu, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Both the cell and its inner selection view are set on every bind, so a recycled holder
        // drops a stale mark.
        holder.itemView.setSelected(position == selectedPosition);
        if (holder.selection != null) {
            holder.selection.setSelected(position == selectedPosition);
        }
        ConfigItemV3 item = getItemAt(position);
        if (item == null) {
            if (holder.cover != null) {
                // An invalid bitmap is not drawn; the cover is cleared instead.
                holder.cover.setImageBitmap(BitmapUtils.isValid(originBitmap) ? originBitmap : null);
            }
            if (holder.title != null) {
                holder.title.setText(R.string.a3f);
            }
            ViewUtils.setVisible(holder.lock, false);
            return;
        }
        if (holder.title != null) {
            // A non-empty display name wins; otherwise the title is shown.
            holder.title.setText(item.displayName == null || item.displayName.isEmpty() ? item.title : item.displayName);
        }
        if (holder.cover != null) {
            Glide.with(holder.cover).load(item.url).into(holder.cover);
        }
        // The lock shows only for a style that needs install while the user is not premium.
        ViewUtils.setVisible(holder.lock, item.requiresInstall && !NetworkUtils.isPremium(context));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final View selection;
        public final ImageView cover;
        public final TextView title;
        public final View lock;

        /**
         * Views are looked up once per holder; binding checks the selection, cover and title for
         * null before using them.
         */
        public Holder(View itemView) {
            super(itemView);
            selection = itemView.findViewById(R.id.vw);
            cover = itemView.findViewById(R.id.qu);
            title = itemView.findViewById(R.id.ab8);
            lock = itemView.findViewById(R.id.a37);
        }
    }
}
