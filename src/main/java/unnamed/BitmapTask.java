package unnamed;

import android.graphics.Bitmap;

public final class BitmapTask implements Runnable {
    public final int kind;
    public final PhotoEditView target;

    public BitmapTask(PhotoEditView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PhotoEditView.refreshCircleView(this.target);
                return;
            }
            default: {
                PhotoEditView view = this.target;
                try {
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
