package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launched in the font page's view scope once a font was applied to the caption (StateChangeHandler ->
 * LifecycleLaunchContinuation): the page's font grid shows the caption's font as the chosen one.
 */
public final class FontListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FontListFragment fragment;

    public FontListCollector(FontListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FontListCollector(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        FontListFragment fragment = this.fragment;
        if (fragment.getView() != null) {
            fragment.getFontAdapter().notifyDataSetChanged();
            fragment.scrollToSelectedFont();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FontListCollector) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
