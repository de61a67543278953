/*
 * Coroutine body that builds its result from the stored GuideLanguageActivity through
 * DescriptorFactory.fromActivity and returns it without suspending. create copies the activity
 * into a fresh instance bound to the new continuation. invoke runs that fresh instance, following
 * the usual Kotlin suspend-lambda pattern.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

import photoeditor.ai.photo.editor.photoeditorpro.activity.GuideLanguageActivity;

public final class GuideLanguageSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GuideLanguageActivity activity;

    public GuideLanguageSuspendLambda(GuideLanguageActivity guideLanguageActivity, Continuation continuation) {
        super(2, continuation);
        activity = guideLanguageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GuideLanguageSuspendLambda(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows first if the resumed value is a failure result, so no work happens for a failed
        // resume.
        ResultUtils.throwOnFailure(obj);
        return DescriptorFactory.fromActivity(activity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance so continuation state is never shared; the scope
        // argument is cast but otherwise unused.
        return ((GuideLanguageSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
