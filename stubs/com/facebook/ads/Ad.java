// Stand-in for the Meta Audience Network SDK (com.facebook.ads), not served here. It loads no ad.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void loadAd();

    boolean isAdInvalidated();

    void destroy();
}
