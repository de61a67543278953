/*
 * Forwards one kind of event to a FragmentManager. The kind fixed at construction chooses both how
 * param is cast and which manager method receives it. Every branch does nothing while M() returns
 * false.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {
    public final int kind;
    public final FragmentManager fragmentManager;

    public FragmentManagerConsumer(FragmentManager _fragmentManager, int _kind) {
        this.kind = _kind;
        fragmentManager = _fragmentManager;
    }

    @Override
    public final void accept(Object param) {
        // Kinds 0, 1 and 2 expect a Configuration, an Integer and a ToggleState. Kind 3, or any
        // other value, expects a VisibilityState, and a param of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                Configuration configuration = (Configuration) param;
                FragmentManager manager = this.fragmentManager;
                if (!manager.M()) {
                    return;
                }
                manager.i(false, configuration);
                return;
            }
            case 1: {
                Integer flags = (Integer) param;
                FragmentManager manager = this.fragmentManager;
                if (!manager.M()) return;
                // Only TRIM_MEMORY_COMPLETE is forwarded; every other trim level is dropped.
                if (flags.intValue() == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
                    manager.m(false);
                }
                return;
            }
            case 2: {
                ToggleState toggleState = (ToggleState) param;
                FragmentManager manager = this.fragmentManager;
                if (!manager.M()) return;
                manager.n(toggleState.enabled, false);
                return;
            }
            default: {
                VisibilityState visibilityState = (VisibilityState) param;
                FragmentManager manager = this.fragmentManager;
                if (!manager.M()) {
                    return;
                }
                manager.s(visibilityState.visible, false);
            }
        }
    }
}
