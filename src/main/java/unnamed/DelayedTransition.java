package unnamed;

/**
 * Transition type of an edit page whose enter animation waits until the page says its content is ready
 * (BaseEditFragment2.flushPendingTransition).
 */
public final class DelayedTransition extends FlowUtils {
    public static final DelayedTransition INSTANCE = new DelayedTransition();

    @Override
    public String toString() {
        return Strings.decode("", "");
    }
}
