/*
 * Binds the fragment's files list to rows and handles taps on them. A folder tap sets the
 * fragment's storagePath and calls loadFiles. A media tap hands the path to the
 * FileExplorerActivity host. The adapter holds no copy of the list and reads fragment.files on
 * every call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.FileExplorerActivity;

/** Rows of ExternalFilesFragment: opens a folder, or picks the folder of a media file. */
public final class FilesAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final ExternalFilesFragment fragment;

    public FilesAdapter(ExternalFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        List files = fragment.files;
        // A null list shows no rows.
        return files != null ? files.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FileEntry entry = (FileEntry) fragment.files.get(position);
        ItemViewHolder3 holder = (ItemViewHolder3) viewHolder;
        holder.titleView.setText(entry.name);
        if (entry.directory) {
            // Folder rows show their sub-folder and file counts through a format string; file rows
            // show the full path instead.
            holder.subtitleView.setText(fragment.getString(R.string.folder_counts, entry.dirCount, entry.fileCount));
            holder.iconView.setImageResource(R.drawable.qj);
        } else {
            holder.subtitleView.setText(entry.path);
            holder.iconView.setImageResource(R.drawable.file_media);
        }
        // The entry is stored as the row's tag, so the one shared click listener can tell which
        // row was tapped.
        holder.itemView.setTag(entry);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Taps after the fragment is detached, or on views without an entry tag, are ignored.
        if (!fragment.isAdded() || !(view.getTag() instanceof FileEntry)) {
            return;
        }
        FileEntry entry = (FileEntry) view.getTag();
        // A folder tap reloads the fragment from the new path. A file that is not media, or a host
        // that is not FileExplorerActivity, makes the tap do nothing.
        if (entry.directory) {
            fragment.storagePath = entry.path;
            fragment.loadFiles();
        } else if (entry.media && fragment.getActivity() instanceof FileExplorerActivity) {
            ((FileExplorerActivity) fragment.getActivity()).returnSelectedPath(entry.path);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fi, viewGroup, false);
        return new ItemViewHolder3(view);
    }
}
