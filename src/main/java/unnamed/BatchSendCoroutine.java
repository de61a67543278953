/*
 * Counts faces in each gallery item of a list, turns every item into a face record, and stores the
 * records through the owner repository's face DAO in batches. It returns the items that had at
 * least one face. As a suspending lambda it keeps its progress in the public fields and in state,
 * so that invokeSuspend can leave at a suspension point and resume where it stopped, after first
 * restoring its locals from those fields. An optional callback is invoked for each item with
 * faces, and when it is present batches shrink from 50 records to 10. A failure on one item is
 * logged and the loop moves on, while cancellation and a failure of the final store propagate to
 * the caller.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BatchSendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The scope this instance runs in; create sets it, and every pass reads its context for the
     * cancellation check.
     */
    public Object scope;
    /**
     * The fields from here down to state hold locals saved just before a suspension and read back
     * on resume; they are not kept current while the code is running.
     */
    public int batchSize;
    public int useCallback;
    /**
     * May be null; when set, it is called with (item, continuation) for every item whose face
     * count is above zero.
     */
    public final Function2 callback;
    public FaceAlbumRepository sender;
    public List batch;
    public Iterator iterator;
    public GalleryItem item;
    public List results;
    public int pendingCount;
    public int lastResult;
    public int pendingIndex;
    public int retryIndex;
    /**
     * Resume label; any value other than 0 to 3 makes invokeSuspend throw IllegalStateException.
     */
    public int state;
    /**
     * The input list; it is read only through a fresh iterator at state 0.
     */
    public final List items;
    /**
     * Supplies countFaces and the face DAO whose database receives each batch.
     */
    public final FaceAlbumRepository owner;

    public BatchSendCoroutine(Function2 callback, List items, FaceAlbumRepository owner, Continuation completion) {
        // Arity 2 matches Function2, whose arguments are the scope and the continuation.
        super(2, completion);
        this.callback = callback;
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Each invocation gets a new instance starting at state 0, so repeated calls share the
        // callback, items and owner but never their progress.
        BatchSendCoroutine coroutine = new BatchSendCoroutine(this.callback, this.items, this.owner, completion);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Starts the run at once with Unit as the first result and returns either the results list
        // or COROUTINE_SUSPENDED.
        return ((BatchSendCoroutine) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // State machine: 0 = start, 1 = after the callback, 2 = after a full batch was stored, 3 = after the final store.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.state;
        Unit unit = Unit.INSTANCE;
        Function2 callback = this.callback;
        List results = null;
        int batchSize = 0;
        int useCallback = 0;
        GalleryItem item = null;
        Iterator iterator = null;
        List savedResults = null;
        List savedBatch = null;
        Unit unitResult = null;
        Exception error = null;
        int pendingIndex = 0;
        int pendingCount = 0;
        int lastResult = 0;
        int retryIndex = 0;
        int savedBatchSize = 0;
        int savedUseCallback = 0;
        FaceAlbumRepository repository = null;
        GalleryItem savedItem = null;
        Iterator savedIterator = null;
        List currentResults = null;
        List batch = null;
        int step;
        // On resume, the branch for the saved label restores locals from the fields and then
        // rethrows any failure carried in result.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    if (label != 3) {
                        throw new IllegalStateException(Strings.decode("",
                                ""));
                    }
                    // State 3 resumes after the final store: a failure there is rethrown uncaught,
                    // otherwise the collected results are returned.
                    results = this.results;
                    ResultUtils.throwOnFailure(result);
                    return results;
                }
                batchSize = this.batchSize;
                useCallback = this.useCallback;
                Continuation spilledContinuation = (Continuation) (Object) this.sender;
                item = this.item;
                iterator = this.iterator;
                savedResults = this.results;
                savedBatch = this.batch;
                // A failed mid-run store is routed to step 3, where it is logged against the
                // current item, and the batch is left uncleared.
                try {
                    ResultUtils.throwOnFailure(result);
                    unitResult = unit;
                    step = 2;
                } catch (Exception e) {
                    error = e;
                    unitResult = unit;
                    step = 3;
                }
            } else {
                pendingIndex = this.pendingIndex;
                pendingCount = this.pendingCount;
                lastResult = this.lastResult;
                retryIndex = this.retryIndex;
                savedBatchSize = this.batchSize;
                savedUseCallback = this.useCallback;
                repository = this.sender;
                savedItem = this.item;
                savedIterator = this.iterator;
                currentResults = this.results;
                batch = this.batch;
                // A failure inside the callback is logged against its item, and the loop carries
                // on with the next item.
                try {
                    ResultUtils.throwOnFailure(result);
                    step = 1;
                } catch (Exception e) {
                    error = e;
                    unitResult = unit;
                    savedResults = currentResults;
                    savedBatch = batch;
                    batchSize = savedBatchSize;
                    useCallback = savedUseCallback;
                    item = savedItem;
                    iterator = savedIterator;
                    step = 3;
                }
            }
        } else {
            // Fresh start: reject a failed initial result, then choose the batch size from whether
            // a callback exists.
            ResultUtils.throwOnFailure(result);
            if (callback != null) {
                useCallback = 1;
            } else {
                useCallback = 0;
            }
            // Example: 23 items with a callback are stored after the 10th and 20th records, and
            // the last 3 go in the final store; without a callback all 23 go in one final store.
            batchSize = useCallback != 0 ? 10 : 50;
            batch = new ArrayList<>();
            results = new ArrayList<>();
            iterator = items.iterator();
            step = 0;
        }
        // Step 0 takes the next item, step 1 continues after the callback, step 2 clears a stored
        // batch, and step 3 (default) logs an error and returns to step 0.
        while (true) {
            nextItem: {
                flushed: {
                    failed: {
                        int faceCount;
                        int currentPendingIndex;
                        int currentRetryIndex;
                        switch (step) {
                            case 0:
                                {
                                    boolean hasNext = iterator.hasNext();
                                    // The repository is re-read from owner on each pass because
                                    // sender is cleared before a mid-run store.
                                    repository = owner;
                                    if (hasNext) {
                                        item = (GalleryItem) iterator.next();
                                        // This check sits before the try, so cancellation escapes
                                        // the per-item handler and ends the whole run.
                                        kotlinx.coroutines.JobKt.ensureActive(scope.getCoroutineContext());
                                        try {
                                            faceCount = FaceAlbumRepository.countFaces(repository, item);
                                            // A record is added for every item, even one with zero
                                            // faces, so the batch size counts processed items
                                            // rather than faces.
                                            batch.add(FaceAlbumRepository.createFaceRecord(item, faceCount));
                                            if (faceCount > 0) {
                                                results.add(item);
                                                // The callback may suspend, so every local is saved
                                                // first; state 1 makes the resume go on to the
                                                // batch-size check.
                                                if (callback != null) {
                                                    this.scope = scope;
                                                    this.batch = batch;
                                                    this.results = results;
                                                    this.iterator = iterator;
                                                    this.item = item;
                                                    this.sender = repository;
                                                    this.useCallback = useCallback;
                                                    this.batchSize = batchSize;
                                                    this.retryIndex = 0;
                                                    this.lastResult = faceCount;
                                                    this.pendingCount = faceCount;
                                                    this.pendingIndex = 0;
                                                    this.state = 1;
                                                    if (callback.invoke(item, this) == suspended) {
                                                        return suspended;
                                                    }
                                                    currentResults = results;
                                                    savedItem = item;
                                                    savedIterator = iterator;
                                                    pendingCount = faceCount;
                                                    savedBatchSize = batchSize;
                                                    savedUseCallback = useCallback;
                                                    retryIndex = 0;
                                                    lastResult = pendingCount;
                                                    pendingIndex = 0;
                                                    step = 1;
                                                    continue;
                                                }
                                            }
                                            // With no callback, or with no faces, control falls
                                            // through to the batch-size check with zeroed retry
                                            // and pending indices.
                                            currentResults = results;
                                            currentRetryIndex = 0;
                                            currentPendingIndex = 0;
                                            pendingCount = faceCount;
                                            break;
                                        } catch (Exception e) {
                                            error = e;
                                            unitResult = unit;
                                            savedResults = results;
                                            // The item is abandoned: the default branch logs the
                                            // error with its path, then the loop takes the next
                                            // item.
                                            break failed;
                                        }
                                    }
                                    // Once the iterator is exhausted, a store runs only if records
                                    // remain; an empty input returns the empty results list
                                    // without touching the DAO.
                                    if (!batch.isEmpty()) {
                                        FaceDao faceDao = repository.faceDao;
                                        // Only results and the sizes are kept, since a resume at
                                        // state 3 reads nothing else.
                                        this.scope = null;
                                        this.batch = null;
                                        this.results = results;
                                        this.iterator = null;
                                        this.item = null;
                                        this.sender = null;
                                        this.useCallback = useCallback;
                                        this.batchSize = batchSize;
                                        this.state = 3;
                                        FaceDaoBlock block = new FaceDaoBlock(2, faceDao, batch);
                                        // Runs the batch block on the DAO's database through
                                        // DbRunner; it may suspend, and resumption then arrives at
                                        // state 3.
                                        Object sendResult = DbRunner.runSuspending(faceDao.db, false, true, block, this);
                                        // Any result other than COROUTINE_SUSPENDED counts as a
                                        // completed store.
                                        if ((sendResult == CoroutineSingletons.COROUTINE_SUSPENDED ? sendResult : unit) == suspended) {
                                            return suspended;
                                        }
                                        return results;
                                    }
                                    return results;
                                }
                            // After the callback returns, the saved values are copied into the
                            // locals that the batch-size check uses.
                            case 1:
                                currentPendingIndex = pendingIndex;
                                faceCount = lastResult;
                                batchSize = savedBatchSize;
                                item = savedItem;
                                currentRetryIndex = retryIndex;
                                useCallback = savedUseCallback;
                                iterator = savedIterator;
                                break;
                            // After a full batch is stored it is cleared, so the next record
                            // starts a new batch; results keeps growing across batches.
                            case 2:
                                try {
                                    savedBatch.clear();
                                    batch = savedBatch;
                                    currentResults = savedResults;
                                    break flushed;
                                } catch (Exception e) {
                                    error = e;
                                    step = 3;
                                    continue;
                                }
                            default:
                                {
                                    // Logs the captured error together with the path of the item
                                    // being handled when it happened.
                                    Logger2.error(Strings.decode("", ""),
                                            ExceptionFactory.buildMessage("", "", item.path,
                                            new StringBuilder()), error);
                                    batch = savedBatch;
                                    results = savedResults;
                                    break nextItem;
                                }
                        }
                        unitResult = unit;
                        try {
                            // Because the batch is cleared only after a successful store, a failed
                            // store leaves it full, and the next item triggers another attempt
                            // with the old records plus the new one.
                            if (batch.size() >= batchSize) {
                                FaceDao faceDao = repository.faceDao;
                                this.scope = scope;
                                this.batch = batch;
                                this.results = currentResults;
                                this.iterator = iterator;
                                this.item = item;
                                this.sender = null;
                                this.useCallback = useCallback;
                                this.batchSize = batchSize;
                                this.retryIndex = currentRetryIndex;
                                this.lastResult = faceCount;
                                this.pendingCount = pendingCount;
                                this.pendingIndex = currentPendingIndex;
                                // State 2 is saved before the store, so a suspended store resumes
                                // at the clearing step.
                                this.state = 2;
                                FaceDaoBlock block = new FaceDaoBlock(2, faceDao, batch);
                                Object sendResult = DbRunner.runSuspending(faceDao.db, false, true, block, this);
                                if (sendResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                                    sendResult = unitResult;
                                }
                                if (sendResult == suspended) {
                                    return suspended;
                                }
                                // The store finished without suspending, so the loop goes straight
                                // to step 2 to clear the batch.
                                savedResults = currentResults;
                                savedBatch = batch;
                                step = 2;
                                continue;
                            }
                            break flushed;
                        } catch (Exception e) {
                            error = e;
                            savedResults = currentResults;
                        }
                    }
                    savedBatch = batch;
                    step = 3;
                    continue;
                }
                results = currentResults;
            }
            unit = unitResult;
            // Every path that finishes an item, whether stored, skipped or logged, returns to step
            // 0 for the next one.
            step = 0;
        }
    }
}
