/*
 * Drives the face "looks" editing screen: each tapped look's JSON config becomes shader control
 * values and render-layer settings on a PageState, and this class also starts and finishes the
 * save render. onCreate builds the preset lists and registers one PageState. Its levels and
 * controls objects are also placed in levelSets and adjustmentLists, which startRendering hands to
 * the RenderSession. Tapping an item goes through onItemSelected(int): if the resource is ready,
 * showItem rebuilds the whole page with applyItemConfig(…, false); otherwise a download is queued
 * and a picker callback later reports it. Moving the slider goes through applyProgress, which only
 * re-derives strengths with applyItemConfig(…, true). The saving flag keeps two renders from
 * running at once, and onFinished or onStart(false) clears it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLContext;

import kotlin.jvm.internal.Ref;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.AiLooksGLSurfaceView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditViewGroup;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

/**
 * The presenter is also the save request and save listener passed to RenderSession.startSave,
 * which calls back into onStart and onFinished. It is also the picker listener that onCreate
 * registers with ResourceRepository and isAvailable removes.
 */
public final class AiLooksEditController extends ImageEditPresenter implements SaveRequest, SaveListener, PickerListener {
    public static final String LOG_TAG = StringDecoder.decode("", "");
    /**
     * Preset lists, one per render layer. onCreate fills them from ResourceRepository, and
     * applyItemConfig reloads one again when it is empty. effectListN feeds layer N through
     * applyListItem, and the lips list feeds layer 1.
     */
    public ArrayList lipsMakeUpList;
    public ArrayList effectList2;
    public ArrayList effectList3;
    public ArrayList effectList4;
    public ArrayList effectList5;
    public ArrayList effectList6;
    public ArrayList effectList7;
    public ArrayList effectList8;
    public ArrayList effectList9;
    /**
     * Set by the first showItem, so the hint overlay and its delayed hide are set up only once per
     * presenter.
     */
    public boolean controlsShown;
    /**
     * Editor readiness captured at the end of onCreate. checkEditorState and onFinished use these
     * flags to decide which EditorUtils restore call to make on leaving.
     */
    public boolean primaryReady;
    public boolean secondaryReady;
    /**
     * Adapter for the look items. Positions in it are the keys used in each PageState's
     * progressMemoryArray.
     */
    public EffectAdapter adapter;
    /**
     * Sticker presets that paramsG configs are matched against by key.
     */
    public ArrayList stickerList;
    /**
     * One PageState per page, indexed by currentPage. onCreate adds exactly one, so index 0 always
     * exists once onCreate has run with a session.
     */
    public final ArrayList pageStates = new ArrayList<>();
    /**
     * Holds the same controls and levels objects as pageStates. Edits made through a PageState are
     * therefore already in the lists the RenderSession receives, with no copy step.
     */
    public final ArrayList adjustmentLists = new ArrayList<>();
    public final ArrayList levelSets = new ArrayList<>();
    /**
     * -1 means no page is active. applyProgress and onItemSelected(int) then do nothing beyond
     * recording the selection.
     */
    public int currentPage = -1;
    /**
     * Last position passed to onItemSelected(int). onItemSelected(String) compares against it to
     * decide whether a finished download should be shown at once.
     */
    public int selectedIndex = -1;
    /**
     * Colour choices for layer 4. applyListItem indexes this list with an integer from the config,
     * so that index must lie in 0..4.
     */
    public final ArrayList colorPalette;
    /**
     * True while a save render is in progress. startRendering sets it atomically, and onFinished,
     * onStart(false) and the failure paths of startRendering clear it.
     */
    public final AtomicBoolean saving = new AtomicBoolean(false);

    /**
     * Builds the fixed five-entry palette that applyListItem reads by index for layer 4.
     */
    public AiLooksEditController() {
        ArrayList colors = new ArrayList<>(5);
        colors.add(new ColorItem(-14349305));
        colors.add(new ColorItem(-8826296));
        colors.add(new ColorItem(-8899036));
        colors.add(new ColorItem(-11910847));
        colors.add(new ColorItem(-5928076));
        StringDecoder.decode("", "");
        this.colorPalette = colors;
    }

    /**
     * Maps a config value onto a slider percentage with 50 as the unit. For example, value 40 at
     * percent 50 gives 40/50 = 0.8, times 50 = 40, divided by 100 = 0.4.
     */
    public static float scaleDouble(int value, int percent) {
        return value / 50.0F * percent / 100.0F;
    }

    /**
     * Same as scaleDouble but with 100 as the unit, so full value at 100 percent gives 1.0. For
     * example, value 40 at percent 50 gives 0.4 × 50 / 100 = 0.2.
     */
    public static float scalePercent(int value, int percent) {
        return value / 100.0F * percent / 100.0F;
    }

    @Override
    public final void onItemClicked(int progress, String scale) {
    }

    /**
     * Picker callback for a flag change on a resource. It only acts on paths that start with the
     * fixed prefix, finds the adapter row whose config key equals the path, shows a message and
     * refreshes that row.
     */
    @Override
    public final void onFlagChanged(String path, boolean flag) {
        if (path != null && kotlin.text.StringsKt.startsWith(path, StringDecoder.decode("", ""), false)) {
            EffectAdapter currentAdapter = this.adapter;
            int index;
            // Labelled block used as a search: a match breaks out with index still pointing at the
            // row. Falling through the loop, or having no adapter or items, reaches the assignment
            // of -1 below.
            found:
            {
                if (currentAdapter != null) {
                    List items = currentAdapter.items;
                    if (items != null) {
                        index = 0;
                        for (AdjustmentItem item : (List<AdjustmentItem>) items) {
                            ConfigItemV4 config = item.config;
                            if (path.equals(config != null ? config.key : null)) {
                                break found;
                            }
                            index++;
                        }
                    }
                }
                index = -1;
            }
            if (index != -1) {
                // The notify call passes a payload, so the row gets a partial rebind instead of a
                // full one.
                ErrorReporter.showMessageOnUiThread(0, context.getString(R.string.gc));
                RecyclerView.Adapter itemAdapter = this.adapter;
                if (itemAdapter != null) {
                    itemAdapter.notifyItemChanged(index, StringDecoder.decode("", ""));
                }
            }
        }
    }

    /**
     * Reports whether any page holds a non-default slider state, and startRendering skips the save
     * when it does not. An entry whose values map does not hold exactly four keys counts as
     * modified at once. Otherwise the result is true when any stored value differs from 0. Pages
     * with no entries give false.
     */
    public final boolean hasModifiedValues() {
        Ref.BooleanRef holder = new Ref.BooleanRef();
        ArrayList pageStates = this.pageStates;
        int size = pageStates.size();
        int i = 0;
        while (i < size) {
            Object state = pageStates.get(i);
            i++;
            SparseArray progress = ((PageState) state).progressMemoryArray;
            int entryCount = progress.size();
            for (int j = 0; j < entryCount; j++) {
                // keyAt's result is not used; only the entry values matter here.
                progress.keyAt(j);
                ProgressEntry entry = (ProgressEntry) progress.valueAt(j);
                if (entry.values.size() != 4) {
                    return true;
                }
                // The lambda cannot assign a local, so the running OR lives in a Ref.BooleanRef.
                // Objects.equals compares against a boxed Integer 0, so a stored Integer 0 counts
                // as unchanged.
                entry.values.forEach((key, value) -> holder.element = holder.element || !Objects.equals(value, 0));
            }
        }
        return holder.element;
    }

