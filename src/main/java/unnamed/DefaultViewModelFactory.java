package unnamed;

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
    public final ViewModelBase createFromKClass(ViewModelClass viewModelClass, CreationArgs extras) {
        return createWithExtras(CommonUtils.toJavaClass(viewModelClass), extras);
    }
}
