/*
 * Holds an application Context that must be non-null at construction, and also exposes the
 * process-wide context from ContextHolder through a static accessor.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder {

   public final Context appContext;

   public AppContextHolder(Context appContext) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
      this.appContext = appContext;
   }

   /** The application context (ContextHolder.getAppContext). */
   public static Context getAppContext() {
      return ContextHolder.getAppContext();
   }

}
