package unnamed;

/** The view contract of the wrinkle-removal screen that its ProcessingPresenter drives. */
public interface HostView extends EditViewCallback {
}
