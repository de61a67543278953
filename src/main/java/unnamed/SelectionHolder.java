package unnamed;

import java.util.ArrayList;

// Photos picked for a screen that asks for them after the gallery has closed; cleared when a new pick starts.
public final class SelectionHolder {
    private static final SelectionHolder INSTANCE = new SelectionHolder();

    private ArrayList<GalleryItem> items;

    public static SelectionHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void set(ArrayList<GalleryItem> items) {
        this.items = items;
    }

    public synchronized ArrayList<GalleryItem> get() {
        return items;
    }
}
