package unnamed;

/**
 * Shared patterns, compiled once when this class is first loaded.
 */
public abstract class FieldKeys {
    public static final PatternHolder PRIMARY_KEY = PatternHolder.compile("ef");
    public static final PatternHolder TYPE_KEY = PatternHolder.compile("ty", "v");
}
