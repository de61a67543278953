/*
 * Routes the three seek-bar callbacks of ReshapeCallback2 to one of seven edit fragments, chosen
 * by kind, and casts target to that fragment's class inside every branch. Start-touch marks a drag
 * as begun (a flag, hidden point markers or only a log line). Progress-changed converts the
 * integer progress into a filter, intensity or strength value and stores it in the fragment's
 * model. Stop-touch clears the drag state and applies or re-checks the result. The fragments hold
 * all the state, the listener keeps only target and kind, and a kind outside 0 to 6 makes every
 * callback do nothing.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import java.util.HashMap;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RefineEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.adjust.SelectivePointView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

public final class SeekBarListener implements ReshapeCallback2 {

    /**
     * The fragment every callback works on; each branch casts it to the class its kind expects, so
     * a target of any other class makes that callback throw ClassCastException.
     */
    public final BaseEditFragment2 target;
    // Selects which fragment type this listener serves.
    public final int kind;

    /**
     * kind picks the branch in all three callbacks: 0 FilterEditFragment2, 1 FaceliftFragment, 2
     * FilterEditFragment, 3 FaceRefineFragment, 4 FaceliftFragment2, 5 AdjustFilterFragment, 6
     * SelectiveAdjustFragment; target must be an instance of the matching class.
     */
    public SeekBarListener(BaseEditFragment2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private void onBarPressed(IndicatorSeekBar bar) {
    }

    private void onBarReset(IndicatorSeekBar bar) {
    }

    private void onBarReleased(IndicatorSeekBar bar) {
    }

    /**
     * Runs when the finger leaves the bar: it undoes the drag state set in onStartTrackingTouch
     * and commits or re-checks the edit for this kind's fragment. The bar argument is not read.
     */
    @Override
    public void onStopTrackingTouch(IndicatorSeekBar bar) {
        // Only kind 0 reads this flag; it starts true and a case below clears it when neither the
        // global property nor either selective point holds a value away from neutral for the
        // selected type.
        boolean checked = true ;
        BaseEditFragment2 target = this.target;
        switch (kind) {
            case 0 : {
                FilterEditFragment2 fragment = (FilterEditFragment2)target;
                AdjustType selectedType = fragment.getSelectedType();
                // Without a selected type or without an adapter, the check step is skipped, but
                // the filter may still be applied after it.
                if (selectedType != null) {
                    ToolListAdapter adapter = fragment.getAdapter();
                    if (adapter != null) {
                        // The points array must not be null; checkNotNull throws otherwise.
                        SparseArray array = fragment.getFilterProperty().points;
                        Intrinsics.checkNotNull(array);
                        int size = array.size();
                        SelectiveParam point1 = null;
                        SelectiveParam point2 = null;
                        // Keeps the last point of type 1 and the last point of type 2 in index
                        // order; a later entry of the same type replaces an earlier one, and
                        // points of any other type are ignored.
                        for (int i = 0; i < size; i++) {
                            SelectiveParam point = (SelectiveParam) array.valueAt(i);
                            if (point != null) {
                                int color = point.type;
                                if (color == 1) {
                                    point1 = point;
                                } else if (color == 2) {
                                    point2 = point;
                                }
                            }
                        }
                        // This switch uses the raw ordinal of the selected type, not a switch map.
                        // Additive values count as in use when abs(v) > 0.0005 and values centred
                        // on 1 when abs(1 - v) > 0.0005; for example a point contrast of 1.0003
                        // gives 0.0003, which leaves the item unchecked unless hasContrast is true
                        // on the property itself.
                        switch (selectedType.ordinal()) {
                            case 3: {
                                // Brightness is additive: a point brightness of 0.001 is above the
                                // 0.0005 threshold and keeps the item checked even if the property
                                // has no brightness.
                                if (!fragment.getFilterProperty().hasBrightness() && (point1 == null || !(Math.abs(point1.brightness) > 0.0005f)) && (point2 == null || !(Math.abs(point2.brightness) > 0.0005f))) {
                                    checked = false;
                                }
                                break;
                            }
                            case 4: {
                                // Contrast is tested against 1, so a point contrast of exactly 1.0
                                // counts as unused.
                                if (!fragment.getFilterProperty().hasContrast() && (point1 == null || !(Math.abs(1.0f - point1.contrast) > 0.0005f)) && (point2 == null || !(Math.abs(1.0f - point2.contrast) > 0.0005f))) {
                                    checked = false;
                                }
                                break;
                            }
                            case 5: {
                                if (!fragment.getFilterProperty().hasHighlights() && (point1 == null || !(Math.abs(point1.highlights) > 0.0005f)) && (point2 == null || !(Math.abs(point2.highlights) > 0.0005f))) {
                                    checked = false;
                                }
                                break;
                            }
                            case 6: {
                                if (!fragment.getFilterProperty().hasSaturation() && (point1 == null || !(Math.abs(1.0f - point1.saturation) > 0.0005f)) && (point2 == null || !(Math.abs(1.0f - point2.saturation) > 0.0005f))) {
                                    checked = false;
                                }
                                break;
                            }
                            case 7: {
                                if (!fragment.getFilterProperty().hasShadows() && (point1 == null || !(Math.abs(point1.shadows) > 0.0005f)) && (point2 == null || !(Math.abs(point2.shadows) > 0.0005f))) {
                                    checked = false;
                                }
                                break;
                            }
                            case 8: {
                                if (!fragment.getFilterProperty().hasHue() && (point1 == null || !(Math.abs(1.0f - point1.hue) > 0.0005f)) && (point2 == null || !(Math.abs(1.0f - point2.hue) > 0.0005f))) {
                                    checked = false;
                                }
                                break;
                            }
                            case 9: {
                                if (!fragment.getFilterProperty().hasVibrance() && (point1 == null || !(Math.abs(1.0f - point1.vibrance) > 0.0005f)) && (point2 == null || !(Math.abs(1.0f - point2.vibrance) > 0.0005f))) {
                                    checked = false;
                                }
                                break;
                            }
                            case 10: {
                                if (!fragment.getFilterProperty().hasTemperature() && (point1 == null || !(Math.abs(point1.temperature) > 0.0005f)) && (point2 == null || !(Math.abs(point2.temperature) > 0.0005f))) {
                                    checked = false;
                                }
                                break;
                            }
                            case 12: {
                                if (!fragment.getFilterProperty().hasNoise() && (point1 == null || !(Math.abs(point1.noise) > 0.0005f)) && (point2 == null || !(Math.abs(point2.noise) > 0.0005f))) {
                                    checked = false;
                                }
                                break;
                            }
                            case 13: {
                                if (!fragment.getFilterProperty().hasExposure() && (point1 == null || !(Math.abs(point1.exposure) > 0.0005f)) && (point2 == null || !(Math.abs(point2.exposure) > 0.0005f))) {
                                    checked = false;
                                }
                                break;
                            }
                            // Any ordinal not listed above unchecks the item.
                            default: {
                                checked = false;
                                break;
                            }
                        }
                        // Updates the list item of the selected type with the result, so its
                        // checked state follows both the global values and the two selective
                        // points.
                        adapter.setItemChecked(selectedType, checked);
                    }
                }
                // With GL preview on, onProgressChanged already applied every step, so here the
                // property is applied only when GL preview is off, once per drag at release.
                if (!fragment.getUseGlPreview()) {
                    fragment.applyFilterProperty();
                }
                return;
            }
            case 1 : {
                FaceliftFragment fragment = (FaceliftFragment)target;
                // Clears the flag that onStartTrackingTouch raised for this drag.
                fragment.layoutReady = false;
                View view = fragment.getView();
                // The follow-up action runs 50 ms later on the view's message queue; if the
                // fragment has no view, it is not posted at all.
                if (view != null) {
                    view.postDelayed(new ActionRunnable2(fragment, 15), 50L);
                }
                return;
            }
            case 2 : {
                FilterEditFragment fragment = (FilterEditFragment)target;
                // Outside edit mode onProgressChanged does not apply, so the change reaches the
                // view only here at release; in edit mode it was already applied while dragging.
                if (!fragment.isEditMode) {
                    fragment.applyToView(false);
                }
                // Runs in both modes, after any apply, with the fragment's current property.
                fragment.updateLockState(fragment.currentProperty);
                return;
            }
            case 3 : {
                FaceRefineFragment fragment = (FaceRefineFragment)target;
                // refreshSaveState is called only while the fragment is attached to its host.
                if (fragment.isAdded()) {
                    fragment.refreshSaveState();
                }
                return;
            }
            case 4 : {
                FaceliftFragment2 fragment = (FaceliftFragment2)target;
                // Clears the active flag raised at drag start before the delayed action is posted,
                // as in kind 1.
                fragment.active = false;
                View view = fragment.getView();
                if (view != null) {
                    view.postDelayed(new ActionRunnable2(fragment, 15), 50L);
                }
                return;
            }
            case 5 : {
                String tag = AdjustFilterFragment.TAG;
                AdjustFilterFragment fragment = (AdjustFilterFragment)target;
                // Applies the current property through the presenter once per drag at release; a
                // clone of it is passed, and if cloning throws CloneNotSupportedException the
                // stack trace is printed and no filter is applied.
                FilterProperty property = fragment.getCurrentProperty();
                try {
                    if (false) {
                        throw (CloneNotSupportedException)null;
                    }
                    ((FilterPresenter)fragment.presenter).applyFilter(property.clone());
                } catch (CloneNotSupportedException cloneNotSupportedException) {
                    cloneNotSupportedException.printStackTrace();
                }
                return;
            }
            case 6 : {
                SelectiveAdjustFragment fragment = (SelectiveAdjustFragment)target;
                SelectiveParam point = fragment.selectedPoint;
                // Only a range drag on a selected point was marked as dragging at start, so only
                // that case ends the drag and reapplies the filter params here.
                if ((point != null) && (AdjustType.RANGE == fragment.currentAdjustType)) {
                    Intrinsics.checkNotNull(point);
                    point.dragging = false;
                    fragment.applyFilterParams(fragment.filterProperty);
                }
                // Restores the point markers to the fragment's pointsVisible setting after
                // onStartTrackingTouch hid them for the drag.
                SelectivePointView pointView = fragment.selectivePointView;
                if (pointView != null) {
                    pointView.setDrawPoint(fragment.pointsVisible);
                }
                return;
            }
        }
    }

    /**
     * Runs when a drag begins. Kinds 0, 2 and 5 only log, kind 3 does nothing, kinds 1 and 4 raise
     * a flag that onStopTrackingTouch clears, and kind 6 marks the selected range point as
     * dragging and hides the point markers.
     */
    @Override
    public void onStartTrackingTouch(IndicatorSeekBar bar) {
        switch (kind) {
            case 0:
                Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
                return;
            case 1 : {
                Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
                ((FaceliftFragment)this.target).layoutReady = true;
                return;
            }
            case 2 : {
                Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
                return;
            }
            case 3 :break;
            case 4 : {
                ((FaceliftFragment2)this.target).active = true;
                break;
            }
            case 5 : {
                Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
                return;
            }
            case 6 : {
                // Logs at error level through android.util.Log, while the other kinds log through
                // Logger2.
                Log.e(Strings.decode("", ""), Strings.decode("", ""));
                SelectiveAdjustFragment fragment = (SelectiveAdjustFragment)this.target;
                SelectiveParam point = fragment.selectedPoint;
                // The point is marked as dragging only while the range type is being adjusted;
                // onStopTrackingTouch checks the same condition to clear it.
                if ((point != null) && (AdjustType.RANGE == fragment.currentAdjustType)) {
                    point.dragging = true;
                }
                SelectivePointView pointView = fragment.selectivePointView;
                if (pointView != null) {
                    // Markers are hidden for every adjust type, with or without a selected point,
                    // and come back at release.
                    pointView.setDrawPoint(false);
                }
            }
        }
    }

    /**
     * Converts each user-driven progress value into the model value of the current tool and stores
     * it; in every kind a change not made by the user is ignored. Kind 0 applies the property at
     * once only with GL preview, kind 2 only in edit mode and kind 6 on every call; kinds 1, 3 and
     * 4 pass the value straight to their fragment or view, and kind 5 updates only its property
     * and list check, leaving the apply to onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(IndicatorSeekBar bar, int progress, boolean fromUser) {
        BaseEditFragment2 target = this.target;
        switch (kind) {
            case 0: {
                if (fromUser) {
                    FilterEditFragment2 fragment = (FilterEditFragment2)target;
                    // selectedType is assigned only when seek mode is not 3, because of the
                    // short-circuit; the else branch reads the type again for that reason.
                    AdjustType selectedType;
                    // Sharpness and seek mode 3 adjust the whole image instead of the selected point.
                    if (fragment.getSeekMode() != 3 && (selectedType = fragment.getSelectedType()) != AdjustType.SHARPNESS) {
                        // The type goes through TypeSwitchMap to a case number, and a null type
                        // maps to -1 and writes nothing. Every write in this branch goes to the
                        // current selective point and is skipped when there is none.
                        switch (selectedType == null ? -1 : TypeSwitchMap.$SwitchMap$unnamed$AdjustType[selectedType.ordinal()]) {
                            case 3: {
                                // Brightness is progress/50, so a progress of 25 gives 0.5.
                                float f = progress / 50.0f;
                                SelectiveParam point = fragment.getCurrentPoint();
                                if (point != null) {
                                    point.brightness = f;
                                }
                                break;
                            }
                            case 4: {
                                // Contrast is centred on 1 with 0.3 per 50 steps: progress 0 gives
                                // 1.0 and progress 50 gives 1.3.
                                float f = 1 + progress / 50.0f * 0.3f;
                                SelectiveParam point = fragment.getCurrentPoint();
                                if (point != null) {
                                    point.contrast = f;
                                }
                                break;
                            }
                            case 5: {
                                float f = progress / 50.0f;
                                SelectiveParam point = fragment.getCurrentPoint();
                                if (point != null) {
                                    point.highlights = f;
                                }
                                break;
                            }
                            case 6: {
                                float f = progress / 50.0f;
                                // Only positive saturation offsets are stretched by 1.05: progress
                                // 50 gives 1 + 1.05 = 2.05, while a progress of -50, if it occurs,
                                // gives 1 - 1 = 0.
                                float f1 = f > 0.0f ? f * 1.05f : f;
                                f = 1 + f1;
                                SelectiveParam point = fragment.getCurrentPoint();
                                if (point != null) {
                                    point.saturation = f;
                                }
                                break;
                            }
                            case 7: {
                                // Shadows is progress/100, so 50 gives 0.5, half the rate of
                                // brightness and highlights.
                                float f = progress / 100.0f;
                                SelectiveParam point = fragment.getCurrentPoint();
                                if (point != null) {
                                    point.shadows = f;
                                }
                                break;
                            }
                            case 8: {
                                // Hue starts at 1.0 for progress 0 and each step adds 0.75/50 =
                                // 0.015, so 100 gives 2.5.
                                float f = (progress * 0.75f + 50) / 50.0f;
                                SelectiveParam point = fragment.getCurrentPoint();
                                if (point != null) {
                                    point.hue = f;
                                }
                                break;
                            }
                            case 9: {
                                // Vibrance starts at 1.0 and each step adds 0.55/50 = 0.011, so
                                // 100 gives 2.1.
                                float f = (progress * 0.55f + 50) / 50.0f;
                                SelectiveParam point = fragment.getCurrentPoint();
                                if (point != null) {
                                    point.vibrance = f;
                                }
                                break;
                            }
                            case 10: {
                                // Temperature is progress/5, so 50 gives 10.
                                float f = progress / 5.0f;
                                SelectiveParam point = fragment.getCurrentPoint();
                                if (point != null) {
                                    point.temperature = f;
                                }
                                break;
                            }
                            case 12: {
                                float f = progress / 100.0f;
                                SelectiveParam point = fragment.getCurrentPoint();
                                if (point != null) {
                                    point.noise = f;
                                }
                                break;
                            }
                            case 13: {
                                // Exposure moves 0.0004 per step, so 100 gives 0.04. This case has
                                // no break and falls into default, which only breaks.
                                float f = progress / 100.0f * 0.04f;
                                SelectiveParam point = fragment.getCurrentPoint();
                                if (point != null) {
                                    point.exposure = f;
                                }
                            }
                            default: {
                                break;
                            }
                        }
                    } else {
                        // Whole-image path: the same formulas as the point path write into the
                        // shared FilterProperty, plus case 11, sharpness at progress/100, which
                        // the point path never handles.
                        AdjustType currentType = fragment.getSelectedType();
                        switch (currentType == null ? -1 : TypeSwitchMap.$SwitchMap$unnamed$AdjustType[currentType.ordinal()]) {
                            case 3: {
                                FilterProperty property = fragment.getFilterProperty();
                                property.brightness = progress / 50.0f;
                                break;
                            }
                            case 4: {
                                FilterProperty property = fragment.getFilterProperty();
                                property.contrast = progress / 50.0f * 0.3f + 1;
                                break;
                            }
                            case 5: {
                                FilterProperty property = fragment.getFilterProperty();
                                property.highlights = progress / 50.0f;
                                break;
                            }
                            case 6: {
                                float f = progress / 50.0f;
                                float f2 = f > 0.0f ? f * 1.05f : f;
                                FilterProperty property = fragment.getFilterProperty();
                                property.saturation = 1 + f2;
                                break;
                            }
                            case 7: {
                                FilterProperty property = fragment.getFilterProperty();
                                property.shadows = progress / 100.0f;
                                break;
                            }
                            case 8: {
                                FilterProperty property = fragment.getFilterProperty();
                                property.hue = (progress * 0.75f + 50) / 50.0f;
                                break;
                            }
                            case 9: {
                                FilterProperty property = fragment.getFilterProperty();
                                property.vibrance = (progress * 0.55f + 50) / 50.0f;
                                break;
                            }
                            case 10: {
                                FilterProperty property = fragment.getFilterProperty();
                                property.temperature = progress / 5.0f;
                                break;
                            }
                            case 11: {
                                FilterProperty property = fragment.getFilterProperty();
                                property.sharpness = progress / 100.0f;
                                break;
                            }
                            case 12: {
                                FilterProperty property = fragment.getFilterProperty();
                                property.noise = progress / 100.0f;
                                break;
                            }
                            case 13: {
                                FilterProperty property = fragment.getFilterProperty();
                                property.exposure = progress / 100.0f * 0.04f;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                    // With GL preview the property is applied on every step; otherwise
                    // onStopTrackingTouch applies it once at release.
                    if (fragment.getUseGlPreview()) {
                        fragment.applyFilterProperty();
                    }
                }
                return;
            }
            case 1: {
                if (fromUser) {
                    FaceliftFragment fragment = (FaceliftFragment)target;
                    ItemAdapter itemAdapter = fragment.adapter;
                    if (itemAdapter != null) {
                        // Reads the item at the adapter's selected position; a missing item or an
                        // item without an intensity type ends the call with nothing written.
                        ToolItem2 item = (ToolItem2)ListHelper.getOrNull(itemAdapter != null ? itemAdapter.selectedPosition : 0, itemAdapter.getItems());
                        if (item != null) {
                            IntensityType type = item.type;
                            if (type != null) {
                                FaceIntensity record = fragment.getCurrentIntensity();
                                // The current record's modified flag is cleared before one of its
                                // five intensity slots is overwritten.
                                record.modified = false;
                                // Intensity is progress/100, so 40 gives 0.4; the type's ordinal 0
                                // to 4 picks intensity0 to intensity4.
                                float f = progress / 100.0f;
                                int ordinal = type.ordinal();
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            if (ordinal != 3) {
                                                if (ordinal != 4) {
                                                    // An ordinal above 4 has no slot and throws
                                                    // kotlin.NoWhenBranchMatchedException.
                                                    throw new kotlin.NoWhenBranchMatchedException();
                                                }
                                                record.intensity4 = f;
                                            } else {
                                                record.intensity3 = f;
                                            }
                                        } else {
                                            record.intensity2 = f;
                                        }
                                    } else {
                                        record.intensity1 = f;
                                    }
                                } else {
                                    record.intensity0 = f;
                                }
                                // The updated record is applied to the selected face first, and
                                // only then is the panel refreshed.
                                fragment.applyIntensities(fragment.selectedFace, record);
                                fragment.refreshPanel();
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                if (fromUser) {
                    String text = Strings.decode("", "");
                    ExceptionFactory.logValue("", "", new StringBuilder(), progress, text);
                    FilterEditFragment fragment = (FilterEditFragment)target;
                    FilterEffect modifier = fragment.currentProperty.effect;
                    // usesStrength picks the scale: strength takes the raw progress, so 60 stays
                    // 60.0, while alpha takes progress/100, so 60 gives 0.6. Either value is also
                    // cached in floatCache under the effect's name, replacing any earlier entry
                    // for that name.
                    boolean absolute = modifier.usesStrength;
                    HashMap hashMap = fragment.floatCache;
                    if (absolute) {
                        float f = modifier.strength = progress;
                        hashMap.put(modifier.name, Float.valueOf(f));
                    } else {
                        float f = modifier.alpha = progress / 100.0f;
                        hashMap.put(modifier.name, Float.valueOf(f));
                    }
                    // In edit mode the view is updated on every step; outside it,
                    // onStopTrackingTouch applies the change once at release.
                    if (fragment.isEditMode) {
                        fragment.applyToView(false);
                    }
                }
                return;
            }
            case 3: {
                if (fromUser) {
                    FaceRefineFragment fragment = (FaceRefineFragment)target;
                    RefineEditorView editorView = fragment.refineView;
                    if (editorView != null) {
                        // The editor view takes the raw progress as its strength, with no scaling.
                        editorView.setStrength(progress);
                    }
                    DownloadState faceData = fragment.getCurrentFaceData();
                    ItemAdapter colorAdapter = fragment.adapter;
                    // A null adapter gives position -1, which skips the store; the raw progress is
                    // stored as intensity only if a face result already exists under that
                    // position.
                    int pos = colorAdapter != null ? colorAdapter.selectedPosition : -1;
                    if ((faceData != null) && (pos >= 0)) {
                        SparseArray faces = faceData.styleResults;
                        if (faces.indexOfKey(pos) >= 0) {
                            ((FaceImages)faces.get(pos)).intensity = progress;
                        }
                    }
                }
                return;
            }
            case 4: {
                if (fromUser) {
                    FaceliftFragment2 fragment = (FaceliftFragment2)target;
                    SkinTone tone = fragment.getSelectedTone();
                    if (tone != null) {
                        // Stores the raw progress for the selected tone, replacing its earlier
                        // value, then refreshes the skin tone state; with no selected tone nothing
                        // happens.
                        fragment.getTonePercentages().put(tone, progress);
                        fragment.refreshSkinToneState();
                    }
                }
                return;
            }
            case 5: {
                if (fromUser) {
                    AdjustFilterFragment fragment = (AdjustFilterFragment)target;
                    AdjustType mode = fragment.getSelectedMode();
                    // Case numbers here come from AdjustFilterSwitchMap and run 1 to 11, so
                    // brightness is case 1 here but case 3 under TypeSwitchMap in kind 0; a null
                    // mode maps to -1 and changes nothing.
                    switch (mode==null ? -1 : AdjustFilterSwitchMap.$SwitchMap$unnamed$AdjustType[mode.ordinal()]) {
                        case 1: {
                            // Each case writes the property with the same formula as kind 0, then
                            // sets the list check from the property's own has test; the presenter
                            // is not called until onStopTrackingTouch.
                            FilterProperty property = fragment.getCurrentProperty();
                            property.brightness = progress / 50.0f;
                            ToolListAdapter toolAdapter = fragment.getAdapter();
                            if (toolAdapter == null) break;
                            toolAdapter.setItemChecked(fragment.getSelectedMode(), property.hasBrightness());
                            break;
                        }
                        case 2: {
                            FilterProperty property = fragment.getCurrentProperty();
                            // Progress 50 gives 1 + 1.0 * 0.3 = 1.3, as in kind 0.
                            property.contrast = 1 + progress / 50.0f * 0.3f;
                            ToolListAdapter toolAdapter = fragment.getAdapter();
                            if (toolAdapter == null) break;
                            toolAdapter.setItemChecked(fragment.getSelectedMode(), property.hasContrast());
                            break;
                        }
                        case 3: {
                            FilterProperty property = fragment.getCurrentProperty();
                            property.highlights = progress / 50.0f;
                            ToolListAdapter toolAdapter = fragment.getAdapter();
                            if (toolAdapter == null) break;
                            toolAdapter.setItemChecked(fragment.getSelectedMode(), property.hasHighlights());
                            break;
                        }
                        case 4: {
                            float f = progress / 50.0f;
                            float f2 = f > 0.0f ? f * 1.05f : f;
                            FilterProperty property = fragment.getCurrentProperty();
                            property.saturation = f2 + 1;
                            ToolListAdapter toolAdapter = fragment.getAdapter();
                            if (toolAdapter == null) break;
                            toolAdapter.setItemChecked(fragment.getSelectedMode(), property.hasSaturation());
                            break;
                        }
                        case 5: {
                            FilterProperty property = fragment.getCurrentProperty();
                            property.shadows = progress / 100.0f;
                            ToolListAdapter toolAdapter = fragment.getAdapter();
                            if (toolAdapter == null) break;
                            toolAdapter.setItemChecked(fragment.getSelectedMode(), property.hasShadows());
                            break;
                        }
                        case 6: {
                            FilterProperty property = fragment.getCurrentProperty();
                            property.hue = (progress * 0.75f + 50) / 50.0f;
                            ToolListAdapter toolAdapter = fragment.getAdapter();
                            if (toolAdapter == null) break;
                            toolAdapter.setItemChecked(fragment.getSelectedMode(), property.hasHue());
                            break;
                        }
                        case 7: {
                            FilterProperty property = fragment.getCurrentProperty();
                            property.vibrance = (progress * 0.55f + 50) / 50.0f;
                            ToolListAdapter toolAdapter = fragment.getAdapter();
                            if (toolAdapter == null) break;
                            toolAdapter.setItemChecked(fragment.getSelectedMode(), property.hasVibrance());
                            break;
                        }
                        case 8: {
                            FilterProperty property = fragment.getCurrentProperty();
                            property.temperature = progress / 5.0f;
                            ToolListAdapter toolAdapter = fragment.getAdapter();
                            if (toolAdapter == null) break;
                            toolAdapter.setItemChecked(fragment.getSelectedMode(), property.hasTemperature());
                            break;
                        }
                        case 9: {
                            FilterProperty property = fragment.getCurrentProperty();
                            // Sharpness is handled here on the whole property, at progress/100, so
                            // 30 gives 0.3.
                            property.sharpness = progress / 100.0f;
                            ToolListAdapter toolAdapter = fragment.getAdapter();
                            if (toolAdapter == null) break;
                            toolAdapter.setItemChecked(fragment.getSelectedMode(), property.hasSharpness());
                            break;
                        }
                        case 10: {
                            FilterProperty property = fragment.getCurrentProperty();
                            property.noise = progress / 100.0f;
                            ToolListAdapter toolAdapter = fragment.getAdapter();
                            if (toolAdapter == null) break;
                            toolAdapter.setItemChecked(fragment.getSelectedMode(), property.hasNoise());
                            break;
                        }
                        case 11: {
                            FilterProperty property = fragment.getCurrentProperty();
                            property.exposure = progress / 100.0f * 0.04f;
                            ToolListAdapter toolAdapter = fragment.getAdapter();
                            if (toolAdapter == null) break;
                            toolAdapter.setItemChecked(fragment.getSelectedMode(), property.hasExposure());
                        }
                    }
                }
                return;
            }
            case 6: {
                if (fromUser) {
                    SelectiveAdjustFragment fragment = (SelectiveAdjustFragment)target;
                    // Without a selected point no value is written, but the filter params are
                    // still applied below.
                    if (fragment.selectedPoint != null) {
                        // Each case stores the raw progress in progressValues at a fixed slot per
                        // type (range 0, brightness 1, contrast 2, saturation 3, highlights 4,
                        // temperature 5, hue 6, vibrance 7, noise 8, shadows 9, exposure 10), then
                        // writes the derived value with the kind-0 formulas and updates the
                        // adapter's check for the type.
                        switch (fragment.currentAdjustType.ordinal()) {
                            case 3: {
                                SelectiveParam point = fragment.selectedPoint;
                                if (point != null) {
                                    point.progressValues[1] = (progress);
                                }
                                if (point != null) {
                                    point.brightness = (progress / 50.0f);
                                }
                                ResourceListAdapter adapter2 = fragment.adapter;
                                if (adapter2 != null) {
                                    AdjustType type = fragment.currentAdjustType;
                                    Intrinsics.checkNotNull(point);
                                    adapter2.setTypeChecked(type, point.hasBrightness());
                                }
                                break;
                            }
                            case 4: {
                                SelectiveParam point = fragment.selectedPoint;
                                if (point != null) {
                                    point.progressValues[2] = (progress);
                                }
                                if (point != null) {
                                    point.contrast = (1 + progress / 50.0f * 0.3f);
                                }
                                ResourceListAdapter adapter2 = fragment.adapter;
                                if (adapter2 != null) {
                                    AdjustType type = fragment.currentAdjustType;
                                    Intrinsics.checkNotNull(point);
                                    adapter2.setTypeChecked(type, point.hasContrast());
                                }
                                break;
                            }
                            case 5: {
                                SelectiveParam point = fragment.selectedPoint;
                                if (point != null) {
                                    point.progressValues[4] = (progress);
                                }
                                if (point != null) {
                                    point.highlights = (progress / 50.0f);
                                }
                                ResourceListAdapter adapter2 = fragment.adapter;
                                if (adapter2 != null) {
                                    AdjustType type = fragment.currentAdjustType;
                                    Intrinsics.checkNotNull(point);
                                    adapter2.setTypeChecked(type, point.hasHighlights());
                                }
                                break;
                            }
                            case 6: {
                                SelectiveParam point = fragment.selectedPoint;
                                Intrinsics.checkNotNull(point);
                                point.progressValues[3] = (progress);
                                float f4 = progress / 50.0f;
                                float f2 = f4 > 0.0f ? f4 * 1.05f : f4;
                                SelectiveParam point1 = fragment.selectedPoint;
                                Intrinsics.checkNotNull(point1);
                                point1.saturation = (f2 + 1);
                                ResourceListAdapter adapter2 = fragment.adapter;
                                // Unlike most cases, saturation runs checkNotNull on the adapter,
                                // so a null adapter throws here instead of skipping the check.
                                Intrinsics.checkNotNull(adapter2);
                                AdjustType type = fragment.currentAdjustType;
                                SelectiveParam point2 = fragment.selectedPoint;
                                Intrinsics.checkNotNull(point2);
                                adapter2.setTypeChecked(type, point2.hasSaturation());
                                break;
                            }
                            case 7: {
                                SelectiveParam point = fragment.selectedPoint;
                                if (point != null) {
                                    point.progressValues[9] = (progress);
                                }
                                if (point != null) {
                                    point.shadows = (progress / 100.0f);
                                }
                                ResourceListAdapter adapter2 = fragment.adapter;
                                if (adapter2 != null) {
                                    AdjustType type = fragment.currentAdjustType;
                                    Intrinsics.checkNotNull(point);
                                    adapter2.setTypeChecked(type, point.hasShadows());
                                }
                                break;
                            }
                            case 8: {
                                SelectiveParam point = fragment.selectedPoint;
                                if (point != null) {
                                    point.progressValues[6] = (progress);
                                }
                                if (point != null) {
                                    point.hue = ((progress * 0.75f + 50) / 50.0f);
                                }
                                ResourceListAdapter adapter2 = fragment.adapter;
                                if (adapter2 != null) {
                                    AdjustType type = fragment.currentAdjustType;
                                    Intrinsics.checkNotNull(point);
                                    adapter2.setTypeChecked(type, point.hasHue());
                                }
                                break;
                            }
                            case 9: {
                                SelectiveParam point = fragment.selectedPoint;
                                if (point != null) {
                                    point.progressValues[7] = (progress);
                                }
                                if (point != null) {
                                    point.vibrance = ((progress * 0.55f + 50) / 50.0f);
                                }
                                ResourceListAdapter adapter2 = fragment.adapter;
                                if (adapter2 != null) {
                                    AdjustType type = fragment.currentAdjustType;
                                    Intrinsics.checkNotNull(point);
                                    adapter2.setTypeChecked(type, point.hasVibrance());
                                }
                                break;
                            }
                            case 10: {
                                SelectiveParam point = fragment.selectedPoint;
                                if (point != null) {
                                    point.progressValues[5] = (progress);
                                }
                                if (point != null) {
                                    point.temperature = (progress / 5.0f);
                                }
                                ResourceListAdapter adapter2 = fragment.adapter;
                                // Temperature also runs checkNotNull on the adapter, so a null
                                // adapter throws here as in the saturation case.
                                Intrinsics.checkNotNull(adapter2);
                                AdjustType type = fragment.currentAdjustType;
                                SelectiveParam point1 = fragment.selectedPoint;
                                Intrinsics.checkNotNull(point1);
                                adapter2.setTypeChecked(type, point1.hasTemperature());
                                break;
                            }
                            case 12: {
                                SelectiveParam point = fragment.selectedPoint;
                                if (point != null) {
                                    point.progressValues[8] = (progress);
                                }
                                if (point != null) {
                                    point.noise = (progress / 100.0f);
                                }
                                ResourceListAdapter adapter2 = fragment.adapter;
                                if (adapter2 != null) {
                                    AdjustType type = fragment.currentAdjustType;
                                    Intrinsics.checkNotNull(point);
                                    adapter2.setTypeChecked(type, point.hasNoise());
                                }
                                break;
                            }
                            case 13: {
                                SelectiveParam point = fragment.selectedPoint;
                                if (point != null) {
                                    point.progressValues[10] = (progress);
                                }
                                if (point != null) {
                                    point.exposure = (progress / 100.0f * 0.04f);
                                }
                                ResourceListAdapter adapter2 = fragment.adapter;
                                if (adapter2 != null) {
                                    AdjustType type = fragment.currentAdjustType;
                                    Intrinsics.checkNotNull(point);
                                    adapter2.setTypeChecked(type, point.hasExposure());
                                }
                                break;
                            }
                            case 14: {
                                SelectiveParam point = fragment.selectedPoint;
                                if (point != null) {
                                    point.progressValues[0] = (progress);
                                }
                                if (point != null) {
                                    // Range is progress/200, so 100 gives 0.5.
                                    point.range = (progress / 200.0f);
                                }
                                ResourceListAdapter adapter2 = fragment.adapter;
                                if (adapter2 != null) {
                                    AdjustType type = fragment.currentAdjustType;
                                    Intrinsics.checkNotNull(point);
                                    adapter2.setTypeChecked(type, point.hasRange());
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }

                    // Reapplies the fragment's filter property on every user step, whether or not
                    // a point value changed in this call.
                    fragment.applyFilterParams(fragment.filterProperty);
                }
                return;
            }
            // a kind that nothing constructs (no caller passes it): kept as it was, not compiled (default: the text curve page)
            /*
            default: {
                double d = Math.abs((double) progress);
                ScaleEditFragment fragment = (ScaleEditFragment) target;
                if (d <= 3.0d) {
                    ConfigMarker[] markers = ScaleEditFragment.MARKERS;
                    fragment.getMenuType().seekBar.setSeekBarCurrent(0);
                }
                TextSticker currentSession = EditorUtils.currentTextSession();
                if (currentSession != null) {
                    currentSession.setCurve(progress * 20);
                    fragment.onScaleChanged(1);
                }
            }
            */
        }
    }
}
