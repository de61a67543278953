/*
 * Immutable menu-row model plus a factory that builds the menu rows in display order. Rows with
 * viewType 5, an empty subtitle, action 0 and icon 0 separate the groups. Some rows depend on the
 * device or build: one is added only when offline, one only when AdUtils.isSupported holds, and a
 * further block only when the build is not a release build.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ToolMenuItem {
   public final int viewType;
   public final int actionId;
   public final String title;
   public final String subtitle;
   public final int iconRes;
   public final int spanSize;

   /**
    * The parameter order is title, subtitle, viewType, actionId, iconRes, spanSize, unlike the
    * field order, so the int arguments are easy to swap.
    */
   public ToolMenuItem(String title, String subtitle, int viewType, int actionId, int iconRes, int spanSize) {
      this.viewType = viewType;
      this.actionId = actionId;
      this.title = title;
      this.subtitle = subtitle;
      this.iconRes = iconRes;
      this.spanSize = spanSize;
   }

   public static ArrayList<ToolMenuItem> createMenuItems(Context context) {
      ArrayList<ToolMenuItem> items = new ArrayList<>();
      Resources resources = context.getResources();
      items.add(new ToolMenuItem(resources.getString(R.string.a3s), "", 5, 0, 0, 5));
      items.add(new ToolMenuItem(resources.getString(R.string.a1i), resources.getString(R.string.a1k), 0, 3, R.drawable.u6, 2));
      String languageTitle = resources.getString(R.string.a3w);
      ArrayList supportedLocales = LocaleConfig.supported;
      String language = AppPrefs.getStoredLabel(context);
      Locale locale = Locale.getDefault();
      // The subtitle falls back to the default locale's display language only when the stored
      // label is empty or null; otherwise it is the stored label.
      items.add(new ToolMenuItem(languageTitle, TextUtils.isEmpty(language) && locale != null ? locale.getDisplayLanguage() : language, 0, 1, R.drawable.u2, 3));
      // This row appears only when NetworkUtils.isConnected returns false.
      if(!NetworkUtils.isConnected(context)) {
         items.add(new ToolMenuItem(resources.getString(R.string.a1q), resources.getString(R.string.a3p), 4, 14, R.drawable.tw, 3));
      }

      items.add(new ToolMenuItem(resources.getString(R.string.a3q), resources.getString(R.string.a3p), 0, 4, R.drawable.ty, 4));
      items.add(new ToolMenuItem(resources.getString(R.string.a3r), "", 5, 0, 0, 5));
      items.add(new ToolMenuItem(resources.getString(R.string.jq), resources.getString(R.string.a1k), 0, 15, R.drawable.u4, 2));
      if(AdUtils.isSupported(context)) {
         items.add(new ToolMenuItem(context.getString(R.string.a09), resources.getString(R.string.a09), 0, 6, R.drawable.u5, 3));
      }

      items.add(new ToolMenuItem(context.getString(R.string.a46), resources.getString(R.string.a40), 0, 5, R.drawable.u7, 4));
      items.add(new ToolMenuItem(resources.getString(R.string.a3t), "", 5, 0, 0, 5));
      items.add(new ToolMenuItem(resources.getString(R.string.a3y), resources.getString(R.string.a3y), 0, 7, R.drawable.u3, 2));
      items.add(new ToolMenuItem(resources.getString(R.string.a41), resources.getString(R.string.a41), 0, 35, R.drawable.u8, 4));
      // Every row in this block is added only when ViewUtils2.isReleaseBuild returns false.
      if(!ViewUtils2.isReleaseBuild(context)) {
         items.add(new ToolMenuItem(StringDecoder.decode("", ""), "", 5, 0, 0, 5));
         items.add(new ToolMenuItem(StringDecoder.decode("", ""), "", 0, 9, R.drawable.u9, 2));
         items.add(new ToolMenuItem(StringDecoder.decode("", ""), "", 0, 18, R.drawable.u9, 3));
         items.add(new ToolMenuItem(StringDecoder.decode("", ""), "", 0, 36, R.drawable.u9, 3));
         items.add(new ToolMenuItem(StringDecoder.decode("", ""), "", 0, 20, R.drawable.u9, 3));
         items.add(new ToolMenuItem(StringDecoder.decode("", ""), "", 0, 22, R.drawable.u9, 3));
         items.add(new ToolMenuItem(StringDecoder.decode("", ""), StringDecoder.decode("", ""), 0, 39, R.drawable.u9, 3));
         // -1 is the default when the preference is absent; any value other than 0 or 1, including
         // -1, picks the third label.
         int mode = AppPrefs.getPreferences(context).getInt(StringDecoder.decode("", ""), -1);
         String modeLabel;
         if(mode == 0) {
            modeLabel = StringDecoder.decode("", "");
         } else if(mode == 1) {
            modeLabel = StringDecoder.decode("", "");
         } else {
            modeLabel = StringDecoder.decode("", "");
         }

         items.add(new ToolMenuItem(StringDecoder.decode("", ""), modeLabel, 0, 40, R.drawable.u9, 3));
         items.add(new ToolMenuItem(StringDecoder.decode("", ""), "", 0, 41, R.drawable.u9, 3));
         items.add(new ToolMenuItem(StringDecoder.decode("", ""), "", 2, 37, R.drawable.u9, 3));
         items.add(new ToolMenuItem(StringDecoder.decode("", ""), "", 2, 38, R.drawable.u9, 3));
         items.add(new ToolMenuItem(StringDecoder.decode("", ""), "", 2, 16, R.drawable.u9, 3));
         // This row is added only when the integer resource equals 1.
         if(context.getResources().getInteger(R.integer.e) == 1) {
            items.add(new ToolMenuItem(StringDecoder.decode("", ""), "", 2, 48, R.drawable.u9, 3));
         }

         items.add(new ToolMenuItem(StringDecoder.decode("", ""), "", 2, 17, R.drawable.u9, 4));
      }

      return items;
   }
}
