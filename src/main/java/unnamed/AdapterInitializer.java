package unnamed;

import kotlin.jvm.functions.Function0;

import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;

/** Lazily made adapters of the crop screen; kind 4: the ratio list (with the custom size entry). */
public final class AdapterInitializer implements Function0<Object> {
    public final CropImageActivity activity;
    public final int kind;

    public AdapterInitializer(CropImageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        AspectRatioAdapter adapter = new AspectRatioAdapter(activity, Strings.decode("", ""), true);
        adapter.setListener(activity);
        return adapter;
    }
}
