package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The retouch page's renderer drew its first frame (ViewTransitionAdapter kind 3, on the page's lifecycle scope): the
 * loading animation over the photo goes, as the blur page hides its progress on its renderer's first frame.
 */
public final class Coroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RetouchPageFragment page;

    public Coroutine2(RetouchPageFragment page, Continuation completion) {
        super(2, completion);
        this.page = page;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new Coroutine2(this.page, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (page.isAdded()) {
            ViewUtils.setVisible(page.loadingAnimation, false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((Coroutine2) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
