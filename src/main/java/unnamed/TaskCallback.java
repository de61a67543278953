package unnamed;

public interface TaskCallback {

	void onTaskStarted(DisposeHandle handle);

	void onResult(Boolean success);
}
