/*
 * Animates a view's clip bounds between two scene states inside a transition framework.
 * captureClipBounds records the clip rectangle of each visible view. When the view has no clip, it
 * also records the full view size as fallback bounds. createAnimator then builds an ObjectAnimator
 * over those rectangles. It attaches a ClipListener that is registered both on the animator and on
 * the transition. The transition reports itself as seekable.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ClipBoundsTransition extends Transition {
    public static final String[] TRANSITION_PROPERTIES = {"android:clipBounds:clip"};
    public static final Rect EMPTY_RECT = new Rect();

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        captureClipBounds(transitionValues, false);
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        captureClipBounds(transitionValues, true);
    }

    public static void captureClipBounds(TransitionValues transitionValues, boolean endValue) {
        Rect clipRect;
        View view = transitionValues.view;
        // Visibility 8 is View.GONE. Gone views record nothing, so createAnimator later finds no
        // clip key and returns null.
        if (view.getVisibility() != 8) {
            if (endValue) {
                // Only end values look at a rectangle stored as a view tag. When that tag is
                // unset, the live clip bounds are used instead.
                clipRect = (Rect) view.getTag(R.id.aby);
            } else {
                clipRect = null;
            }
            if (clipRect == null) {
                clipRect = view.getClipBounds();
            }
            // This is an identity check against the shared EMPTY_RECT sentinel, not equals, so a
            // separate empty Rect is kept as a real clip.
            if (clipRect == EMPTY_RECT) {
                clipRect = null;
            }
            transitionValues.values.put("android:clipBounds:clip", clipRect);
            // A null clip means the view is unclipped, so its whole area is recorded instead. For
            // example, a 200x100 view records 0,0,200,100.
            if (clipRect == null) {
                transitionValues.values.put("android:clipBounds:bounds", new Rect(0, 0, view.getWidth(), view.getHeight()));
            }
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null || endValues == null || !startValues.values.containsKey("android:clipBounds:clip") || !endValues.values.containsKey("android:clipBounds:clip")) {
            return null;
        }
        Rect start = (Rect) startValues.values.get("android:clipBounds:clip");
        Rect end = (Rect) endValues.values.get("android:clipBounds:clip");
        // Neither side has a clip, so there is nothing to animate.
        if (start == null && end == null) {
            return null;
        }
        Rect startBounds = start;
        if (start == null) {
            startBounds = (Rect) startValues.values.get("android:clipBounds:bounds");
        }
        Rect endBounds = end;
        if (end == null) {
            endBounds = (Rect) endValues.values.get("android:clipBounds:bounds");
        }
        // For example, an unclipped 200x100 start and an end clip of 0,0,200,100 compare equal, so
        // no animator is made.
        if (startBounds.equals(endBounds)) {
            return null;
        }
        View view = endValues.view;
        // Applies the raw start value, which is null when the view was unclipped, before the
        // animator runs from startBounds.
        view.setClipBounds(start);
        Rect intermediateclip = new Rect();
        IndexedEvaluator e = new IndexedEvaluator(1);
        e.reuse = intermediateclip;
        Animator animator = ObjectAnimator.ofObject(view, ViewAnimationUtils2.CLIP_BOUNDS, e, new Rect[]{startBounds, endBounds});
        ClipListener listener = new ClipListener(view, start, end);
        animator.addListener(listener);
        // The same listener instance also hears transition events, not only animator events.
        addListener(listener);
        return animator;
    }

    @Override
    public final String[] getTransitionProperties() {
        return TRANSITION_PROPERTIES;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    public ClipBoundsTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
