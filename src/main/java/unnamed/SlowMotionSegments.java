/*
 * Metadata entry wrapping a list of slow-motion segments. The constructor rejects overlapping
 * segments, and equality, hashing and toString all use the list.
 */
package unnamed;

import java.util.ArrayList;

public final class SlowMotionSegments implements MetadataEntry {
    public final ArrayList segments;

    public SlowMotionSegments(ArrayList arrayList) {
        this.segments = arrayList;
        boolean overlapping = false;
        if (!arrayList.isEmpty()) {
            // Each start must be at or after the previous end, so [0,100] then [100,200] passes
            // while [0,100] then [50,200] fails. Segments out of time order also fail, such as
            // [100,200] then [0,50]. Empty and single-segment lists always pass.
            long previousEnd = ((SlowMotionSegment) arrayList.get(0)).endTime;
            for (int i = 1; i < arrayList.size(); i++) {
                if (((SlowMotionSegment) arrayList.get(i)).startTime >= previousEnd) {
                    previousEnd = ((SlowMotionSegment) arrayList.get(i)).endTime;
                } else {
                    overlapping = true;
                    break;
                }
            }
        }
        ListUtils.checkArgument(!overlapping);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.segments.equals(((SlowMotionSegments) obj).segments);
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }

    
}
