package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The store producer of a tool fragment's ViewModelLazy: the ViewModelStore of the owner that the lazy gives
 * (kind 2 PhotoToolbarFragment, kind 4 OpacityToolFragment).
 */
public final class LazyOwnerLambda implements Function0<Object> {
    public final Lazy owner;
    public final int kind;

    public LazyOwnerLambda(Lazy owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
