package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final GalleryFragment owner;

    public ActivityStoreProvider(GalleryFragment aiToolFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = aiToolFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                // library copy (activityViewModels' creation-extras lambda; CreationExtras came with lifecycle 2.5, the build has 2.3.1; GalleryFragment calls activityViewModels() itself and nothing constructs this class): kept as it was, not compiled; kind 1 falls through to the factory
                /*
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
                */
            default:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
