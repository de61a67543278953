/*
 * Holds the suspended state of SaveCoordinator.cleanupBitmapEdits between waits; resuming stores
 * the awaited value and re-enters cleanupBitmapEdits with this object.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The state of SaveCoordinator.cleanupBitmapEdits (dropping the layers' pending edits) while it waits. */
public final class CleanupLayersContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Locals of cleanupBitmapEdits saved across a suspension.
     */
    public int index;
    public ImageEditView2 layer;
    public List layers;
    public final SaveCoordinator owner;

    public CleanupLayersContinuation(SaveCoordinator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resume, so the saved label and locals are used.
        this.label |= Integer.MIN_VALUE;
        return SaveCoordinator.cleanupBitmapEdits(owner, this);
    }
}
