/*
 * Runs a pending task against a target it holds only weakly, so the task does not keep an EditText
 * or RefreshTarget alive. The constructor used sets kind to 0 for an EditText and 1 for a
 * RefreshTarget. run only refreshes a kind-1 target, while execute sets input mode 1 on a kind-0
 * EditText or refreshes a kind-1 target.
 */
package unnamed;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class WeakTaskRunnable extends TaskBase {

   public final int kind;
   /**
    * The referent can be collected at any time, so each use reads it once and works with that
    * local copy.
    */
   public final WeakReference dispatch;

   public WeakTaskRunnable(RefreshTarget target) {
      this.kind = 1;
      this.dispatch = new WeakReference(target);
   }

   public WeakTaskRunnable(EditText editText) {
      this.kind = 0;
      this.dispatch = new WeakReference(editText);
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 1:
            RefreshTarget target = (RefreshTarget)this.dispatch.get();
            if (target != null) {
               target.refresh();
            }
            break;
         default:
            // A kind-0 task does nothing in run.
            break;
      }
   }

   @Override
   public final void execute() {
      switch (this.kind) {
         case 0:
            EditText editText = (EditText)this.dispatch.get();
            // get is passed on without a check, so once the EditText is collected, setInputMode
            // receives null.
            EditTextHelper.setInputMode(editText, 1);
            break;
         default:
            RefreshTarget target = (RefreshTarget)this.dispatch.get();
            if (target != null) {
               target.refresh();
            }
      }
   }
}
