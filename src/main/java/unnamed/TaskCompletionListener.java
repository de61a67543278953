/*
 * Adapts one of four Play Services task listener types to a single invoke call, with caseId
 * picking the type. 0 passes the result to an OnSuccessListener. 1 passes result.exception to an
 * OnFailureListener. 2 passes the task itself to an OnCompleteListener. Any other value calls
 * OnCanceledListener. Every branch records the task in TaskTracking.registry before notifying, so
 * the recording happens even if the listener throws.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class TaskCompletionListener implements ListenerInvoker {
    public final int caseId;
    public final ListenableTask task;

    public TaskCompletionListener(ListenableTask task, int caseId) {
        this.caseId = caseId;
        this.task = task;
    }

    @Override
    public void invoke(Object $this$invokeIfSuccess, UploadResult result) {
        // The listener argument must match the caseId, or the cast throws ClassCastException.
        switch (this.caseId) {
            case 0: {
                OnSuccessListener listener = (OnSuccessListener) $this$invokeIfSuccess;
                ListenableTask current = task;
                TaskTracking.registry.record(current);
                listener.onSuccess(result);
                break;
            }
            case 1: {
                OnFailureListener listener = (OnFailureListener) $this$invokeIfSuccess;
                ListenableTask current = task;
                TaskTracking.registry.record(current);
                listener.onFailure(result.exception);
                break;
            }
            case 2: {
                OnCompleteListener listener = (OnCompleteListener) $this$invokeIfSuccess;
                ListenableTask current = task;
                TaskTracking.registry.record(current);
                // Completion hands the listener the task itself, not the result.
                listener.onComplete(current);
                break;
            }
            default: {
                OnCanceledListener listener = (OnCanceledListener) $this$invokeIfSuccess;
                ListenableTask current = task;
                TaskTracking.registry.record(current);
                listener.onCanceled();
                break;
            }
        }
    }
}
