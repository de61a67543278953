package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import androidx.work.impl.WorkDatabase_Impl;

public final class TransactionWrapper implements FlowCollector {
    public final WorkDatabase_Impl database;
    public final FlowCollector delegate;
    public final CallbackDispatcher transactionConfig;

    public TransactionWrapper(FlowCollector delegate, WorkDatabase_Impl database,
                              CallbackDispatcher transactionConfig) {
        this.delegate = delegate;
        this.database = database;
        this.transactionConfig = transactionConfig;
    }

    @Override
    public final Object collect(CoroutineScope coroutineScope, Continuation continuation2) {
        Object result = this.delegate.collect(new TransactionCollector(coroutineScope, this.database, this.transactionConfig),
                continuation2);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
