/*
 * ViewModel factory that builds each requested class by reflection through InstanceUtils and
 * ignores creation extras. The KClass and extras overloads both end in create(Class).
 */
package unnamed;
import kotlin.reflect.KClass;

public class DefaultViewModelFactory implements ModelFactory {

    public static DefaultViewModelFactory INSTANCE;

    @Override
    public ViewModelBase create(Class modelClass) {
        return InstanceUtils.newInstanceOf(modelClass);
    }

    @Override
    public ViewModelBase createWithExtras(Class modelClass, CreationArgs extras) {
        return create(modelClass);
    }

    @Override
    public final ViewModelBase createFromKClass(KClass viewModelClass, CreationArgs extras) {
        // The Kotlin class is converted to its Java class first, so any override of the extras
        // overload still handles this path.
        return createWithExtras(CommonUtils.toJavaClass(viewModelClass), extras);
    }
}
