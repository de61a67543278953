package unnamed;

/** Callback of GLBodyReshapeTouchView's automatic body reshape (setAutoCallback); the callers need no member of it. */
public interface AutoCallback {
}
