package unnamed;

public interface Disposable {
    /**
     * Disposes the current resource.
     */
    void dispose();

}
