package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Photo picker opened inside the editor; its result goes to PickerCallbacks. */
public class PhotoPickerFragment extends EditorToolFragment {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
