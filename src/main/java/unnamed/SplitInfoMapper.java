/*
 * Converts a window-extensions SplitInfo into a SplitPairInfo by mapping both activity stacks and
 * the split attributes. The last two constructor arguments are left null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import androidx.window.extensions.embedding.SplitInfo;

public final class SplitInfoMapper {
    public final SplitAdapter adapter;

    public SplitInfoMapper(SplitAdapter splitAdapter) {
        this.adapter = splitAdapter;
    }

    public final SplitPairInfo mapSplitInfo(SplitInfo splitInfo) {
        // A null splitInfo throws here, before any mapping.
        Intrinsics.checkNotNullParameter(splitInfo, "splitInfo");
        SplitPairInfo splitPairInfo = new SplitPairInfo(ActivityStackMapper.toActivityStack(splitInfo.getPrimaryActivityStack()), ActivityStackMapper.toActivityStack(splitInfo.getSecondaryActivityStack()),
                SplitAdapter.mapSplitAttributes(splitInfo.getSplitAttributes()), null, null);

        return splitPairInfo;
    }
}
