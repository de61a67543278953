package unnamed;

import android.content.Context;
import android.content.Intent;

import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity;

/**
 * The Pro page's app-wide state: how many times it has shown with its close countdown (ProUnlockFragment: the first
 * two showings wait before the page can be closed; DeferredAction2 counts them), and the way on to the main page
 * after a purchase made from the intro.
 */
public final class TextLayoutCache {
    /** Showings of the Pro page that started the close countdown, since the app started. */
    public static int count;

    private TextLayoutCache() {
    }

    /** Opens the main page as the only page of the task (the intro and its Pro page are done). */
    public static void openMainPage(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
