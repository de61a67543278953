package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

// Pages of the gallery's folder pager: one grid of pictures per folder. The grid of a page is registered in
// the view (gridViewByFolder); GalleryMultiSelectGroupView.selectFolder fills it when its folder is shown.
public final class GroupPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final GalleryMultiSelectGroupView groupView;
    public final ArrayList<MediaFolder> folders = new ArrayList<>();
    public final ArrayList<TabInfo> tabInfos = new ArrayList<>();

    public GroupPagerAdapter(GalleryMultiSelectGroupView groupView) {
        this.groupView = groupView;
    }

    public int indexOfFolder(String name) {
        for (int i = 0; i < folders.size(); i++) {
            if (TextUtils.equals(folders.get(i).name, name)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView grid = new RecyclerView(parent.getContext());
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        grid.setClipToPadding(false);
        groupView.watchLongPress(grid);
        return new RecyclerView.ViewHolder(grid) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView grid = (RecyclerView) holder.itemView;
        String name = folders.get(position).name;
        groupView.getGridViewByFolder().put(name, grid);
        RecyclerView current = groupView.getGridView();
        groupView.setGridView(grid);
        groupView.configureGridLayout();
        groupView.setGridView(current);
        // pictures of a folder already shown once; selectFolder fills the others when they are shown
        grid.setAdapter(groupView.getAdapterByFolder().get(name));
    }
}
