package unnamed;

/** Where the editor's save stands (recorded for the save analytics). */
public enum SaveStatus {
    IDLE,
    SAVING,
    SAVED,
    FAILED
}
