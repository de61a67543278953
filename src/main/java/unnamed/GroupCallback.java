/*
 * Forwards two kinds of callback to one GalleryMultiSelectGroupView. A tap on a cell of a folder
 * grid goes to the view's onItemClick. Tab setup for the folder pager is built from the view's
 * folder record and the pager adapter's TabInfo at the same position.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;

import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

// Callbacks of GalleryMultiSelectGroupView: kinds 0 and 1 = a tap on a cell of a folder grid,
// kind 2 = sets up the tab of a folder (TabLayoutMediator).
public final class GroupCallback implements OnItemClickListener, TabLayoutMediator.TabConfigurationStrategy {
    public final GalleryMultiSelectGroupView groupView;
    public final int kind;

    public GroupCallback(GalleryMultiSelectGroupView groupView, int kind) {
        this.groupView = groupView;
        this.kind = kind;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        groupView.onItemClick(position, view);
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The tab layout is inflated from the folder record first, so getCustomView below returns
        // that layout's root view.
        tab.setCustomView(groupView.getFolderRecord().tabLayoutRes);
        GroupPagerAdapter pager = groupView.getPagerAdapter();
        // If there is no pager adapter, or the position is past tabInfos, the tab keeps its bare
        // layout with no text or selection state.
        TabInfo info = pager != null && position < pager.tabInfos.size() ? pager.tabInfos.get(position) : null;
        View custom = tab.getCustomView();
        if (info != null && custom instanceof TextView) {
            // A null name becomes empty, so the separator check never sees null. For example, a
            // name ending in "/Camera" is shown as "Camera", while a name without a separator is
            // shown as it is.
            String name = info.name == null ? "" : info.name;
            // folders are named by their directory: show its last part
            ((TextView) custom).setText(name.indexOf(File.separatorChar) >= 0 ? new File(name).getName() : name);
            custom.setSelected(info.selected);
        }
    }
}
