/*
 * Turns a tap at a list position into a folder name and has MediaFoldersView select that folder
 * with an empty set. It then tells the view's MediaClassifyListener, when one is set.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.MediaFoldersView;

/** Tap on a folder of MediaFoldersView: selects it and tells the view's listener. */
public final class MediaFolderClickListener implements OnItemClickListener {
    public final MediaFoldersView view;

    public MediaFolderClickListener(MediaFoldersView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(RecyclerView parent, RecyclerView.ViewHolder holder, int position, View itemView) {
        // A position outside the current data, such as -1, is ignored so that get(position) cannot
        // throw.
        if (position < 0 || position >= view.folderAdapter.getData().size()) {
            return;
        }
        String name = view.folderAdapter.getData().get(position).name;
        // The selection is applied before the listener runs, so the listener sees the view already
        // on the new folder.
        view.selectFolder(name, Collections.<String>emptySet());
        if (view.mediaClassifyListener != null) {
            view.mediaClassifyListener.onMediaClassifyItemChanged(name);
        }
    }
}
