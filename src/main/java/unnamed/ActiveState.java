/*
 * Holds one fixed active flag for the IncompleteState contract. It has no handler list, and
 * toString shows the flag as Active or New after an Empty{ prefix.
 */
package unnamed;

public final class ActiveState implements IncompleteState {

    public final boolean active;

    public ActiveState(boolean z) {
        this.active = z;
    }

    @Override
    public final HandlerList getList() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        return MiscUtils2.appendClosing(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }
}
