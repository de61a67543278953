/*
 * Adapts FaceliftFragment.exitEditor to a one-argument function; the argument is ignored, and
 * every actionType exits the editor and differs only in the value returned.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentActionHandler implements Function1 {
    public final int actionType;
    public final FaceliftFragment fragment;

    public FragmentActionHandler(FaceliftFragment faceliftFragment, int actionType) {
        this.actionType = actionType;
        this.fragment = faceliftFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        FaceliftFragment faceliftFragment = this.fragment;
        // Type 0 returns Unit; 1 and every other value return Boolean.TRUE.
        switch (this.actionType) {
            case 0:
                ConfigMarker[] configMarkerArr = FaceliftFragment.delegates;
                faceliftFragment.exitEditor();
                return Unit.INSTANCE;
            case 1:
                ConfigMarker[] configMarkerArr2 = FaceliftFragment.delegates;
                faceliftFragment.exitEditor();
                return Boolean.TRUE;
            default:
                ConfigMarker[] configMarkerArr3 = FaceliftFragment.delegates;
                faceliftFragment.exitEditor();
                return Boolean.TRUE;
        }
    }
}
