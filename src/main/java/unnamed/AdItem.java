package unnamed;

import org.json.JSONObject;

/**
 * One card of the home page's feature flow (from the remote config): the feature it opens (id), its titles by
 * language, its tip, the app version that brings it, and its picture or animation.
 */
public final class AdItem {
    public final int id;
    public final String label;
    public final JSONObject titles;
    public final String tip;
    public final int version;
    public final String imagePath;
    public final String animationPath;
    /** The feature id and label again, under the names the home screen uses. */
    public final int itemId;
    public final String title;

    public AdItem(int id, String label, JSONObject titles, String tip, int version, String imagePath, String animationPath) {
        this.id = id;
        this.label = label;
        this.titles = titles;
        this.tip = tip;
        this.version = version;
        this.imagePath = imagePath == null ? "" : imagePath;
        this.animationPath = animationPath;
        this.itemId = id;
        this.title = label;
    }

    @Override
    public String toString() {
        return "AdItem{id=" + id + ", label=" + label + "}";
    }
}
