package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Issue 12 (ads): the interstitial place runs without an ad: one load at a time, "no fill" frees the slot, show reports not shown.
@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {

    @Test
    public void noFillFreesTheSlotAndShowReportsNotShown() {
        List<String> events = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialManager manager = new InterstitialManager() {
            @Override
            public String getLogTag() {
                return "interstitial";
            }

            @Override
            public String getAdUnitId(Context context) {
                return "unit";
            }
        };
        manager.callback = new AppOpenAdManagerTest.RecordingCallback(events);

        manager.load(activity);
        manager.load(activity);
        assertTrue(manager.loading);
        assertEquals(Arrays.asList("start"), events);

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.loading);
        assertFalse(manager.isLoaded());

        manager.show(activity);
        manager.load(activity);
        assertEquals(Arrays.asList("start", "failed", "shown false", "start"), events);
    }

    /** A screen whose turn it is for an ad (the second save, the stored count being 1) on an unpaid install starts the load. */
    @Test
    public void aScreenDueAnAdStartsTheInterstitialLoad() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        AppPrefs.getPreferences(activity).edit().putInt("", 1).commit();
        FlowUtils.getPreferences(activity).edit().putString("", "unit").commit(); // the configured ad unit
        boolean[] done = {false};
        AdManager.showAd(activity, () -> {
            done[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(StitchFlow.interstitial.loading);
        assertFalse(done[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done[0]);
    }
}
