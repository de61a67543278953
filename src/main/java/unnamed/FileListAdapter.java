/*
 * Shows the activity's selectedFiles list as rows of name, path and a fixed icon, and sends the
 * tapped row's path back through returnSelectedPath. The list is read from the activity on every
 * call, so the adapter's notify methods must be called after the list changes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.FileExplorerActivity;

public final class FileListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final FileExplorerActivity activity;

    public FileListAdapter(FileExplorerActivity fileExplorerActivity) {
        this.activity = fileExplorerActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList arrayList = this.activity.selectedFiles;
        // A null list is shown as an empty one.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FileEntry fileItem = (FileEntry) this.activity.selectedFiles.get(position);
        ItemViewHolder3 itemViewHolder3 = (ItemViewHolder3) viewHolder;
        itemViewHolder3.titleView.setText(fileItem.name);
        itemViewHolder3.subtitleView.setText(fileItem.path);
        itemViewHolder3.iconView.setImageResource(R.drawable.qj);
        // Each row carries its FileEntry as its tag so that the one shared click listener can tell
        // which entry was tapped.
        itemViewHolder3.itemView.setTag(fileItem);
        itemViewHolder3.itemView.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FileExplorerActivity fileExplorerActivity = this.activity;
        // Taps are ignored while the activity is finishing, and also when the view's tag is not a
        // FileEntry.
        if (!fileExplorerActivity.isFinishing() && (view.getTag() instanceof FileEntry)) {
            fileExplorerActivity.returnSelectedPath(((FileEntry) view.getTag()).path);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        View inflate = ColorMath.inflate(viewGroup, R.layout.fi, viewGroup, false);
        return new ItemViewHolder3(inflate);
    }
}
