/*
 * Reads the app's manifest meta-data once, at construction, and answers session settings from it:
 * an enabled flag, a restart timeout and a sampling rate. Each of the three getters returns null
 * when its key is absent, so callers can tell a missing setting from a stored false or zero.
 * resolve does no work and returns Unit immediately.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.content.Context;
import android.os.Bundle;

public final class MetaDataSessionConfig implements ValueProvider {
   public final Bundle metaData;

   public MetaDataSessionConfig(Context appContext) {
      try {
         // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not filled in. A
         // null bundle is replaced by Bundle.EMPTY so the getters need no null check.
         Bundle bundle = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 128).metaData;
         this.metaData = bundle == null ? Bundle.EMPTY : bundle;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final Object resolve(Continuation continuation) {
      return Unit.INSTANCE;
   }

   @Override
   public final Boolean asBoolean() {
      Bundle bundle = this.metaData;
      Boolean result;
      if (bundle.containsKey("firebase_sessions_enabled")) {
         result = bundle.getBoolean("firebase_sessions_enabled");
      } else {
         result = null;
      }

      return result;
   }

   @Override
   public final SessionSource asSource() {
      Bundle bundle = this.metaData;
      SessionSource result;
      if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
         // The meta-data value is read as an int and paired with SECONDS to build the timeout.
         long timeout = IntSource.toDuration(bundle.getInt("firebase_sessions_sessions_restart_timeout"), TimeUnitPair.SECONDS);
         result = new SessionSource(timeout);
      } else {
         result = null;
      }

      return result;
   }

   @Override
   public final Double asDouble() {
      Bundle bundle = this.metaData;
      Double result;
      if (bundle.containsKey("firebase_sessions_sampling_rate")) {
         result = bundle.getDouble("firebase_sessions_sampling_rate");
      } else {
         result = null;
      }

      return result;
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
