/*
 * Glide target that keeps the loaded bitmap and posts a message with what = 1 to a Handler at a
 * fixed time, so the bitmap reaches the handler's thread on schedule.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class HandlerBitmapTarget extends CustomTarget {
    public final Handler handler;
    public final int messageWhat;
    public final long deliveryTime;
    public Bitmap resource;

    public HandlerBitmapTarget(Handler handler2, int messageWhat, long deliveryTime) {
        this.handler = handler2;
        this.messageWhat = messageWhat;
        this.deliveryTime = deliveryTime;
    }

    @Override
    public final void onResourceReady(Object obj, Transition filter) {
        this.resource = (Bitmap) obj;
        Handler handler = this.handler;
        // sendMessageAtTime takes an absolute time on the SystemClock.uptimeMillis clock. The
        // message's obj is this target, from which the receiver reads resource.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.deliveryTime);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Drops the reference when Glide reclaims the bitmap, so a receiver that runs later must
        // check resource for null.
        this.resource = null;
    }
}
