/*
 * Resumes SaveCoordinator.processItems after it suspends. invokeSuspend stores the resumed value
 * in result and sets the sign bit of state, keeping its low bits. It then calls processItems again
 * with this object, so processItems can read the other fields.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int state;
    public final SaveCoordinator owner;
    public List items;
    public int index;
    public ImageEditorItem current;
    public Iterator iterator;
    public int size;

    public ContinuationState(SaveCoordinator owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return SaveCoordinator.processItems(this.owner, this);
    }
}
