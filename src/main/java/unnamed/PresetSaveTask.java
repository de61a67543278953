package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine the tone-curve screen starts on its preset list's scope when its view goes: the list's pending
 * thumbnail work stops and the thumbnails it handed out are dropped from the cache (the cache is released next).
 */
public final class PresetSaveTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PresetAdapter adapter;

    public PresetSaveTask(PresetAdapter adapter, Continuation continuation) {
        this.adapter = adapter;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (adapter.bitmapCache != null) {
            for (Object preset : PresetAdapter.presets) {
                adapter.bitmapCache.remove(adapter.presetId + ((photoeditor.ai.photo.editor.photoeditorpro.data.model.filter.CurvePreset) preset).getPackageId());
            }
        }
        adapter.originalBitmap = null;
        return Unit.INSTANCE;
    }
}
