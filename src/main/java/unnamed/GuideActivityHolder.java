/*
 * Global holder with two static fields: a value built lazily from Callback3.defaultScopeFactory on
 * first access, and a slot for the current GuideLanguageActivity.
 */
package unnamed;
import kotlin.Lazy;

import photoeditor.ai.photo.editor.photoeditorpro.activity.GuideLanguageActivity;

public final class GuideActivityHolder {
   public static final GuideActivityHolder INSTANCE = new GuideActivityHolder();
   public static final Lazy defaultScope;
   public static GuideLanguageActivity currentActivity;

   static {
      defaultScope = ViewUtils2.lazy(Callback3.defaultScopeFactory);
   }
}
