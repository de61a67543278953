package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The state of SaveCoordinator.saveEdits (the sticker items of the tool) while it waits: where it is in the items and what it found. */
public final class SaveEditsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public int allLocked;
    public int anyHandled;
    public int failureSent;
    public FilterLayer page;
    public Iterator iterator;
    public List lockedPages;
    public final SaveCoordinator owner;

    public SaveEditsContinuation(SaveCoordinator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SaveCoordinator.saveEdits(owner, this);
    }
}
