/*
 * Immutable value pairing a crash report with its session id and the file it belongs to. The
 * constructor rejects only a null session id, and equals, hashCode and toString all cover the
 * three fields.
 */
package unnamed;

import java.io.File;

public final class CrashReportWithSession {
    public final File reportFile;
    public final CrashReport report;
    public final String sessionId;

    public CrashReportWithSession(CrashReport report, String sessionId, File reportFile) {
        this.report = report;
        // report and reportFile are stored without checks, while equals and hashCode call methods
        // on them.
        if (sessionId != null) {
            this.sessionId = sessionId;
            this.reportFile = reportFile;
            return;
        } else {
            throw new NullPointerException("Null sessionId");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof CrashReportWithSession) {
                CrashReportWithSession obj = (CrashReportWithSession) other;
                CrashReport otherReport = obj.report;
                // Fields are compared in order report, sessionId, reportFile; any mismatch falls
                // through to false.
                if (this.report.equals(otherReport)) {
                    if (this.sessionId.equals(obj.sessionId)) {
                        if (this.reportFile.equals(obj.reportFile)) {
                            return true;
                        }
                    }
                }
            }
        } else {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR and multiplication by 1000003 in turn, with int overflow
        // wrapping, so field order changes the result.
        int i = (this.report.hashCode() ^ 1000003) * 1000003;
        int j = this.sessionId.hashCode() ^ i;
        return (j * 1000003) ^ this.reportFile.hashCode();
    }

    @Override
    public final String toString() {
        return "CrashlyticsReportWithSessionId{report=" + this.report + ", sessionId=" + this.sessionId + ", reportFile=" + this.reportFile + "}";
    }
}
