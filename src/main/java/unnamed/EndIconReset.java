/*
 * A task that, in mode 0, takes the long-click handling off its host's end icon. It clears the
 * stored listener, removes the listener from the view, and passes the view with null to a shared
 * helper. Any other mode does nothing.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconReset extends BaseTask {
   public final int mode;

   public EndIconReset(EndIconHost host, int mode) {
      super(host);
      this.mode = mode;
   }

   public void releaseEndIcon() {
      switch(this.mode) {
      case 0:
         EndIconHost host = this.host;
         host.endIconLongClickListener = null;
         CheckableImageButton iconView = host.endIconView;
         iconView.setOnLongClickListener(null);
         CommonUtils.setLongClickListener(iconView, null);
         return;
      default:
         return;
      }
   }
}
