/*
 * Exposes FlowEmitFunction.INSTANCE as SCHEDULER, after passing it to
 * TransitionUtils.checkFunctionArity with 3 during class initialization.
 */
package unnamed;

public abstract class SchedulerHolder {
    public static final FlowEmitFunction SCHEDULER;

    static {
        FlowEmitFunction instance = FlowEmitFunction.INSTANCE;
        TransitionUtils.checkFunctionArity(3, instance);
    
        SCHEDULER = instance;
    }
}
