/*
 * Defers work until a view is attached to a window: on attach the listener unregisters itself and
 * passes the view to InsetsHelper.requestInsets.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    @Override
    public final void onViewDetachedFromWindow(@NonNull View attachView) {
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull View view) {

        view.removeOnAttachStateChangeListener(this);

        InsetsHelper.requestInsets(view);
    }
}