    /**
     * Shows the upgrade prompt when any page's current look is flagged and NetworkUtils.isPro
     * returns false; otherwise hides it. showItem calls this after each selection, including when
     * showItem hit an exception.
     */
    public final void updateSaveButton() {
        Iterator iterator = pageStates.iterator();
        boolean flagged = false;
        while (iterator.hasNext()) {
            Object page = iterator.next();
            flagged |= ((PageState) page).flagged;
        }
        FaceEditFragment fragment = (FaceEditFragment) this.view;
        if (flagged && !NetworkUtils.isPro(fragment.appContext)) {
            fragment.showPrompt(StringDecoder.decode("", ""));
            return;
        }
        fragment.hidePrompt();
    }

    /**
     * Handles a tap on the adapter row at position, which must be a valid index of adapter.items.
     * If the resource is ready (matchesFilter), the look is shown straight away. Otherwise a
     * download is started for it, and when it completes the picker callbacks refresh the row.
     */
    public final void onItemSelected(int position) {
        this.selectedIndex = position;
        if (currentPage != -1) {
            EffectAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                AdjustmentItem adjustItem = (AdjustmentItem) currentAdapter.items.get(position);
                if (adjustItem != null) {
                    ConfigItemV4 configItem = adjustItem.config;
                    if (configItem != null) {
                        String path = configItem.path;
                        if (path != null && path.length() > 0) {
                            // Analytics are logged only for items that have a non-empty config
                            // path.
                            Analytics2.logEvent(AnalyticsEvent2.EditClick_AiLooks, path);
                        }
                    }
                }
            }
            ResourceRepository filterInstance = ResourceRepository.getInstance();
            EffectAdapter adapter1 = this.adapter;
            ConfigItemV4 model = null;
            AdjustmentItem item;
            ConfigItemV4 itemConfig;
            if (adapter1 != null && (item = (AdjustmentItem) adapter1.items.get(position)) != null) {
                itemConfig = item.config;
            } else {
                itemConfig = null;
            }
            // A ready resource goes to showItem, and the method returns, so no download starts for
            // it.
            if (filterInstance.matchesFilter(itemConfig)) {
                showItem(position);
                return;
            }
            ResourceRepository conf = ResourceRepository.getInstance();
            EffectAdapter adapter2 = this.adapter;
            if (adapter2 != null) {
                AdjustmentItem item2 = (AdjustmentItem) adapter2.items.get(position);
                if (item2 != null) {
                    model = item2.config;
                }
            }
            conf.getClass();
            if (model != null) {
                String key = model.key;
                // A download needs both a key and a url; an item missing either is ignored.
                if (key != null && model.url != null) {
                    // Prevents a second download of the same key while one is running; the attempt
                    // is only logged.
                    if (ResourceRepository.isDownloadActive(key)) {
                        String message = key.concat(StringDecoder.decode("", ""));
                        Logger4.log(ResourceRepository.TAG, message);
                        return;
                    }
                    // The TaggedCallback runs on the RxJava io scheduler. Its emitted task list is
                    // handed to ResourceRepository.enqueueItems on the Android main thread under
                    // the item's key, and no error handler is supplied beyond RxJava's default.
                    TaggedCallback task = new TaggedCallback(3, model, key);
                    io.reactivex.rxjava3.core.Observable observable = io.reactivex.rxjava3.core.Observable.create(task).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                    io.reactivex.rxjava3.functions.Consumer onNext = tasks -> ResourceRepository.enqueueItems(key, (List) tasks);
                    io.reactivex.rxjava3.functions.Consumer onError = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
                    io.reactivex.rxjava3.functions.Action onComplete = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
                    observable.subscribe(onNext, onError, onComplete);
                }
            }
        }
    }

    /**
     * Slider callback: it records the new value for the selected row under the entry's current
     * kind, then re-derives strengths with skipUnchanged = true. Textures and presets stay as they
     * are, and the preview is refreshed. Nothing happens without an active page or a valid
     * selected position.
     */
    public final void applyProgress(int progress) {
        if (currentPage != -1) {
            EffectAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                int selectedPos = currentAdapter.selectedPosition;
                if (selectedPos >= 0 && selectedPos < currentAdapter.items.size()) {
                    AdjustmentItem effectItem = (AdjustmentItem) currentAdapter.items.get(currentAdapter.selectedPosition);
                    ProgressEntry progressEntry = (ProgressEntry) ((PageState) pageStates.get(currentPage)).progressMemoryArray.get(currentAdapter.selectedPosition);
                    if (progressEntry != null) {
                        HashMap values = progressEntry.values;
                        if (values != null) {
                            // Values are keyed by kind. applyItemConfig reads kind 0 for the
                            // control params, kind 1 for paramsF and kind 2 for the layer
                            // strengths.
                            values.put(progressEntry.kind, progress);
                        }
                    }
                    // Kind 3 is stored on the item itself. applyItemConfig turns item.value into
                    // the paramsQ filter alpha, value / 100.
                    if (progressEntry != null && progressEntry.kind == 3) {
                        effectItem.value = progress;
                    }
                    applyItemConfig(effectItem, true);
                    ((FaceEditFragment) this.view).applyPreviewState(true);
                }
            }
        }
    }

    /**
     * Turns one item's config into render state for the current page. paramsA–E fill control
     * floats from the kind-0 value, and paramsF fills three controls of page 0 from the kind-1
     * value. paramsG–P set layer textures and strengths from the kind-2 value, and paramsQ
     * resolves and weights a filter. With skipUnchanged false, every touched layer is reset from
     * its preset. With true, only strengths are recomputed, and for paramsG only on active layers.
     */
    public final void applyItemConfig(AdjustmentItem adjustItem, boolean skipUnchanged) {
        ArrayList pageStates = this.pageStates;
        PageState pageState = (PageState) pageStates.get(this.currentPage);
        if (adjustItem == null) {
            return;
        }
        ConfigItemV4 configItem = adjustItem.config;
        if (configItem == null) {
            return;
        }
        SparseArray progressMap = pageState.progressMemoryArray;
        EffectAdapter currentAdapter = this.adapter;
        // With no adapter, the lookup uses key 0. A missing entry is created for later calls, but
        // this call still sees null and uses the config default for every slider.
        ProgressEntry progressEntry = (ProgressEntry) progressMap.get(currentAdapter != null ? currentAdapter.selectedPosition : 0);
        if (progressEntry == null) {
            EffectAdapter adapter1 = this.adapter;
            progressMap.put(adapter1 != null ? adapter1.selectedPosition : -1, new ProgressEntry());
        }
        HashMap values;
        Integer stored;
        int progress;
        // Stored value for kind 0. Both a missing entry and a stored -1 fall back to the config's
        // defaultValue.
        if (progressEntry != null && (values = progressEntry.values) != null && (stored = (Integer) values.get(0)) != null) {
            progress = stored;
        } else {
            progress = -1;
        }
        int defaultValue = configItem.defaultValue;
        if (progress == -1) {
            progress = defaultValue;
        }
        FaceControlVars controlVars = pageState.controls;

        // paramsA
        JSONObject paramsA = configItem.paramsA;
        // Each key present in paramsA overwrites one control float through
        // StringHelpers.scaledParam with the kind-0 progress. Absent keys leave the previous
        // value, which showItem's controls.reset() cleared beforehand. The paramsB to paramsE
        // blocks below follow the same pattern for controls 5 to 23.
        if (paramsA != null) {
            if (paramsA.has(StringDecoder.decode("", ""))) {
                controlVars.control1 = StringHelpers.scaledParam("", "", paramsA, progress);
            }
            if (paramsA.has(StringDecoder.decode("", ""))) {
                controlVars.control2 = StringHelpers.scaledParam("", "", paramsA, progress);
            }
            if (paramsA.has(StringDecoder.decode("", ""))) {
                controlVars.control3 = StringHelpers.scaledParam("", "", paramsA, progress);
            }
            if (paramsA.has(StringDecoder.decode("", ""))) {
                controlVars.control4 = StringHelpers.scaledParam("", "", paramsA, progress);
            }
        }

        // paramsB
        JSONObject paramsB = configItem.paramsB;
        if (paramsB != null) {
            if (paramsB.has(StringDecoder.decode("", ""))) {
                controlVars.control5 = StringHelpers.scaledParam("", "", paramsB, progress);
            }
            if (paramsB.has(StringDecoder.decode("", ""))) {
                controlVars.control6 = StringHelpers.scaledParam("", "", paramsB, progress);
            }
            if (paramsB.has(StringDecoder.decode("", ""))) {
                controlVars.control7 = StringHelpers.scaledParam("", "", paramsB, progress);
            }
            if (paramsB.has(StringDecoder.decode("", ""))) {
                controlVars.control8 = StringHelpers.scaledParam("", "", paramsB, progress);
            }
            if (paramsB.has(StringDecoder.decode("", ""))) {
                controlVars.control9 = StringHelpers.scaledParam("", "", paramsB, progress);
            }
        }
        // paramsC
        JSONObject paramsC = configItem.paramsC;
        if (paramsC != null) {
            if (paramsC.has(StringDecoder.decode("", ""))) {
                controlVars.control10 = StringHelpers.scaledParam("", "", paramsC, progress);
            }
            if (paramsC.has(StringDecoder.decode("", ""))) {
                controlVars.control11 = StringHelpers.scaledParam("", "", paramsC, progress);
            }
            if (paramsC.has(StringDecoder.decode("", ""))) {
                controlVars.control12 = StringHelpers.scaledParam("", "", paramsC, progress);
            }
            if (paramsC.has(StringDecoder.decode("", ""))) {
                controlVars.control13 = StringHelpers.scaledParam("", "", paramsC, progress);
            }
            if (paramsC.has(StringDecoder.decode("", ""))) {
                controlVars.control14 = StringHelpers.scaledParam("", "", paramsC, progress);
            }
            if (paramsC.has(StringDecoder.decode("", ""))) {
                controlVars.control15 = StringHelpers.scaledParam("", "", paramsC, progress);
            }
        }
        // paramsD
        JSONObject paramsD = configItem.paramsD;
        if (paramsD != null) {
            if (paramsD.has(StringDecoder.decode("", ""))) {
                controlVars.control16 = StringHelpers.scaledParam("", "", paramsD, progress);
            }
            if (paramsD.has(StringDecoder.decode("", ""))) {
                paramsD.optInt(StringDecoder.decode("", ""));
                controlVars.getClass();
            }
            if (paramsD.has(StringDecoder.decode("", ""))) {
                controlVars.control17 = StringHelpers.scaledParam("", "", paramsD, progress);
            }
            if (paramsD.has(StringDecoder.decode("", ""))) {
                controlVars.control18 = StringHelpers.scaledParam("", "", paramsD, progress);
            }
        }
        // paramsE
        JSONObject paramsE = configItem.paramsE;
        if (paramsE != null) {
            if (paramsE.has(StringDecoder.decode("", ""))) {
                controlVars.control19 = StringHelpers.scaledParam("", "", paramsE, progress);
            }
            if (paramsE.has(StringDecoder.decode("", ""))) {
                controlVars.control20 = StringHelpers.scaledParam("", "", paramsE, progress);
            }
            if (paramsE.has(StringDecoder.decode("", ""))) {
                controlVars.control21 = StringHelpers.scaledParam("", "", paramsE, progress);
            }
            if (paramsE.has(StringDecoder.decode("", ""))) {
                controlVars.control22 = StringHelpers.scaledParam("", "", paramsE, progress);
            }
            if (paramsE.has(StringDecoder.decode("", ""))) {
                controlVars.control23 = StringHelpers.scaledParam("", "", paramsE, progress);
            }
        }

        HashMap levelValues;
        Integer storedLevel;
        int sliderValue;
        // Kind-1 slider value, with the same -1 and missing fallback to defaultValue as kind 0.
        if (progressEntry != null && (levelValues = progressEntry.values) != null && (storedLevel = (Integer) levelValues.get(1)) != null) {
            sliderValue = storedLevel;
        } else {
            sliderValue = -1;
        }
        if (sliderValue == -1) {
            sliderValue = defaultValue;
        }
        // paramsF
        JSONObject paramsF = configItem.paramsF;
        if (paramsF != null) {
            // paramsF always writes to the first page's controls, whatever currentPage is.
            PageState pageState1 = (PageState) pageStates.get(0);
            boolean hasFirstKey = paramsF.has(StringDecoder.decode("", ""));
            FaceControlVars controls1 = pageState1.controls;
            if (hasFirstKey) {
                // For example, a config value of 80 with sliderValue 50 gives control26 = 0.8 × 50
                // / 100 = 0.4.
                controls1.control26 = scalePercent(paramsF.optInt(StringDecoder.decode("", "")), sliderValue);
            }
            if (paramsF.has(StringDecoder.decode("", ""))) {
                controls1.control24 = scalePercent(paramsF.optInt(StringDecoder.decode("", "")), sliderValue);
            }
            if (paramsF.has(StringDecoder.decode("", ""))) {
                controls1.control25 = scalePercent(paramsF.optInt(StringDecoder.decode("", "")), sliderValue);
            }
        }

        HashMap opacityValues;
        Integer storedOpacity;
        int val;
        // Kind-2 value shared by every layer strength below (paramsG–P) and passed to
        // applyListItem as its opacity.
        if (progressEntry != null && (opacityValues = progressEntry.values) != null && (storedOpacity = (Integer) opacityValues.get(2)) != null) {
            val = storedOpacity;
        } else {
            val = -1;
        }
        if (val == -1) {
            val = defaultValue;
        }
        LevelState levelState = pageState.levels;
        // paramsG
        JSONObject paramsG = configItem.paramsG;
        if (paramsG != null) {
            ArrayList stickers = this.stickerList;
            if (stickers.isEmpty()) {
                // Rebuilt only when the list is empty, for example when the repository had nothing
                // at onCreate time.
                this.stickerList = DefaultItems.toPresetItems(this.context, ResourceRepository.getInstance().getStickerGroupItems());
            }
            String stickerKey = paramsG.optString(StringDecoder.decode("", ""));
            ArrayList localList = this.stickerList;
            int size = localList.size();
            int i = 0;
            PresetItem presetItem;
            // Linear search by preset key. An empty list or no match leaves presetItem null, and
            // the layers then get null textures and default alpha.
            do {
                if (i >= size) {
                    presetItem = null;
                    break;
                }
                Object next = localList.get(i);
                i++;
                presetItem = (PresetItem) next;
            } while (!Objects.equals(presetItem.key, stickerKey));
            // paramsG applies the same sticker to every layer in the level set, visiting each by
            // its SparseArray key.
            int stateCount = levelState.states.size();
            for (int index = 0; index < stateCount; index++) {
                int stateKey = levelState.states.keyAt(index);
                RenderState renderState = (RenderState) levelState.states.get(stateKey);
                // On a slider update (skipUnchanged true), only layers already active get a new
                // strength. A full apply (false) resets every layer and marks it dirty and active.
                if (renderState.active || !skipUnchanged) {
                    if (!skipUnchanged) {
                        renderState.dirty = true;
                        renderState.active = true;
                        renderState.texture = presetItem != null ? presetItem.texture : null;
                        renderState.frameCount = presetItem != null ? presetItem.frameCount : 0;
                        renderState.maxFrames = presetItem != null ? presetItem.frameCount : 0;
                        renderState.textInfo = presetItem != null ? presetItem.textInfo : null;
                        renderState.filterParams = presetItem != null ? presetItem.filterParams : null;
                        renderState.extra = null;
                        // A preset alpha of 0 is treated as unset and becomes full 100; a missing
                        // preset also gives 100.
                        if (presetItem != null && presetItem.alpha == 0) {
                            renderState.alpha = 100;
                        } else {
                            renderState.alpha = presetItem != null ? presetItem.alpha : 100;
                        }
                        // Blend mode and colour come from the preset's filter params only when it
                        // has them. An empty colour string gives colour 0.
                        if ((presetItem != null ? presetItem.filterParams : null) != null) {
                            FilterParams filterParams = presetItem.filterParams;
                            renderState.blendMode = filterParams.mode;
                            if (TextUtils.isEmpty(filterParams.colorHex)) {
                                renderState.color = 0;
                            } else {
                                renderState.color = Color.parseColor(presetItem.filterParams.colorHex);
                            }
                        }
                    }
                    // The int product is taken before the float division and the result is
                    // truncated. For example, strength 75 and val 33 give 2475 / 100 = 24.75,
                    // which becomes 24.
                    renderState.strength = (int) (paramsG.optInt(StringDecoder.decode("", "")) * val / 100.0F);
                }
            }
        }
        // paramsH
        JSONObject paramsH = configItem.paramsH;
        if (paramsH != null) {
            ArrayList lips = this.lipsMakeUpList;
            if (lips.isEmpty()) {
                ArrayList localLips = ResourceRepository.getInstance().getLocalLipsStoreMakeUpBeanList();
                this.lipsMakeUpList = localLips;
            }
            String lipsName = paramsH.optString(StringDecoder.decode("", ""));
            ArrayList lipsMakeUpList = this.lipsMakeUpList;
            int size = lipsMakeUpList.size();
            int i = 0;
            ConfigItemV1 makeupBean;
            do {
                if (i >= size) {
                    makeupBean = null;
                    break;
                }
                Object next = lipsMakeUpList.get(i);
                i++;
                makeupBean = (ConfigItemV1) next;
            } while (!Objects.equals(makeupBean.key, lipsName));
            // Lips always use layer key 1. A full apply sets frameCount 1 and leaves the layer
            // inactive, unlike the sticker layers.
            RenderState lipsState = (RenderState) levelState.states.get(1);
            if (!skipUnchanged) {
                lipsState.dirty = true;
                lipsState.frameCount = 1;
                lipsState.active = false;
                lipsState.blendMode = makeupBean != null ? makeupBean.value : 0;
                int color = 0;
                try {
                    color = Color.parseColor(makeupBean != null ? makeupBean.colorHex : null);
                } catch (Exception e) {
                    // a missing or malformed color leaves 0
                }
                lipsState.color = color;
            }
            // Recomputed on both full and slider-only applies, using the same truncating formula
            // as the sticker strength.
            lipsState.strength = (int) (paramsH.optInt(StringDecoder.decode("", "")) * val / 100.0F);
        }
        // paramsI
        JSONObject paramsI = configItem.paramsI;
        if (paramsI != null) {
            // paramsI to paramsP each map one preset list onto a fixed layer: I→2, J→3, K→4, L→5,
            // M→6, N→7, O→8, P→9. Each list is reloaded from the repository only when empty.
            if (this.effectList2.isEmpty()) {
                this.effectList2 = DefaultItems.toPresetItems(this.context, ResourceRepository.getInstance().itemsV);
            }
            ArrayList effectList2 = this.effectList2;
            applyListItem(pageState, paramsI, effectList2, 2, val, skipUnchanged);
        }
        // paramsJ
        JSONObject paramsJ = configItem.paramsJ;
        if (paramsJ != null) {
            if (this.effectList3.isEmpty()) {
                this.effectList3 = DefaultItems.toPresetItems(this.context, ResourceRepository.getInstance().itemsW);
            }
            ArrayList effectList3 = this.effectList3;
            applyListItem(pageState, paramsJ, effectList3, 3, val, skipUnchanged);
        }
        // paramsK
        JSONObject paramsK = configItem.paramsK;
        if (paramsK != null) {
            if (this.effectList4.isEmpty()) {
                this.effectList4 = DefaultItems.toPresetItems(this.context, ResourceRepository.getInstance().b0List);
            }
            ArrayList effectList4 = this.effectList4;
            applyListItem(pageState, paramsK, effectList4, 4, val, skipUnchanged);
        }
        // paramsL
        JSONObject paramsL = configItem.paramsL;
        if (paramsL != null) {
            if (this.effectList5.isEmpty()) {
                this.effectList5 = DefaultItems.toPresetItems(this.context, ResourceRepository.getInstance().itemsA0);
            }
            ArrayList effectList5 = this.effectList5;
            applyListItem(pageState, paramsL, effectList5, 5, val, skipUnchanged);
        }
        // paramsM
        JSONObject paramsM = configItem.paramsM;
        if (paramsM != null) {
            if (this.effectList6.isEmpty()) {
                this.effectList6 = DefaultItems.toPresetItems(this.context, ResourceRepository.getInstance().itemsZ);
            }
            ArrayList effectList6 = this.effectList6;
            applyListItem(pageState, paramsM, effectList6, 6, val, skipUnchanged);
        }
        // paramsN
        JSONObject paramsN = configItem.paramsN;
        if (paramsN != null) {
            if (this.effectList7.isEmpty()) {
                this.effectList7 = DefaultItems.toPresetItems(this.context, ResourceRepository.getInstance().itemsY);
            }
            ArrayList effectList7 = this.effectList7;
            applyListItem(pageState, paramsN, effectList7, 7, val, skipUnchanged);
        }
        // paramsO
        JSONObject paramsO = configItem.paramsO;
        if (paramsO != null) {
            if (this.effectList8.isEmpty()) {
                this.effectList8 = DefaultItems.toPresetItems(this.context, ResourceRepository.getInstance().c0List);
            }
            ArrayList effectList8 = this.effectList8;
            applyListItem(pageState, paramsO, effectList8, 8, val, skipUnchanged);
        }
        // paramsP
        JSONObject paramsP = configItem.paramsP;
        if (paramsP != null) {
            if (this.effectList9.isEmpty()) {
                this.effectList9 = DefaultItems.toPresetItems(this.context, ResourceRepository.getInstance().itemsX);
            }
            ArrayList effectList9 = this.effectList9;
            applyListItem(pageState, paramsP, effectList9, 9, val, skipUnchanged);
        }
        // paramsQ
        JSONObject paramsQ = configItem.paramsQ;
        if (paramsQ != null) {
            // The filter is resolved only once per item; later calls reuse adjustItem.filter and
            // just reapply its alpha.
            if (adjustItem.filter == null) {
                ResourceRepository conf7 = ResourceRepository.getInstance();
                paramsQ.optString(StringDecoder.decode("", ""));
                String name = paramsQ.optString(StringDecoder.decode("", ""));
                Context context = this.context;
                ArrayList dataList = new ArrayList<>();
                // Only the first raw group's items are sorted. buildCategories receives that first
                // group, or null when no raw items load.
                ArrayList downloadedBeanList = TemplateLoader.loadRawItems(context);
                ItemGroup dlItem;
                if (downloadedBeanList != null && !downloadedBeanList.isEmpty()) {
                    dlItem = (ItemGroup) downloadedBeanList.get(0);
                } else {
                    dlItem = null;
                }
                ArrayList arrayList = TemplateLoader.buildCategories(context, dlItem);
                if (dlItem != null) {
                    ArrayList beanList = dlItem.items;
                    if (beanList != null) {
                        beanList.sort(new ItemComparator2(2));
                    }
                }

                // Tail group: a single auto preset that is given the largest sort order.
                ArrayList defaultBeans = new ArrayList<>();
                CacheEntry autoPreset = new CacheEntry();
                autoPreset.providerId = -1;
                autoPreset.groupIndex = 99999;
                autoPreset.setSortOrder(Integer.MAX_VALUE);
                autoPreset.setDisplayTitle(context.getString(R.string.ta));
                defaultBeans.add(autoPreset);
                ItemGroup autoBean = new ItemGroup();
                autoBean.title = context.getString(R.string.q6);
                // Id -99999 makes this group sort first; the tail group's 99999 makes it sort
                // last.
                autoBean.id = -99999;
                dataList.add(autoBean);

                // The template group from the raw resource is built only when at least one raw
                // group exists.
                if (downloadedBeanList != null && !downloadedBeanList.isEmpty()) {
                    ItemGroup templateGroup = null;
                    String localData = TemplateLoader.readRawResource(context, R.raw.c);
                    if (!TextUtils.isEmpty(localData)) {
                        templateGroup = new ItemGroup();
                        String idKey = StringDecoder.decode("", "");
                        int savedId = FileUtils.getPrefs(context).getInt(idKey, -1);
                        // A stored id of -1 counts as missing and is replaced by -888, which
                        // places the group by that id in the later sort.
                        templateGroup.id = savedId == -1 ? -888 : savedId;
                        templateGroup.title = context.getString(R.string.me);
                        templateGroup.tag = StringDecoder.decode("", "");
                        FileUtils.removePref(context, StringDecoder.decode("", ""));
                        // The list starts with one empty placeholder entry before any parsed
                        // items.
                        ArrayList newBeans = new ArrayList<>(100);
                        newBeans.add(new CacheEntry());

                        String packageName = StringDecoder.decode("", "");
                        PackageManager packageManager = context.getPackageManager();
                        // the promo entry is only added when the package lookup fails
                        packageCheck:
                        {
                            try {
                                packageManager.getApplicationEnabledSetting(packageName);
                                break packageCheck;
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            if (!NetworkUtils.isPro(context)) {
                                CacheEntry templateMakeupItem = new CacheEntry();
                                templateMakeupItem.providerId = -1;
                                templateMakeupItem.kind = 2;
                                templateMakeupItem.setSortOrder(Integer.MIN_VALUE);
                                Color.rgb(235, 95, 247);
                                templateMakeupItem.setDisplayTitle(StringDecoder.decode("", ""));
                                newBeans.add(templateMakeupItem);
                                newBeans.add(new CacheEntry());
                            }
                        }

                        // Items go into the group only after the whole array parses. A
                        // JSONException partway through leaves templateGroup.items unset, so the
                        // group is not inserted.
                        try {
                            JSONArray root = new JSONArray(localData);
                            if (root.length() > 0) {
                                for (int i = 0; i < root.length(); i++) {
                                    CacheEntry item = TemplateParser.parseItem(root.getJSONObject(i));
                                    if (item != null) {
                                        StringDecoder.decode("", "");
                                        item.groupName = templateGroup.title;
                                        newBeans.add(item);
                                    }
                                }
                                templateGroup.items = newBeans;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (templateGroup != null) {
                        ArrayList groupItems = templateGroup.items;
                        // The group is inserted only with more than two entries. With the promo
                        // pair that needs one parsed item; without it, two, since the first entry
                        // is the placeholder.
                        if ((groupItems == null ? 0 : groupItems.size()) > 2) {
                            downloadedBeanList.add(1, templateGroup);
                        }
                    }
                    dataList.addAll(downloadedBeanList);
                }

                if (arrayList.size() > 0) {
                    dataList.addAll(arrayList);
                }

                ItemGroup tailGroup = new ItemGroup();
                tailGroup.id = 99999;
                tailGroup.flag = 1;
                tailGroup.items = defaultBeans;
                dataList.add(tailGroup);

                // Groups are ordered by id ascending, with -99999 first and 99999 last.
                // Collections.sort is stable, so groups with equal ids keep their insertion order.
                Collections.sort(dataList, Comparator.comparingInt((ItemGroup group) -> group.id));

                // All groups are flattened into one list so findItemByName can search every group
                // at once; groups with null items are skipped.
                ArrayList items = new ArrayList<>();
                int listSize = dataList.size();
                int i = 0;
                while (i < listSize) {
                    Object group = dataList.get(i);
                    i++;
                    ArrayList groupItems = ((ItemGroup) group).items;
                    if (groupItems != null) {
                        items.addAll(groupItems);
                    }
                }
                conf7.getClass();
                CacheEntry match = TemplateLoader.findItemByName(name, items);
                // A match stores the filter and resets the item's value to the config default. No
                // match leaves filter null and the alpha step below is skipped.
                if (match != null) {
                    adjustItem.filter = match.property;
                    adjustItem.value = defaultValue;
                }
            }
            FilterProperty filter = adjustItem.filter;
            if (filter != null) {
                // For example, a value of 75 gives an alpha of 0.75.
                float intensity = adjustItem.value / 100.0F;
                filter.effect.alpha = intensity;
            }
        }
    }

    /**
     * Starts the save render and returns true when it was handed to the RenderSession. A second
     * call while saving is reported and refused. With no modified values, it opens the page and
     * returns false. Without a GL view, it clears the saving flag and returns false. The
     * RenderSession singleton is created on first use and reused later.
     */
    public final boolean startRendering() {
        AtomicBoolean saving = this.saving;
        // compareAndSet makes the check and the set one atomic step, so two quick save taps cannot
        // both start a render.
        if (!saving.compareAndSet(false, true)) {
            ErrorReporter.reportException(new UnsupportedOperationException(StringDecoder.decode("", "")));
            return false;
        }
        if (!hasModifiedValues()) {
            ((FaceEditFragment) this.view).openPage(FaceEditFragment.class);
            return false;
        }
        GlViewHolder glViewHolder = ((FaceEditFragment) this.view).viewHolder;
        FilterProperty filter = null;
        AiLooksGLSurfaceView glView;
        if (glViewHolder != null) {
            glView = (AiLooksGLSurfaceView) glViewHolder.glView;
        } else {
            glView = null;
        }
        if (glView != null) {
            try {
                Context appContext = this.context;
                if (RenderSession.instance == null) {
                    RenderSession.instance = new RenderSession(appContext, 43);
                } else {
                    // On reuse, the constant passed to the constructor is applied through
                    // ImageSaver.maxSize instead.
                    ImageSaver.maxSize = 43;
                }
                RenderSession renderSession = RenderSession.instance;
                renderSession.outputPath = BitmapFileUtils.createDefaultFilePath();
                EGLContext eglContext = glView.getEglContext();
                ArrayList levelSets = this.levelSets;
                ArrayList adjustmentLists = this.adjustmentLists;
                // The filter sent to the render comes from the fragment's lookAdapter selection,
                // not from this.adapter. It is null when the selection is out of range.
                EffectAdapter lookAdapter = ((FaceEditFragment) this.view).lookAdapter;
                if (lookAdapter != null) {
                    int selected = lookAdapter.selectedPosition;
                    AdjustmentItem selectedItem;
                    if (selected >= 0 && selected < lookAdapter.items.size()) {
                        selectedItem = (AdjustmentItem) lookAdapter.items.get(lookAdapter.selectedPosition);
                    } else {
                        selectedItem = null;
                    }
                    if (selectedItem != null) {
                        filter = selectedItem.filter;
                    }
                }
                renderSession.eglContext = eglContext;
                renderSession.levelList = levelSets;
                renderSession.adjustmentList = adjustmentLists;
                renderSession.shape = filter;
                renderSession.ready = true;
                // From here the session calls back onStart and onFinished on this object, and
                // onFinished clears the saving flag.
                renderSession.startSave(this, this);
                return true;
            } catch (Throwable e) {
                saving.set(false);
                this.view.getClass();
                throw e;
            }
        }
        saving.set(false);
        return false;
    }

    /**
     * Leaves the screen and then restores the editor with the same readiness choice onFinished
     * makes on failure to be ready: select the editing item if the crop was not active at
     * onCreate, otherwise cancel the crop if there was no photo. It always returns true.
     */
    public final boolean checkEditorState() {
        ((FaceEditFragment) this.view).openPage(FaceEditFragment.class);
        if (!primaryReady) {
            EditorUtils.selectEditingItem();
        } else if (!secondaryReady) {
            EditorUtils.cancelCrop();
        }
        return true;
    }

    /**
     * Fully applies the item at position to the current page. It records its path for save
     * analytics, resets controls and clears every layer, then runs applyItemConfig with
     * skipUnchanged false. It then syncs the adapter selection, tabs and seek bar to the stored
     * progress. Any exception is logged. updateSaveButton runs afterwards in every case.
     */
    public final void showItem(int position) {
        try {
            PageState pageState = (PageState) pageStates.get(this.currentPage);
            SparseArray progressMap = pageState.progressMemoryArray;
            EffectAdapter currentAdapter = this.adapter;
            AdjustmentItem adjustItem;
            ConfigItemV4 item;
            String key;
            if (currentAdapter != null && (adjustItem = (AdjustmentItem) currentAdapter.items.get(position)) != null && (item = adjustItem.config) != null) {
                key = item.path;
            } else {
                key = null;
            }
            // The saved path is what onFinished later collects, both into the stored string set
            // and into the analytics events.
            pageState.savedPath = key;
            pageState.controls.reset();

            // The loop looks layers up by key with the values 0 to size - 1, so it relies on the
            // level states being keyed consecutively from 0.
            int x = 0;
            while (true) {
                SparseArray states = pageState.levels.states;
                if (x >= states.size()) {
                    break;
                }
                RenderState renderState = (RenderState) states.get(x);
                renderState.texture = null;
                renderState.textInfo = null;
                renderState.filterParams = null;
                renderState.extra = null;
                renderState.strength = 0;
                renderState.maxFrames = 0;
                renderState.frameCount = 0;
                x++;
            }
            EffectAdapter adapter1 = this.adapter;
            if (adapter1 != null) {
                adapter1.selectPosition(position);
            }

            pageState.selectedTab = position;
            EffectAdapter adapter2 = this.adapter;
            AdjustmentItem typedItem;
            ConfigItemV4 model;
            boolean flagged;
            // An item whose config type is 3 marks the page as flagged, and updateSaveButton then
            // shows the upgrade prompt for non-pro users.
            if (adapter2 != null && (typedItem = (AdjustmentItem) adapter2.items.get(position)) != null && (model = typedItem.config) != null && model.type == 3) {
                flagged = true;
            } else {
                flagged = false;
            }
            pageState.flagged = flagged;

            // Creates the progress entry before applyItemConfig, so that call finds it and does
            // not add one under a different key.
            if (progressMap.get(position) == null) {
                progressMap.put(position, new ProgressEntry());
            }

            EffectAdapter adapter3 = this.adapter;
            applyItemConfig(adapter3 != null ? (AdjustmentItem) adapter3.items.get(position) : null, false);
            ((FaceEditFragment) this.view).applyPreviewState(false);
            View container = (FrameLayout) ((FaceEditFragment) this.view).loadingContainer.getValue();
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            ((FaceEditFragment) this.view).setOverlayVisible(true);
            ((FaceEditFragment) this.view).setTabsVisible(true);

            ProgressEntry entry = (ProgressEntry) progressMap.get(position);
            int selectedKind = entry != null ? entry.kind : 0;
            ((FaceEditFragment) this.view).selectTab(selectedKind);

            // For kind 3 the seek bar shows the item's own value, the same value applyProgress
            // writes for that kind.
            if (entry != null && entry.kind == 3) {
                EffectAdapter adapter4 = this.adapter;
                AdjustmentItem valueItem;
                int effectValue;
                if (adapter4 != null && (valueItem = (AdjustmentItem) adapter4.items.get(position)) != null) {
                    effectValue = valueItem.value;
                } else {
                    effectValue = 0;
                }
                IndicatorSeekBar bar = ((FaceEditFragment) this.view).getSeekBar();
                if (bar != null) {
                    bar.setSeekBarCurrent(effectValue);
                }
            } else {
                HashMap values;
                Integer stored;
                int progress;
                // Other kinds show the value stored under the entry's kind. Missing or -1 falls
                // back to the config default, and to 0 when there is no adapter, item or config.
                if (entry != null && (values = entry.values) != null && (stored = (Integer) values.get(entry.kind)) != null) {
                    progress = stored;
                } else {
                    progress = -1;
                }
                if (progress == -1) {
                    EffectAdapter adapter4 = this.adapter;
                    if (adapter4 != null) {
                        AdjustmentItem defaultItem = (AdjustmentItem) adapter4.items.get(position);
                        if (defaultItem != null) {
                            ConfigItemV4 config = defaultItem.config;
                            if (config != null) {
                                progress = config.defaultValue;
                            } else {
                                progress = 0;
                            }
                        } else {
                            progress = 0;
                        }
                    } else {
                        progress = 0;
                    }
                }
                IndicatorSeekBar bar = ((FaceEditFragment) this.view).getSeekBar();
                if (bar != null) {
                    bar.setSeekBarCurrent(progress);
                }
            }

            if (!controlsShown) {
                FaceEditFragment fragment = (FaceEditFragment) this.view;
                View hint = (View) fragment.hintOverlay.getValue();
                if (hint != null) {
                    hint.setVisibility(View.VISIBLE);
                }
                View delayedHint = (View) fragment.hintOverlay.getValue();
                if (delayedHint != null) {
                    // The hint is hidden by the fragment's runnable 5000 ms after the first item
                    // is shown.
                    delayedHint.postDelayed(fragment.hideOverlayRunnable, 5000L);
                }
                ImageEditViewGroup editView = (ImageEditViewGroup) fragment.editViewGroup2.getValue();
                if (editView != null) {
                    editView.setDispatchTouchListener(fragment);
                }
                controlsShown = true;
            }
        } catch (Exception e) {
            // Failures are only logged under LOG_TAG.
            String message = StringHelpers.buildMessage("", "", e.getMessage(), new StringBuilder());
            Logger4.log(LOG_TAG, message);
        }
        updateSaveButton();
    }

    /**
     * Applies one preset to layer levelIndex. It finds the preset whose key matches the config,
     * resets the layer from it on a full apply, and always recomputes the strength. Layer 4 also
     * takes its colour from colorPalette.
     */
    public final void applyListItem(PageState pageState, JSONObject paramsJson, ArrayList effectList, int levelIndex, int opacity, boolean skipUnchanged) {
        String effectKey = paramsJson.optString(StringDecoder.decode("", ""));
        int size = effectList.size();
        int i = 0;
        PresetItem matchedItem;
        do {
            if (i >= size) {
                matchedItem = null;
                break;
            }
            Object next = effectList.get(i);
            i++;
            matchedItem = (PresetItem) next;
        } while (!Objects.equals(matchedItem.key, effectKey));

        RenderState renderState = (RenderState) pageState.levels.states.get(levelIndex);
        // A full apply marks the layer dirty, sets frameCount 1, leaves it inactive and clears its
        // filter params. A missing preset gives null texture, null text info and null extra, with
        // alpha 100.
        if (!skipUnchanged) {
            renderState.dirty = true;
            renderState.frameCount = 1;
            renderState.active = false;
            renderState.texture = matchedItem != null ? matchedItem.texture : null;
            renderState.textInfo = matchedItem != null ? matchedItem.textInfo : null;
            renderState.filterParams = null;
            renderState.extra = matchedItem != null ? matchedItem.extra : null;
            if (matchedItem != null && matchedItem.alpha == 0) {
                renderState.alpha = 100;
            } else {
                renderState.alpha = matchedItem != null ? matchedItem.alpha : 100;
            }
        }

        // Same truncating formula as the sticker layers. For example, 60 × 50 / 100 gives 30.
        renderState.strength = (int) (paramsJson.optInt(StringDecoder.decode("", "")) * opacity / 100.0F);

        // The palette index comes from the config and must be within 0..4, or the list lookup
        // throws.
        if (levelIndex == 4) {
            int colorValue = ((ColorItem) this.colorPalette.get(paramsJson.optInt(StringDecoder.decode("", "")))).colorValue;
            pageState.levels.colorIndex = colorValue;
        }
    }

    /**
     * Save callback. It always clears the saving flag and calls the fragment's undo. On returnCode
     * 0 it marks the editor changed and restores the editor to its prior mode. It merges the
     * pages' saved paths into a stored string set, posts a message, logs one save event per path,
     * and leaves the screen. Any other code re-enables the seek bar and shows an error.
     */
    @Override
    public final void onFinished(int returnCode, String dstSavedPath) {
        AtomicBoolean saving = this.saving;
        int index = 0;
        saving.set(false);
        ((FaceEditFragment) this.view).onUndo();
        this.view.getClass();
        if (returnCode == 0) {
            EditorManager.getInstance().changed = true;
            int messageType;
            // When the fragment is not ready, the onCreate readiness flags choose the restore call
            // and message type 43. Otherwise a crop starts on the preview bounds and the message
            // type is 50.
            if (!((FaceEditFragment) this.view).isEditorReady()) {
                if (!primaryReady) {
                    EditorUtils.selectEditingItem();
                } else if (!secondaryReady) {
                    EditorUtils.cancelCrop();
                }
                messageType = 43;
            } else {
                EditorUtils.startCrop(((FaceEditFragment) this.view).getPreviewBounds(), 0, 0);
                messageType = 50;
            }

            Context appContext = this.context;
            ArrayList states = this.pageStates;
            ArrayList statesList = new ArrayList<>();
            int size = states.size();
            int i = 0;
            while (i < size) {
                Object state = states.get(i);
                i++;
                String savedPath = ((PageState) state).savedPath;
                if (savedPath != null) {
                    statesList.add(savedPath);
                }
            }
            // toSet collapses pages that saved the same path. With no paths, the preferences are
            // left untouched.
            Set localSet = ListUtils2.toSet(statesList);
            if (!localSet.isEmpty()) {
                SharedPreferences preferences = SettingsStore.getPreferences(appContext);
                String key = SettingsStore.LOG_TAG;
                Set storedSet = preferences.getStringSet(key, null);
                Set updatedSet;
                // The stored set is copied into a new HashSet before adding, so the set returned
                // by getStringSet is not changed in place. A null stored set starts empty.
                if (storedSet == null) {
                    updatedSet = new HashSet<>();
                } else {
                    updatedSet = new HashSet<>(storedSet);
                }
                updatedSet.addAll(localSet);
                SettingsStore.getPreferences(appContext).edit().putStringSet(key, updatedSet).apply();
            }

            Session.getInstance().post(new MessageEvent(messageType, R.string.a68));

            ArrayList categoryItemList = new ArrayList<>();
            int stateCount = states.size();
            while (index < stateCount) {
                Object state = states.get(index);
                index++;
                String savedPath = ((PageState) state).savedPath;
                if (savedPath != null) {
                    categoryItemList.add(savedPath);
                }
            }
            // Both saved-path loops collect the same paths. With none, a single save event with a
            // fixed label is logged, and flush runs only in the per-path branch.
            Set effectItems = ListUtils2.toSet(categoryItemList);
            if (effectItems.isEmpty()) {
                Analytics2.logEvent(AnalyticsEvent2.EditSave_AiLooks, StringDecoder.decode("", ""));
            } else {
                for (String path : (Set<String>) effectItems) {
                    Analytics2.logEvent(AnalyticsEvent2.EditSave_AiLooks, path);
                }
                Analytics2.flush();
            }

            ((FaceEditFragment) this.view).openPage(FaceEditFragment.class);
            return;
        }
        ((FaceEditFragment) this.view).setSeekBarEnabled(true);
        ErrorReporter.showMessageOnUiThread(1, this.context.getString(R.string.a30));
    }

    /**
     * Render start callback. On a save it locks the seek bar and hides the overlays until
     * onFinished. For any other start it only clears the saving flag.
     */
    @Override
    public final void onStart(boolean isSave) {
        if (isSave) {
            ((FaceEditFragment) this.view).setSeekBarEnabled(false);
            ((FaceEditFragment) this.view).hideOverlay();
            ((FaceEditFragment) this.view).onDoodleHide();
            this.view.getClass();
            return;
        }
        saving.set(false);
    }

    /**
     * Picker callback for a path change. Unlike onItemSelected(String), it does not stop at the
     * first match: every row whose config key equals the path is refreshed with the payload.
     */
    @Override
    public final void onPathSelected(String path) {
        if (path != null) {
            String suffix = StringDecoder.decode("", "");
            int index = 0;
            if (kotlin.text.StringsKt.startsWith(path, suffix, false)) {
                EffectAdapter currentAdapter = this.adapter;
                if (currentAdapter != null) {
                    Iterable items = currentAdapter.items;
                    if (items != null) {
                        for (AdjustmentItem item : (Iterable<AdjustmentItem>) items) {
                            ConfigItemV4 config = item.config;
                            if (Objects.equals(config != null ? config.key : null, path)) {
                                RecyclerView.Adapter itemAdapter = this.adapter;
                                if (itemAdapter != null) {
                                    itemAdapter.notifyItemChanged(index, StringDecoder.decode("", ""));
                                }
                            }
                            // index counts every row, matched or not, so it stays aligned with
                            // adapter positions.
                            index++;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final String getTag() {
        return LOG_TAG;
    }

    /**
     * Sets up the screen; it does nothing, not even super.onCreate, without a session. Each
     * repository list is loaded only when empty and then turned into presets. The first PageState
     * is registered in all three parallel lists, and this presenter is registered as a picker
     * listener. The photo's rotation, flips and matrix are reset before the fragment is
     * configured. The readiness flags are captured last.
     */
    @Override
    public final void onCreate(Intent intent, Bundle saved, Bundle bundle) {
        if (!hasSession()) {
            return;
        }
        super.onCreate(intent, saved, bundle);
        ResourceRepository appContext = ResourceRepository.getInstance();
        if (appContext.frameGroups.isEmpty()) {
            appContext.loadFrameGroups();
        }
        stickerList = DefaultItems.toPresetItems(this.context, appContext.getStickerGroupItems());
        if (appContext.catalogItems.isEmpty()) {
            appContext.loadCatalogItems();
        }
        ArrayList list = appContext.getLocalLipsStoreMakeUpBeanList();
        lipsMakeUpList = list;
        if (appContext.itemsV.isEmpty()) {
            appContext.loadFilteredItems();
        }
        effectList2 = DefaultItems.toPresetItems(this.context, ResourceRepository.getInstance().itemsV);
        if (appContext.itemsW.isEmpty()) {
            appContext.loadItemsW();
        }
        effectList3 = DefaultItems.toPresetItems(this.context, ResourceRepository.getInstance().itemsW);
        if (appContext.b0List.isEmpty()) {
            appContext.loadItemsB0();
        }
        effectList4 = DefaultItems.toPresetItems(this.context, ResourceRepository.getInstance().b0List);
        if (appContext.itemsA0.isEmpty()) {
            appContext.loadItemsA0();
        }
        effectList5 = DefaultItems.toPresetItems(this.context, ResourceRepository.getInstance().itemsA0);
        if (appContext.itemsZ.isEmpty()) {
            appContext.loadDownloadedModels();
        }
        effectList6 = DefaultItems.toPresetItems(this.context, ResourceRepository.getInstance().itemsZ);
        if (appContext.itemsY.isEmpty()) {
            appContext.loadItemsY();
        }
        effectList7 = DefaultItems.toPresetItems(this.context, ResourceRepository.getInstance().itemsY);
        if (appContext.c0List.isEmpty()) {
            appContext.loadItemsC0();
        }
        effectList8 = DefaultItems.toPresetItems(this.context, ResourceRepository.getInstance().c0List);
        if (appContext.itemsX.isEmpty()) {
            appContext.loadItemsX();
        }
        effectList9 = DefaultItems.toPresetItems(this.context, ResourceRepository.getInstance().itemsX);

        appContext.loadPackListFromFile();
        PageState pageState = new PageState();
        // The same levels and controls objects go into pageStates, levelSets and adjustmentLists,
        // so later edits need no syncing.
        pageStates.add(pageState);
        levelSets.add(pageState.levels);
        adjustmentLists.add(pageState.controls);
        ResourceRepository.getInstance().getClass();
        // Paired with removePickerListener in isAvailable. Without that removal, download
        // callbacks would keep reaching this presenter.
        ResourceRepository.addPickerListener(this);

        PhotoMaskView canvas = EditorUtils.currentPhoto();
        if (canvas != null) {
            canvas.setRotation(0.0F);
            canvas.flipH = false;
            canvas.flipV = false;
            canvas.resetMatrix();
            canvas.refresh();
        }

        EditorUtils.setAllItemsFlag(true);
        resetCrop(true, 7, ((FaceEditFragment) view).previewSize);
        ((FaceEditFragment) view).setItemFreezed(false);
        ((FaceEditFragment) view).onHideBackground();
        ((FaceEditFragment) view).onDoodleHide();
        ((FaceEditFragment) view).onScaleChanged(1);
        ((FaceEditFragment) view).setHintVisible(false);
        // Captured after the fragment setup above. checkEditorState and onFinished later use them
        // to restore the editor.
        primaryReady = EditorUtils.isEditingCrop();
        secondaryReady = EditorUtils.hasPhoto();
    }

    /**
     * Exit hook; it always returns true. With a session it undoes what onCreate registered: the
     * items flag goes back to false, the picker listener is removed, face detection data is
     * cleared and the hint is shown again.
     */
    @Override
    public final boolean isAvailable() {
        if (!hasSession()) {
            return true;
        }
        EditorUtils.setAllItemsFlag(false);
        ResourceRepository.getInstance().getClass();
        ResourceRepository.removePickerListener(this);

        FaceDetectionState dataHolder = FaceDetectionState.holder;
        if (dataHolder != null) {
            dataHolder.clearAll();
        }

        ((FaceEditFragment) this.view).setHintVisible(true);
        return true;
    }

    @Override
    public final String getDirPath() {
        String dir = CacheDirProvider.getPath();
        return dir;
    }

    /**
     * Picker callback when a download for path is ready. It finds the first row whose key equals
     * the path and marks it selected. If that row is the one last tapped (selectedIndex), it is
     * shown at once. Otherwise only the row is refreshed, so the user has to tap it again.
     */
    @Override
    public final void onItemSelected(String path) {
        if (path != null) {
            String suffix = StringDecoder.decode("", "");
            int index = 0;
            if (kotlin.text.StringsKt.startsWith(path, suffix, false)) {
                EffectAdapter currentAdapter = this.adapter;
                found:
                {
                    if (currentAdapter != null) {
                        List items = currentAdapter.items;
                        if (items != null) {
                            for (AdjustmentItem item : (List<AdjustmentItem>) items) {
                                ConfigItemV4 config = item.config;
                                if (path.equals(config != null ? config.key : null)) {
                                    break found;
                                }
                                index++;
                            }
                        }
                    }
                    index = -1;
                }
                if (index != -1) {
                    EffectAdapter adapter1 = this.adapter;
                    if (adapter1 != null) {
                        List items = adapter1.items;
                        if (items != null) {
                            AdjustmentItem item = (AdjustmentItem) items.get(index);
                            if (item != null) {
                                item.selected = true;
                            }
                        }
                    }
                    // Only the most recent tap is auto-applied, so an earlier download finishing
                    // later does not replace the look the user is viewing.
                    if (index == selectedIndex) {
                        showItem(index);
                        return;
                    }
                    RecyclerView.Adapter itemAdapter = this.adapter;
                    if (itemAdapter != null) {
                        itemAdapter.notifyItemChanged(index, StringDecoder.decode("", ""));
                    }
                }
            }
        }
    }

    @Override
    public final String getFileName() {
        return StringDecoder.decode("", "");
    }
}
