package unnamed;

/** Posted on EventBus2 when the body reshape preset page (ReshapeFragment3) closes: whether it changed the body. */
public final class ChangesFlag {
    public final boolean changed;

    public ChangesFlag(boolean changed) {
        this.changed = changed;
    }
}
