/*
 * Coroutine body that collects the gallery fragment's view model stateFlow, handing each value to
 * a GallerySelectionCollector. label drives a two-state machine: 0 starts collection, and 1 is the
 * resume point after collection suspended. Any other label throws.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ImageFreeGalleryFragment this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        Object c = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                String logTag = ImageFreeGalleryFragment.TAG;
                ViewModelState h = (ViewModelState) this.this$0.viewModelDelegate.getValue();
                GallerySelectionCollector collector = new GallerySelectionCollector(this.this$0, null);
                // label is set to 1 before calling collect, so a resume after suspension enters
                // case 1 instead of starting collection again.
                this.label = 1;
                // If collect returns the suspended marker, it is passed up unchanged; otherwise
                // the body falls through and completes with Unit.
                if (ConfigurationUtils.collect(h.stateFlow, collector, this) == c) {
                    return c;
                }
                break;
            case 1:
                // On resume, a failed result is rethrown here before completing.
                ResultUtils.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(Strings.decode("", ""));
        }
        return Unit.INSTANCE;
    }

    public StateCollector(ImageFreeGalleryFragment this$0, Continuation continuation) {
        super(2, continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateCollector(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns invokeSuspend's result directly, which can be the suspended marker rather than
        // Unit.
        return ((StateCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
