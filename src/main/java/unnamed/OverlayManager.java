package unnamed;

import android.view.View;
import android.view.ViewGroup;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * Moves the screen's ad slot over a full-screen dialog (LoadingDialog): the ad views shown in the host screen's slot
 * (R.id.d0) go into the dialog's own slot while it shows; the dialog clears {@code attachedView} when it goes and the
 * host shows its slot again.
 */
public final class OverlayManager {
    public static final OverlayManager INSTANCE = new OverlayManager();

    /** The dialog slot the ad views were moved into, or null. */
    public ViewGroup attachedView;

    private OverlayManager() {
    }

    public void attach(HostActivity activity, ViewGroup container) {
        if (activity == null || container == null) {
            return;
        }
        this.attachedView = container;
        ViewGroup slot = activity.findViewById(R.id.d0);
        if (slot == null || slot == container) {
            return;
        }
        while (slot.getChildCount() > 0) {
            View child = slot.getChildAt(0);
            slot.removeViewAt(0);
            container.addView(child);
        }
    }
}
