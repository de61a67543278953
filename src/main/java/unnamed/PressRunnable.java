/*
 * A Runnable with two actions, chosen by kind, over a shared TouchState. Kind 0 asks the view's
 * parent to stop intercepting touches. Any other kind takes over a long press: it cancels the
 * view's own touch handling and sets longPressTriggered.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class PressRunnable implements Runnable {
   public final int kind;
   public final TouchState owner;

   public PressRunnable(TouchState var1, int var2) {
      this.kind = var2;
      this.owner = var1;
   }

   @Override
   public void run() {
      ViewParent var2;
      switch (this.kind) {
         case 0:
            var2 = this.owner.view.getParent();
            // A detached view has no parent, so nothing happens.
            if (var2 != null) {
               var2.requestDisallowInterceptTouchEvent(true);
               return;
            }
            break;
         default:
            TouchState var1 = this.owner;
            var1.prepare();
            View var3 = var1.view;
            // prepare runs first; only an enabled view that is not long-clickable and that
            // isEligible accepts is taken over, otherwise nothing changes.
            if (var3.isEnabled() && !var3.isLongClickable() && var1.isEligible()) {
               var3.getParent().requestDisallowInterceptTouchEvent(true);
               long var5 = SystemClock.uptimeMillis();
               // Action 3 is MotionEvent.ACTION_CANCEL, so the view drops its pressed state; the
               // event is recycled after use.
               MotionEvent var7 = MotionEvent.obtain(var5, var5, 3, 0.0F, 0.0F, 0);
               var3.onTouchEvent(var7);
               var7.recycle();
               var1.longPressTriggered = true;
               return;
            }
      }

   }
}
