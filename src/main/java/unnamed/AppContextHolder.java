package unnamed;

import android.content.Context;

public final class AppContextHolder {

   public final Context appContext;

   public AppContextHolder(Context appContext) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
      this.appContext = appContext;
   }

}
