/*
 * Runnable that does one of two view jobs chosen by kind: 0 refreshes the target's circle view,
 * and any other value gives the target a blank ARGB_8888 bitmap of its current size in
 * colorSnapshot.
 */
package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;
import android.graphics.Bitmap;

public final class BitmapTask implements Runnable {
    public final int kind;
    public final ItemView target;

    public BitmapTask(ItemView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ItemView.refreshCircleView(this.target);
                return;
            }
            default: {
                ItemView view = this.target;
                try {
                    // Bitmap.createBitmap rejects zero sizes, so a view that has not been laid out
                    // keeps its old snapshot.
                    if (view.getWidth() > 0 && view.getHeight() > 0) {
                        view.colorSnapshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    }
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
