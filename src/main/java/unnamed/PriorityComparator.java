package unnamed;

/**
 * The shrinker's merged class of small stateless singletons (companion objects and the like): one instance per
 * kind. Kind 29 is SettingActivity's companion, the other kinds belong to their owners (NeverMatcher 21,
 * TaggedDelegate 2).
 */
public final class PriorityComparator {
    public final int kind;

    public PriorityComparator(int kind) {
        this.kind = kind;
    }
}
