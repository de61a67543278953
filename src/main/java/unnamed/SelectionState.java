package unnamed;

/** The sticker selected on a pack's page (PackDetailFragment.resolveSelection): its index, -1 for none. */
public final class SelectionState {
    public int selected = -1;
}
