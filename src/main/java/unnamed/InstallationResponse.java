/*
 * Immutable response record with a uri, an id, a refresh token, an auth token and an int response
 * code, compared and hashed by value. The code works like an enum: 0 is unset, 1 prints as OK and
 * 2 as BAD_CONFIG. equals and hashCode handle 0 themselves and pass other codes to ListUtils.
 */
package unnamed;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthToken authToken;
    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, AuthToken authToken, int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override // java.lang.Object
    public final String toString() {
        int code = this.responseCode;
        // Maps the code for display: 1 gives "OK", 2 gives "BAD_CONFIG", and any other value, 0
        // included, prints "null".
        return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + (code != 1 ? code != 2 ? "null" : "BAD_CONFIG" : "OK") + "}";
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Fields are compared null-safely in declaration order, and the first mismatch ends at the
        // return false.
        if (obj instanceof InstallationResponse) {
            InstallationResponse installationResponse = (InstallationResponse) obj;
            String str = this.uri;
            if (str != null ? str.equals(installationResponse.uri) : installationResponse.uri == null) {
                String str2 = this.fid;
                if (str2 != null ? str2.equals(installationResponse.fid) : installationResponse.fid == null) {
                    String str3 = this.refreshToken;
                    if (str3 != null ? str3.equals(installationResponse.refreshToken) : installationResponse.refreshToken == null) {
                        AuthToken authToken = this.authToken;
                        if (authToken != null ? authToken.equals(installationResponse.authToken) : installationResponse.authToken == null) {
                            int code = this.responseCode;
                            // A code of 0 matches only another 0; nonzero codes are compared by
                            // ListUtils.equalsCode.
                            if (code == 0) {
                                if (installationResponse.responseCode == 0) {
                                    return true;
                                }
                            } else if (ListUtils.equalsCode(code, installationResponse.responseCode)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.uri;
        // Uses the same multiply-by-1000003 and XOR chain as the other value types, with null
        // contributing 0 before each multiply.
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        String str2 = this.fid;
        int hashCode2 = (hashCode ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.refreshToken;
        int hashCode3 = (hashCode2 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        AuthToken authToken = this.authToken;
        int hashCode4 = (hashCode3 ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        int code = this.responseCode;
        // A zero code contributes 0 and any other code uses ListUtils.hashCodeOf, mirroring the
        // zero case in equals.
        return (code != 0 ? ListUtils.hashCodeOf(code) : 0) ^ hashCode4;
    }
}
