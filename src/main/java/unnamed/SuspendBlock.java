package unnamed;

public interface SuspendBlock {
    Object runSuspend(Object obj);

    Object createWith(Ur continuation, Object value);
}
