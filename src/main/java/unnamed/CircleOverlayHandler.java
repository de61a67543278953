package unnamed;

import androidx.fragment.app.Fragment;

/** The face reshape page (ReshapeFragment) as the listener of its circle (CircleOverlayView). */
public final class CircleOverlayHandler implements CircleOverlayListener {
    public final Fragment fragment;

    public CircleOverlayHandler(Fragment fragment) {
        this.fragment = fragment;
    }
}
