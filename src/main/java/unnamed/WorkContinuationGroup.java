/*
 * Groups a list of work requests and records each request's id string twice, as `allIds` and
 * `pendingIds`, in list order. `checkCycle` adds a group's ids to a shared visited set and reports
 * true when any visited id appears in the set built by `newIdSet`. When nothing matches, it
 * removes the group's ids from the visited set again and returns false.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkContinuationGroup extends BitmapUtils2 {

    public static final String LOG_TAG = Logger3.tagWithPrefix("WorkContinuationImpl");
    public boolean enqueued;
    public final List work;
    public final ArrayList allIds;
    public final WorkManagerImpl manager;
    public final ArrayList pendingIds;

    public WorkContinuationGroup(WorkManagerImpl workManager, List list) {
        manager = workManager;
        work = list;
        // Both id lists receive one entry per request in list order; duplicate ids are kept, not
        // merged.
        allIds = new ArrayList(list.size());
        pendingIds = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String uuid = ((WorkRequestItem) list.get(i)).id.toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
            allIds.add(uuid);
            pendingIds.add(uuid);
        }
    }

    public static boolean checkCycle(WorkContinuationGroup continuation, HashSet visited) {
        // Ids are added before the check, so an id already visited and belonging to this group is
        // counted in the scan.
        visited.addAll(continuation.allIds);
        HashSet idSet = newIdSet(continuation);
        for (String id : (HashSet<String>) visited) {
            if (idSet.contains(id)) {
                // On a match, this group's ids stay in `visited`, because the early return skips
                // the removal below.
                return true;
            }
        }
        // This removes the group's ids even if they were in `visited` before the call.
        visited.removeAll(continuation.allIds);
        return false;
    }

    public static HashSet newIdSet(WorkContinuationGroup continuation) {
        HashSet hashSet = new HashSet();
        // The `getClass` call throws `NullPointerException` when `continuation` is null; the
        // returned set is new and empty.
        continuation.getClass();
        return hashSet;
    }

}
