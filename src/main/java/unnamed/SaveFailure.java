package unnamed;

/** The pending edits could not be saved; code tells why (see SaveResult). */
public final class SaveFailure extends SaveResult {
    public final int code;

    public SaveFailure(int code) {
        this.code = code;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }
}
