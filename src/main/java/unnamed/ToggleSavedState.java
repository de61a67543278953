/*
 * View saved state carrying one checked flag alongside the superclass state; CREATOR is what
 * Android uses to rebuild the state from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ToggleSavedState extends View.BaseSavedState {
   public static final Parcelable.Creator<ToggleSavedState> CREATOR = new ParcelCreator(21);
   public boolean isChecked;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      // Written after the superclass data, as 1 for true and 0 for false.
      parcel.writeInt(this.isChecked ? 1 : 0);
   }

   public ToggleSavedState(Parcel parcel) {
      super(parcel);
   }

   public ToggleSavedState(Parcelable superState) {
      super(superState);
   }
}
