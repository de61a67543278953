package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The tick of the eraser page (PhotoToolbarFragment.onConfirmClicked, OpacityToolFragment.openEditorFragment): once
 * the page has made its edit ready (EraserFragment.prepareApply), the page closes on the main thread and the editor
 * is redrawn with the erased item.
 */
public final class TextEditCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EraserFragment fragment;

    public TextEditCoroutine(EraserFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TextEditCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        EraserFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            fragment.onScaleChanged(1);
            fragment.openActivity(EraserFragment.class);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TextEditCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
