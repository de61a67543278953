package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * End of an edit page's enter transition (BaseEditFragment2, kind 0): the flying picture goes, the page's target
 * view shows, and the page's setup that waited for the transition runs ({@code onEnd}, the page's
 * flushPendingTransition).
 */
public final class EnterTransitionEndListener implements Function0 {
    public final TransitionHelper helper;
    public final FlowUtils options;
    public final Function0 onEnd;
    public final int kind;

    public EnterTransitionEndListener(TransitionHelper helper, FlowUtils options, Function0 onEnd, int kind) {
        this.helper = helper;
        this.options = options;
        this.onEnd = onEnd;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        helper.canvasView.setOnAnimationEndListener(null);
        helper.finish(true, false, 0L);
        onEnd.invoke();
        return Unit.INSTANCE;
    }
}
