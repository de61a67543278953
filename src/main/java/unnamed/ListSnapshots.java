/*
 * Returns copies of the lists that ResourceRepository's singleton holds, one method per list, and
 * logs each copy's size. When a copy is empty, the method asks the repository to refresh before
 * returning. It still returns the empty copy, which was taken before the refresh. Callers must
 * therefore call again later to see fetched items. Because each result is a fresh ArrayList,
 * callers may change it without touching the repository.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ListSnapshots {
    public static final String TAG = StringDecoder.decode("", "");

    public static final ArrayList snapshotItems() {
        // Copying first means later repository changes never show up in the returned list.
        ArrayList arrayList = new ArrayList<>(ResourceRepository.getInstance().lutItems);
        int size = arrayList.size();
        String message = MessageBuilder.build("", "", new StringBuilder(), size);
        Logger2.log(TAG, message);
        if (arrayList.isEmpty()) {
            // The refresh runs after the copy was taken, so this call returns the empty list
            // regardless of what the refresh brings.
            ResourceRepository.getInstance().refreshAsync(false);
        }
        return arrayList;
    }

    public static final ArrayList snapshotSelection() {
        // Same steps as above, over fontItems.
        ArrayList arrayList = new ArrayList<>(ResourceRepository.getInstance().fontItems);
        int size = arrayList.size();
        String message = MessageBuilder.build("", "", new StringBuilder(), size);
        Logger2.log(TAG, message);
        if (arrayList.isEmpty()) {
            ResourceRepository.getInstance().refreshAsync(false);
        }
        return arrayList;
    }

    public static final ArrayList snapshotPending() {
        // Same steps, over pendingItems.
        ArrayList arrayList = new ArrayList<>(ResourceRepository.getInstance().pendingItems);
        int size = arrayList.size();
        String message = MessageBuilder.build("", "", new StringBuilder(), size);
        Logger2.log(TAG, message);
        if (arrayList.isEmpty()) {
            ResourceRepository.getInstance().refreshAsync(false);
        }
        return arrayList;
    }

    public static final ArrayList snapshotDeleted() {
        // Reads downloadedItems, despite the method's name.
        ArrayList arrayList = new ArrayList<>(ResourceRepository.getInstance().downloadedItems);
        int size = arrayList.size();
        String message = MessageBuilder.build("", "", new StringBuilder(), size);
        Logger2.log(TAG, message);
        if (arrayList.isEmpty()) {
            ResourceRepository.getInstance().refreshAsync(false);
        }
        return arrayList;
    }

    /** The styles of the AI retake tool. */
    public static final ArrayList getStyles() {
        // Same copy, log and refresh-on-empty steps as the methods above.
        ArrayList arrayList = new ArrayList<>(ResourceRepository.getInstance().aiStyleItems);
        int size = arrayList.size();
        String message = MessageBuilder.build("", "", new StringBuilder(), size);
        Logger2.log(TAG, message);
        if (arrayList.isEmpty()) {
            ResourceRepository.getInstance().refreshAsync(false);
        }
        return arrayList;
    }

    /** The styles of the AI impression tool. */
    public static final ArrayList getItems() {
        // The impression styles are read from the repository's portraits list.
        ArrayList arrayList = new ArrayList<>(ResourceRepository.getInstance().portraits);
        int size = arrayList.size();
        String message = MessageBuilder.build("", "", new StringBuilder(), size);
        Logger2.log(TAG, message);
        if (arrayList.isEmpty()) {
            ResourceRepository.getInstance().refreshAsync(false);
        }
        return arrayList;
    }

    /** The styles of the AI cartoon tool. */
    public static final ArrayList getCartoons() {
        // An empty cartoon list triggers the same refresh as every other list here.
        ArrayList arrayList = new ArrayList<>(ResourceRepository.getInstance().cartoons);
        int size = arrayList.size();
        String message = MessageBuilder.build("", "", new StringBuilder(), size);
        Logger2.log(TAG, message);
        if (arrayList.isEmpty()) {
            ResourceRepository.getInstance().refreshAsync(false);
        }
        return arrayList;
    }
}
