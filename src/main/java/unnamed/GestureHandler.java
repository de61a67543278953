package unnamed;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Finds the two-finger turn on an editor view (the cutout editor's shape mode): while two fingers are down, each
 * move reports the angle they turned by since the last one, around the point between them, to {@link #listener}.
 */
public final class GestureHandler {
    public final Context context;
    public EditorCallback listener;
    private boolean rotating;
    private float lastAngle;

    public GestureHandler(Context context) {
        this.context = context;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    rotating = true;
                    lastAngle = angleOf(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (rotating && event.getPointerCount() >= 2) {
                    float angle = angleOf(event);
                    float delta = angle - lastAngle;
                    // the shortest way round: a turn across +-180 degrees is small, not a whole circle
                    if (delta > 180.0F) {
                        delta -= 360.0F;
                    } else if (delta < -180.0F) {
                        delta += 360.0F;
                    }
                    lastAngle = angle;
                    if (delta != 0.0F && listener != null) {
                        listener.onRotate(delta, (event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() <= 2) {
                    rotating = false;
                } else if (rotating && event.getActionIndex() < 2) {
                    int first = event.getActionIndex() == 0 ? 1 : 0;
                    lastAngle = (float) Math.toDegrees(Math.atan2(event.getY(2) - event.getY(first), event.getX(2) - event.getX(first)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                rotating = false;
                break;
            default:
                break;
        }
    }

    private static float angleOf(MotionEvent event) {
        double dx = event.getX(1) - event.getX(0);
        double dy = event.getY(1) - event.getY(0);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }
}
