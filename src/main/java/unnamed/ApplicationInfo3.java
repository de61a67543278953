/*
 * Immutable value holding an application's identifier, version, display version, installation
 * UUID, development platform and platform version, with field-by-field equality, a matching hash
 * and a readable dump. The identifier and version are dereferenced directly in equals and
 * hashCode, so they must be non-null. The other four fields may be null and are compared
 * null-safely. toString prints an organization slot between displayVersion and installationUuid
 * that is always null.
 */
package unnamed;

public final class ApplicationInfo3 extends SessionApplication {
    public final String identifier;
    public final String version;
    public final String displayVersion;
    public final String installationUuid;
    public final String developmentPlatform;
    public final String developmentPlatformVersion;

    public ApplicationInfo3(String identifier, String version, String displayVersion, String installationUuid, String developmentPlatform, String developmentPlatformVersion) {
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        this.installationUuid = installationUuid;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SessionApplication) {
            SessionApplication other = (SessionApplication) obj;
            if (this.identifier.equals(((ApplicationInfo3) other).identifier) && this.version.equals(((ApplicationInfo3) other).version)) {
                String str = ((ApplicationInfo3) other).displayVersion;
                String str2 = this.displayVersion;
                // Each nullable field counts as equal when both values are null or when equals
                // holds; any mismatch falls through to false.
                if (str2 == null ? str == null : str2.equals(str)) {
                    String uuid = ((ApplicationInfo3) other).installationUuid;
                    String uuid2 = this.installationUuid;
                    if (uuid2 == null ? uuid == null : uuid2.equals(uuid)) {
                        String str3 = ((ApplicationInfo3) other).developmentPlatform;
                        String str4 = this.developmentPlatform;
                        if ((str4 == null ? str3 == null : str4.equals(str3))) {
                            String str5 = ((ApplicationInfo3) other).developmentPlatformVersion;
                            String str6 = this.developmentPlatformVersion;
                            if (str6 == null ? str5 == null : str6.equals(str5)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.identifier;
        int hashCode = str.hashCode();
        String str2 = this.version;
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash, in
        // the same order that equals compares the fields.
        int hashCode2 = (str2.hashCode() ^ ((hashCode ^ 1000003) * 1000003)) * 1000003;
        String str3 = this.displayVersion;
        // A null displayVersion contributes 0 to the hash.
        int hashCode3 = hashCode2 ^ (str3 == null ? 0 : str3.hashCode());
        String str4 = this.installationUuid;
        // -721379959 is 1000003 * 1000003 after 32-bit overflow (1000006000009 wraps to it), so
        // this step equals two rounds of multiplying by 1000003 with nothing XORed in between,
        // followed by installationUuid.
        int hashCode4 = (hashCode3 * (-721379959)) ^ (str4 == null ? 0 : str4.hashCode());
        String str5 = this.developmentPlatform;
        int hashCode5 = (hashCode4 * 1000003) ^ (str5 == null ? 0 : str5.hashCode());
        String str6 = this.developmentPlatformVersion;
        return (hashCode5 * 1000003) ^ (str6 != null ? str6.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Application{identifier=");
        sb.append(this.identifier);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", displayVersion=");
        sb.append(this.displayVersion);
        sb.append(", organization=");
        // The organization slot is always printed as null; no field backs it.
        sb.append((Object) null);
        sb.append(", installationUuid=");
        sb.append(this.installationUuid);
        sb.append(", developmentPlatform=");
        sb.append(this.developmentPlatform);
        sb.append(", developmentPlatformVersion=");
        // The last field and the closing brace are handed to ExceptionFactory.build along with the
        // builder, and its result is returned.
        return ExceptionFactory.build(sb, this.developmentPlatformVersion, "}");
    }
}
