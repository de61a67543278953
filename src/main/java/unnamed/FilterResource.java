package unnamed;

import java.io.Serializable;

/** Names of the filter resource in use, as reported when the photo is saved. */
public class FilterResource implements Cloneable, Serializable {
    private static final long serialVersionUID = 1L;

    public String key;
    public String displayName;
    public String subtitle;
    public String primary;
    public String secondary;
    // The filter/look list's entry data (TemplateLoader): its id and files in the pack, the type name, the label
    // and an alternative key; state holds the source image the entry's preview is made from.
    public String id;
    public String path;
    public String thumbPath;
    public String altKey;
    public String typeName;
    public String label;
    public SourceState state = new SourceState();

    /** The source image of an entry's preview: set from the entry's file, reset when the file changes. */
    public static final class SourceState implements Serializable {
        private static final long serialVersionUID = 1L;
        public transient android.net.Uri sourceUri;
        public boolean loaded;

        public void reset() {
            loaded = false;
        }
    }

    @Override
    public FilterResource clone() throws CloneNotSupportedException {
        return (FilterResource) super.clone();
    }
}
