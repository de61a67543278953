/*
 * Shared callback object whose meaning depends on what target holds. It is a StandardSession for
 * the task continuation, a FieldData for getKey and setListener, or an interstitial adapter for
 * the ad callbacks. Each method casts target to the type it needs, so calling one on an instance
 * built for another use throws ClassCastException. The ad callbacks forward to the listener
 * returned by VungleInterstitialAdapter.j when there is one, and do nothing otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.os.Build;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleListener
        implements ListenerHolder, PlayListener, com.vungle.ads.InterstitialAdListener, LoadListener, SuccessContinuation {

    public final Object target;

    public VungleListener(StandardSession standardSession, SessionFactory sessionFactory) {
        this.target = standardSession;
    }

    public VungleListener(Object bundle) {
        this.target = bundle;
    }

    /**
     * Code 4 stores DensityProvider.INSTANCE on API 34 and later, and AppHolder.DEFAULT before
     * that. Any other code stores a new ValueAnimator.
     */
    public VungleListener(int size) {
        switch (size) {
            case 4:
                Object provider = Build.VERSION.SDK_INT >= 34
                        ? DensityProvider.INSTANCE
                        : AppHolder.DEFAULT;
                this.target = provider;
                ListUtils2.asList(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
                return;
            default:
                this.target = new ValueAnimator();
        }
    }

    @Override
    public String getKey() {

        return ((FieldData) target).name;
    }

    @Override
    public void setListener(ValueWriter listener) {


        FieldData data = (FieldData) this.target;

        int size = data.types.length;
        // Starts at index 1, so slot 0 is never written. Each type code selects a writer: 1 int, 2
        // long, 3 string, 4 bytes, 5 null; any other code writes nothing. For types {0, 1, 3},
        // this writes intValues[1] at 1 and stringValues[2] at 2.
        for (int index = 1; index < size; index++) {
            int i = data.types[index];
            switch (i) {
                case 1:
                    listener.writeInt(index, data.intValues[index]);
                    break;
                case 2:
                    listener.writeLong(index, data.longValues[index]);
                    break;
                case 3:
                    String str = data.stringValues[index];
                    // A slot marked 3 or 4 must hold a non-null value; checkNotNull throws
                    // otherwise.
                    Intrinsics.checkNotNull(str);
                    listener.writeString(index, str);
                    break;
                case 4:
                    byte[] blob = data.bytesValues[index];
                    Intrinsics.checkNotNull(blob);
                    listener.writeBytes(index, blob);
                    break;
                case 5:
                    listener.writeNull(index);
            }
        }
    }

    @Override
    public void onAdClicked(com.vungle.ads.BaseAd baseAd) {

        VungleInterstitialAdapter interAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.j(interAdapter) != null)
            VungleInterstitialAdapter.j(interAdapter).onAdClicked(interAdapter);
    }

    @Override
    public void onAdEnd(com.vungle.ads.BaseAd baseAd) {

        // The SDK's ad-end event is reported to the listener as onAdClosed.
        VungleInterstitialAdapter interAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.j(interAdapter) != null)
            VungleInterstitialAdapter.j(interAdapter).onAdClosed(interAdapter);
    }

    @Override
    public void onAdFailedToLoad(com.vungle.ads.BaseAd baseAd, com.vungle.ads.VungleError adError) {

        // The SDK error is converted to an AdError, logged as a warning and then passed on with
        // the load failure.
        AdError error = VungleMediationAdapter.getAdError(adError);
        Log.w(VungleMediationAdapter.TAG, error.toString());
        VungleInterstitialAdapter interAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.j(interAdapter) != null)
            VungleInterstitialAdapter.j(interAdapter).onAdFailedToLoad(interAdapter, error);
    }

    @Override
    public void onAdFailedToPlay(com.vungle.ads.BaseAd baseAd, com.vungle.ads.VungleError adError) {

        // Play failures are only logged; nothing is forwarded.
        AdError error = VungleMediationAdapter.getAdError(adError);
        Log.w(VungleMediationAdapter.TAG, error.toString());
    }

    @Override
    public void onAdImpression(com.vungle.ads.BaseAd baseAd) {

    }

    @Override
    public void onAdLeftApplication(com.vungle.ads.BaseAd baseAd) {

        VungleInterstitialAdapter interAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.j(interAdapter) != null)
            VungleInterstitialAdapter.j(interAdapter).onAdLeftApplication(interAdapter);
    }

    @Override
    public void onAdLoaded(com.vungle.ads.BaseAd baseAd) {

        VungleInterstitialAdapter interAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.j(interAdapter) != null)
            VungleInterstitialAdapter.j(interAdapter).onAdLoaded(interAdapter);
    }

    @Override
    public void onAdStart(com.vungle.ads.BaseAd baseAd) {

        // Ad start is reported as onAdOpened.
        VungleInterstitialAdapter interAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.j(interAdapter) != null)
            VungleInterstitialAdapter.j(interAdapter).onAdOpened(interAdapter);
    }

    @Override
    public Task then(Object obj) {

        // The continuation input must be a non-null Long. It is paired with the session's id in an
        // already completed task.
        long longValue = (Long) obj;

        StandardSession session = (StandardSession) this.target;
        return Tasks.forResult(new SessionResult(session.sessionId, longValue));
    }
}
