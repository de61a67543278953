/*
 * Singleton version marker whose equals, hashCode and ordering use versionCode alone, and whose
 * toString always returns "2.2.0".
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class SdkVersion implements Comparable {
	public static final SdkVersion CURRENT = new SdkVersion();
	public final int versionCode = 0x20200;

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		SdkVersion entry = null;
		if (other instanceof SdkVersion) {
			entry = (SdkVersion) other;
		}
		if (entry == null) {
			return false;
		}
		return versionCode == entry.versionCode;
	}

	@Override
	public final int hashCode() {
		return versionCode;
	}

	@Override
	public final String toString() {
		return "2.2.0";
	}

	@Override
	public final int compareTo(Object other) {
		SdkVersion entry = (SdkVersion) other;
		// The null check runs after the cast, which lets null through, so a null argument is
		// caught here.
		Intrinsics.checkNotNullParameter(entry, "other");
		// Plain subtraction: the result is negative when this code is lower.
		return versionCode - entry.versionCode;
	}
}
