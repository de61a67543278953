/*
 * Callable reference to FlowCollector.emit used as a three-argument function: apply casts the
 * first argument to FlowCollector and emits the second with the third as continuation. One shared
 * INSTANCE is created at class load.
 */
package unnamed;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class FlowEmitFunction extends AbstractCallableReference implements TriFunction {
    public static final FlowEmitFunction INSTANCE = new FlowEmitFunction(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public FlowEmitFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object apply(Object p1, Object p2, Object p3) {
        return ((FlowCollector) p1).emit(p2, (Continuation) p3);
    }
}
