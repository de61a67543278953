package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// Keeps the folder tabs of the gallery: the layout of one tab and which tabs hold picked pictures.
public final class FolderTracker {
    public final int tabLayoutRes;
    public ArrayList<TabInfo> tabs;

    public FolderTracker(int tabLayoutRes, ArrayList<TabInfo> tabs) {
        this.tabLayoutRes = tabLayoutRes;
        this.tabs = tabs != null ? tabs : new ArrayList<>();
    }

    public void setFolders(List<TabInfo> list) {
        tabs = new ArrayList<>(list);
    }

    // A tab is marked when its folder holds picked pictures.
    public void markSelected(String selectedFolder, Set<String> foldersWithSelection) {
        for (TabInfo tab : tabs) {
            tab.selected = foldersWithSelection != null && foldersWithSelection.contains(tab.name);
        }
    }
}
