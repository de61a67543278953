/*
 * Callback that tells its SplashActivity to open the next screen and then returns Unit; the
 * activity is held for the callback's lifetime.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import photoeditor.ai.photo.editor.photoeditorpro.activity.SplashActivity;

public final class SplashFinishAction implements Function0 {
   public final SplashActivity activity;

   public SplashFinishAction(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int requestCode = SplashActivity.defaultCode;
      this.activity.openNextScreen();
      return Unit.INSTANCE;
   }
}
