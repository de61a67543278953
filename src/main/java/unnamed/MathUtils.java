package unnamed;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import java.util.concurrent.ThreadLocalRandom;
import kotlin.Pair;

/** Shared geometry steps (distances, angles, cross products, lerp) and small helpers. */
public final class MathUtils {
    /** The dialog the settings screen shows now. */
    public static android.app.Dialog dialog;

    private MathUtils() {
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    /** The distance of the point (px, py) from the line through (x1, y1) and (x2, y2). */
    public static double pointToLineDistance(float x1, float y1, float x2, float y2, float px, float py) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        double length = Math.hypot(dx, dy);
        if (length == 0.0d) {
            return Math.hypot(px - x1, py - y1);
        }
        return Math.abs(dy * (px - x1) - dx * (py - y1)) / length;
    }

    /** (a * b - c) * d: the product of two cross products. */
    public static float crossTerm(float a, float b, float c, float d) {
        return (a * b - c) * d;
    }

    /** (a - b) * t + c. */
    public static float combine(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }

    /** size / divisor / height * width. */
    public static float computeScale(float size, float divisor, float height, float width) {
        return size / divisor / height * width;
    }

    public static float scaleByRatio(float size, float divisor, float height, float width) {
        return size / divisor / height * width;
    }

    /** The angle in degrees of the point around the center. */
    public static float angleOf(PointF point, PointF center) {
        return (float) Math.toDegrees(Math.atan2(point.y - center.y, point.x - center.x));
    }

    /** The angle in degrees of the line through the first two touch points. */
    public static float multiTouchAngle(MotionEvent event) {
        double dx = event.getX(0) - event.getX(1);
        double dy = event.getY(0) - event.getY(1);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    /** A random number from min (included) until max (excluded); min when the range is empty. */
    public static int randomInt(int min, int max) {
        return max > min ? ThreadLocalRandom.current().nextInt(min, max) : min;
    }

    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /** A bundle of the pairs (text, numbers, flags, parcelables, serializables, bundles). */
    public static Bundle bundleOf(Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof android.os.Parcelable) {
                bundle.putParcelable(key, (android.os.Parcelable) value);
            } else if (value instanceof java.io.Serializable) {
                bundle.putSerializable(key, (java.io.Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }

    /** Shows or hides the view; with animate, it fades in or out. */
    public static void setVisibleAnimated(final android.view.View view, final boolean visible, boolean animate) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        if (!animate) {
            view.setAlpha(1.0f);
            view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
            return;
        }
        if (visible) {
            view.setAlpha(0.0f);
            view.setVisibility(android.view.View.VISIBLE);
            view.animate().alpha(1.0f).setDuration(200L).start();
        } else {
            view.animate().alpha(0.0f).setDuration(200L).withEndAction(() -> {
                view.setVisibility(android.view.View.GONE);
                view.setAlpha(1.0f);
            }).start();
        }
    }

    public static void animateVisibility(android.view.View view, boolean visible, boolean animate) {
        setVisibleAnimated(view, visible, animate);
    }

    /**
     * Slides the view up into place (fading in) over {@code duration} ms after {@code delay} ms: from {@code distance}
     * below when it is hidden, else from where a running slide-out (kept in its tag a_t) left it.
     */
    public static void slideIn(android.view.View view, long duration, long delay, int distance) {
        Object running = view.getTag(photoeditor.ai.photo.editor.photoeditorpro.R.id.a_t);
        if (running instanceof android.animation.Animator) {
            ((android.animation.Animator) running).cancel();
        }
        if (view.getVisibility() != android.view.View.VISIBLE) {
            view.setTranslationY(distance);
            view.setAlpha(0.0f);
            view.setVisibility(android.view.View.VISIBLE);
        }
        view.animate().cancel();
        view.animate().translationY(0.0f).alpha(1.0f).setDuration(duration).setStartDelay(delay).start();
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Fades the view out and hides it (GONE), then runs endAction when there is one. */
    public static void setListener(final android.view.View view, final Runnable endAction) {
        if (view == null) {
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        view.animate().cancel();
        view.animate().alpha(0.0f).setDuration(200L).withEndAction(() -> {
            view.setVisibility(android.view.View.GONE);
            view.setAlpha(1.0f);
            if (endAction != null) {
                endAction.run();
            }
        }).start();
    }

    /** A new, empty set for int arrays (an ArraySet: small and compared by identity of its elements). */
    public static java.util.Set newIntArraySet() {
        return new android.util.ArraySet();
    }
}
