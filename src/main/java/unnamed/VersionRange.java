/*
 * Pairs two version numbers with from and to strings and orders by major, then minor; the strings
 * play no part in the order.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class VersionRange implements Comparable {
    public final int major;
    public final int minor;
    public final String from;
    public final String to;

    public VersionRange(int major, int minor, String from, String to) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        this.major = major;
        this.minor = minor;
        this.from = from;
        this.to = to;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        VersionRange versionRange = (VersionRange) obj;
        Intrinsics.checkNotNullParameter(versionRange, "other");
        // Example: (2, 5) compared with (2, 3) gives 2, and (1, 9) compared with (2, 0) gives -1;
        // a null argument throws in the parameter check.
        int difference = this.major - versionRange.major;
        if (difference == 0) {
            return this.minor - versionRange.minor;
        }
        return difference;
    }
}
