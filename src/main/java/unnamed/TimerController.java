/*
 * Holds timer state for a context. Only the listener is initialized, to a ViewStateHolder built
 * from the context; the other fields start at their defaults.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class TimerController {
   public final Context context;
   public boolean isRunning;
   public WrapperModel task;
   public long lastTime;
   public TimerListener listener;
   public int attempts;
   public Handler handler;

   public TimerController(Context context) {
      this.context = context;
      this.listener = new ViewStateHolder(context, 10);
   }
}
