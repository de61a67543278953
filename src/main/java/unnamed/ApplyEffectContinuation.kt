/*
 * Applies a plain effect entry to the scene and reports its parameters. It replaces the fragment's
 * previous effect item and sets the intensity. It then reads the item's parameters, clamps any
 * user overrides into range and writes them back. Finally, on the main thread, it hands the list
 * to the fragment and renders.
 */
package unnamed

import com.collage.gakit.GASingleImageScene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The effect screen's (EffectSelectFragment) plain effect (not an AI one): loads the entry's effect into the scene off
 * the main thread, then gives its parameters (with the user's overrides) to the screen and draws it.
 */
class ApplyEffectContinuation(
    val position: Int,
    val completion: Continuation<Any?>?,
    val fragment: EffectSelectFragment,
    val entry: ListEntry,
    val scene: GASingleImageScene,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = this.fragment
        val entry = this.entry
        val scene = this.scene
        // Only one effect item stays in the scene per fragment: the old handle is destroyed before
        // the new one is stored.
        fragment.effectItemHandle?.let { scene.destroyItem(it) }
        val effectHandle = scene.createItem(entry.assetPath + "")
        fragment.effectItemHandle = effectHandle
        // An intensity of -1.0 skips the set, leaving the item's created value.
        if (entry.intensity != -1.0) {
            scene.setParamf(effectHandle, Strings.decode("", ""), entry.intensity.toFloat())
        }
        // Any failure, including a parse error or a range with min above max, yields an empty
        // list. In that case no parameters are set and the screen receives none.
        val params: List<ParamInfo> = runCatching {
            val merged = ParamInfoParser.parse(scene.getParams(effectHandle, Strings.decode("", "")))
            val overrides = entry.key?.let { fragment.paramOverrides[it] }
            for (index in 0 until merged.size) {
                val param = merged[index]
                val overrideValue = overrides?.get(param.key)?.value
                // An override is clamped: with min 0, max 1 and an override of 1.4, the value
                // becomes 1.0. Without an override, the parsed value is kept.
                val value = overrideValue?.coerceIn(param.min, param.max) ?: param.value
                merged[index] = param.copy(value = value)
            }
            merged
        }.getOrElse { ArrayList() }
        for (param in params) {
            scene.setParamf(effectHandle, param.key, param.value)
        }
        withContext(Dispatchers.Main) {
            // If the fragment is no longer added, both the callback and the render are skipped.
            if (!fragment.isAdded) return@withContext
            fragment.onParamsReady(entry, params, position)
            scene.renderHandles(intArrayOf(effectHandle), 1)
        }
    }
}
