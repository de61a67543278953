package unnamed;

/**
 * A native ad's icon view waiting for its downloaded image (AdViewUtils.bindNativeAdIcon, kind 18): the view is
 * changed under {@link #lock}, the ad loader's lock of that view (TaskRunnable kind 20 sets the image,
 * DispatchRunnable4 kind 7 hides it when the download failed).
 */
public final class PatternHolder {
    public final int kind;
    public final Object lock;
    public final Object view;

    public PatternHolder(int kind, Object lock, Object view) {
        this.kind = kind;
        this.lock = lock != null ? lock : new Object();
        this.view = view;
    }
}
