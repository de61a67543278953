/*
 * Reacts to the remote binder's death by failing all work waiting on the holder's connection. Each
 * queued PendingRequest gets a RemoteException naming the service. Each pending
 * TaskCompletionSource then fails the same way, and both collections are emptied.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;

public final class RemoteServiceDeathRecipient implements IBinder.DeathRecipient {
    public final ConnectionHolder holder;

    public RemoteServiceDeathRecipient(ConnectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void binderDied() {
        ConnectionHolder holder = this.holder;
        ServiceLogger logger = holder.logger;
        int i = 0;
        logger.log("reportBinderDeath");
        if (holder.service.get() != null) {
            throw new ClassCastException();
        }
        logger.log("%s : Binder has died.", holder.name);
        // The request list is walked by index and cleared outside the lock; the task set is
        // handled under holder.lock.
        ArrayList pending = holder.pending;
        int size = pending.size();
        while (i < size) {
            Object element = pending.get(i);
            i++;
            PendingRequest request = (PendingRequest) element;
            String name = String.valueOf(holder.name);
            request.fail(new RemoteException(name.concat(" : Binder has died.")));
        }
        pending.clear();
        synchronized (holder.lock) {
            HashSet pendingTasks = holder.pendingTasks;
            for (TaskCompletionSource source : (HashSet<TaskCompletionSource>) pendingTasks) {
                String name = String.valueOf(holder.name);
                // trySetException leaves an already completed task unchanged, so a task finished
                // elsewhere keeps its result.
                source.trySetException(new RemoteException(name.concat(" : Binder has died.")));
            }
            pendingTasks.clear();
        }
    }
}
