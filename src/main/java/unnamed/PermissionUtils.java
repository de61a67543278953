/*
 * Checks and requests storage-related runtime permissions whose names depend on the Android
 * version. hasPermission and hasPartialAccess read the current grant state, and isGranted reads a
 * map of permission results. requestPermissions asks for REQUIRED_PERMISSIONS, which the static
 * block chooses once from SDK_INT, and records under ASKED_KEY that it asked.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.List;
import java.util.Map;

public abstract class PermissionUtils {

   public static final List REQUIRED_PERMISSIONS;
   public static final int REQUEST_CODE = 1;
   public static final String ASKED_KEY = "storage_permission_asked";


   public static boolean hasPermission(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      int sdk = Build.VERSION.SDK_INT;
      // The version-gated checks are tried in turn and any grant (0) wins. The last check runs on
      // every version, so older devices rely on it alone.
      return sdk >= 33 && ColorCompat.checkSelfPermission(context, Strings.decode("", "")) == 0
            || sdk >= 34 && ColorCompat.checkSelfPermission(context, Strings.decode("", "")) == 0
            || ColorCompat.checkSelfPermission(context, Strings.decode("", "")) == 0;
   }

   /** True when the system would explain one of these permissions before asking again (refused once, not for good). */
   public static boolean shouldShowRationale(Activity activity, List permissions) {
      // Each element is cast to String; an empty list gives false.
      for (Object permission : permissions) {
         if (ActivityCompat.shouldShowRequestPermissionRationale(activity, (String) permission)) {
            return true;
         }
      }
      return false;
   }

   /** Asks for the storage permissions; the answer comes to the activity's onRequestPermissionsResult. */
   public static void requestPermissions(Activity activity) {
      // The flag is written before the request, so it is stored even if the user never answers;
      // apply() saves it in the background.
      AppPrefs.getPreferences(activity).edit().putBoolean(ASKED_KEY, true).apply();
      // REQUEST_CODE comes back with the result so the activity can match it to this request.
      ActivityCompat.requestPermissions(activity, (String[]) REQUIRED_PERMISSIONS.toArray(new String[0]), REQUEST_CODE);
   }

   /**
    * Expects permission names mapped to Boolean results. A missing key reads as null, which never
    * equals TRUE, so it counts as not granted. The method returns true as soon as any key checked
    * for the running version is TRUE.
    */
   public static boolean isGranted(Map map) {
      Intrinsics.checkNotNullParameter(map, "map");
      int sdk = Build.VERSION.SDK_INT;
      if((sdk < 33 || !Intrinsics.areEqual(map.get(Strings.decode("", "")), Boolean.TRUE))
            && (sdk < 34 || !Intrinsics.areEqual(map.get(Strings.decode("", "")), Boolean.TRUE))) {
         Object value = map.get(Strings.decode("", ""));
         Boolean granted = Boolean.TRUE;
         if(!Intrinsics.areEqual(value, granted) && !Intrinsics.areEqual(map.get(Strings.decode("", "")), granted)) {
            return false;
         }
      }

      return true;
   }

   public static final boolean hasPartialAccess(Context context) {
      // True only on SDK 34 and above, when one permission is granted (0) while the other is
      // denied (-1).
      return Build.VERSION.SDK_INT >= 34 && ColorCompat.checkSelfPermission(context, Strings.decode("", "")) == 0
            && ColorCompat.checkSelfPermission(context, Strings.decode("", "")) == -1;
   }

   static {
      int sdk = Build.VERSION.SDK_INT;
      if(sdk > 32) {
         Strings.decode("", "");
      } else if(sdk > 29) {
         Strings.decode("", "");
      } else {
         Strings.decode("", "");
      }

      List permissions;
      // Picks the list by version: two permissions from SDK 34, one on 33, one for 30 to 32, and
      // one below that.
      if(sdk >= 34) {
         permissions = ListUtils2.toList(new String[]{Strings.decode("", ""), Strings.decode("", "")});
      } else if(sdk >= 33) {
         permissions = ViewUtils2.listOf(Strings.decode("", ""));
      } else if(sdk > 29) {
         permissions = ViewUtils2.listOf(Strings.decode("", ""));
      } else {
         permissions = ViewUtils2.listOf(Strings.decode("", ""));
      }

      REQUIRED_PERMISSIONS = permissions;
   }
}
