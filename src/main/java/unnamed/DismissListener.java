/*
 * Dialog dismiss listener whose type picks how target is read. Any non-zero type casts target to
 * androidx.fragment.app.i and calls its onDismiss with its mDialog when that is set. Type 0 only
 * reads the class of a non-null DismissCallback and calls none of its methods.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
   public final int type;
   public final Object target;

   public DismissListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      if (this.type != 0) {
         androidx.fragment.app.i fragment = (androidx.fragment.app.i)this.target;
         if (fragment.mDialog != null) {
            fragment.onDismiss(fragment.mDialog);
         }

      } else {
         DismissCallback callback = (DismissCallback)this.target;
         if (callback != null) {
            callback.getClass();
         }

      }
   }
}
