/*
 * Coroutine lambda that takes a product list and, when the owner's current key equals a decoded
 * constant, passes the list to the owner's updateProducts. invoke() builds a fresh copy through
 * create() and runs it at once; the body never suspends, so the result is Unit.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class ProductListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final TransitionTarget owner;

    public ProductListUpdater(TransitionTarget y, Continuation continuation2) {
        super(2, continuation2);
        this.owner = y;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProductListUpdater v = new ProductListUpdater(owner, continuation);
        // The argument becomes the list that invokeSuspend reads.
        v.value = obj;
        return v;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProductListUpdater v = (ProductListUpdater) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        v.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = (List) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the resume value is rethrown before the list is used.
        ResultUtils.throwOnFailure(obj);
        TransitionTarget y = this.owner;
        if (Intrinsics.areEqual(y.currentKey, StringDecoder.decode("", ""))) {
            y.updateProducts(list);
        }
        return Unit.INSTANCE;
    }
}
