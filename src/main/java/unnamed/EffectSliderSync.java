/*
 * A coroutine body that turns an effect's slider configurations into CurveSegment entries for an
 * EditorFragment and reapplies stored parameter overrides. It reads each config's position, key,
 * display name for the current locale and numeric range. When the edit item has a non-empty code,
 * it sends that code's stored overrides to the fragment's scene and copies their values onto the
 * matching segments. It then hands the list to onParamsReady. With no effect info it opens the AI
 * dialog instead, and both branches run only while the fragment is added.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import com.collage.gakit.GAEffectInfo;
import com.collage.gakit.GAEffectSliderConfig;
import com.collage.gakit.GASingleImageScene;

import java.util.ArrayList;
import java.util.HashMap;

public final class EffectSliderSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final GAEffectInfo effectInfo;
    public final EditorFragment fragment;
    public final EditItem2 effectKey;
    public final int sliderIndex;

    public EffectSliderSync(GAEffectInfo gaEffectInfo, EditorFragment editorFragment, EditItem2 editItem2, int i, Continuation continuation2) {
        super(2, continuation2);
        this.effectInfo = gaEffectInfo;
        this.fragment = editorFragment;
        this.effectKey = editItem2;
        this.sliderIndex = i;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        EditItem2 editItem2 = this.effectKey;
        int index = this.sliderIndex;
        EffectSliderSync task = new EffectSliderSync(this.effectInfo, this.fragment, editItem2, index, completion);
        // The scope argument is kept in result, which invokeSuspend casts back to a
        // CoroutineScope.
        task.result = scope;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        CoroutineScope scope = (CoroutineScope) this.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ActivityHelper.throwOnFailure(state);
        EditorFragment fragment = this.fragment;
        GAEffectInfo info = this.effectInfo;
        if (info != null) {
            if (fragment.isAdded()) {
                EditItem2 effectKey = this.effectKey;
                String localeCode = effectKey.code;
                GAEffectSliderConfig[] configArray = info.sliderConfigs;
                Preconditions3.checkNotNullExpressionValue(configArray, "sliderConfigs");
                ArrayList<CurveSegment> list = new ArrayList<>();
                for (GAEffectSliderConfig gaconfig2 : configArray) {
                    // The locale is read again for every config, and a config with no name for
                    // that locale gets an empty display name.
                    String locale = Analytics2.getLocaleCode(fragment.appContext);
                    int segmentId = gaconfig2.position;
                    String paramName = gaconfig2.key;
                    Preconditions3.checkNotNullExpressionValue(paramName, "key");
                    String displayName = gaconfig2.displayNamesMap.get(locale);
                    if (displayName == null) {
                        displayName = "";
                    }
                    float paramMin = (float) gaconfig2.min;
                    float paramMax = (float) gaconfig2.max;
                    float paramDefault = (float) gaconfig2.defaultValue;
                    float paramValue = (float) gaconfig2.currentValue;
                    list.add(new CurveSegment(segmentId, paramName, displayName, paramMin, paramMax, paramDefault, paramValue));
                }
                // Overrides are looked up by the edit item's code. A null or empty code skips both
                // the scene update and the value copy, so each segment keeps its config's current
                // value.
                if (localeCode != null && localeCode.length() != 0) {
                    HashMap paramOverrides = (HashMap) fragment.paramOverrides.get(localeCode);
                    if (paramOverrides != null) {
                        Iterable values = paramOverrides.values();
                        Preconditions3.checkNotNullExpressionValue(values, "<get-values>(...)");
                        // Every stored override is sent to the scene by its id and parameter name,
                        // including overrides with no matching slider config. Nothing is sent
                        // while aiScene is null.
                        for (CurveSegment update : (Iterable<CurveSegment>) values) {
                            GASingleImageScene scene = fragment.aiScene;
                            if (scene != null) {
                                int id = update.id;
                                double value = update.value;
                                scene.updateEffectParam(id, update.paramName, value);
                            }
                        }
                        for (CurveSegment segment : list) {
                            // The inner map is keyed by parameter name, so a segment whose key has
                            // an override takes that override's value.
                            CurveSegment param = (CurveSegment) paramOverrides.get(segment.paramName);
                            if (param != null) {
                                segment.value = param.value;
                            }
                        }
                    }
                }
                fragment.onParamsReady(effectKey, list, this.sliderIndex);
            }
        } else if (fragment.isAdded()) {
            fragment.showAiDialog();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope resolver = (CoroutineScope) scope;
        EffectSliderSync task = (EffectSliderSync) this.create(resolver, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The copy made by create runs the body directly with Unit, not this instance, so the call
        // returns Unit without ever suspending.
        task.invokeSuspend(unit);
        return unit;
    }
}
