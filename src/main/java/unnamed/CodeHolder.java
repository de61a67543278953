package unnamed;

/** A save's result as a code and a message (DispatchTask4 kind 28 hands it to the result page). */
public final class CodeHolder {
    public String code;
    public String message;
}
