/*
 * Tests of the ad code when no ad is served. AdBannerController loads once even when asked twice,
 * reports start then failed, and showAd leaves the target layout as it was.
 * AdViewUtils.bindNativeAdIcon hides the icon view of a native ad that has no icon.
 * BannerLayoutHelper puts a single placeholder into a row and wires its action button. The load
 * result only arrives after the main looper runs, so the loading checks must come before and after
 * that idle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photoeditor.ai.photo.editor.photoeditorpro.R;

// Issue 12 (ads): the banner place runs without an ad: a banner that got no fill never enters the layout.
@RunWith(RobolectricTestRunner.class)
public class AdBannerControllerTest {

    @Test
    public void noFillKeepsTheLayoutAsItIs() {
        List<String> events = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An anonymous subclass supplies the log tag and ad unit ID that the controller asks for.
        AdBannerController controller = new AdBannerController() {
            @Override
            public String getLogTag() {
                return "banner";
            }

            @Override
            public String getAdUnitId(Context context) {
                return "unit";
            }
        };
        // RecordingCallback from AppOpenAdManagerTest adds the name of each callback event to the
        // events list.
        controller.callback = new AppOpenAdManagerTest.RecordingCallback(events);

        controller.loadAd(activity);
        // A second load while the first is pending. The final events list holds a single "start",
        // so it doesn't begin another load.
        controller.loadAd(activity);
        assertTrue(controller.loading);
        // The load result is posted to the main thread, and only this idle delivers it. A failed
        // load leaves adView null and ends loading.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.loading);
        assertNull(controller.adView);

        FrameLayout layout = new FrameLayout(activity);
        View placeholder = new View(activity);
        layout.addView(placeholder);
        // With no adView, showAd must not touch the layout: the placeholder stays its only child.
        controller.showAd(activity, layout);
        assertEquals(1, layout.getChildCount());
        assertEquals(placeholder, layout.getChildAt(0));
        assertEquals(Arrays.asList("start", "failed"), events);
    }

    @Test
    public void nativeAdWithoutIconHidesAnIconViewThatIsNoImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A stub native ad whose getIcon returns null. The other getters return fixed or null
        // values.
        com.google.android.gms.ads.nativead.NativeAd ad = new com.google.android.gms.ads.nativead.NativeAd() {
            public String getHeadline() { return "a"; }
            public String getBody() { return "b"; }
            public String getCallToAction() { return "c"; }
            public Image getIcon() { return null; }
            public com.google.android.gms.ads.MediaContent getMediaContent() { return null; }
            public com.google.android.gms.ads.ResponseInfo getResponseInfo() { return null; }
            public void setOnPaidEventListener(com.google.android.gms.ads.OnPaidEventListener listener) { }
            public void destroy() { }
        };
        com.google.android.gms.ads.nativead.NativeAdView adView = new com.google.android.gms.ads.nativead.NativeAdView(activity);
        View icon = new View(activity);
        // The icon view is a plain View, not an image view, and the ad gives no icon, so the
        // helper is expected to set it to GONE.
        adView.setIconView(icon);
        AdViewUtils.bindNativeAdIcon(activity, ad, adView, null);
        assertEquals(View.GONE, icon.getVisibility());
    }

    /** The banner row shown with its placeholder before any ad has loaded: one placeholder, its action button wired. */
    @Test
    public void thePlaceholderEntersTheRowOnce() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        FrameLayout row = new FrameLayout(activity);
        // Inflating into an empty row must leave exactly one child, with a click listener on
        // R.id.iv_banner_action.
        BannerLayoutHelper.INSTANCE.inflateInto(activity, row, true);
        assertEquals(1, row.getChildCount());
        assertTrue(row.findViewById(R.id.iv_banner_action).hasOnClickListeners());
    }
}
