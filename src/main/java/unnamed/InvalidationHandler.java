/*
 * Function object whose work depends on kind. Kind 0 receives the set of table ids that changed,
 * snapshots every registered observer under the registry lock, works out which of each observer's
 * table names were touched, and asks that observer's invalidation client to broadcast those names
 * through its remote service. Any other kind passes the argument, cast to Throwable, to a
 * FailureHandler receiver. Both paths return Unit.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.os.RemoteException;
import android.util.Log;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class InvalidationHandler extends FunctionReferenceBase implements Function1 {
    public final int kind;

    public InvalidationHandler(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        Collection collection;
        switch (this.kind) {
            case 0:
                Set set = (Set) obj;
                Intrinsics.checkNotNullParameter(set, "p0");
                ObserverRegistry registry = (ObserverRegistry) this.receiver;
                ReentrantLock reentrantLock = registry.lock;
                reentrantLock.lock();
                Iterable<ObserverEntry> entries;
                try {
                    // The observers are copied to a list while locked, so the lock is already
                    // released when the remote calls below are made.
                    entries = ListHelper.toList(registry.observers.values());
                } finally {
                    reentrantLock.unlock();
                }
                for (ObserverEntry entry : entries) {
                    Objects.requireNonNull(entry);
                    int[] iArr = entry.tableIds;
                    int length = iArr.length;
                    Collection collection2 = EmptyCollections.EMPTY;
                    // Zero ids give the empty collection, one id reuses the entry's prebuilt
                    // single-name set, and more ids are filtered index by index, tableIds[i]
                    // pairing with tableNames[i]; for example ids {3,7}, names {a,b} and changed
                    // set {7} give {b}.
                    if (length == 0) {
                        collection = collection2;
                    } else if (length != 1) {
                        ElementCollector collector = new ElementCollector();
                        int length2 = iArr.length;
                        for (int i = 0; i < length2; i++) {
                            if (set.contains(iArr[i])) {
                                collector.add(entry.tableNames[i]);
                            }
                        }
                        collection = TextLayoutCache.build(collector);
                    } else {
                        collection = set.contains(iArr[0]) ? entry.singleTableSet : collection2;
                    }
                    if (!collection.isEmpty()) {
                        PatternHolder patternHolder = entry.owner;
                        Objects.requireNonNull(patternHolder);
                        InvalidationClient client = (InvalidationClient) patternHolder.target;
                        // Nothing is sent when the client is stopped or its service is null; a
                        // RemoteException only logs a warning, and the loop moves on to the
                        // remaining observers.
                        if (!client.stopped.get()) {
                            try {
                                InvalidationService invalidationService = client.service;
                                if (invalidationService != null) {
                                    String[] strArr = (String[]) collection.toArray(new String[0]);
                                    invalidationService.broadcastInvalidation(client.clientId, strArr);
                                }
                            } catch (RemoteException e) {
                                Log.w("ROOM", "Cannot broadcast invalidation", e);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                ((FailureHandler) this.receiver).onFailure((Throwable) obj);
                return Unit.INSTANCE;
        }
    }
}
