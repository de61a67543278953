/*
 * Checks how the app-open ad place behaves when no ad can be had: an empty unit fails at once, a
 * load already under way is not started twice, a failed fill leaves nothing to show, a second show
 * is refused, and a loaded ad counts as available only for a limited age. Each test builds a
 * manager whose unit id it picks and whose callback writes each event as a word into a shared
 * list, so the tests can check the order of events.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Issue 12 (ads): the app-open ad place runs without an ad: no load without a unit, "no fill" leaves nothing to show.
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
    /**
     * Filled by RecordingCallback in the order the manager fires its events, so the tests compare
     * whole sequences.
     */
    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private AppOpenAdManager manager(String adUnitId) {
        // Only the log tag and unit id are overridden; loading, showing and expiry come from
        // AppOpenAdManager itself.
        AppOpenAdManager manager = new AppOpenAdManager() {
            @Override
            public String getLogTag() {
                return "open";
            }

            @Override
            public String getAdUnitId(Context context) {
                return adUnitId;
            }
        };
        manager.callback = new RecordingCallback(events);
        return manager;
    }

    @Test
    public void loadWithoutAdUnitFailsWithoutRequest() {
        // An empty unit id ends the load with just "failed": no "start" is recorded and loading is
        // left false.
        AppOpenAdManager manager = manager("");
        manager.loadAd(activity);
        assertEquals(Arrays.asList("failed"), events);
        assertFalse(manager.loading);
    }

    @Test
    public void noFillLeavesNothingToShow() {
        AppOpenAdManager manager = manager("unit");
        manager.loadAd(activity);
        // The second call comes while the first is still loading and adds no second "start".
        manager.loadAd(activity);
        assertTrue(manager.loading);
        assertEquals(Arrays.asList("start"), events);

        // The load's failure is only delivered once the main looper runs, which clears loading.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.loading);
        assertFalse(manager.isAdAvailable());

        // With no ad available the show reports false and leaves isShowing unset.
        manager.showAd(activity);
        assertFalse(manager.isShowing);
        assertEquals(Arrays.asList("start", "failed", "shown false"), events);
    }

    @Test
    public void showWhileShowingIsRefusedAndKeepsTheShownAd() {
        AppOpenAdManager manager = manager("unit");
        // Set by hand, as if an ad were already on screen.
        manager.isShowing = true;
        manager.showAd(activity);
        assertTrue(manager.isShowing);
        assertEquals(Arrays.asList("shown false"), events);
    }

    @Test
    public void loadedAdExpiresAfterFourHours() {
        AppOpenAdManager manager = manager("unit");
        // A stub whose methods do nothing; it just fills appOpenAd so availability depends on the
        // load time alone.
        manager.appOpenAd = new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void setOnPaidEventListener(OnPaidEventListener listener) {
            }

            @Override
            public ResponseInfo getResponseInfo() {
                return null;
            }

            @Override
            public void show(Activity activity) {
            }
        };
        long now = new Date().getTime();
        // 14,300,000 ms is about 3.97 hours and 14,500,000 ms about 4.03 hours, so the cut-off
        // lies between them and four hours (14,400,000 ms) fits.
        manager.loadTimeMillis = now - 14_300_000L;
        assertTrue(manager.isAdAvailable());
        manager.loadTimeMillis = now - 14_500_000L;
        assertFalse(manager.isAdAvailable());
    }

    /** Writes the slot's events as short words. */
    static final class RecordingCallback extends AdCallback {
        private final List<String> events;

        RecordingCallback(List<String> events) {
            this.events = events;
        }

        @Override
        public void onLoadStart(Context context) {
            events.add("start");
        }

        @Override
        public void onAdLoaded(Context context) {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String error) {
            events.add("failed");
        }

        @Override
        public void onAdShown(boolean shown) {
            events.add("shown " + shown);
        }
    }
}
