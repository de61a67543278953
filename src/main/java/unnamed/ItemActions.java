package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Undo and redo of the editor's items steps (kind 41, HistoryCommand: an item was added with the steps it had then;
 * EditToolClickListener). Undo takes the item whose recorded steps the record holds off the editor; redo puts the
 * same item back.
 */
public final class ItemActions {
    /** The items that an undo took off, per record, for the redo of that record. */
    private static final WeakHashMap<IntRecord, EditItem> removedItems = new WeakHashMap<>();

    private ItemActions() {
    }

    /** The editor's item whose steps are the ones recorded (the record keeps the item's own step bundles). */
    private static EditItem findItem(HistoryActionList actions) {
        if (actions == null || actions.steps.isEmpty()) {
            return null;
        }
        Bundle last = actions.steps.get(actions.steps.size() - 1);
        ArrayList<EditItem> items = new ArrayList<>(EditorManager.getInstance().allItems);
        for (EditItem item : items) {
            for (Bundle step : item.list) {
                if (step == last) {
                    return item;
                }
            }
        }
        return null;
    }

    public static void undoItems(IntRecord record) {
        if (!(record instanceof HistoryCommand)) {
            return;
        }
        EditItem item = findItem(((HistoryCommand) record).actions);
        if (item != null && EditorUtils.removeItem(item)) {
            removedItems.put(record, item);
            EditorUtils.updateVisibleItems();
        }
    }

    public static void redoItems(EditImageFragment fragment, MultiLayerEditor session, IntRecord record) {
        EditItem item = removedItems.remove(record);
        if (item != null) {
            EditorUtils.addItem(item);
            EditorUtils.registerItem(item);
            EditorUtils.updateVisibleItems();
        }
    }
}
