/*
 * Click listener that hands each click on to a TextInputFragment; the kind value picks a switch
 * branch, but every branch ends in the same target.onClick(view) call.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder3 implements View.OnClickListener {
   public final int kind;
   public final TextInputFragment target;

   public ClickForwarder3(TextInputFragment target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      TextInputFragment fragment = this.target;
      switch(kind) {
         case 0:
            fragment.onClick(view);
            break;
         default:
            fragment.onClick(view);
            return;
      }

   }
}
