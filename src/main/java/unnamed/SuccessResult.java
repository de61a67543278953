package unnamed;

/** The pending edits were saved; allLocked: every item was locked, so none had to be written. */
public final class SuccessResult extends SaveResult {
    public final boolean allLocked;

    public SuccessResult(boolean allLocked) {
        this.allLocked = allLocked;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }
}
