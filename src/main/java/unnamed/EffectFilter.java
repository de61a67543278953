/*
 * Builds a three-slot chain in onInit (shader filter, beauty effect renderer, output filter) and
 * runs it per frame in drawFrame. The int passed to each stage's processFrame comes back changed
 * and feeds the next stage, and the output filter draws the final value. The parameter setters
 * push values to the native Effect handle held in the renderer's renderPasses, and do nothing
 * while that handle is not positive. onDestroy releases the renderer and clears the field before
 * the base teardown.
 */
package unnamed;

import android.content.Context;

import com.garnobex.effectsdk.Effect;

import java.nio.FloatBuffer;

public final class EffectFilter extends BaseRenderer {
    public BeautyEffectRenderer effectHandle;

    @Override
    public final void drawFrame(int n, FloatBuffer floatBuffer, FloatBuffer floatBuffer2) {
        // 获取索引0的滤镜
        GlFilter firstFilter = this.getFilter(0);
        if (firstFilter != null) {
            // 尝试获取现有特效 handle，如果没有再尝试从索引1获取
            GlFilter secondFilter;
            // The cached renderer is preferred; when effectHandle is null, for example after
            // onDestroy, the renderer at slot 1 is used if that slot holds one.
            BeautyEffectRenderer beautyEffectRenderer = this.effectHandle != null ? this.effectHandle : ((secondFilter = this.getFilter(1)) instanceof BeautyEffectRenderer ? (BeautyEffectRenderer) secondFilter : null);
            GlFilter thirdFilter = this.getFilter(2);
            // 从索引2获取 OutputFilter
            OutputFilter outputFilter = thirdFilter instanceof OutputFilter ? (OutputFilter) thirdFilter : null;
            // 检查获取结果，如果 OutputFilter 不为空，继续处理
            if (outputFilter != null) {
                n = firstFilter.processFrame(this.frame, n, this.vertexBuffer, this.textureBuffer);
                // 特效未禁用且 handle 不为空时，应用特效
                if (!this.bypassed && beautyEffectRenderer != null) {
                    n = beautyEffectRenderer.processFrame(this.frame, n, this.vertexBuffer, this.textureBuffer);
                }
                outputFilter.setEnabled(true);
                outputFilter.draw(n, floatBuffer, floatBuffer2);
            }
        }
    }

    @Override
    public final void onInit() {
        // The order of these additions matters, because drawFrame reads slots 0, 1 and 2 by index:
        // shader, then effect, then output.
        this.clearFilters();
        this.addFilter(new ShaderFilter(this.context, 0));
        
        Context context = this.context;
        BeautyEffectRenderer beautyEffectRenderer = new BeautyEffectRenderer(context);
        this.effectHandle = beautyEffectRenderer;
        this.addFilter(beautyEffectRenderer);

        OutputFilter outputFilter = new OutputFilter(this.context);
        outputFilter.setEnabled(true);
        this.addFilter(outputFilter);
    }

    @Override
    public final void onDestroy() {
        BeautyEffectRenderer beautyEffectRenderer = this.effectHandle;
        if (beautyEffectRenderer != null) {
            beautyEffectRenderer.release();
        }
        this.effectHandle = null;
        super.onDestroy();
    }

    public final void setBoolParam(String paramName, boolean value) {
        String paramKey = paramName;
        // 获取特效句柄并尝试设置参数
        BeautyEffectRenderer beautyEffectRenderer = this.effectHandle;
        // A handle of zero or less means the native effect is not ready, so the value is dropped.
        if (beautyEffectRenderer != null && beautyEffectRenderer.renderPasses > 0) {
            Effect.EffectSetParamb(beautyEffectRenderer.renderPasses, paramKey, value);
        }
    }

    public final void setFloatParam(String paramName, float value) {
        String paramKey = paramName;
        // 获取特效句柄
        BeautyEffectRenderer beautyEffectRenderer = this.effectHandle;
        if (beautyEffectRenderer == null || beautyEffectRenderer.renderPasses <= 0) {
            return;
        }
        // 参数名需要补全时，根据当前特效配置拼接参数名
        if (!kotlin.text.StringsKt.contains(paramKey, Strings.decode("Lw==", "bivPB3LR"), false)) {
            String string = beautyEffectRenderer.currentKey;
            String string2 = string;
            if (string == null || kotlin.text.StringsKt.isBlank(string2)) {
                string2 = null;
            } else if (kotlin.text.StringsKt.endsWith(string2, BeautyEffectRenderer.SHADER_ASSET, false)) {
                string2 = BeautyEffectRenderer.CONFIG_ASSET;
            }
            if (string2 == null) {
                return;
            }
            paramKey = ExceptionFactory.concat("", "", paramKey, ColorMath.convert(string2));
        }
        Effect.EffectSetParamf(beautyEffectRenderer.renderPasses, paramKey, value);
    }
}
