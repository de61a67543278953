package unnamed;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.DragCompareView;

/**
 * The IO part of DragCompareBitmapContinuation: decodes an effect's cached result file, no larger than the compare
 * view's decode limit (width, height), for the enhance page's compare view. Gives null when it can't be decoded.
 */
public final class LoadBitmapBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EffectFragment fragment;
    public final String path;
    public final Pair limit;

    public LoadBitmapBlock(EffectFragment fragment, String path, Pair limit, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.path = path;
        this.limit = limit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadBitmapBlock(this.fragment, this.path, this.limit, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        float width = ((Number) this.limit.getFirst()).floatValue();
        float height = ((Number) this.limit.getSecond()).floatValue();
        return DragCompareView.bitmapLoader.decodeBitmap(this.fragment.appContext, this.path, width, height);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadBitmapBlock) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
