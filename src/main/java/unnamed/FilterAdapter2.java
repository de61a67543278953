/*
 * Binds a list of FontInfo items to RecyclerView rows, each showing a thumbnail, a label, a lock
 * badge and its download state. The selection is held as a position in selectedIndex, with -1
 * meaning none. setSelectedIndex and selectByKey change it and refresh every row through
 * notifyDataSetChanged, and onBindViewHolder marks the row at that position as selected. Items can
 * be replaced with setItems, and lookups by key or position return -1 or null instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.RingProgressView;

public final class FilterAdapter2 extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount, getItemAt and indexOfKey treat null as an empty list.
     */
    public List<FontInfo> items;
    public final Context context;
    public int selectedIndex = -1;

    public FilterAdapter2(Context context, ArrayList<FontInfo> items2) {
        this.context = context;
        this.items = items2;
    }

    /**
     * Scans in order for the first item whose key equals str, using TextUtils.equals so a null key
     * matches a null str. Returns -1 when there is no match or when items is null.
     */
    public final int indexOfKey(String str) {
        if (this.items != null) {
            for (int i = 0; i < this.items.size(); i++) {
                if (TextUtils.equals((this.items.get(i)).key, str)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final FontInfo getItemAt(int i) {
        // Guards both ends of the range; with three items, for example, indices -1 and 3 both give
        // null.
        if (i < 0 || this.items == null || this.items.size() <= i) {
            return null;
        }
        return this.items.get(i);
    }

    public final void setSelectedIndex(int i) {
        this.selectedIndex = i;
        notifyDataSetChanged();
    }

    public final void selectByKey(String str) {
        // Cleared first so that an empty key or a key with no match leaves nothing selected. The
        // first match wins, and later items with the same key are ignored.
        this.selectedIndex = -1;
        if (!TextUtils.isEmpty(str)) {
            int i = 0;
            while (true) {
                if (i >= this.items.size()) {
                    break;
                } else if (TextUtils.equals(str, (this.items.get(i)).key)) {
                    this.selectedIndex = i;
                    break;
                } else {
                    i++;
                }
            }
        }
        notifyDataSetChanged();
    }

    public final void setItems(ArrayList<FontInfo> arrayList) {
        this.items = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        List<FontInfo> list = this.items;
        return list == null ? 0 : list.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The view type comes from the item itself; 1 is returned only when items is null.
        List<FontInfo> list = this.items;
        if (list != null) {
            return list.get(i).viewType;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        FontInfo item = this.items.get(i);
        boolean selected = false;
        // Every status overlay is hidden first because holders are recycled and may still show the
        // previous item's icons.
        ViewUtils.setVisible(holder.statusIcon, false);
        RingProgressView ringProgressView = holder.progressView;
        ViewUtils.setVisible(ringProgressView, false);
        AppCompatImageView appCompatImageView = holder.lockIcon;
        ViewUtils.setVisible(appCompatImageView, false);
        // A nonzero resId means a bundled drawable is used. Any pending Glide request on the
        // thumbnail is cleared so it cannot later overwrite the resource image; otherwise the
        // image URL is loaded through Glide.
        if (item.resId != 0) {
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
            requestManager.getClass();
            requestManager.clear(holder.thumbnail);
            holder.thumbnail.setImageResource(item.resId);
        } else {
            com.bumptech.glide.Glide.with(this.context).load(item.imageUrl).into(holder.thumbnail);
        }
        ItemEntry2 entry = item.entry;
        if (entry != null) {
            // The special badge takes precedence over the regular lock drawable. In both branches,
            // visibility depends on the item's lockState, not the entry's.
            if (entry.hasSpecialBadge()) {
                appCompatImageView.setImageResource(R.drawable.m6);
            } else if (!(entry.lockState == 0 || appCompatImageView == null)) {
                appCompatImageView.setImageResource(R.drawable.t4);
            }
            int lockState = item.lockState;
            // The lock shows only for lockState 1, 2 or 3, and only when isPremium is false;
            // lockState 0, for example, hides it in every case.
            ViewUtils.setVisible(appCompatImageView, (lockState == 1 || lockState == 2 || lockState == 3) && !NetworkUtils.isPremium(this.context));
        } else {
            if (!(item.lockState == 0 || appCompatImageView == null)) {
                appCompatImageView.setImageResource(R.drawable.t4);
            }
            int lockState = item.lockState;
            ViewUtils.setVisible(appCompatImageView, (lockState == 1 || lockState == 2 || lockState == 3) && !NetworkUtils.isPremium(this.context));
        }
        String key = item.key;
        // 0 and 8 are View.VISIBLE and View.GONE.
        int visibility = item.visible ? 0 : 8;
        holder.labelView.setVisibility(visibility);
        ResourceDownloader downloader = ResourceDownloader.getInstance();
        downloader.getClass();
        // A null progress means no download is being tracked for this key.
        Integer progress = ResourceDownloader.getProgress(key);
        ViewUtils.setVisible(holder.overlayView, false);
        View view = holder.downloadContainer;
        ViewUtils.setVisible(view, false);
        // The download container stays hidden when the entry is already downloaded and no progress
        // is tracked. Otherwise, if progress exists, a value of -1 shows the status icon and any
        // other value shows the progress ring.
        if (!ResourceDownloader.isDownloaded(entry) || progress != null) {
            if (progress != null) {
                ViewUtils.setVisible(view, true);
                if (progress.intValue() == -1) {
                    ImageView imageView = holder.statusIcon;
                    ViewUtils.setVisible(imageView, true);
                    imageView.setImageResource(R.drawable.nm);
                } else {
                    ViewUtils.setVisible(ringProgressView, true);
                }
            }
        } else {
            ViewUtils.setVisible(view, false);
        }
        View view2 = viewHolder.itemView;
        // Selection is compared by position, so after setItems it follows the index, not the key.
        if (i == this.selectedIndex) {
            selected = true;
        }
        view2.setSelected(selected);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The same layout is inflated for every view type.
        return new FilterViewHolder(ColorMath.inflate(viewGroup, R.layout.gh, viewGroup, false));
    }
}
