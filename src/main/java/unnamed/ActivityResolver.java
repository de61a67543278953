package unnamed;

import android.content.Intent;

import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity;

/**
 * The home screen's presenter side that reads an incoming intent: the answer is negative when the intent is not
 * for the home screen, 2 when it names a page the home screen opens, other values when it was handled otherwise.
 */
public interface ActivityResolver {
    int resolve(MainActivity activity, boolean alreadyHandled, Intent intent);
}
