package unnamed;

/** Transition type of an edit page whose enter animation starts at once. */
public final class InstantTransition extends FlowUtils {
    public static final InstantTransition INSTANCE = new InstantTransition();

    @Override
    public String toString() {
        return Strings.decode("", "");
    }
}
