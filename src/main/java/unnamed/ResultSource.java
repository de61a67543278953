package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** The task that a result receiver completes with the answer code of a Play flow. */
public final class ResultSource {
    public final TaskCompletionSource<Integer> completionSource = new TaskCompletionSource<>();

    public Task<Integer> getTask() {
        return completionSource.getTask();
    }
}
