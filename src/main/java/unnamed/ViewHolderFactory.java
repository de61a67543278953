package unnamed;

public interface ViewHolderFactory {
   vm0 create(AppLifecycleObserver observer);
}
