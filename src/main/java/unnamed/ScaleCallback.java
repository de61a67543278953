package unnamed;

import android.view.View;

/** The item view's rotation handle: told the rotation gesture, and asked for the overlay drawn while two photos swap. */
public interface ScaleCallback {
    void onRotateAction(float x, float y);

    View getSwapOverlapView();
}
