package unnamed;

import java.util.ArrayList;

/**
 * One category of the cutout background picker (CutoutBgFragment): its key (which the backgrounds of the category
 * carry in ListItem.key), its title and its backgrounds.
 */
public final class BackgroundGroup {
    public String key;
    public String title;
    public final ArrayList<ListItem> items = new ArrayList<>();

    public BackgroundGroup() {
    }

    public BackgroundGroup(String key, String title) {
        this.key = key;
        this.title = title;
    }
}
