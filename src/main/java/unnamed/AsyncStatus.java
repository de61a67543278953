package unnamed;

/** Life of a BackgroundTask2: not started yet, running, or finished (onPostExecute / onCancelled ran). */
public enum AsyncStatus {
    PENDING,
    RUNNING,
    FINISHED
}
