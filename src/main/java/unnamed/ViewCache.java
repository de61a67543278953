package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** What the pages do with their view binding when their view goes (LazyBinding's onViewDestroyed), one per {@code kind}: 6, the "my photos" grid lets go of its adapter. */
public final class ViewCache implements Function1<Object, Unit> {
    public final int kind;

    public ViewCache(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object binding) {
        if (kind == 6 && binding instanceof EmptyListBinding) {
            ((EmptyListBinding) binding).recyclerView.setAdapter(null);
        }
        return Unit.INSTANCE;
    }
}
