package unnamed;

/** Common base of the value holders (IntValueHolder). */
public abstract class BaseValueHolder {
}
