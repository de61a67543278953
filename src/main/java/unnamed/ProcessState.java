package unnamed;

/** The states an AI server job (cartoon, facelift) reports through ProcessEvent. */
public enum ProcessState {
    PROGRESS,
    SUCCESS,
    FAILED,
    REJECTED,
    UNAVAILABLE
}
