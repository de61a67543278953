package unnamed;

/** Event posted when the user confirms leaving the current task (exit dialog): the open editing page closes. */
public final class TaskEvent {
    public TaskEvent() {
    }
}
