package unnamed;

import android.os.Bundle;

/**
 * Posted on the event bus when the edit history changes (undo/redo availability).
 * {@link #state}: 0 = nothing to undo or redo, 1 = undo possible, 2 = redo possible, 3 = both.
 * ParcelableFactory (type 2) rebuilds one from a parcel (index, bundle).
 */
public class EditChangedEvent {
    public int state;
    public int action;
    public int index;
    public Bundle bundle;

    public EditChangedEvent() {
    }

    public EditChangedEvent(int state) {
        this.state = state;
        this.action = state;
    }
}
