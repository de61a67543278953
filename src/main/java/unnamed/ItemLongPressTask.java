package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;

/** A long press on the editor's canvas (ItemView), run by DispatchRunnable4 kind 20 when the finger stays down. */
public final class ItemLongPressTask {
    public static final String TAG = Strings.decode("", "");
    public final EditorManager editorManager = EditorManager.getInstance();
    public final ItemView itemView;
    /** The long press happened: the finger's release is told to the editor. */
    public boolean triggered;
    /** The photo of the page lifted for a swap. */
    public PhotoMaskView pressedLayer;

    public ItemLongPressTask(ItemView itemView) {
        this.itemView = itemView;
    }

    /** The lifted photo becomes the canvas's swap photo. */
    public void complete() {
        if (itemView != null) {
            itemView.setSwapImageItem(pressedLayer);
        }
    }
}
