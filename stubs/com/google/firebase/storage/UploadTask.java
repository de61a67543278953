// Stand-in for Firebase Cloud Storage (com.google.firebase:firebase-storage), not served here.
// An upload that fails at once: the storage service cannot be reached (Tasks.await throws ExecutionException).
package com.google.firebase.storage;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Wraps a task created already failed and forwards every query, listener and continuation to it,
 * so Tasks.await on an upload throws ExecutionException. The library's UploadTask really sends the
 * bytes, reports progress and fails with StorageException; this one extends Task directly, and its
 * failure is a plain IOException naming the reference path.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    private final Task<TaskSnapshot> outcome;

    UploadTask(StorageReference reference) {
        this.outcome = Tasks.forException(new IOException("Firebase Storage is not available: " + reference.getPath()));
    }

    /** Cancels the upload; false when it has ended already (here it always has: it failed at once). */
    public boolean cancel() {
        return !outcome.isComplete();
    }

    /** State of an upload: the metadata of the stored file once it is uploaded. */
    public class TaskSnapshot {
        public StorageMetadata getMetadata() {
            return null;
        }
    }

    @Override public boolean isComplete() { return outcome.isComplete(); }
    @Override public boolean isSuccessful() { return outcome.isSuccessful(); }
    @Override public boolean isCanceled() { return outcome.isCanceled(); }
    @Override public TaskSnapshot getResult() { return outcome.getResult(); }
    @Override public <X extends Throwable> TaskSnapshot getResult(Class<X> type) throws X { return outcome.getResult(type); }
    @Override public Exception getException() { return outcome.getException(); }
    @Override public Task<TaskSnapshot> addOnCompleteListener(OnCompleteListener<TaskSnapshot> l) { outcome.addOnCompleteListener(l); return this; }
    @Override public Task<TaskSnapshot> addOnCompleteListener(Executor e, OnCompleteListener<TaskSnapshot> l) { outcome.addOnCompleteListener(e, l); return this; }
    @Override public Task<TaskSnapshot> addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> l) { outcome.addOnSuccessListener(l); return this; }
    @Override public Task<TaskSnapshot> addOnSuccessListener(Executor e, OnSuccessListener<? super TaskSnapshot> l) { outcome.addOnSuccessListener(e, l); return this; }
    @Override public Task<TaskSnapshot> addOnFailureListener(OnFailureListener l) { outcome.addOnFailureListener(l); return this; }
    @Override public Task<TaskSnapshot> addOnFailureListener(Executor e, OnFailureListener l) { outcome.addOnFailureListener(e, l); return this; }
    @Override public Task<TaskSnapshot> addOnCanceledListener(OnCanceledListener l) { outcome.addOnCanceledListener(l); return this; }
    @Override public <R> Task<R> continueWith(Continuation<TaskSnapshot, R> c) { return outcome.continueWith(c); }
    @Override public <R> Task<R> continueWith(Executor e, Continuation<TaskSnapshot, R> c) { return outcome.continueWith(e, c); }
    @Override public <R> Task<R> continueWithTask(Continuation<TaskSnapshot, Task<R>> c) { return outcome.continueWithTask(c); }
    @Override public <R> Task<R> continueWithTask(Executor e, Continuation<TaskSnapshot, Task<R>> c) { return outcome.continueWithTask(e, c); }
    @Override public <R> Task<R> onSuccessTask(SuccessContinuation<TaskSnapshot, R> c) { return outcome.onSuccessTask(c); }
    @Override public <R> Task<R> onSuccessTask(Executor e, SuccessContinuation<TaskSnapshot, R> c) { return outcome.onSuccessTask(e, c); }
}
