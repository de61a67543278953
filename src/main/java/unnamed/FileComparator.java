/*
 * Compares gallery objects according to kind. Kind 8 orders MediaFolder values by their newest
 * item time, latest first, and every other kind reports all pairs as equal.
 */
package unnamed;

import java.util.Comparator;

/** Orders the gallery's lists. Kind 8: photo folders, the one with the newest photo first. */
public final class FileComparator implements Comparator<Object> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 8) {
            // The arguments are swapped to sort descending: folders whose newest times are 500 and
            // 900 come out with the 900 one first.
            return Long.compare(newest((MediaFolder) second), newest((MediaFolder) first));
        }
        return 0;
    }

    private static long newest(MediaFolder folder) {
        long newest = Long.MIN_VALUE;
        if (folder.items != null) {
            for (GalleryItem item : folder.items) {
                // An item's modified time is used when it is positive, otherwise its added time. A
                // null or empty list keeps Long.MIN_VALUE, so that folder sorts last.
                long time = item.dateModified > 0 ? item.dateModified : item.dateAdded;
                if (time > newest) {
                    newest = time;
                }
            }
        }
        return newest;
    }
}
