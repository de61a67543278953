/*
 * Holds the paused state of SaveCoordinator.saveBitmapEdits: its iterator over the layers, the
 * current layer, the locked layers gathered so far and its flags; invokeSuspend stores the result
 * and calls saveBitmapEdits again with this object.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The state of SaveCoordinator.saveBitmapEdits (the bitmap layers of the tool) while it waits. */
public final class SaveLayersContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public int anyHandled;
    public int failureSent;
    public ImageEditView2 layer;
    public Iterator iterator;
    public List lockedLayers;
    public final SaveCoordinator owner;

    public SaveLayersContinuation(SaveCoordinator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit sets label apart from a fresh call, so saveBitmapEdits can take this call
        // as a resumption.
        this.label |= Integer.MIN_VALUE;
        return SaveCoordinator.saveBitmapEdits(owner, this);
    }
}
