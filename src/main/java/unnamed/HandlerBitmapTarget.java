package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class HandlerBitmapTarget extends SizedTarget {
    public final Handler handler;
    public final int messageWhat;
    public final long deliveryTime;
    public Bitmap resource;

    public HandlerBitmapTarget(Handler handler2, int i, long j) {
        this.handler = handler2;
        this.messageWhat = i;
        this.deliveryTime = j;
    }

    @Override
    public final void onReady(Object obj, UrlFilter filter) {
        this.resource = (Bitmap) obj;
        Handler handler = this.handler;
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.deliveryTime);
    }

    @Override
    public final void onCleared(Drawable drawable) {
        this.resource = null;
    }
}
