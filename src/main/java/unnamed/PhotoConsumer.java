/*
 * Turns the text-style picker's taps and background results into changes on the picker fragment.
 * Tab taps swap the grid adapter's items. Style taps either start a download or apply the style
 * through the fragment's presenter. A list result replaces the second tab's folder list. All kinds
 * share the fragment's adapters and fields.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The text-style picker's (GalleryPickerFragment) listeners, one per {@code kind}: 0, a group tab was tapped (its
 * styles fill the grid); 1, a style of the grid was tapped (applied to the text, or downloaded first and applied
 * when it arrives, see onPathSelected); 2, a long press on a style (not handled); 3 and 4, the second tab's list
 * (PhotoCallable kind 8) arrived or failed.
 */
public final class PhotoConsumer implements OnItemClickListener, OnItemLongClickListener, io.reactivex.rxjava3.functions.Consumer<Object> {
    public final GalleryPickerFragment fragment;
    public final int kind;

    public PhotoConsumer(GalleryPickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(RecyclerView parent, RecyclerView.ViewHolder holder, int position, View view) {
        GalleryPickerFragment f = fragment;
        FilterAdapter2 adapter = f.photoAdapter;
        // A missing adapter or a negative position, meaning no bound row, ends the tap with
        // nothing changed.
        if (adapter == null || position < 0) {
            return;
        }
        if (kind == 0) {
            if (f.groups == null || position >= f.groups.size()) {
                return;
            }
            if (f.tabAdapter != null) {
                f.tabAdapter.setSelectedPosition(position);
            }
            adapter.setItems(((FontGroup) f.groups.get(position)).fonts);
            // The selection is cleared first, then the current text sticker's style id, if any, is
            // passed to selectByKey so the new group's grid can mark it.
            adapter.setSelectedIndex(-1);
            TextSticker sticker = EditorUtils.currentTextSession();
            if (sticker != null && sticker.styleId != null) {
                adapter.selectByKey(sticker.styleId);
            }
            if (f.gridLayoutManager != null) {
                f.gridLayoutManager.scrollToPosition(0);
            }
            if (f.recyclerView != null) {
                f.recyclerView.smoothScrollToPosition(position);
            }
            return;
        }
        FontInfo item = adapter.getItemAt(position);
        if (item == null) {
            return;
        }
        int lockState = item.lockState;
        // Lock states 1 to 3 need premium. Any other state, or a premium user, passes.
        if ((lockState == 1 || lockState == 2 || lockState == 3) && !NetworkUtils.isPremium(f.appContext)) {
            // a Pro style stays locked
            return;
        }
        // A style whose file is not yet on the device is not applied: its key is kept in prefKey,
        // the download starts, and only its row is redrawn.
        if (item.entry != null && !ResourceDownloader.isDownloaded(item.entry)) {
            f.prefKey = item.key;
            ResourceRepository.getInstance().startDownload(item.entry, true);
            adapter.notifyItemChanged(position);
            return;
        }
        adapter.setSelectedIndex(position);
        adapter.notifyDataSetChanged();
        // otherTab is true when the recent tab is not selected. It is passed both to the presenter
        // and to the listener's text sync.
        boolean otherTab = !f.tabRecent.isSelected();
        ((ResultRouter) f.presenter).handleResult(item, otherTab);
        if (f.listener != null) {
            f.listener.syncTextAndHint(otherTab);
        }
    }

    @Override
    public boolean onItemLongClick(RecyclerView parent, RecyclerView.ViewHolder holder, int position, View view) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object result) {
        GalleryPickerFragment f = fragment;
        // The loading view is hidden for both results before the kind is checked.
        f.hideLoading();
        if (kind == 3) {
            f.folderList = (List) result;
            // For kind 3 the new list is always stored, but it is shown only when the adapter
            // exists and the second tab is on screen; otherwise it waits in folderList.
            if (f.photoAdapter != null && !f.tabRecent.isSelected()) {
                f.photoAdapter.items = f.folderList;
                f.photoAdapter.selectedIndex = -1;
                f.photoAdapter.notifyDataSetChanged();
            }
        } else if (result instanceof Throwable) {
            ((Throwable) result).printStackTrace();
        }
    }
}
