/*
 * Fixed copy of remote settings: seven on/off switches, per-type maps and sparse flags. One
 * constructor copies them from a RemoteConfigState. The other starts with every switch on and
 * empty collections.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigSnapshot extends FontConfig {

    public final boolean adsEnabled;
    public final boolean bannerEnabled;
    public final boolean interstitialEnabled;
    public final boolean nativeEnabled;
    public final boolean rewardEnabled;
    public final boolean appOpenEnabled;
    public final boolean videoEnabled;
    public final SparseArray mapByType;
    public final SparseBooleanArray flags;

    public RemoteConfigSnapshot(RemoteConfigState state) {
        super(0);
        copyFrom(state);
        adsEnabled = state.adsEnabled;
        bannerEnabled = state.bannerEnabled;
        interstitialEnabled = state.interstitialEnabled;
        nativeEnabled = state.nativeEnabled;
        rewardEnabled = state.rewardEnabled;
        appOpenEnabled = state.appOpenEnabled;
        videoEnabled = state.videoEnabled;
        // Each per-type map is copied into a new HashMap under the same integer key, so later
        // changes to the state's maps don't reach the snapshot; the map values themselves are
        // shared.
        mapByType = new SparseArray<>();
        int i = 0;
        while (true) {
            SparseArray sparseArray = state.mapByType;
            if (i >= sparseArray.size()) {
                break;
            }
            mapByType.put(sparseArray.keyAt(i), new HashMap<>((Map) sparseArray.valueAt(i)));
            i++;
        }
        // clone gives the snapshot its own flag array, separate from the state's.
        flags = state.flags.clone();
    }

    public RemoteConfigSnapshot() {
        mapByType = new SparseArray<>();
        flags = new SparseBooleanArray();
        adsEnabled = true;
        bannerEnabled = true;
        interstitialEnabled = true;
        nativeEnabled = true;
        rewardEnabled = true;
        appOpenEnabled = true;
        videoEnabled = true;
    }
}
