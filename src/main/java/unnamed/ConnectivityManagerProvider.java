/*
 * Supplies the platform ConnectivityManager by asking the stored Context for the "connectivity"
 * system service on each get call.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityManagerProvider implements ServiceProvider {
   public final Context context;

   public ConnectivityManagerProvider(Context context) {
      this.context = context;
   }

   @Override
   public Object get() {
      Object service = this.context.getSystemService("connectivity");
      return (ConnectivityManager)service;
   }
}
