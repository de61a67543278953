package unnamed;

/** The kinds of the events the online (AI) features send over the event bus. */
public enum EventType {
    API_ERROR,
    COMPLETED,
    DETECTION_ERROR,
    ERROR,
    ERROR_NETWORK,
    ERROR_SERVER_CREDIT,
    ERROR_SERVER_TOO_MANY_TASKS,
    FAILED,
    FAILED_WITH_CODE,
    FAILED_WITH_DETAIL,
    FAILURE,
    FINISHED,
    LIMIT_REACHED,
    LOADING,
    MESSAGE,
    NOTICE,
    PROGRESS,
    PROGRESS_PROJECT,
    REDIRECT,
    REPORT_ITEM,
    RESULT,
    SERVER_NOTICE,
    SERVER_REJECTED,
    SHOW_ERROR,
    SHOW_NOTICE,
    SHOW_SECOND_NOTICE,
    SUCCEEDED,
    SUCCESS;
}
