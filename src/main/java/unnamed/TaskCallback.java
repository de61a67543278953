/*
 * Receives a Disposable handle when a task starts and a Boolean result.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

public interface TaskCallback {

	void onTaskStarted(Disposable handle);

	void onResult(Boolean success);
}
