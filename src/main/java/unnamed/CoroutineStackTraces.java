/*
 * All work happens in the static initializer when the class first loads. It builds a synthetic
 * stack element named after AnimatorFactory. It also resolves two class names and falls back to
 * fixed Kotlin coroutine class names if a lookup throws.
 */
package unnamed;

public abstract class CoroutineStackTraces {
    public static final int RECOVERY_MODE = 0;

    static {
        // A fresh Exception captures the current stack, and its top frame supplies the file name
        // and line number for the synthetic element.
        Throwable stackTrace = new Exception();
        String simpleName = AnimatorFactory.class.getSimpleName();
        StackTraceElement element = stackTrace.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        Object canonicalName;
        try {
            canonicalName = ReceiverContinuation.class.getCanonicalName();
        } catch (Throwable th) {
            // failureOf wraps the thrown error as a result object, and errorOf below tells success
            // and failure apart.
            canonicalName = ResultUtils.failureOf(th);
        }
        // When the lookup failed, the literal Kotlin class name is used in place of the canonical
        // name. The same pattern repeats for the second name.
        String baseContinuationName = (String) (ResultInspector.errorOf(canonicalName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : canonicalName);
        Object canonicalName2;
        try {
            canonicalName2 = CoroutineStackTraces.class.getCanonicalName();
        } catch (Throwable threadB) {
            canonicalName2 = ResultUtils.failureOf(threadB);
        }
        String recoveryClassName = (String) (ResultInspector.errorOf(canonicalName2) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : canonicalName2);
    }
}
