/*
 * An immutable pair of an fid string and an auth token string, with equality, hashing and a debug
 * string built from both; either field may be null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class InstallationId {
    public final String authToken;
    public final String fid;

    public InstallationId(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstallationId)) {
            return false;
        }
        InstallationId installationId = (InstallationId) obj;
        // Intrinsics.areEqual treats two nulls as equal, so null fields compare without a
        // NullPointerException.
        if (!Intrinsics.areEqual(this.fid, installationId.fid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authToken, installationId.authToken)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.fid;
        // A null field counts as 0. For example, fid "a" (hash 97) with a null token gives 97*31 +
        // 0 = 3007.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.authToken;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        // The token and the closing ')' are appended through MiscUtils2.appendChar, after the
        // fixed prefix and the fid.
        return MiscUtils2.appendChar(new StringBuilder("FirebaseInstallationId(fid=").append(this.fid).append(", authToken="), this.authToken, ')');
    }
}
