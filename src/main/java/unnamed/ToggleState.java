/*
 * Holds a single final enabled flag.
 */
package unnamed;

public final class ToggleState {
    public final boolean enabled;

    public ToggleState(boolean isEnabled) {
        this.enabled = isEnabled;
    }
}
