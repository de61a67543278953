package unnamed;

import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A tap on a home menu entry (MenuItemAdapter), on its icon (kind 0) or its title (kind 1): the entry's "new" mark
 * goes away and the home page opens the feature (the adapter's host, FaceDetectLambda kind 9).
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final MenuItemAdapter adapter;
    public final HomeItem item;
    public final BaseViewHolder holder;
    public final int kind;

    public MenuItemClickListener(MenuItemAdapter adapter, HomeItem item, BaseViewHolder holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        AppPrefs.getPrefs(adapter.getContext()).edit().putInt(StringDecoder.decode("", "") + item.type, 0).apply();
        holder.setVisible(R.id.tl, false);
        if (adapter.host != null) {
            adapter.host.invoke(item, position);
        }
    }
}
