package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observers of the ResetEvent channel, one per {@code kind} (the owner is the page that observes):
 * 1 ToolListFragment: the template packs changed (value 1, from the template list page): its list is read again;
 * 3 FilterEditFragment: a sub-page changed the photo's filter (value 3): the canvas is drawn again.
 */
public final class ResetHandler implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public ResetHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object event) {
        if (!(event instanceof ResetEvent)) {
            return;
        }
        ResetEvent reset = (ResetEvent) event;
        switch (kind) {
            case 1:
                if (reset.value == 1) {
                    ((ToolListFragment) owner).reloadConfigs();
                }
                return;
            case 3:
                if (reset.value == 3) {
                    ((FilterEditFragment) owner).invalidateCanvas();
                }
                return;
            default:
        }
    }
}
