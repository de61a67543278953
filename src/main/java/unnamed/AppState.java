package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.ArraySet;

import com.google.firebase.analytics.FirebaseAnalytics;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageSaveActivity;

public abstract class AppState {
    public static ImageSaveActivity saveActivity = null;
    public static boolean flagB = false;
    public static Boolean flagBoxed = null;
    public static boolean flagD = true;
    public static boolean flagE = false;
    public static boolean flagF = false;
    public static final ThreadLocal threadState;
    public static int mode = 0;
    public static final String emptyText;
    public static Boolean canFreeTrial = null;
    public static boolean flagK = false;
    public static boolean flagL = false;
    public static boolean flagM = false;
    public static boolean flagN = false;
    public static boolean flagO = false;
    public static boolean flagP;
    public static boolean flagQ;
    public static boolean flagR;
    public static final ArraySet registeredSet;
    /** The splash screen's loading (ads and remote config) has finished. */
    public static boolean loadFinished;
    /** A home-page item named by the remote config was opened in this session. */
    public static boolean remoteItemOpened;
    /** The device runs Android 13 (TIRAMISU) or later. */
    public static boolean tiramisuOrAbove;
    /** Without Pro and offline, the splash screen goes on without waiting for its ad. */
    public static boolean skipAdWhenOffline;
    /** The next return to the foreground is the app's own (camera, settings): no app-open ad then. */
    public static boolean skipNextAppOpen;
    /** Set with flagB by the settings switch 16. */
    public static boolean flagC;
    /** Every resource group is downloaded again, whatever versions are stored. */
    public static boolean forceRefresh;
    /** A save or other processing of the picture is running. */
    public static boolean processing;
    /** Where the editor was opened from (logged with the save). */
    public static String entrySource;
    /** Ads are held back in this session (the in-app review is running). */
    public static boolean adsSuppressed;
    /** Five quick taps on the Pro page's first product (PanelItemListener); nothing reads it. */
    public static boolean hiddenModeEnabled;
    /** No app-open ad on a return to the app in this session (AppForegroundObserver); nothing sets it. */
    public static boolean appOpenSuppressed;
    /** No ads are shown in this session (Pro, or ads were removed). */
    public static boolean adFree;
    /** The app's screens are paused (in the background). */
    public static boolean isPaused;
    /** No banner ad row is shown (ads removed or Pro). */
    public static boolean noAdBanner;
    /** The edit pages lay out with 10dp more padding (BaseEditFragment2.getPreviewRect). */
    public static boolean paddedLayout;
    /** The frame over the photo of non-Pro users is turned off (EditorUtils.startCrop); nothing turns it off. */
    public static boolean overlayDisabled;
    /** The one instance callers name (AppState holds only static state). */
    public static final AppState INSTANCE = new AppState() {
    };

    static {
        Strings.get("", "");
        Strings.get("", "");
        Strings.get("", "");
        Strings.get("", "");
        Strings.get("", "");
        Strings.get("", "");
        Strings.get("", "");
        Strings.get("", "");
        Strings.get("", "");
        Strings.get("", "");
        Strings.get("", "");
        Strings.get("", "");
        Strings.get("", "");
        Strings.get("", "");
        Strings.get("", "");
        Strings.get("", "");
        Strings.get("", "");
        Strings.get("", "");
        Strings.get("", "");
        threadState = new ThreadLocal<>();
        emptyText = "";
        String str = FeedbackUtils.TAG;
        android.content.Context instance = AppContext.get();
        PrefsCache.init(TransitionUtils.getAppContext());
        flagP = false;
        flagQ = false;
        flagR = false;
        registeredSet = new ArraySet<>();
    }

    public static boolean isSpecialMode() {
        int walkingMode = mode;
        return walkingMode == 17 || walkingMode == 20 || walkingMode == 26 || walkingMode == 29 || walkingMode == 22 || walkingMode == 34;
    }

    public static boolean isMode16() {
        return mode == 16;
    }

    public static boolean isMode2() {
        return mode == 2;
    }

    public static boolean isAnyMode2Or15Or16() {
        return isMode2() || isMode15() || isMode16();
    }

    public static boolean isMode15() {
        return mode == 15;
    }

    /** The gallery picks several photos (collage and stitch modes). */
    public static boolean isMultiSelect() {
        return isAnyMode2Or15Or16();
    }

    /** Stitching needs at least two photos. */
    public static boolean needsTwoImages() {
        return isMode16();
    }

    /** The AI tools open the gallery in its newer layout (empty state, face albums). */
    public static boolean isNewLayout() {
        return isSpecialMode();
    }

    /** The AI tools reject photos that are too long or too wide. */
    public static boolean isRatioRestricted() {
        return isSpecialMode();
    }

    /** The AI tools pin their own folder at the top of the gallery's folder list. */
    public static boolean isPinnedFolderEnabled() {
        return isSpecialMode();
    }

    /** One photo is edited (no collage or stitch mode). */
    public static boolean isSinglePhotoMode() {
        return !isMultiSelect();
    }

    /** The user is Pro. */
    public static boolean isPurchased() {
        return isVip();
    }

    /** The editor screen is being recreated (configuration change). */
    public static boolean recreating;
    /** The editor opened a saved draft. */
    public static boolean draftMode;
    /** The tools opened in this session (by tool id). */
    public static final ArraySet openedTools = new ArraySet();
    /** The screen that holds the current save, if any. */
    public static Object current;

    public static boolean isRecreating() {
        return recreating;
    }

    public static boolean isDraftMode() {
        return draftMode;
    }

    public static boolean isMode4() {
        return mode == 4;
    }

    public static void setCanFreeTrial(boolean canFreeTrial) {
        AppState.canFreeTrial = canFreeTrial;
        String str = FeedbackUtils.TAG;
        android.content.Context instance = AppContext.get();
        Context appContext = TransitionUtils.getAppContext();
        // Only write to preferences when the cached value changes
        if (!Intrinsics.areEqual(PrefsCache.canFreeTrial, canFreeTrial)) {
            AppPrefs.INSTANCE.getClass();
            ColorMath.putBoolean("", "", AppPrefs.getPreferences(appContext).edit(), canFreeTrial);
        }
        PrefsCache.canFreeTrial = canFreeTrial;
        String analyticsPropKey = "canFreeTrial";
        FirebaseAnalytics.getInstance(appContext).setUserProperty(analyticsPropKey, String.valueOf(canFreeTrial));
    }

    public static boolean isProcessing() {
        return processing;
    }

    /** The user is Pro. */
    public static boolean isVip() {
        return NetworkUtils.isProUser(AppContext.get());
    }
}
