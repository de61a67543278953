/*
 * Posted work that starts the RetouchPageFragment's tool job for a fixed index. In any mode other
 * than 0 it also refreshes the tool label.
 */
package unnamed;

public final class ViewUpdateTask implements Runnable {
    public final int mode;
    public final RetouchPageFragment host;
    public final int index;

    public ViewUpdateTask(RetouchPageFragment retouchPageFragment, int index, int mode) {
        this.mode = mode;
        this.host = retouchPageFragment;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        RetouchPageFragment retouchPageFragment = this.host;
        switch (this.mode) {
            case 0:
                String str = RetouchPageFragment.TAG29;
                // A null view means the fragment's view no longer exists when this runs, so
                // nothing is started.
                if (retouchPageFragment.getView() != null) {
                    retouchPageFragment.startToolJob(i);
                    break;
                }
                break;
            default:
                String str2 = RetouchPageFragment.TAG29;
                if (retouchPageFragment.getView() != null) {
                    retouchPageFragment.startToolJob(i);
                    // Runs after startToolJob, so the label is refreshed once the job for this
                    // index has begun.
                    retouchPageFragment.updateToolLabel();
                    break;
                }
                break;
        }
    }
}
