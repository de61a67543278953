/*
 * Callbacks for scroll progress, vertical scroll events and the end of a session, each carrying a
 * Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface ScrollEventListener {
    void onGreatestScrollPercentageIncreased(int i, Bundle bundle);

    void onSessionEnded(boolean z, Bundle bundle);

    void onVerticalScrollEvent(boolean z, Bundle bundle);
}
