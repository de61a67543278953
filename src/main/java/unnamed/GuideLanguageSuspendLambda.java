package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.activity.GuideLanguageActivity;

public final class GuideLanguageSuspendLambda extends SuspendBlock implements TwoArgFunction {

    public final GuideLanguageActivity activity;

    public GuideLanguageSuspendLambda(GuideLanguageActivity guideLanguageActivity, Continuation2 continuation) {
        super(2, continuation);
        activity = guideLanguageActivity;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        return new GuideLanguageSuspendLambda(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        return DescriptorFactory.fromActivity(activity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GuideLanguageSuspendLambda) create((Continuation2) obj2, (CoroutineScope2) obj)).invokeSuspend(UnitValue.INSTANCE);
    }
}
