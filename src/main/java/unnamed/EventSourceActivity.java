package unnamed;

import androidx.lifecycle.LiveData;

/**
 * A host activity of the Pro page (ProUnlockFragment) that tells it how many items the user may still unlock: the
 * page shows each new count (ActionHandler kind 0).
 */
public interface EventSourceActivity {
    LiveData getEvents();
}
