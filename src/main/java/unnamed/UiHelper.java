package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

/** Shows tips: a toast drawn with the tip's own layout (its text in android:id/message), on the main thread. */
public final class UiHelper {
    private UiHelper() {
    }

    public static void showTip(ItemNameProvider tip) {
        if (tip == null || tip.text == null || tip.layoutItem == null) {
            return;
        }
        Runnable show = () -> {
            AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
            if (app == null) {
                return;
            }
            View view = tip.layoutItem.createView(app);
            TextView message = view.findViewById(android.R.id.message);
            if (message != null) {
                message.setText(tip.text);
            }
            Toast toast = new Toast(app);
            toast.setView(view);
            toast.setDuration(tip.duration);
            toast.setGravity(tip.layoutItem.getGravity(), 0, tip.layoutItem.getMargin());
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
