// Stand-in for the Vungle (Liftoff) ads SDK (com.vungle.ads), not served here.
// It loads no ad: every load reports a "no fill" error to the listener, as the SDK does when no ad is available.
package com.vungle.ads;

public interface InterstitialAdListener extends BaseAdListener {
}
