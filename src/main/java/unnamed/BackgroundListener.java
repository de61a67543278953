/*
 * Listens for Play services background-state changes while holding a reference to its owner; the
 * config and file-system arguments are not stored.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class BackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
   public final BackgroundOwner owner;

   public BackgroundListener(BackgroundOwner var1, DetectorConfig config, PlatformFileSystem var3) {
      this.owner = var1;
   }

   @Override
   public final void onBackgroundStateChanged(boolean var1) {
      BackgroundOwner var2 = this.owner;
      var2.getClass();
      // A move to the background returns at once; only a foreground change reaches the second
      // owner access.
      if(var1){return;}
      var2.getClass();
   }
}
