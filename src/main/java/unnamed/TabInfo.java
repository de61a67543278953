package unnamed;

import android.net.Uri;

// One folder tab above the gallery grid.
public final class TabInfo {
    // the folder holds picked pictures
    public boolean selected;
    public String name;
    public int count;
    public Uri coverUri;
}
