/*
 * Error description with terminal and retry flags, both false by default.
 */
package unnamed

internal data class ErrorInfo(
    val description: String,
    val errorIsTerminal: Boolean = false,
    val isRetryCode: Boolean = false
)
