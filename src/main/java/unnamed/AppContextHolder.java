package unnamed;

import android.content.Context;

public final class AppContextHolder {

   public final Context appContext;

   public AppContextHolder(Context appContext) {
      ArgChecks.checkNotNullParameter(appContext, "appContext");
      this.appContext = appContext;
   }

}
