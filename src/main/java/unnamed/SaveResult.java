package unnamed;

/**
 * What SaveCoordinator sends on its channel when it has committed the tool's pending edits: a SuccessResult or a
 * SaveFailure with its code (257 no room, 258 file not found, 259 write error, 260 nothing to save, 261 out of
 * memory, 265 nothing was handled).
 */
public abstract class SaveResult {
    public abstract boolean isSuccess();
}
