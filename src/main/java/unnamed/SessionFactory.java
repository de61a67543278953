/*
 * Creates a FetcherFactory from the stored FileOptions and the argument 2, ignoring the observer
 * that create receives.
 */
package unnamed;

public final class SessionFactory implements ViewHolderFactory {
    public final FileOptions factory;

    public SessionFactory(FileOptions factory2) {
        this.factory = factory2;
    }

    @Override     public final ModelLoader create(AppLifecycleObserver executor) {
        return new FetcherFactory(this.factory, 2);
    }
}
