/*
 * Flow that wraps another flow so that each collector is replaced by a TransactionCollector
 * holding the original collector, the work database and the dispatcher config. collect forwards to
 * the delegate and returns its suspended marker or Unit.
 */
package unnamed;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import androidx.work.impl.WorkDatabase_Impl;

public final class TransactionWrapper implements Flow {
    public final WorkDatabase_Impl database;
    public final Flow delegate;
    public final CallbackDispatcher transactionConfig;

    public TransactionWrapper(Flow delegate, WorkDatabase_Impl database,
                              CallbackDispatcher transactionConfig) {
        this.delegate = delegate;
        this.database = database;
        this.transactionConfig = transactionConfig;
    }

    @Override
    public final Object collect(FlowCollector coroutineScope, Continuation continuation2) {
        Object result = this.delegate.collect(new TransactionCollector(coroutineScope, this.database, this.transactionConfig),
                continuation2);
        // Handing back the suspended marker lets the caller's coroutine wait; any other result
        // means collection has finished.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
