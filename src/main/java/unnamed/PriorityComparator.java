package unnamed;

/**
 * The shrinker's merged class of small stateless singletons (companion objects and the like): one instance per
 * kind. Kind 29 is SettingActivity's companion; NeverMatcher makes kind 21 and TaggedDelegate
 * kind 2.
 */
public final class PriorityComparator {
    public final int kind;

    public PriorityComparator(int kind) {
        this.kind = kind;
    }
}
