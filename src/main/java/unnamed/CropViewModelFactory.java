/*
 * Lazily supplies the crop activity's ViewModel parts: kind 0 gives its default factory, and any
 * other kind gives its ViewModelStore.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;

/** Producers of the crop screen's ViewModelLazy: kind 0 the factory, kind 1 the store. */
public final class CropViewModelFactory implements Function0<Object> {
    public final CropImageActivity activity;
    public final int kind;

    public CropViewModelFactory(CropImageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return activity.getDefaultViewModelProviderFactory();
        }
        // Every kind other than 0 ends here, not just 1.
        return activity.getViewModelStore();
    }
}
