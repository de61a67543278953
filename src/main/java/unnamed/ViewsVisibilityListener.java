/*
 * Swaps one view out for a group of others when a transition finishes: on end it unregisters
 * itself, sets view to GONE (8) and each listed view to VISIBLE (0), so this runs once per
 * transition. onTransitionStart removes and re-adds itself on the same transition; cancel, pause
 * and resume do nothing.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ViewsVisibilityListener implements TransitionListener {
    public final View view;
    /**
     * Raw list; every element has to be a View or the cast in onTransitionEnd throws.
     */
    public final ArrayList views;

    public ViewsVisibilityListener(View view, ArrayList views) {
        this.view = view;
        this.views = views;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        this.view.setVisibility(8);
        ArrayList arrayList = this.views;
        int size = arrayList.size();

        for (int i = 0; i < size; ++i) {
            ((View) arrayList.get(i)).setVisibility(0);
        }
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }
}
