/*
 * Holds an ID3 chapter table-of-contents frame, created with the frame id "CTOC". It keeps an
 * element id, root and ordered flags, the ids of its child elements and any nested frames. Two
 * frames are equal when all five values match, with both arrays compared element by element.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * CTOC frame.
 */
public final class ChapterTocFrame extends Id3Frame {

    public final String elementId;
    public final boolean isRoot;
    public final boolean isOrdered;
    public final String[] children;

    public final Id3Frame[] subFrames;

    public ChapterTocFrame(
            String elementId,
            boolean isRoot,
            boolean isOrdered,
            String[] children,
            Id3Frame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.children = children;
        this.subFrames = subFrames;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ChapterTocFrame other = (ChapterTocFrame) o;
        return isRoot == other.isRoot
                && isOrdered == other.isOrdered
                && Objects.equals(elementId, other.elementId)
                && Arrays.equals(children, other.children)
                && Arrays.equals(subFrames, other.subFrames);
    }

    @Override
    public int hashCode() {
        // The hash uses only the two flags and elementId. Frames that are equal always agree on
        // these, but frames that differ only in children or subFrames get the same hash. For a
        // root, unordered frame with a null id: ((17*31+1)*31+0)*31+0 = 507408.
        int result = 17;
        result = 31 * result + (isRoot ? 1 : 0);
        result = 31 * result + (isOrdered ? 1 : 0);
        result = 31 * result + (elementId != null ? elementId.hashCode() : 0);
        return result;
    }
}
