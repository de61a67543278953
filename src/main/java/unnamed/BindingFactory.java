package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

/** Makes a page's view binding from its fragment (LazyBinding); {@code kind} picks the page. Kind 2: TabsFragment. */
public final class BindingFactory implements Function1<Object, Object> {
    public final int kind;

    public BindingFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object fragment) {
        switch (kind) {
            case 2:
                return TabsBinding.bind(((Fragment) fragment).requireView());
            default:
                throw new IllegalArgumentException("binding kind " + kind);
        }
    }
}
