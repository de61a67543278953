package unnamed;

/**
 * FaceBeautyFragment's posted work, one per {@code kind}: 0 after the user became Pro (the apply state is checked
 * again), 1 the page restored from a saved state starts its transition once its views are laid out.
 */
public final class FaceBeautyRunnable implements Runnable {
    public final FaceBeautyFragment fragment;
    public final int kind;

    public FaceBeautyRunnable(FaceBeautyFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            fragment.updateApplyState();
        } else {
            fragment.startTransitionIfNeeded();
        }
    }
}
