package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

/**
 * A background job on one bitmap that reports its result to a handler once (ImageEnhanceTask): the bitmap, the
 * handler, whether the result message went out, the cancel flag, the retry count and the app context it works in.
 */
public abstract class BitmapTask2 implements Runnable {
    public final Bitmap bitmap;
    public final Handler handler;
    public final Context target;
    public boolean messageSent;
    public volatile boolean cancelled;
    public int attempts;

    public BitmapTask2(Bitmap bitmap, Handler handler) {
        this.bitmap = bitmap;
        this.handler = handler;
        this.target = AppContext.get();
    }
}
