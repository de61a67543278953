package unnamed;

import android.graphics.Bitmap;

import com.collage.gakit.GASingleImageScene;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The effect screen's (EffectSelectFragment) one-argument callbacks; kind picks the one:
 * 0 a parameter slider moved: the value goes to the running effect and the preview is drawn again;
 * 1 the slider was let go: the value is kept for the effect (used when it is applied again);
 * 2 the face landmarks of the photo arrived (null: none found);
 * 3 the matting mask of the photo arrived (null: none).
 */
public final class EffectFragmentAction implements Function1<Object, Object> {
    public final EffectSelectFragment fragment;
    public final int kind;

    public EffectFragmentAction(EffectSelectFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        EffectSelectFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                GASingleImageScene scene = fragment.getAiScene();
                Integer effect = fragment.getEffectItemHandle();
                if (!(value instanceof ParamInfo) || scene == null || effect == null) {
                    break;
                }
                ParamInfo param = (ParamInfo) value;
                scene.setParamf(effect, param.paramName, param.value);
                Integer base = fragment.getBaseItemHandle();
                if (base != null) {
                    scene.renderHandles(new int[]{base, effect}, 2);
                }
                break;
            }
            case 1: {
                ListEntry entry = currentEntry(fragment);
                if (!(value instanceof ParamInfo) || entry == null || entry.key == null) {
                    break;
                }
                ParamInfo param = (ParamInfo) value;
                HashMap<String, ParamInfo> overrides = fragment.getParamOverrides().get(entry.key);
                if (overrides == null) {
                    overrides = new HashMap<>();
                    fragment.getParamOverrides().put(entry.key, overrides);
                }
                overrides.put(param.paramName, param);
                break;
            }
            case 2:
                fragment.applyLandmarks((float[][]) value);
                break;
            default:
                fragment.applyMatting((Bitmap) value);
                break;
        }
        return Unit.INSTANCE;
    }

    /** The effect selected in the effect list, or null. */
    static ListEntry currentEntry(EffectSelectFragment fragment) {
        TemplateAdapter adapter = fragment.getEffectAdapter();
        ArrayList<ListEntry> models = fragment.getEffectModels();
        if (adapter == null || adapter.getSelectedPosition() < 0 || adapter.getSelectedPosition() >= models.size()) {
            return null;
        }
        return models.get(adapter.getSelectedPosition());
    }
}
