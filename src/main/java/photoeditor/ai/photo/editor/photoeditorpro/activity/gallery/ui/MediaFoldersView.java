/*
 * Shows a horizontal strip of media folders and tracks which one is selected. The constructor must
 * run first: it inflates the layout, gives the RecyclerView a horizontal layout manager, registers
 * a MediaFolderClickListener through RecyclerViewHelper and binds the shared folderAdapter.
 * setMediaFolders then turns each folder into a TabInfo row and hands the rows to the adapter.
 * selectFolder later rewrites every row's selected flag, refreshes all rows with a payload and
 * posts a scroll to the chosen row.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppState;
import unnamed.FolderScrollRunnable;
import unnamed.GalleryItem;
import unnamed.MediaClassifyListener;
import unnamed.MediaFolder;
import unnamed.MediaFolderAdapter;
import unnamed.MediaFolderClickListener;
import unnamed.RecyclerViewHelper;
import unnamed.Strings;
import unnamed.TabInfo;

public final class MediaFoldersView extends LinearLayout {
    static {
        Strings.decode("", "");
    }

    public final RecyclerView recyclerView;
    /**
     * One adapter is created per view with no initial data. setMediaFolders replaces its list and
     * selectFolder changes the rows it holds, so both methods work on the same rows.
     */
    public final MediaFolderAdapter folderAdapter = new MediaFolderAdapter(R.layout.rc, null);
    /**
     * Set only through setOnMediaClassifyItemChanged; nothing in this class invokes it.
     */
    public MediaClassifyListener mediaClassifyListener;

    public MediaFoldersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, Strings.decode("", ""));
        LayoutInflater.from(context).inflate(R.layout.ig, this);
        setBackgroundColor(Color.TRANSPARENT);
        RecyclerView recyclerView = findViewById(R.id.oi);
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, so folders scroll
            // sideways in list order.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        }
        LinearLayout folderContainer = (LinearLayout) findViewById(R.id.oh);
        // The listener is attached through the helper before the adapter is bound, and it receives
        // this view.
        RecyclerViewHelper.getOrCreate(this.recyclerView).adapterObserver = new MediaFolderClickListener(this);
        RecyclerView recyclerView2 = this.recyclerView;
        // recyclerView may be null above; this throws NullPointerException rather than leaving the
        // adapter unbound.
        Intrinsics.checkNotNull(recyclerView2);
        recyclerView2.setAdapter(this.folderAdapter);
    }

    public final void setMediaFolders(List<MediaFolder> pickerList) {
        Intrinsics.checkNotNullParameter(pickerList, "pickerList");
        ArrayList folderList = new ArrayList();
        String allMediaName = Strings.decode("", "");

        // When pinning is on, a row with only its name set is placed first, ahead of every real
        // folder.
        if (AppState.isPinnedFolderEnabled()) {
            TabInfo allMediaFolderModel = new TabInfo();
            allMediaFolderModel.name = Strings.decode("", "");
            folderList.add(allMediaFolderModel);
        }

        for (MediaFolder mediaPicker : pickerList) {
            // A folder whose name matches allMediaName, ignoring case, becomes a name-only row
            // even when it has no items. Any other folder is kept only if it has items: a folder
            // with 3 items gives count 3 and its first item's uri as the cover, while an empty
            // folder is dropped.
            if (allMediaName.equalsIgnoreCase(mediaPicker.name)) {
                TabInfo allMediaFolderModel = new TabInfo();
                allMediaFolderModel.name = mediaPicker.name;
                folderList.add(allMediaFolderModel);
            } else {
                ArrayList<GalleryItem> medias = mediaPicker.items;
                if (!medias.isEmpty()) {
                    TabInfo allMediaFolderModel = new TabInfo();
                    allMediaFolderModel.name = mediaPicker.name;
                    allMediaFolderModel.count = medias.size();
                    if (!medias.isEmpty()) {
                        GalleryItem imageItem = medias.get(0);
                        allMediaFolderModel.coverUri = imageItem.uri;
                    }
                    folderList.add(allMediaFolderModel);
                }
            }
        }

        // Replaces the whole list without setting any selected flag, so selectFolder is what marks
        // a row.
        this.folderAdapter.setList(folderList);
    }

    public final void setOnMediaClassifyItemChanged(MediaClassifyListener listener) {
        mediaClassifyListener = listener;
    }

    public final void setFoldersListBottomMargin(int bottomMargin) {
    }

    /**
     * A null excludeFolderSet makes the call do nothing. A null folderName falls back to the first
     * row's name, or to the decoded pinned name when pinning is on and the first row carries it.
     * With no rows, the name stays null.
     */
    public final void selectFolder(String folderName, Set<String> excludeFolderSet) {
        if (excludeFolderSet == null) {
            return;
        }
        String selectedFolderName = folderName;
        MediaFolderAdapter adapter = this.folderAdapter;

        if (selectedFolderName == null) {
            List<TabInfo> currentList = adapter.getData();
            if (!currentList.isEmpty()) {
                if (AppState.isPinnedFolderEnabled() && Intrinsics.areEqual(currentList.get(0).name, Strings.decode("", ""))) {
                    selectedFolderName = Strings.decode("", "");
                } else {
                    selectedFolderName = currentList.get(0).name;
                }
            } else {
                selectedFolderName = null;
            }
        }

        // Each row's flag is rewritten: rows whose name equals selectedFolderName under
        // TextUtils.equals become selected, and all others are cleared.
        if (!adapter.getData().isEmpty()) {
            if (excludeFolderSet.isEmpty()) {
                for (TabInfo item : adapter.getData()) {
                    item.selected = TextUtils.equals(item.name, selectedFolderName);
                }
            } else {
                for (TabInfo item : adapter.getData()) {
                    for (String excludedFolder : excludeFolderSet) {
                        if (TextUtils.equals(item.name, excludedFolder)) {
                            break;
                        }
                    }
                    item.selected = TextUtils.equals(item.name, selectedFolderName);
                }
            }
        }

        int itemCount = adapter.getItemCount();
        if (itemCount > 0) {
            // Every row is notified with a payload rather than as a full change.
            adapter.notifyItemRangeChanged(0, itemCount, Strings.decode("", ""));
        }

        // With no name chosen, the method stops after the refresh and does not scroll.
        if (selectedFolderName == null) return;

        // Finds the first row whose name equals selectedFolderName. For rows [A, B, C] and "B"
        // this gives 1; with no match it stays -1 and no scroll happens.
        int targetIndex = -1;
        int index = 0;
        for (TabInfo item : adapter.getData()) {
            if (Intrinsics.areEqual(item.name, selectedFolderName)) {
                targetIndex = index;
                break;
            }
            index++;
        }

        if (targetIndex >= 0) {
            View view = this.recyclerView;
            if (view != null) {
                // Posting the scroll makes it run on a later main-thread turn, after this call
                // returns.
                view.post(new FolderScrollRunnable(this, targetIndex));
            }
        }
    }
}
