/*
 * Static logging and analytics helpers whose shared state lives in static mutable fields, with no
 * instances. The level-named log methods all make the same tracking call. recordFunction and
 * recordCaller keep a short list of recent tool names and a one-entry caller list, and
 * logFragments picks the caller from the current screen. logFilterUsage reports the non-zero
 * adjustment values, gated by flags in effectConfig, and does nothing until adjustments is set.
 * logFaceSave compares stored face data against the flattened face adjustment items.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

public abstract class EditLogger {
    public static final String TAG = Strings.decodeIfPresent("", "");
    /**
     * Recent function names with the oldest first, capped at five by recordFunction; holder is a
     * second reference to this same deque.
     */
    public static final kotlin.collections.ArrayDeque<String> recentFunctions = new kotlin.collections.ArrayDeque<>();
    public static final kotlin.collections.ArrayDeque<String> holder = recentFunctions;
    public static final LinkedHashSet pendingFunctions = new LinkedHashSet();
    /**
     * Holds at most the caller last set by recordCaller, because each call clears it first;
     * recordFunction also empties it. records refers to this same list.
     */
    public static final ArrayList callStack = new ArrayList();
    public static final ArrayList records = callStack;
    public static String currentTag;
    /**
     * Flags that logFilterUsage reads to decide whether the face-region sliders count; when it is
     * null those checks, and the general event, are skipped.
     */
    public static AdjustmentValues effectConfig;
    /**
     * Slider values read by logFilterUsage; while it is null that method returns without logging
     * anything.
     */
    public static AdjustmentValues adjustments;

    /**
     * This and each level-named method below pass msg straight to ViewUtils2.trackName with the
     * same kind of second argument; the level in the name does not change the call.
     */
    public static final void logAlert(String msg) {
        ViewUtils2.trackName(msg, Strings.decodeIfPresent("", ""));
    }

    public static final void logDebug(String msg) {
        ViewUtils2.trackName(msg, Strings.decodeIfPresent("", ""));
    }

    public static final void logError(String msg) {
        ViewUtils2.trackName(msg, Strings.decodeIfPresent("", ""));
    }

    /**
     * Delegates to logEvent, so log and logEvent produce the same tracking call.
     */
    public static final void log(String msg) {
        logEvent(msg);
    }

    public static final void logEvent(String msg) {
        ViewUtils2.trackName(msg, Strings.decodeIfPresent("", ""));
    }

    public static final void logFatal(String msg) {
        ViewUtils2.trackName(msg, Strings.decodeIfPresent("", ""));
    }

    public static final void logInfo(String msg) {
        ViewUtils2.trackName(msg, Strings.decodeIfPresent("", ""));
    }

    public static final void logNotice(String msg) {
        ViewUtils2.trackName(msg, Strings.decodeIfPresent("", ""));
    }

    public static final void logTrack(String msg) {
        ViewUtils2.trackName(msg, Strings.decodeIfPresent("", ""));
    }

    public static final void logFail(String msg) {
        ViewUtils2.trackName(msg, Strings.decodeIfPresent("", ""));
    }

    public static final void logProcess(String msg) {
        ViewUtils2.trackName(msg, Strings.decodeIfPresent("", ""));
    }

    public static final void logException(String msg) {
        ViewUtils2.trackName(msg, Strings.decodeIfPresent("", ""));
    }

    public static final void logVerbose(String msg) {
        ViewUtils2.trackName(msg, Strings.decodeIfPresent("", ""));
    }

    public static final void logWarning(String msg) {
        ViewUtils2.trackName(msg, Strings.decodeIfPresent("", ""));
    }

    /**
     * Replaces any earlier entry, so callStack holds exactly one element afterwards, then logs the
     * name at level 3 under TAG. A null from throws before anything changes.
     */
    public static final void recordCaller(String from) {
        Intrinsics.checkNotNullParameter(from, "from");
        callStack.clear();
        callStack.add(from);
        String text = StringHelper.concat("", "", from, new StringBuilder());
        Logger2.logWithLevel(3, TAG, text);
    }

    public static final void logTool(String funcName) {
        recordFunction(funcName);
    }

    /**
     * Moves funcName to the newest end of recentFunctions, removing an earlier copy so the name is
     * not duplicated, and drops the oldest names beyond five. Example: with A,B,C,D,E recorded,
     * recording B gives A,C,D,E,B, and recording F then gives C,D,E,B,F. A blank name changes
     * nothing, not even callStack.
     */
    public static final void recordFunction(String funcName) {
        Intrinsics.checkNotNullParameter(funcName, "funcName");
        if (!StringSearch.isBlank(funcName)) {
            String text = StringHelper.concat("", "", funcName, new StringBuilder());
            Logger2.log(TAG, text);

            // Recording a tool function discards any caller set earlier by recordCaller.
            callStack.clear();
            kotlin.collections.ArrayDeque<String> recent = recentFunctions;
            recent.remove(funcName);
            recent.addLast(funcName);
            // keep only the five most recent functions
            while (recent.size() > 5) {
                recent.removeFirst();
            }
        }
    }

    /**
     * On the crop screen in transform mode this records one fixed caller and stops. On the edit
     * screen in transform mode it calls recordCaller for each BaseEditFragment that has a non-null
     * screen name. Any other activity or mode records nothing.
     */
    public static final void logFragments(FragmentActivity targetActivity) {
        Intrinsics.checkNotNullParameter(targetActivity, "targetActivity");
        if (targetActivity instanceof CropImageActivity && EditorUtils.isTransformMode()) {
            recordCaller(Strings.decodeIfPresent("", ""));
            return;
        }
        if (targetActivity instanceof EditImageActivity && EditorUtils.isTransformMode()) {
            Iterable fragmentList = ((EditImageActivity) targetActivity).getSupportFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragmentList, "getFragments(...)");
            Iterator iterator = fragmentList.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (!(element instanceof BaseEditFragment)) continue;
                String fragLabel = ((BaseEditFragment) element).getScreenName();
                if (fragLabel == null) continue;
                // Each call clears callStack, so only the last qualifying fragment in the
                // manager's order remains recorded.
                recordCaller(ColorMath.createBuilder(fragLabel).append(Strings.decodeIfPresent("", "")).toString());
            }
        }
    }

    /**
     * Sends one event through the given event for each non-zero slider, then up to three summary
     * events. Brightness, contrast, saturation, sharpness and warmth count only when effectConfig
     * is non-null and its matching face, skin, body, eyes or mouth flag is set, and each sets
     * faceEdited. Tint sets faceEdited with no flag. Vignette, grain, blur-or-exposure,
     * highlights, shadows and fade set adjustEdited. Example: brightness 0.3 with face true and
     * grain -0.1 sends the brightness and grain events, then both summaries.
     */
    public static final void logFilterUsage(Context context, AnalyticsEvent2 event) {
        Intrinsics.checkNotNullParameter(context, "context");
        AdjustmentValues adjustmentValues = adjustments;
        if (adjustmentValues == null) {
            return;
        }
        boolean adjustEdited = false;
        boolean faceEdited;
        AdjustmentValues config;
        // config is read from effectConfig here only when brightness is non-zero; the later checks
        // each reread effectConfig.
        if (adjustmentValues.brightness != 0.0f && (config = effectConfig) != null && config.face) {
            ViewUtils2.trackAnalytics(event, Strings.decodeIfPresent("", ""));
            faceEdited = true;
        } else {
            faceEdited = false;
        }
        if (adjustmentValues.contrast != 0.0f) {
            AdjustmentValues current = effectConfig;
            if (current != null && current.skin) {
                ViewUtils2.trackAnalytics(event, Strings.decodeIfPresent("", ""));
                faceEdited = true;
            }
        }
        if (adjustmentValues.saturation != 0.0f) {
            AdjustmentValues current = effectConfig;
            if (current != null && current.body) {
                ViewUtils2.trackAnalytics(event, Strings.decodeIfPresent("", ""));
                faceEdited = true;
            }
        }
        if (adjustmentValues.sharpness != 0.0f) {
            AdjustmentValues current = effectConfig;
            if (current != null && current.eyes) {
                ViewUtils2.trackAnalytics(event, Strings.decodeIfPresent("", ""));
                faceEdited = true;
            }
        }
        if (adjustmentValues.warmth != 0.0f) {
            AdjustmentValues current = effectConfig;
            if (current != null && current.mouth) {
                ViewUtils2.trackAnalytics(event, Strings.decodeIfPresent("", ""));
                faceEdited = true;
            }
        }
        if (adjustmentValues.tint != 0.0f) {
            ViewUtils2.trackAnalytics(event, Strings.decodeIfPresent("", ""));
            faceEdited = true;
        }
        if (adjustmentValues.vignette != 0.0f) {
            ViewUtils2.trackAnalytics(event, Strings.decodeIfPresent("", ""));
            adjustEdited = true;
        }
        if (adjustmentValues.grain != 0.0f) {
            ViewUtils2.trackAnalytics(event, Strings.decodeIfPresent("", ""));
            adjustEdited = true;
        }
        // Blur and exposure share one event, so when both are non-zero only one report is sent.
        if (adjustmentValues.blur != 0.0f || adjustmentValues.exposure != 0.0f) {
            ViewUtils2.trackAnalytics(event, Strings.decodeIfPresent("", ""));
            adjustEdited = true;
        }
        if (adjustmentValues.highlights != 0.0f) {
            ViewUtils2.trackAnalytics(event, Strings.decodeIfPresent("", ""));
            adjustEdited = true;
        }
        if (adjustmentValues.shadows != 0.0f) {
            ViewUtils2.trackAnalytics(event, Strings.decodeIfPresent("", ""));
            adjustEdited = true;
        }
        if (adjustmentValues.fade != 0.0f) {
            ViewUtils2.trackAnalytics(event, Strings.decodeIfPresent("", ""));
            adjustEdited = true;
        }
        // The general event depends only on the config flag and is independent of every slider
        // value.
        config = effectConfig;
        if (config != null && config.general) {
            ViewUtils2.trackAnalytics(event, Strings.decodeIfPresent("", ""));
        }
        // Each summary event fires at most once, however many individual features were reported.
        if (faceEdited) {
            ViewUtils2.trackAnalytics(event, Strings.decodeIfPresent("", ""));
        }
        if (adjustEdited) {
            ViewUtils2.trackAnalytics(event, Strings.decodeIfPresent("", ""));
        }
    }

    /**
     * Reports PhotoSave_Face events from the face list in FaceDataStore. It does nothing when that
     * list is null or empty. For each flattened adjustment item it scans the stored PositionParams
     * and sends the item's tag at the first param for which FaceAdjustments.isActive returns
     * false. Each item therefore yields at most one event.
     */
    public static final void logFaceSave(Context context) {
        AnalyticsEvent2 event = AnalyticsEvent2.PhotoSave_Face;
        Intrinsics.checkNotNullParameter(context, "context");
        FaceDataStore center = FaceDataStore.getInstance(context);
        ArrayList middleList = center.faceList;
        if (middleList != null) {
            if (middleList.isEmpty()) {
                return;
            }

            ArrayList faceList = FaceAdjustments.flattenItems(FaceAdjustments.createItems(context));
            Iterator itemIterator = faceList.iterator();
            // index serves only to call throwCountOverflow if the item count wraps past
            // Integer.MAX_VALUE into negatives.
            int index = 0;
            while (itemIterator.hasNext()) {
                Object obj = itemIterator.next();
                int n = index;
                index = n + 1;
                if (n < 0) {
                    ListUtils2.throwCountOverflow();
                }
                FlatAdjustItem flatAdjustItem = (FlatAdjustItem) obj;
                if (middleList.isEmpty()) {
                    continue;
                }
                Iterator iter = middleList.iterator();
                while (iter.hasNext()) {
                    Object child = iter.next();
                    PositionParams param = (PositionParams) child;
                    // A null entry in the stored face list throws here.
                    Intrinsics.checkNotNull(param);
                    if (FaceAdjustments.isActive(param, flatAdjustItem.mode, flatAdjustItem.tag)) {
                        continue;
                    }
                    String tag = flatAdjustItem.tag;
                    ViewUtils2.trackAnalytics(event, tag);
                    break;
                }
            }
        }

    }
}
