/*
 * Immutable value holding twelve nullable device and build descriptors, with value-based equality,
 * hashing and a readable text form. The constructor stores each argument as given. toString,
 * equals and hashCode then walk the fields in the same declaration order, so a new field has to be
 * added to all four members to keep equal objects hashing alike. Any field may be null, and each
 * member treats null as its own value that matches only another null.
 */
package unnamed;

public final class AndroidClientInfo extends I4 {
    /**
     * Integer rather than int so an unknown SDK level can be held as null; equals and hashCode
     * handle it the same way as the string fields.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Stores every argument without validation or copying; null is accepted for all twelve fields.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Builds text of the form AndroidClientInfo{sdkVersion=30, model=..., ...}, where
        // StringBuilder.append prints null fields as "null"; the builder, the last field and the
        // closing brace are passed to Outlines.appendAndBuild.
        return Outlines.appendAndBuild(new StringBuilder("AndroidClientInfo{sdkVersion=").append(this.sdkVersion).append(", model=").append(this.model)
                .append(", hardware=").append(this.hardware).append(", device=").append(this.device).append(", product=").append(this.product)
                .append(", osBuild=").append(this.osBuild).append(", manufacturer=").append(this.manufacturer).append(", fingerprint=").append(this.fingerprint)
                .append(", locale=").append(this.locale).append(", country=").append(this.country).append(", mccMnc=").append(this.mccMnc)
                .append(", applicationBuild="), this.applicationBuild, "}");
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // A same-reference check returns before any field is read.
        if (obj == this) {
            return true;
        }
        // Only I4 instances go on to the field comparison; anything else, null included, falls
        // through to the final false.
        if (obj instanceof I4) {
            I4 clientInfo = (I4) obj;
            Integer num = this.sdkVersion;
            // Each nested test compares one field null-safely: two nulls match, a null against a
            // non-null fails, and otherwise the field's own equals decides. The first mismatch
            // skips all deeper checks and reaches the return false at the end.
            if (num != null ? num.equals(((AndroidClientInfo) clientInfo).sdkVersion) : ((AndroidClientInfo) clientInfo).sdkVersion == null) {
                String str = this.model;
                if (str != null ? str.equals(((AndroidClientInfo) clientInfo).model) : ((AndroidClientInfo) clientInfo).model == null) {
                    String str2 = this.hardware;
                    if (str2 != null ? str2.equals(((AndroidClientInfo) clientInfo).hardware) : ((AndroidClientInfo) clientInfo).hardware == null) {
                        String str3 = this.device;
                        if (str3 != null ? str3.equals(((AndroidClientInfo) clientInfo).device) : ((AndroidClientInfo) clientInfo).device == null) {
                            String str4 = this.product;
                            if (str4 != null ? str4.equals(((AndroidClientInfo) clientInfo).product) : ((AndroidClientInfo) clientInfo).product == null) {
                                String str5 = this.osBuild;
                                if (str5 != null ? str5.equals(((AndroidClientInfo) clientInfo).osBuild) : ((AndroidClientInfo) clientInfo).osBuild == null) {
                                    String str6 = this.manufacturer;
                                    if (str6 != null ? str6.equals(((AndroidClientInfo) clientInfo).manufacturer) : ((AndroidClientInfo) clientInfo).manufacturer == null) {
                                        String str7 = this.fingerprint;
                                        if (str7 != null ? str7.equals(((AndroidClientInfo) clientInfo).fingerprint) : ((AndroidClientInfo) clientInfo).fingerprint == null) {
                                            String str8 = this.locale;
                                            if (str8 != null ? str8.equals(((AndroidClientInfo) clientInfo).locale) : ((AndroidClientInfo) clientInfo).locale == null) {
                                                String str9 = this.country;
                                                if (str9 != null ? str9.equals(((AndroidClientInfo) clientInfo).country) : ((AndroidClientInfo) clientInfo).country == null) {
                                                    String str10 = this.mccMnc;
                                                    if (str10 != null ? str10.equals(((AndroidClientInfo) clientInfo).mccMnc) : ((AndroidClientInfo) clientInfo).mccMnc == null) {
                                                        String str11 = this.applicationBuild;
                                                        // The last field; true is returned only from this
                                                        // branch, after all eleven earlier fields have
                                                        // matched.
                                                        if (str11 == null) {
                                                            if (((AndroidClientInfo) clientInfo).applicationBuild == null) {
                                                                return true;
                                                            }
                                                        } else if (str11.equals(((AndroidClientInfo) clientInfo).applicationBuild)) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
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
        // Multiply-and-XOR scheme: each field's hash, or 0 for null, is XORed into the running
        // value, which is then multiplied by 1000003 with int wraparound.
        Integer num = this.sdkVersion;
        // Seed step: an sdkVersion of 30 hashes to 30, and 30 ^ 1000003 gives 1000029 before the
        // multiply; a null sdkVersion leaves 1000003.
        int hashCode = ((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003;
        String str = this.model;
        int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.hardware;
        int hashCode3 = (hashCode2 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.device;
        int hashCode4 = (hashCode3 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        String str4 = this.product;
        int hashCode5 = (hashCode4 ^ (str4 == null ? 0 : str4.hashCode())) * 1000003;
        String str5 = this.osBuild;
        int hashCode6 = (hashCode5 ^ (str5 == null ? 0 : str5.hashCode())) * 1000003;
        String str6 = this.manufacturer;
        int hashCode7 = (hashCode6 ^ (str6 == null ? 0 : str6.hashCode())) * 1000003;
        String str7 = this.fingerprint;
        int hashCode8 = (hashCode7 ^ (str7 == null ? 0 : str7.hashCode())) * 1000003;
        String str8 = this.locale;
        int hashCode9 = (hashCode8 ^ (str8 == null ? 0 : str8.hashCode())) * 1000003;
        String str9 = this.country;
        int hashCode10 = (hashCode9 ^ (str9 == null ? 0 : str9.hashCode())) * 1000003;
        String str10 = this.mccMnc;
        int hashCode11 = (hashCode10 ^ (str10 == null ? 0 : str10.hashCode())) * 1000003;
        String str11 = this.applicationBuild;
        // The last field is XORed in without a trailing multiply; because equal objects have equal
        // fields, they get the same value.
        return (str11 != null ? str11.hashCode() : 0) ^ hashCode11;
    }
}
