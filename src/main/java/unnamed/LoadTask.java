/*
 * Kind 0 opens ExternalFilesFragment in container R.id.pa unless the activity is finishing. Any
 * other kind queries MediaStore images, newest modified first, and keeps one entry per parent
 * folder. Each entry holds the folder's newest photo path and its bucket name. The entries go, in
 * query order, to activity.handler as message 0.
 */
package unnamed;

import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.FileExplorerActivity;

/**
 * Work of FileExplorerActivity. kind 0: open the storage browser (ExternalFilesFragment);
 * kind 1 (background): list the folders that hold photos, one entry per folder, and hand them to the
 * activity's handler.
 */
public final class LoadTask implements Runnable {
    public final FileExplorerActivity activity;
    public final int kind;

    public LoadTask(FileExplorerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only 0 navigates; any other kind value runs the folder scan.
        if (kind == 0) {
            if (!activity.isFinishing()) {
                Navigator2.navigate(activity, ExternalFilesFragment.class, null, R.id.pa, true);
            }
            return;
        }
        LinkedHashMap<String, FileEntry> folders = new LinkedHashMap<>();
        // The column order fixes the cursor indexes read below: 0 is the file path, 1 is the
        // bucket name.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    String folder = new File(path).getParent();
                    // The first row seen for a folder wins, and later rows from that folder are
                    // skipped; a path with no parent is skipped too.
                    if (folder == null || folders.containsKey(folder)) {
                        continue;
                    }
                    FileEntry entry = new FileEntry();
                    entry.path = path;
                    String name = cursor.getString(1);
                    // With no bucket name the folder's own name is used: a photo at
                    // /x/DCIM/Camera/a.jpg gives "Camera".
                    entry.name = TextUtils.isEmpty(name) ? new File(folder).getName() : name;
                    entry.media = true;
                    folders.put(folder, entry);
                }
            }
        } catch (Exception e) {
            // A failed query is only printed; the folders found so far, possibly none, are still
            // sent.
            e.printStackTrace();
        }
        activity.handler.obtainMessage(0, new ArrayList<>(folders.values())).sendToTarget();
    }
}
