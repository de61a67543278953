package unnamed;

/** Common base of the delegates (EmptyDelegate is the one that does nothing). */
public abstract class BaseDelegate {
}
