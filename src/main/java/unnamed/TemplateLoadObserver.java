/*
 * Reacts to a load result for a pack detail fragment and to taps on the pack's items. When the
 * fragment has no data, accept removes the veil placeholder and installs an adapter filled with
 * the fragment's items. When data exists, accept sets the source id, refreshes the buttons and
 * veils the list again. onItemClick forwards to onViewEvent, which adds the tapped item to the
 * canvas unless the edit view is busy.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.common.util.CollectionUtils;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditViewGroup;

public final class TemplateLoadObserver implements io.reactivex.rxjava3.functions.Consumer<Object>, ViewEventListener,
        com.chad.library.adapter.base.listener.OnItemClickListener {
    public final PackDetailFragment fragment;

    public TemplateLoadObserver(PackDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object result) {
        PackDetailFragment fragment = this.fragment;
        // The refresh branch runs only while the fragment is added, has an activity and a pack,
        // and its list is not veiled.
        if (!fragment.hasData) {
            VeilRecyclerFrameView veilFrame = fragment.veilFrame;
            // unveil at once: show the real layout, hide the placeholder
            veilFrame.unVeil();
            RemotePackItem pack = fragment.pack;

            if (pack != null && pack.kind == 3) {
                CollectionUtils.isEmpty(pack.files);
            }

            ArrayList items = fragment.items;
            // the pack's stickers in the photo grid adapter (a tap adds the sticker: onViewEvent below)
            PhotoAdapter adapter = new PhotoAdapter();
            adapter.updateItems(items);
            fragment.veilFrame.setAdapter(adapter);
            // Taps in the new adapter route back through a new observer bound to the same
            // fragment.
            adapter.clickListener = new TemplateLoadObserver(fragment);

        } else if (fragment.isAdded() && fragment.activity != null && fragment.pack != null && !fragment.veilFrame.isVeiled()) {
            fragment.sourceId = Strings.decode("", "");
            if (fragment.pack.tabType == 2) {
                // Tab type 2 overrides the source id assigned just above.
                fragment.sourceId = Strings.decode("", "");
            }
            fragment.updateButtons();

            // veil runs after updateButtons and shows the placeholder again.
            fragment.veilFrame.veil();
        }

        Logger2.log(PackDetailFragment.TAG, Strings.decode("", ""));
    }

    @Override
    public void onViewEvent(BaseAdapter2 adapter, View view, int position) {
        String tag = PackDetailFragment.TAG;
        StickerPanel panel = this.fragment;
        ImageEditViewGroup editView = panel.editViewGroup;
        // Taps are ignored while the edit view is processing and its counter is not active.
        if (editView != null && editView.isProcessing() && !editView.getCounterActive()) {
            return;
        }

        // The item is looked up by adapter position, so position must lie within the adapter's
        // data.
        panel.addStickerToCanvas(position, (ParcelableItem) adapter.getData().get(position));
    }

    /** A tap on a sticker of the pack list (the list adapter's item click). */
    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onViewEvent((BaseAdapter2) adapter, view, position);
    }
}
