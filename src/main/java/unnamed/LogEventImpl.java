/*
 * Immutable log event holding event and uptime timestamps, an optional code, compliance data, a
 * source extension as bytes and as JSON text, a timezone offset, network info and experiment ids.
 * equals and hashCode cover all nine fields: object fields are compared null-safely and the byte
 * array by content. toString lists every field.
 */
package unnamed;

import java.util.Arrays;

public final class LogEventImpl extends LogEventBase {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final ComplianceDataImpl complianceData;
    public final long eventUptimeMs;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final Qb networkConnectionInfo;
    public final Eb experimentIds;

    public LogEventImpl(long eventTimeMs, Integer eventCode, ComplianceDataImpl complianceData, long eventUptimeMs,
                        byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds,
                        Qb networkConnectionInfo, Eb experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        // The array is stored as given, with no copy, so later changes to it by the caller alter
        // this event's equality, hash and toString.
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    @Override
    public final boolean equals(Object obj) {
        Object self = this;
        // Identity short-circuits to true before any field is compared.
        if (self != obj) {
            if (!(obj instanceof LogEventBase)) {
                return false;
            }
            LogEventImpl other = (LogEventImpl) obj;
            if (eventTimeMs != other.eventTimeMs) {
                return false;
            }
            Integer code = eventCode;
            if (code == null ? other.eventCode != null : !code.equals(other.eventCode)) {
                return false;
            }
            ComplianceDataImpl data = complianceData;
            if (data == null ? other.complianceData != null : !data.equals(other.complianceData)) {
                return false;
            }
            if (eventUptimeMs != other.eventUptimeMs) {
                return false;
            }
            byte[] otherExtension;
            if (obj instanceof LogEventImpl) {
                otherExtension = ((LogEventImpl) obj).sourceExtension;
            } else {
                otherExtension = other.sourceExtension;
            }
            // Arrays.equals compares contents and treats two null arrays as equal, so distinct
            // arrays holding the same bytes match.
            if (!Arrays.equals(sourceExtension, otherExtension)) {
                return false;
            }
            String s = sourceExtensionJsonProto3;
            if (s == null ? other.sourceExtensionJsonProto3 != null : !s.equals(other.sourceExtensionJsonProto3)) {
                return false;
            }
            if (timezoneOffsetSeconds != other.timezoneOffsetSeconds) {
                return false;
            }
            Qb info = networkConnectionInfo;
            if (info == null ? other.networkConnectionInfo != null : !info.equals(other.networkConnectionInfo)) {
                return false;
            }
            Eb ids = experimentIds;
            if (ids == null ? other.experimentIds != null : !ids.equals(other.experimentIds)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long time = eventTimeMs;
        Integer code = eventCode;
        // Each long is folded to an int by XORing its high and low halves; for example,
        // 0x1_0000_0001 gives 1 ^ 1 = 0. Each step XORs in a field hash, with null as 0, then
        // multiplies by 1000003, which is the same number as 0xf4243.
        int hash = (((int) (time ^ time >>> 32) ^ 0xf4243) * 1000003 ^ (code == null ? 0 : code.hashCode())) * 1000003;
        ComplianceDataImpl data = complianceData;
        hash = (hash ^ (data == null ? 0 : data.hashCode())) * 1000003;
        long uptime = eventUptimeMs;
        // Arrays.hashCode hashes the byte contents, which matches the content comparison in
        // equals.
        hash = ((hash ^ (int) (uptime ^ uptime >>> 32)) * 1000003 ^ Arrays.hashCode(sourceExtension)) * 1000003;
        String s = sourceExtensionJsonProto3;
        hash = (hash ^ (s == null ? 0 : s.hashCode())) * 1000003;
        long offset = timezoneOffsetSeconds;
        Qb info = networkConnectionInfo;
        hash = ((hash ^ (int) (offset ^ offset >>> 32)) * 1000003 ^ (info == null ? 0 : info.hashCode())) * 1000003;
        Eb ids = experimentIds;
        // The last field is XORed in without a trailing multiply.
        return hash ^ (ids != null ? ids.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes themselves rather than the array's identity string.
        return "LogEvent{eventTimeMs=" + eventTimeMs + ", eventCode=" + eventCode + ", complianceData=" + complianceData + ", eventUptimeMs=" + eventUptimeMs + ", sourceExtension=" + Arrays.toString(sourceExtension) + ", sourceExtensionJsonProto3=" + sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + timezoneOffsetSeconds + ", networkConnectionInfo=" + networkConnectionInfo + ", experimentIds=" + experimentIds + "}";
    }
}
