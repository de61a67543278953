package unnamed;

/** Told when GLBodyReshapeTouchView's mark (pulse) animation has ended; the callers need no member of it. */
public interface MarkAnimatorEndListener {
}
