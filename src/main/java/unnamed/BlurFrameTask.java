/*
 * Runs one deferred action on a BlurEditorController, chosen by kind. Kinds 0 and 1 take the
 * pending touch point or BlurState out of the controller, clearing the pending flag and the stored
 * value first, and apply it only if the controller still allows it. Any other kind stores false
 * under a built parameter key. Every applied action then calls onEnter.
 */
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
                controller.touchPending = false;
                PointF point = controller.lastPoint;
                controller.lastPoint = null;
                // If either provider reports false, the point is dropped, since lastPoint is
                // already null.
                if (point != null && (Boolean) controller.isActiveProvider.invoke() && (Boolean) controller.isEnabledProvider.invoke()) {
                    controller.applyPoint(point);
                    controller.onEnter.invoke();
                }
            }
            case 1 -> {
                BlurEditorController controller = target;
                controller.pendingApply = false;
                BlurState event = controller.currentParams;
                controller.currentParams = null;
                if (event != null && controller.isModeAllowed(event.mode)) {
                    controller.applyParams(event);
                    controller.onEnter.invoke();
                }
            }
            default -> {
                BlurEditorController controller = target;
                String key = BlurEditorController.buildKey(Strings.get("", ""));
                controller.parameterStore.setBoolParam(key, false);
                controller.onEnter.invoke();
            }
        }
    }
}
