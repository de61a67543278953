package photoeditor.ai.photo.editor.photoeditorpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.time.Duration;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;

import unnamed.FlowUtils;

// The return to the app.
@RunWith(RobolectricTestRunner.class)
public class AppReturnTest {

    /**
     * The app goes to the background and comes back two minutes later (the least time between app-open ads): the
     * process lifecycle (ProcessLifecycleOwner, to which the Application hands AppForegroundObserver) stops and starts.
     * The server asks for the app-open ad on the return (count 1); none is ready, so the ad's screen opens; its load
     * gets no ad (the stand-in has no fill), which ends the screen's wait for the ad and closes it.
     */
    @Test
    public void returnToTheAppOpensTheAdScreenWhichClosesWithoutAnAd() throws Exception {
        SettingActivity settings = SettingsTest.openSettings();
        FlowUtils.getPreferences(settings).edit().putLong("", 1).apply();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);

        Intent started = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(BackActivity.class.getName(), started.getComponent().getClassName());
        BackActivity adScreen = Robolectric.buildActivity(BackActivity.class, started).setup().get();
        AppStart.settle();
        assertTrue(adScreen.loadJob.isCancelled());
        assertTrue(adScreen.isFinishing());
    }
}
