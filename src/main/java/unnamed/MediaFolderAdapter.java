/*
 * Binds each TabInfo of the folder list to its cell through BaseQuickAdapter's convert; the cover,
 * label and selected state all come from the item alone.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/** The media folders of MediaFoldersView: cover picture, name and number of pictures; the chosen one is selected. */
public final class MediaFolderAdapter extends BaseQuickAdapter<TabInfo, BaseViewHolder> {
    public MediaFolderAdapter(int layoutResId, List<TabInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TabInfo item) {
        ImageView cover = holder.getView(R.id.media_folder_cover);
        if (item.coverUri != null) {
            Glide.with(getContext()).load(item.coverUri).into(cover);
        } else {
            // Cells are reused, so this is cleared; otherwise a folder without a cover would show
            // another folder's picture.
            cover.setImageDrawable(null);
        }
        TextView name = holder.getView(R.id.media_folder_name);
        // The count shows only when positive: "Camera" with 12 items reads "Camera (12)", and with
        // 0 it reads "Camera".
        name.setText(item.count > 0 ? item.name + " (" + item.count + ")" : item.name);
        holder.itemView.setSelected(item.selected);
    }
}
