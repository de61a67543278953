package unnamed;

/** Common base of the listener interfaces (ErrorListener, ExtendedListener). */
public interface BaseListener {
}
