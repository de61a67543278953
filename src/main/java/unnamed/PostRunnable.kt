package unnamed

/** Work the blur screen (BlurEditFragment) posts to its touch view; kind 0: lay the touch view out over the surface. */
class PostRunnable(val fragment: BlurEditFragment, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            fragment.blurTouchView?.updateLayout()
        }
    }
}
