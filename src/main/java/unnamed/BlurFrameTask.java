package unnamed;

import android.graphics.PointF;

public final class BlurFrameTask implements Runnable {
    public final int kind;
    public final BlurEditorController target;

    public BlurFrameTask(BlurEditorController blurEditorController, int i) {
        kind = i;
        target = blurEditorController;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                BlurEditorController controller = target;
                controller.pointUpdatePending = false;
                PointF point = controller.pendingPoint;
                controller.pendingPoint = null;
                if (point != null && controller.isReady() && controller.enabled) {
                    controller.applyPoint(point);
                    controller.onChanged.invoke();
                }
            }
            case 1 -> {
                BlurEditorController controller = target;
                controller.touchUpdatePending = false;
                TouchEvent event = controller.pendingTouch;
                controller.pendingTouch = null;
                if (event != null && controller.canApply(event.position)) {
                    controller.applyTouch(event);
                    controller.onChanged.invoke();
                }
            }
            default -> {
                BlurEditorController controller = target;
                String key = BlurEditorController.buildKey(Strings.get("", ""));
                controller.parameterStore.setFlag(key, false);
                controller.onChanged.invoke();
            }
        }
    }
}
