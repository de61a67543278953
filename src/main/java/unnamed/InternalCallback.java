package unnamed;

    public interface InternalCallback extends BaseCallback {
    }
