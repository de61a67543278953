/*
 * A coroutine body that sends the splash screen down its failure path unless loading has already
 * been settled. invoke builds a fresh copy through create and runs it at once, and invokeSuspend
 * never suspends, so the whole step finishes within that one call.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import photoeditor.ai.photo.editor.photoeditorpro.activity.SplashActivity;

/** The splash ad reported a failure: the splash goes on as after a failed load. */
public final class SplashEventBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SplashActivity activity;

    public SplashEventBlock(SplashActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashEventBlock(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A resume carrying a failure is rethrown here; the Unit passed by invoke goes through.
        ResultKt.throwOnFailure(result);
        // loadDone keeps a late ad failure from running onLoadFailed after the splash has settled.
        if (!activity.loadDone) {
            activity.onLoadFailed();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SplashEventBlock) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
