/*
 * Runnable that forwards the stored ad manager and ad metadata to one of two static E1 methods,
 * chosen by kind: kind 0 calls E1.b and every other kind calls E1.a.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;

public final class AdMetaTask
implements Runnable {
    public final int kind;
    public final com.inmobi.media.E1 adManager;
    public final AdMetaInfo metaInfo;

    public AdMetaTask(com.inmobi.media.E1 adManager, AdMetaInfo metaInfo, int kind) {
        this.kind = kind;
        this.adManager = adManager;
        this.metaInfo = metaInfo;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                com.inmobi.media.E1.a(this.adManager, this.metaInfo);
                return;
            }
            // Case 0 leaves the switch and reaches the E1.b call below it.
            case 0: 
        }
        com.inmobi.media.E1.b(this.adManager, this.metaInfo);
    }
}
