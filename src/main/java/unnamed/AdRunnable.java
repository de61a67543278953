/*
 * Runnable that defers one of two static calls on o6, chosen by kind: kind 0 calls o6.y with the
 * stored source and meta info, and any other kind calls o6.x with the same pair.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;

public final class AdRunnable implements Runnable {
    public final int kind;
    public final com.inmobi.media.o6 source;
    public final AdMetaInfo metaInfo;

    public AdRunnable(com.inmobi.media.o6 source, AdMetaInfo adMetaInfo, int i) {
        this.kind = i;
        this.source = source;
        this.metaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.inmobi.media.o6.y(this.source, this.metaInfo);
                break;
            default:
                com.inmobi.media.o6.x(this.source, this.metaInfo);
                break;
        }
    }
}
