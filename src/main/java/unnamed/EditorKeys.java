/*
 * Holds two shared key patterns, one built from "ef" and one from "nm" and "v", plus five
 * per-instance state values.
 */
package unnamed;

public final class EditorKeys {
    public static final PatternHolder effectKey = PatternHolder.of("ef");
    public static final PatternHolder nameValueKeys = PatternHolder.of("nm", "v");
    public PrimaryStateValue primaryState;
    public StateValue secondaryState;
    public StateValue tertiaryState;
    public StateValue quaternaryState;
    public StateValue quinaryState;
}
