/*
 * Transition listener that, on onAdded, hands up to two key and value-list pairs to
 * TransitionSupport.replaceTargets, and on onChanged detaches itself from the transition.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainNode extends SimpleTransitionListener {
    public final TransitionSupport support;
    public final Object firstKey;
    public final ArrayList firstValues;
    public final Object secondKey;
    public final ArrayList secondValues;

    public ChainNode(TransitionSupport support, Object firstKey, ArrayList firstValues, Object secondKey, ArrayList secondValues) {
        super();
        this.support = support;
        this.firstKey = firstKey;
        this.firstValues = firstValues;
        this.secondKey = secondKey;
        this.secondValues = secondValues;
    }

    @Override
    public final void onAdded(TransitionBase transition) {
        TransitionSupport support = this.support;
        Object key = this.firstKey;
        // A null key skips its pair. Each non-null key is passed with its own list and a null
        // third argument.
        if(key != null) {
            support.replaceTargets(key, this.firstValues, null);
        }

        key = this.secondKey;
        if(key != null) {
            support.replaceTargets(key, this.secondValues, null);
        }
    }

    @Override
    public final void onChanged(TransitionBase transition) {
        // Once removed, later events on this transition no longer reach this listener.
        transition.removeListener(this);
    }
}
