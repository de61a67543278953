package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import java.util.LinkedHashMap;

public final class ContextAwareTask extends Lambda implements Function0 {
   public final int mode;
   public final Context context;

   /**
    * A lambda bound to an Android Context; mode selects what {@link #invoke()} does.
    */
   public ContextAwareTask(Context configContext, int mode) {
      super(0);
      this.mode = mode;
      this.context = configContext;
   }

   /** Modes 0 and 1 return a preferences store; any other mode loads, saves and registers the analytics key. */
   @Override
   public final Object invoke() {
      final Context ctx = this.context;
      switch (this.mode) {
         // nothing constructs mode 0 (the other store's file): kept as it was, not compiled
         /*
         case 0:
            return CommonUtils2.getPreferencesFile(ctx, StoreKind.PRIMARY);
         */
         case 1:
            // the store's preferences file (Logger8.getPreferencesFile: files/datastore/<name>.preferences_pb)
            return Logger8.getPreferencesFile(ctx, Strings.decode("", ""));
         // nothing constructs the default mode (the install-source key is read, kept and registered): kept as it
         // was, not compiled
         /*
         default:
            final Scope storeConfig = new Scope(6);
            AnalyticsConfig obj = AnalyticsConfig.INSTANCE;
            AnalyticsConfig.INSTANCE.getClass();
            String value = storeConfig.readString(ctx, AnalyticsConfig.storageKey);
            if (value == null) {
               value = "";
            }

            AnalyticsConfig.defaultKey = value;
            AnalyticsConfig.defaultKey = value;
            AnalyticsConfig.getEditor(ctx).putString(Strings.get("", ""), value).apply();

            if (TransitionUtils.isGlideModuleName(AnalyticsConfig.defaultKey)) {
               ConfigStore.update((ConfigStore) AnalyticsConfig.configStore.getValue(), 3, AnalyticsConfig.defaultKey, 1, 24);
               AnalyticsConfig.storedState = 3;
               AnalyticsConfig.getEditor(ctx).putInt(Strings.get("", ""), 3).apply();
            }

            LinkedHashMap registry = DeviceInfo.registry;
            DeviceInfo.register(AnalyticsConfig.currentKey, AnalyticsConfig.defaultKey);

            return Unit.INSTANCE;
         */
         default:
            return Unit.INSTANCE;
      }

   }

}
