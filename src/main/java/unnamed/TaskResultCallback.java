/*
 * Completion listener for a string-valued Task: on success it stores the result in
 * DeviceInfo.values under a fixed key. Failed tasks are ignored, and any exception while storing
 * is printed instead of thrown.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskResultCallback implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        try {
            if (task.isSuccessful()) {
                String result = (String) task.getResult();
                String token = null;
                if (result != null) {
                    String text = result.toString();
                    if (text != null) {
                        token = text;
                    }
                }

                // A null result is stored as an empty string rather than skipped.
                if (token == null) {
                    token = "";
                }

                String key = Strings.decode("", "");
                DeviceInfo.values.put(key, token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
