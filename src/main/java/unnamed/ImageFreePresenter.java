package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;

/** Presenter of the free collage screen (ImageFreeActivity): the selected item and the unsaved-changes state. */
public class ImageFreePresenter extends BaseActivity2 {
    public static final String logTag = Strings.decode("", "");

    /** Whether the collage has edits that are not saved yet. */
    public static final class EditState {
        public boolean changed;
    }

    public final EditState editState = new EditState();
    public EditItem selectedItem;
    /** Snapshot of the edit session, taken when the pages have loaded. */
    public Object sessionState;

    public ImageFreePresenter(ImageFreeActivity activity) {
        attach(activity);
    }

    public final ImageFreeActivity host() {
        return (ImageFreeActivity) activity;
    }

    public boolean canEdit() {
        ImageFreeActivity host = host();
        return !host.busy && !host.isFinishing() && host.editor != null;
    }

    public void deleteItem(EditItem item) {
        if (item == null) {
            return;
        }
        EditorManager manager = EditorManager.getInstance();
        manager.stickers.remove(item);
        manager.layers.remove(item);
        if (selectedItem == item) {
            selectedItem = null;
        }
        editState.changed = true;
        host().refreshItems();
    }

    public void onSelectionChanged(EditItem previous, EditItem next) {
        selectedItem = next;
        if (next instanceof StickerLayer2) {
            host().onLayerSelected((StickerLayer2) next);
        } else if (next == null && previous != null) {
            host().restoreMainMenu(true);
        }
    }
}
