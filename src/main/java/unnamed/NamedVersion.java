/*
 * Holds a name, a version number and a value as an immutable value object. Equality compares all
 * three, with the two strings compared in a null-safe way. toString wraps the fields with
 * ColorMath helpers between decoded text.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class NamedVersion {
  public final String name;
  public final int version;
  public final String value;

  public NamedVersion(String name, int version, String value) {
    // A null name is rejected with an exception before any field is set.
    Intrinsics.checkNotNullParameter(name, Strings.decode("", ""));
    Strings.decode("", "");
    this.name = name;
    this.version = version;
    this.value = value;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof NamedVersion)) {
      return false;
    }
    final NamedVersion namedVersion = (NamedVersion) obj;
    if (!Intrinsics.areEqual(this.name, namedVersion.name)) {
      return false;
    }
    if (this.version != namedVersion.version) {
      return false;
    }
    if (!Intrinsics.areEqual(this.value, namedVersion.value)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Combines the version with the name's hash times 31 through MiscUtils2.hashCombine, then adds
    // the value's hash. Equal objects therefore get equal hashes.
    return MiscUtils2.hashCombine(this.version, this.name.hashCode() * 31, 31) + this.value.hashCode();
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(Strings.decode("", ""));
    // The output is the decoded prefix, then the name and version fields, then the raw value, then
    // a decoded suffix.
    ColorMath.appendField(this.name, "", "", sb);
    ColorMath.appendIntField(sb, this.version, "", "");
    sb.append(this.value);
    sb.append(Strings.decode("", ""));
    return sb.toString();
  }
}
