package unnamed;

import android.view.View;

/** Hears the bottom sheet of a panel (CustomBottomSheetBehavior): its state changes and its sliding. */
public interface BottomSheetBehaviorListener {
    void onBehaviorStateChanged(View bottomSheet, int newState);

    void onBehaviorSlide(View bottomSheet, float slideOffset);
}
