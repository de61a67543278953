/*
 * Holds a string label together with an integer mode that decides how the label behaves. Mode 0
 * instances act as named constants whose toString is the label. The label also serves as the
 * separator when joining iterator items into a StringBuilder, and as the log tag. loadFolders
 * queries MediaStore images, keeps those whose folder name is on an allow list, and groups them by
 * parent directory into MediaFolder entries. A leading entry holds every matched image.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class Direction {
    /**
     * Mode 0 makes toString return the label. Mode 1 rejects a null label. Any other mode, such as
     * the 2 used by the no-argument constructor, accepts null.
     */
    public final int mode;
    public final String label;

    public Direction(String label, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                Objects.requireNonNull(label);
                this.label = label;
                return;
            default:
                this.label = label;
                return;
        }
    }

    public Direction() {
        this(Strings.decode("", ""), 2);
    }

    /**
     * Appends elements in iteration order with the label between neighbours, never before the
     * first or after the last. For a, b, c and label ", " the builder gains "a, b, c". An empty
     * iterator appends nothing. A null element throws NullPointerException, leaving the earlier
     * elements already appended.
     */
    public void appendJoined(StringBuilder builder, Iterator iterator) {
        Object nextObject;
        try {
            if (iterator.hasNext()) {
                nextObject = iterator.next();
                Objects.requireNonNull(nextObject);
                Appendable appendable = builder;
                appendable.append(nextObject instanceof CharSequence ? (CharSequence) nextObject : nextObject.toString());
                while (iterator.hasNext()) {
                    Appendable appendable2 = builder;
                    appendable2.append(label);
                    nextObject = iterator.next();
                    Objects.requireNonNull(nextObject);
                    Appendable appendable3 = builder;
                    appendable3.append(nextObject instanceof CharSequence ? (CharSequence) nextObject : nextObject.toString());
                }
                return;
            }
        } catch (IOException e) {
            // Appendable.append declares IOException, but a StringBuilder target never throws it,
            // so this branch is treated as unreachable.
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        // Any mode other than 0 falls back to Object.toString, which gives the class name and hash
        // code.
        switch (mode) {
            case 0:
                return label;
            default:
                return super.toString();
        }
    }

    public static final Direction LEFT_TO_RIGHT = new Direction("LEFT_TO_RIGHT", 0);
    public static final Direction RIGHT_TO_LEFT = new Direction("RIGHT_TO_LEFT", 0);
    public static final Direction TOP_TO_BOTTOM = new Direction("TOP_TO_BOTTOM", 0);
    public static final Direction BOTTOM_TO_TOP = new Direction("BOTTOM_TO_TOP", 0);
    public static final Direction LOCALE = new Direction("LOCALE", 0);

    /**
     * Runs the query on the calling thread. If the interrupt flag is set, it returns an empty list
     * at once, and Thread.interrupted clears that flag.
     */
    public ArrayList loadFolders() {
        ArrayList result = new ArrayList();
        ArrayList allItems = new ArrayList();
        Context context = AppContext.get();
        if (Thread.interrupted()) {
            return result;
        }
        // This flag, false when absent, later decides whether an extra empty folder is inserted.
        boolean showAllFolder = AppPrefs.getPreferences(context).getBoolean(Strings.decode("", ""), false);
        StringBuilder append = new StringBuilder().append(Strings.decode("", ""));
        String pref = append.append(showAllFolder).toString();
        Log.e(label, pref);
        // The allow list is a copy, so adding user-chosen names leaves
        // AppConstants.LABEL_NAMES_LIST unchanged.
        ArrayList filterAlbum = new ArrayList(AppConstants.LABEL_NAMES_LIST);
        String str = FlowUtils.getString(context, null, Strings.decode("", ""), "");
        // A stored string containing the separator is split, and each trimmed piece is added once.
        // Otherwise the whole trimmed string is added. A null or empty string adds nothing.
        if (!TextUtils.isEmpty(str)) {
            if (StringSearch.contains(str, Strings.decode("", ""), false)) {
                String[] excludedArray = (String[]) StringSearch.split(str, new String[]{Strings.decode("", "")}).toArray(new String[0]);
                for (String excluded : excludedArray) {
                    if (!filterAlbum.contains(excluded.trim())) {
                        filterAlbum.add(excluded.trim());
                    }
                }
            } else {
                filterAlbum.add(str.trim());
            }
        }
        ContentResolver contentResolver = context.getContentResolver();
        String selection = Strings.decode("", "");
        String[] selectionArgs = {Strings.decode("", "")};
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{Strings.decode("", ""), Strings.decode("", ""),
                    Strings.decode("", ""), Strings.decode("", ""),
                    Strings.decode("", "")}, selection, selectionArgs, Strings.decode("", ""));
            if (cursor != null) {
                // The row count only controls disk checks. With 1000 rows or fewer, each file must
                // pass File.exists. Larger results skip that per-row file system call.
                int count = cursor.getCount();
                int dataIndex = cursor.getColumnIndexOrThrow(Strings.decode("", ""));
                int idIndex = cursor.getColumnIndexOrThrow(Strings.decode("", ""));
                int dateAddedIndex = cursor.getColumnIndexOrThrow(Strings.decode("", ""));
                int bucketNameIndex = cursor.getColumnIndexOrThrow(Strings.decode("", ""));
                while (cursor.moveToNext()) {
                    long dateAdded = cursor.getLong(dateAddedIndex);
                    String folderName = cursor.getString(bucketNameIndex);
                    long id = cursor.getLong(idIndex);
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    String path = cursor.getString(dataIndex);
                    if (path != null) {
                        // A row is kept only when its bucket-name column value exactly matches an
                        // allow-list entry. Rows with a null path or no parent directory are
                        // dropped.
                        if (filterAlbum.contains(folderName)) {
                            File file = new File(path);
                            String parentPath = file.getParent();
                            if (parentPath == null) {
                                continue;
                            }
                            if (count <= 1000) {
                                boolean exists = file.exists();
                                if (!exists) {
                                    continue;
                                }
                            }
                            GalleryItem item = new GalleryItem(uri, path, 0);
                            item.id = id;
                            item.dateAdded = dateAdded;
                            item.folderPath = file.getParent();
                            // Folders are found by a linear scan on parent path, and the first
                            // image seen for a path creates its MediaFolder.
                            MediaFolder folder = null;
                            Iterator iterator = result.iterator();
                            while (iterator.hasNext()) {
                                MediaFolder mediaFolder = (MediaFolder) iterator.next();
                                boolean equal = Checks.areEqual(mediaFolder.name, parentPath);
                                if (equal) {
                                    folder = (MediaFolder) mediaFolder;
                                    break;
                                }
                            }
                            if (folder == null) {
                                ArrayList items = new ArrayList();
                                items.add(item);
                                result.add(new MediaFolder(parentPath, items));
                            } else {
                                folder.items.add(item);
                            }
                            allItems.add(item);
                        }
                    }
                }
                if (result.size() > 1) {
                    java.util.Collections.sort(result, new FileComparator(8));
                }
                if (showAllFolder) {
                    ArrayList emptyItems = new ArrayList();
                    result.add(0, new MediaFolder(Strings.decode("", ""), emptyItems));
                }
                // Because it is inserted last at index 0, the all-images folder comes first. With
                // the flag on, the order is all-images, then the empty folder, then the sorted
                // folders.
                result.add(0, new MediaFolder(Strings.decode("", ""), allItems));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(label, Log.getStackTraceString(e));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
