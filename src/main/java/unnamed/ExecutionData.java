/*
 * Holds one execution record: a thread list, an exception, app-exit info, a signal and a binary
 * list, each stored in a final field by the constructor. equals, hashCode and toString walk these
 * five fields in the same order, so objects that compare equal also produce the same hash.
 */
package unnamed;

import java.util.List;

public final class ExecutionData extends ExecutionBase {
    public final List threads;
    public final ExecutionException2 exception;
    public final AppExitInfo appExitInfo;
    public final SignalInfo signal;
    public final List binaries;

    /**
     * The arguments are stored as passed in, so a list that the caller changes later also changes
     * what this object holds.
     */
    public ExecutionData(List threads, ExecutionException2 exception, AppExitInfo appExitInfo, SignalInfo signal, List binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExecutionBase)) {
            return false;
        }
        ExecutionBase executionBase = (ExecutionBase) obj;
        // threads, exception and appExitInfo can be null: two nulls count as equal, and a null
        // against a non-null value counts as different.
        List list = this.threads;
        if (list == null ? ((ExecutionData) executionBase).threads != null : !list.equals(((ExecutionData) executionBase).threads)) {
            return false;
        }
        ExecutionException2 executionException2 = this.exception;
        if (executionException2 == null ? ((ExecutionData) executionBase).exception != null : !executionException2.equals(((ExecutionData) executionBase).exception)) {
            return false;
        }
        AppExitInfo appExitInfo = this.appExitInfo;
        if (appExitInfo == null ? ((ExecutionData) executionBase).appExitInfo == null : appExitInfo.equals(((ExecutionData) executionBase).appExitInfo)) {
            ExecutionData executionData = (ExecutionData) executionBase;
            SignalInfo signalInfo = executionData.signal;
            // signal and binaries have no null branch; equals is called directly on this object's
            // values.
            if (this.signal.equals(signalInfo) && this.binaries.equals(executionData.binaries)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        List list = this.threads;
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash,
        // using 0 for a null field; for example, null threads give 1000003 ^ 0 = 1000003 to start.
        int hashCode = 1000003 ^ (list == null ? 0 : list.hashCode());
        ExecutionException2 executionException2 = this.exception;
        int hashCode2 = ((hashCode * 1000003) ^ (executionException2 == null ? 0 : executionException2.hashCode())) * 1000003;
        AppExitInfo appExitInfo = this.appExitInfo;
        // signal and binaries are hashed directly, with no null branch, which matches how equals
        // treats them.
        return ((((hashCode2 ^ (appExitInfo != null ? appExitInfo.hashCode() : 0)) * 1000003) ^ this.signal.hashCode()) * 1000003) ^ this.binaries.hashCode();
    }

    public String toString() {
        return "Execution{threads=" + this.threads + ", exception=" + this.exception + ", appExitInfo=" + this.appExitInfo + ", signal=" + this.signal + ", binaries=" + this.binaries + "}";
    }
}
