package unnamed;

import java.util.ArrayList;

// A folder of the phone's pictures: its name (the parent directory, or a special album) and its items.
public final class MediaFolder {
    public final String name;
    public final ArrayList<GalleryItem> items;

    public MediaFolder(String name, ArrayList<GalleryItem> items) {
        this.name = name;
        this.items = items;
    }

    public String getPath() {
        return name;
    }
}
