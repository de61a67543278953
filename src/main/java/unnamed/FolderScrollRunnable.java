/*
 * Runs as a posted task that animates the folder list to a saved position, and it simply does
 * nothing if the list does not exist yet.
 */
package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.MediaFoldersView;

/** Scrolls the folder list of MediaFoldersView to the chosen folder. */
public final class FolderScrollRunnable implements Runnable {
    public final MediaFoldersView view;
    public final int position;

    public FolderScrollRunnable(MediaFoldersView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void run() {
        // The task may run before the list is set; in that case the scroll is dropped, not
        // retried.
        if (view.recyclerView != null) {
            view.recyclerView.smoothScrollToPosition(position);
        }
    }
}
