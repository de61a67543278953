// Stand-in for the Google Play services Tasks API (com.google.android.gms.tasks, play-services-tasks), not served here.
// A small working implementation: a task completes once, listeners run when it does.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds tasks that are already settled or that an executor settles, blocks for a task's outcome,
 * and combines several tasks into one that settles when the last of them does. The library's await
 * throws IllegalStateException on the main thread and NullPointerException for a null task; these
 * await methods make neither check, so they block whatever thread calls them.
 */
public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.trySetResult(result);
        return task;
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.trySetException(e);
        return task;
    }

    public static <TResult> Task<TResult> forCanceled() {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.trySetCanceled();
        return task;
    }

    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        TaskImpl<TResult> task = new TaskImpl<>();
        executor.execute(() -> {
            try {
                task.trySetResult(callable.call());
            } catch (Exception e) {
                task.trySetException(e);
            } catch (Throwable t) {
                task.trySetException(new RuntimeException(t));
            }
        });
        return task;
    }

    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        if (!task.isComplete()) {
            TaskImpl<Void> done = new TaskImpl<>();
            task.addOnCompleteListener(t -> done.trySetResult(null));
            done.await();
        }
        return resultOf(task);
    }

    public static <TResult> TResult await(Task<TResult> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        if (!task.isComplete()) {
            TaskImpl<Void> done = new TaskImpl<>();
            task.addOnCompleteListener(t -> done.trySetResult(null));
            if (!done.await(unit.toMillis(timeout))) throw new TimeoutException("Timed out waiting for Task");
        }
        return resultOf(task);
    }

    private static <TResult> TResult resultOf(Task<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) return task.getResult();
        if (task.isCanceled()) throw new java.util.concurrent.CancellationException("Task is already canceled");
        throw new ExecutionException(task.getException());
    }

    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        if (tasks == null || tasks.isEmpty()) return forResult(null);
        TaskImpl<Void> all = new TaskImpl<>();
        AtomicInteger left = new AtomicInteger(tasks.size());
        Exception[] failure = new Exception[1];
        boolean[] canceled = new boolean[1];
        for (Task<?> t : tasks) {
            ((Task<Object>) t).addOnCompleteListener(done -> {
                synchronized (failure) {
                    if (done.isCanceled()) canceled[0] = true;
                    else if (done.getException() != null) failure[0] = done.getException();
                }
                if (left.decrementAndGet() == 0) {
                    if (failure[0] != null) all.trySetException(new ExecutionException(failure[0]));
                    else if (canceled[0]) all.trySetCanceled();
                    else all.trySetResult(null);
                }
            });
        }
        return all;
    }

    public static Task<Void> whenAll(Task<?>... tasks) {
        return whenAll(Arrays.asList(tasks));
    }

    public static Task<List<Task<?>>> whenAllComplete(Collection<? extends Task<?>> tasks) {
        List<Task<?>> list = tasks == null ? new ArrayList<>() : new ArrayList<>(tasks);
        TaskImpl<List<Task<?>>> all = new TaskImpl<>();
        if (list.isEmpty()) {
            all.trySetResult(list);
            return all;
        }
        AtomicInteger left = new AtomicInteger(list.size());
        for (Task<?> t : list) {
            ((Task<Object>) t).addOnCompleteListener(done -> {
                if (left.decrementAndGet() == 0) all.trySetResult(list);
            });
        }
        return all;
    }

    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        return whenAllComplete(Arrays.asList(tasks));
    }
}
