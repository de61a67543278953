package unnamed;

import android.view.View;

import com.google.android.gms.common.util.CollectionUtils;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditViewGroup;

public final class TemplateLoadObserver implements ResultCallback, ViewEventListener {
    public final PackDetailFragment fragment;

    public TemplateLoadObserver(PackDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object result) {
        PackDetailFragment fragment = this.fragment;
        if (!fragment.hasData) {
            VeilRecyclerFrameView veilFrame = fragment.veilFrame;
            if (veilFrame.d) {
                // unveil at once: show the real layout, hide the placeholder
                veilFrame.d = false;
                View shownLayout = veilFrame.a;
                shownLayout.setVisibility(View.VISIBLE);
                shownLayout.bringToFront();
                View veiledLayout = veilFrame.b;
                veiledLayout.setVisibility(View.GONE);
            }
            RemotePackItem pack = fragment.pack;

            if (pack != null && pack.kind == 3) {
                CollectionUtils.isEmpty(pack.children);
            }

            ArrayList items = fragment.items;
            BaseAdapter2 adapter = new PackItemAdapter(R.layout.k6, 0, items);
            fragment.veilFrame.setAdapter(adapter);
            adapter.onItemClickListener = new TemplateLoadObserver(fragment);

        } else if (fragment.isAdded() && fragment.listener != null && fragment.pack != null && !fragment.veilFrame.d) {
            fragment.sourceId = Strings.decode("", "");
            if (fragment.pack.sourceType == 2) {
                fragment.sourceId = Strings.decode("", "");
            }
            NetworkUtils.refreshState(fragment);

            fragment.veilFrame.b();
        }

        Logger2.log(PackDetailFragment.TAG, Strings.decode("", ""));
    }

    @Override
    public void onViewEvent(BaseAdapter2 adapter, View view, int position) {
        String tag = PackDetailFragment.TAG;
        StickerPanel panel = this.fragment;
        ImageEditViewGroup editView = panel.editViewGroup;
        if (editView != null && editView.isProcessing() && !editView.counterActive) {
            return;
        }

        panel.addStickerToCanvas(position, (ParcelableItem) adapter.data.get(position));
    }
}
