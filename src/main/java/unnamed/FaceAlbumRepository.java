/*
 * Scans a list of gallery items for faces and keeps the face album table in step with them.
 * scanFaces first reads every stored id into a stale set and loads all stored records into a
 * known-id set. It then walks the items one at a time: it looks up each item's record, and either
 * reuses it, inserts a new one through insertFace, or rewrites it through updateFace, with
 * countFaces supplying the face count. Items with faces are collected and reported through the
 * progress callback, and ids never matched by an item are removed by deleteStaleFaces. Each
 * suspending method keeps its locals in its own continuation object between resumes, and
 * refreshFaces wraps a scan-like pass with a prepare step, a main-dispatcher block and a temp file
 * cleanup.
 */
package unnamed;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import a.bd.jniutils.FaceInfo;
import a.bd.jniutils.FaceLandmarksUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.data.FaceAlbumDatabase;

// Detects faces in gallery items and keeps the face album database in sync with them.
public final class FaceAlbumRepository {

    /**
     * Tag passed to every Logger2 call in this class, including calls from the static helpers.
     */
    public static final String TAG = StringFog.decrypt("", "");
    public final Context context;
    public final FaceDao faceDao;
    /**
     * Receives cleanup() only after refreshFaces finishes without an exception, so temp files stay
     * behind when a refresh fails or is cancelled.
     */
    public final FileHelper tempFileManager;

    /**
     * Wires up the temp file helper and the shared face database, then takes the DAO from it;
     * every query and write below goes through that one DAO and its db field.
     */
    public FaceAlbumRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, StringFog.decrypt("", ""));
        this.context = context;
        this.tempFileManager = new FileHelper(context);
        // The database lives in a static slot on FaceAlbumDatabase, so all repositories share a
        // single Room instance; it is built from AppContext.get() rather than the passed context,
        // and the built object is stored back before the DAO is read.
        Md5Util lock = FaceAlbumDatabase.sLock;
        FaceAlbumDatabase database = FaceAlbumDatabase.INSTANCE;
        if (database == null) {
            synchronized (lock) {
                database = (FaceAlbumDatabase) Room.databaseBuilder(AppContext.get(),
                        FaceAlbumDatabase.class, StringFog.decrypt("", "")).build();
                FaceAlbumDatabase.INSTANCE = database;
            }
        }
        this.faceDao = database.getFaceDao();
    }

    /**
     * Returns the number of faces found in the item's thumbnail, and 0 whenever the bitmap is
     * unusable, detection is skipped or anything throws. It never propagates an exception, so
     * callers can treat 0 as "no faces" for both a failure and a real empty result.
     */
    public static final int countFaces(FaceAlbumRepository this$0, GalleryItem item) {
        FaceModel tempModel = null;
        try {
            Context ctx = this$0.context;
            Bitmap bitmap = CurveInterpolator.loadThumbnail(ctx, item.uri);
            // Both sides must exceed 32 pixels: a 32x400 thumbnail fails the width test and
            // returns 0 at once without creating a FaceModel.
            if (BitmapUtils.isValid(bitmap) && bitmap.getWidth() > 32 && bitmap.getHeight() > 32) {
                tempModel = new FaceModel(ctx);
                int count = 0;
                long handle;
                // these handle values mean the native model failed to load
                if (BitmapUtils2.supportsFaceDetection(bitmap) && (handle = tempModel.nativeHandle) != 0L
                        && handle != -1L && handle != -100L && handle != -101L
                        && handle != -102L && handle != -103L) {
                    FaceInfo info =
                            FaceLandmarksUtils.a.b(handle, true, bitmap);
                    // A null FaceInfo counts as zero faces; otherwise the count comes from
                    // getNum().
                    count = (info != null) ? info.getNum() : 0;
                }
                // The bitmap is recycled only after detection has read it, so the native call
                // never sees a recycled bitmap.
                bitmap.recycle();
                return count;
            }
            return 0;
        } catch (Exception e) {
            // The item's path is appended to the message so a failing file can be found from the
            // log.
            Logger2.logError(TAG, StringFog.decrypt("", "") + item.path, e);
            return 0;
        } finally {
            // Runs on every exit path, including the early return and the catch. It releases the
            // native handle unless the handle is 0, -1 or falls in -103..-100, the same values the
            // detection guard treats as a failed load; for example, -102 is skipped and 5 is
            // released.
            if (tempModel != null && tempModel.nativeHandle != 0L && tempModel.nativeHandle != -1L
                    && (tempModel.nativeHandle < -103L || tempModel.nativeHandle > -100L)) {
                FaceLandmarksUtils.a.release(tempModel.nativeHandle);
            }
        }
    }

    /**
     * Runs one refresh in two suspending stages: faceDao.prepare, then a BatchSendCoroutine block
     * on the main dispatcher whose List result is returned. The resume point is kept in
     * continuation.label: 0 is a fresh call, 1 follows prepare, 2 follows the main-dispatcher
     * block, and any other value throws IllegalStateException.
     */
    public static final Object
    refreshFaces(
            FaceAlbumRepository this$0,
            List items, Function2 scanProgressCallback,
            Continuation $completion) {
        FaceRefreshContinuation continuation;
        int i;
        FaceAlbumRepository this$0_ = this$0;
        Function2 callback_var_copy = scanProgressCallback;
        // A continuation of this method's own type with the Integer.MIN_VALUE bit set is a resume
        // of this method: the bit is cleared and the object is reused. Any other continuation, or
        // one without the bit, gets a new wrapper so that the caller's state is left untouched.
        if ($completion instanceof FaceRefreshContinuation) {
            continuation = (FaceRefreshContinuation) $completion;
            i = Integer.MIN_VALUE;
            if ((continuation.label & i) != 0) {
                continuation.label -= i;
            } else {
                continuation = new FaceRefreshContinuation(this$0_, $completion);
            }
        } else {
            continuation = new FaceRefreshContinuation(this$0_, $completion);
        }

        Object result = continuation.result;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;

        // A start message is logged only on a fresh call, not on resumes.
        if (label == 0) {
            ResultUtils.throwOnFailure(result);
            Logger2.log(4, TAG, StringFog.decrypt("", ""));
        } else if (label != 1 && label != 2) {
            throw new IllegalStateException(StringFog.decrypt("", ""));
        }

        try {
            Object facesResult;
            // Resuming after the main-dispatcher block: result already holds the list, so the
            // method goes straight to cleanup.
            if (label == 2) {
                ResultUtils.throwOnFailure(result);
                facesResult = result;
            } else {
                if (label == 0) {
                    FaceDao var10000 = this$0_.faceDao;
                    // items and the callback are saved before prepare can suspend, because this
                    // frame's locals are lost if the method returns COROUTINE_SUSPENDED.
                    continuation.items = items;
                    continuation.callback = callback_var_copy;
                    continuation.label = 1;
                    if (var10000.prepare(continuation) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } else {
                    // Resumed after prepare: restores the saved arguments and rethrows if prepare
                    // failed.
                    callback_var_copy = (Function2) continuation.callback;
                    items = continuation.items;
                    ResultUtils.throwOnFailure(result);
                }

                // The saved references are cleared before the second stage, so the continuation
                // does not keep the list alive during the long-running block.
                continuation.items = null;
                continuation.callback = null;
                continuation.label = 2;
                Dispatchers main = Dispatchers.INSTANCE;

                // The block receives the callback, the item list and this repository; the trailing
                // null is its own continuation slot.
                Function2 createBlock = new BatchSendCoroutine(callback_var_copy, items, this$0_, null);

                // Switches to the main dispatcher for the block; a COROUTINE_SUSPENDED result
                // means this method resumes later with label 2.
                facesResult = StringFog.withContext(Dispatchers.getMain(), createBlock, continuation);
                if (facesResult == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            List foundFacesList = (List) facesResult;
            // Cleanup runs only on success; both catch branches rethrow without reaching it.
            this$0_.tempFileManager.cleanup();

            Logger2.log(4, TAG, StringFog.decrypt("", ""));
            return foundFacesList;

        } catch (CancellationException e) {
            // Cancellation is logged at level 5 and rethrown unchanged, so the coroutine machinery
            // still sees the CancellationException.
            Logger2.log(5, TAG, StringFog.decrypt("", ""));
            throw e;
        } catch (Exception e) {
            // Any other failure is logged with its stack trace and rethrown, so the caller still
            // sees the exception.
            Logger2.logError(TAG, StringFog.decrypt("", ""), e);
            throw e;
        }
    }

    /**
     * Builds a new record for an item seen for the first time. It copies id, URI string, path and
     * dateModified, stamps the current time, and always sets the final flag to true; updateFace
     * instead carries the flag over from the stored record.
     */
    public static FaceRecord createFaceRecord(GalleryItem item, int faceCount) {
        long id = item.id;
        String uri = item.uri.toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        String filePath = item.path;
        Intrinsics.checkNotNullExpressionValue(filePath, "getFilePath(...)");
        long modifiedTime = item.dateModified;
        long currentTimeMillis = System.currentTimeMillis();
        return new FaceRecord(id, uri, filePath, faceCount, modifiedTime, currentTimeMillis, true);
    }

    /**
     * Deletes the records whose ids are in staleIds and drops those ids' items from foundItems. An
     * empty set returns Unit at once, with no query and no log. Label 1 means resuming after the
     * delete.
     */
    public final Object deleteStaleFaces(Set staleIds, List foundItems, Continuation $completion) {
        DeleteContinuation continuation;
        if ($completion instanceof DeleteContinuation) {
            continuation = (DeleteContinuation) $completion;
            if ((continuation.label & Integer.MIN_VALUE) != 0) {
                continuation.label -= Integer.MIN_VALUE;
            } else {
                continuation = new DeleteContinuation(this, $completion);
            }
        } else {
            continuation = new DeleteContinuation(this, $completion);
        }

        Object result = continuation.result;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        Unit unit = Unit.INSTANCE;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringFog.decrypt("", ""));
            }
            // On resume the arguments are taken from the continuation, because the parameters hold
            // whatever the resuming caller passed.
            foundItems = continuation.foundItems;
            staleIds = continuation.staleIds;
            ResultUtils.throwOnFailure(result);
        } else {
            ResultUtils.throwOnFailure(result);
            if (staleIds.isEmpty()) {
                return unit;
            }
            // The set is copied to a list so the bind arguments keep the same order as the
            // placeholders.
            List ids = ListHelper.toList(staleIds);
            continuation.staleIds = staleIds;
            continuation.foundItems = foundItems;
            continuation.label = 1;
            FaceDao faceDao = this.faceDao;
            // one "?" placeholder per id
            StringBuilder builder = new StringBuilder();
            builder.append(StringFog.decrypt("", ""));
            int size = ids.size();
            // For three ids the loop appends "?,?,?": a comma follows every placeholder except the
            // last, so one id gives a lone "?".
            for (int index = 0; index < size; index++) {
                builder.append("?");
                if (index < size - 1) {
                    builder.append(",");
                }
            }
            String sql = builder.append(StringFog.decrypt("", "")).toString();
            Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
            // The statement and the id list are handed to DaoLambda, which is then run through
            // RoomHelper.performSuspending on the DAO's database.
            DaoLambda delete = new DaoLambda(4, sql, ids);
            Object deleted = RoomHelper.performSuspending(faceDao.db, false, true, delete, continuation);
            if (deleted == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        // Runs after the delete succeeds; it removes from foundItems any item matched by the
        // stale-id filter, so callers never get back an item whose record was just deleted.
        ListUtils.removeIf(foundItems, new RemovalFilter(staleIds, 13));
        // The log message carries the number of ids that were handed to the delete.
        int count = staleIds.size();
        StringBuilder message = new StringBuilder();
        ColorMath.appendInt("", "", message, count);
        String text = ColorMath.finish(message, "", "");
        Logger2.log(4, TAG, text);
        return unit;
    }

    /**
     * Scans the items and returns those that have faces. Stages 0 to 2 load the stored ids and
     * records; stages 3 to 6 resume the per-item loop after a record lookup, an insert, an update
     * or a callback; stage 7 resumes after deleteStaleFaces. Suspensions reuse the same
     * continuation, which holds the iterator, the current item and all the sets.
     */
    public final Object scanFaces(List items, Function2 scanProgressCallback, Continuation $completion) {
        ScanContinuation continuation;
        if ($completion instanceof ScanContinuation) {
            continuation = (ScanContinuation) $completion;
            if ((continuation.label & Integer.MIN_VALUE) != 0) {
                continuation.label -= Integer.MIN_VALUE;
            } else {
                continuation = new ScanContinuation(this, $completion);
            }
        } else {
            continuation = new ScanContinuation(this, $completion);
        }

        Object result = continuation.result;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        // The locals start as null and are filled either from fresh work or from the continuation,
        // depending on which stage is resuming.
        FaceDao faceDao = this.faceDao;
        List itemList = null;
        Function2 callback = null;
        Set staleIds = null;
        List foundItems = null;
        Set knownIds = null;
        Iterator iterator = null;
        GalleryItem current = null;
        GalleryItem scanningItem = null;
        Exception failure = null;
        // loop steps: 0 next item, 1 check stored record, 2 insert failed,
        // 3 item done, 4 update failed, 5 item failed
        int step;

        // Only stages 0 to 7 exist; any other label means a corrupted continuation.
        if (label < 0 || label > 7) {
            throw new IllegalStateException(StringFog.decrypt("", ""));
        }
        // The final delete has completed, so the collected items are returned from the
        // continuation.
        if (label == 7) {
            foundItems = continuation.foundItems;
            ResultUtils.throwOnFailure(result);
            return foundItems;
        }

        if (label <= 2) {
            if (label == 0) {
                ResultUtils.throwOnFailure(result);
                Logger2.log(4, TAG, StringFog.decrypt("", ""));
                // The arguments are saved before the id query, since the query may suspend and
                // drop this frame.
                itemList = items;
                continuation.items = items;
                callback = scanProgressCallback;
                continuation.callback = scanProgressCallback;
                continuation.label = 1;
                String sql = StringFog.decrypt("", "");
                // Fetches the stored ids; every one of them starts out as stale until an item
                // claims it.
                IdQuery query = new IdQuery(sql, 1);
                result = RoomHelper.performSuspending(faceDao.db, true, false, query, continuation);
                if (result == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } else if (label == 1) {
                callback = (Function2) continuation.callback;
                itemList = continuation.items;
                ResultUtils.throwOnFailure(result);
            }

            if (label != 2) {
                // This must be a mutable copy, because case 3 removes each processed item's id
                // from it.
                staleIds = kotlin.collections.CollectionsKt.toMutableSet((Iterable) result);
                foundItems = new ArrayList<>();
                continuation.items = itemList;
                continuation.callback = callback;
                continuation.staleIds = staleIds;
                continuation.foundItems = foundItems;
                continuation.label = 2;
                // The full stored records are loaded next; result is reused to carry them into the
                // mapping below.
                result = faceDao.getAll(continuation);
                if (result == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } else {
                foundItems = continuation.foundItems;
                staleIds = continuation.staleIds;
                callback = (Function2) continuation.callback;
                itemList = continuation.items;
                ResultUtils.throwOnFailure(result);
            }

            Iterable records = (Iterable) result;
            ArrayList storedItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(records, 10));
            // Each stored record is mapped back to a GalleryItem with state 0, keeping only id,
            // URI, path and modified time.
            for (FaceRecord record : (Iterable<FaceRecord>) records) {
                GalleryItem storedItem = new GalleryItem();
                storedItem.id = record.id;
                storedItem.uri = Uri.parse(record.uri);
                storedItem.path = record.filePath;
                storedItem.dateModified = record.modifiedTime;
                storedItem.state = 0;
                storedItems.add(storedItem);
            }
            // The ids of those stored items become knownIds, which the unchanged-record branch
            // checks before reporting an item.
            ArrayList storedIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(storedItems, 10));
            int size = storedItems.size();
            int index = 0;
            while (index < size) {
                Object storedItem = storedItems.get(index);
                index++;
                long id = ((GalleryItem) storedItem).id;
                storedIds.add(id);
            }
            knownIds = ListHelper.toSet(storedIds);
            // Starts the loop at step 0, which pulls the first item.
            iterator = itemList.iterator();
            step = 0;
        } else {
            // Resuming inside the loop: the iterator and sets come back from the continuation, and
            // scanningItem is restored only for the insert and update stages, which need it for
            // error logs.
            current = continuation.current;
            iterator = continuation.iterator;
            knownIds = continuation.knownIds;
            foundItems = continuation.foundItems;
            staleIds = continuation.staleIds;
            callback = (Function2) continuation.callback;
            if (label == 4 || label == 5) {
                scanningItem = continuation.scanningItem;
            }
            try {
                ResultUtils.throwOnFailure(result);
                // On success, stage 3 (lookup done) goes on to judge the record, while stages 4, 5
                // and 6 go on to mark the item done.
                step = label == 3 ? 1 : 3;
            } catch (Exception e) {
                failure = e;
                // On failure, an insert failure goes to step 2 and an update failure to step 4,
                // both of which log and still mark the item done; lookup and callback failures go
                // to step 5, which skips that marking.
                step = label == 4 ? 2 : (label == 5 ? 4 : 5);
            }
        }

        // Steps act as jump targets in a single loop, so a resumed stage can re-enter the middle
        // of an item's handling without recursion.
        while (true) {
            switch (step) {
                case 0:
                    if (iterator.hasNext()) {
                        current = (GalleryItem) iterator.next();
                        try {
                            long id = current.id;
                            // All loop state is saved before the per-id record lookup, and label 3
                            // tells the resume to continue at step 1.
                            continuation.items = null;
                            continuation.callback = callback;
                            continuation.staleIds = staleIds;
                            continuation.foundItems = foundItems;
                            continuation.knownIds = knownIds;
                            continuation.iterator = iterator;
                            continuation.current = current;
                            continuation.scanningItem = null;
                            continuation.label = 3;
                            String sql = StringFog.decrypt("", "");
                            // Looks up the stored record for this one item's id; a null result
                            // means the item is new.
                            FaceByIdQuery query = new FaceByIdQuery(sql, id);
                            result = RoomHelper.performSuspending(faceDao.db, true, false, query, continuation);
                            if (result == coroutine_suspended) {
                                return coroutine_suspended;
                            }
                            step = 1;
                        } catch (Exception e) {
                            failure = e;
                            step = 5;
                        }
                        continue;
                    }
                    // When the items run out, everything except foundItems is cleared, since stage
                    // 7 only needs that list.
                    continuation.items = null;
                    continuation.callback = null;
                    continuation.staleIds = null;
                    continuation.foundItems = foundItems;
                    continuation.knownIds = null;
                    continuation.iterator = null;
                    continuation.current = null;
                    continuation.scanningItem = null;
                    continuation.label = 7;
                    // ids still left here no longer belong to any scanned item
                    if (deleteStaleFaces(staleIds, foundItems, continuation) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    // Reached when deleteStaleFaces finishes without suspending.
                    return foundItems;
                case 1: {
                    FaceRecord record;
                    try {
                        record = (FaceRecord) result;
                        // A record whose modifiedTime equals the item's dateModified is left as
                        // is, and no detection runs for it.
                        if (record != null && record.modifiedTime == current.dateModified) {
                            // unchanged since the last scan
                            if (knownIds.contains(current.id)) {
                                // Only items whose ids were in the loaded records are added and
                                // reported; the callback resumes at stage 6, which leads to step
                                // 3.
                                foundItems.add(current);
                                continuation.items = null;
                                continuation.callback = callback;
                                continuation.staleIds = staleIds;
                                continuation.foundItems = foundItems;
                                continuation.knownIds = knownIds;
                                continuation.iterator = iterator;
                                continuation.current = current;
                                continuation.label = 6;
                                if (callback.invoke(current, continuation) == coroutine_suspended) {
                                    return coroutine_suspended;
                                }
                            }
                            // Unchanged records still go through step 3, so their ids leave the
                            // stale set and are not deleted.
                            step = 3;
                            continue;
                        }
                    } catch (Exception e) {
                        failure = e;
                        step = 5;
                        continue;
                    }
                    // A missing record means the item is counted and inserted; a record with a
                    // different modified time means it is counted again and updated in place.
                    if (record == null) {
                        try {
                            int faceCount = countFaces(this, current);
                            continuation.items = null;
                            continuation.callback = callback;
                            continuation.staleIds = staleIds;
                            continuation.foundItems = foundItems;
                            continuation.knownIds = knownIds;
                            continuation.iterator = iterator;
                            continuation.current = current;
                            // scanningItem is saved so the error log at step 2 or 4 can name the
                            // file if the insert or update fails after a resume.
                            continuation.scanningItem = current;
                            continuation.label = 4;
                            if (insertFace(current, faceCount, foundItems, callback, continuation) == coroutine_suspended) {
                                return coroutine_suspended;
                            }
                            step = 3;
                        } catch (Exception e) {
                            failure = e;
                            // Without a resume, the failing item is recorded here so step 2 can
                            // log its path.
                            scanningItem = current;
                            step = 2;
                        }
                    } else {
                        try {
                            int faceCount = countFaces(this, current);
                            continuation.items = null;
                            continuation.callback = callback;
                            continuation.staleIds = staleIds;
                            continuation.foundItems = foundItems;
                            continuation.knownIds = knownIds;
                            continuation.iterator = iterator;
                            continuation.current = current;
                            continuation.scanningItem = current;
                            continuation.label = 5;
                            // updateFace needs the old record to compare face counts and to keep
                            // its id and enabled flag.
                            if (updateFace(current, faceCount, record, foundItems, callback, continuation) == coroutine_suspended) {
                                return coroutine_suspended;
                            }
                            step = 3;
                        } catch (Exception e) {
                            failure = e;
                            scanningItem = current;
                            step = 4;
                        }
                    }
                    continue;
                }
                // Logs an insert failure, then still marks the item done so its id is not treated
                // as stale.
                case 2:
                    try {
                        String filePath = scanningItem.path;
                        Logger2.logError(TAG, StringFog.decrypt("", "") + filePath, failure);
                        step = 3;
                    } catch (Exception e) {
                        failure = e;
                        step = 5;
                    }
                    continue;
                // Marks the current item done by taking its id out of the stale set, then moves on
                // to the next item.
                case 3:
                    try {
                        long id = current.id;
                        staleIds.remove(id);
                        step = 0;
                    } catch (Exception e) {
                        failure = e;
                        step = 5;
                    }
                    continue;
                // Logs an update failure, then also marks the item done so the existing record
                // survives.
                case 4:
                    try {
                        String filePath = scanningItem.path;
                        Logger2.logError(TAG,
                                new StringBuilder().append(StringFog.decrypt("", ""))
                                .append((Object) filePath).toString(), failure);
                        step = 3;
                    } catch (Exception e) {
                        failure = e;
                        step = 5;
                    }
                    continue;
                // Step 5 logs the failure and moves on without removing the id, so that item's id
                // stays in the stale set passed to deleteStaleFaces.
                default:
                    Logger2.logError(TAG,
                            StringHelpers.buildMessage("", "", current.path, new StringBuilder()), failure);
                    step = 0;
                    continue;
            }
        }
    }

    /**
     * Rewrites a stored record with a fresh face count and then reconciles foundItems with the
     * change. Label 1 resumes after the save, label 2 after the callback, and any other non-zero
     * label throws.
     */
    public final Object updateFace(GalleryItem item, int faceCount, FaceRecord record, List foundItems,
            Function2 callback, Continuation $completion) {
        // Copies of the arguments are kept because, on a resume, the values are reloaded from the
        // continuation and not from the parameters.
        GalleryItem current = item;
        FaceRecord storedRecord = record;
        UpdateContinuation continuation;
        if ($completion instanceof UpdateContinuation) {
            continuation = (UpdateContinuation) $completion;
            if ((continuation.label & Integer.MIN_VALUE) != 0) {
                continuation.label -= Integer.MIN_VALUE;
            } else {
                continuation = new UpdateContinuation(this, $completion);
            }
        } else {
            continuation = new UpdateContinuation(this, $completion);
        }

        Object result = continuation.result;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        Unit unit = Unit.INSTANCE;
        Function2 progressCallback;
        List found;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringFog.decrypt("", ""));
                }
                // Resuming after the callback: nothing is left to do.
                ResultUtils.throwOnFailure(result);
                return unit;
            }
            // Resumed after the save: the values are reloaded and the method rethrows if the save
            // failed.
            faceCount = continuation.faceCount;
            progressCallback = (Function2) continuation.callback;
            found = continuation.foundItems;
            storedRecord = continuation.record;
            current = continuation.item;
            ResultUtils.throwOnFailure(result);
        } else {
            ResultUtils.throwOnFailure(result);
            String uri = item.uri.toString();
            Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
            String filePath = item.path;
            Intrinsics.checkNotNullExpressionValue(filePath, "getFilePath(...)");
            long modifiedTime = item.dateModified;
            long currentTimeMillis = System.currentTimeMillis();
            long id = record.id;
            // The stored id and enabled flag are kept, while URI, path, count and both timestamps
            // are refreshed from the item and the clock.
            FaceRecord updated = new FaceRecord(id, uri, filePath, faceCount, modifiedTime, currentTimeMillis,
                    record.enabled);
            continuation.item = item;
            continuation.record = record;
            found = foundItems;
            continuation.foundItems = foundItems;
            continuation.callback = callback;
            continuation.faceCount = faceCount;
            continuation.label = 1;
            FaceDao faceDao = this.faceDao;
            // The updated record is written through DaoLambda, in the same way insertFace writes a
            // new one.
            DaoLambda save = new DaoLambda(3, faceDao, updated);
            Object saved = RoomHelper.performSuspending(faceDao.db, false, true, save, continuation);
            if (saved == coroutine_suspended) {
                return coroutine_suspended;
            }
            progressCallback = callback;
        }
        // Only a change across zero is acted on: if the stored count was 0 and the new count is 2,
        // the item is added and reported; if the stored count was 3 and the new count is 0, it is
        // removed; 1 to 4 changes nothing here.
        if (faceCount > 0 && storedRecord.faceCount == 0) {
            found.add(current);
            continuation.item = null;
            continuation.record = null;
            continuation.foundItems = null;
            continuation.callback = null;
            continuation.faceCount = faceCount;
            continuation.label = 2;
            if (progressCallback.invoke(current, continuation) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (faceCount == 0 && storedRecord.faceCount > 0) {
            // A record that has lost its faces is dropped from foundItems, and the callback is not
            // invoked.
            ListUtils.removeIf(found, new RemovalFilter(current, 12));
        }
        return unit;
    }

    /**
     * Saves a new record for an item and, if it has faces, adds it to foundItems and invokes the
     * callback. Label 1 resumes after the save and label 2 after the callback; the per-item state
     * lives in the continuation between them.
     */
    public final Object insertFace(GalleryItem item, int faceCount, List foundItems, Function2 callback,
            Continuation $completion) {
        InsertContinuation continuation;
        if ($completion instanceof InsertContinuation) {
            continuation = (InsertContinuation) $completion;
            if ((continuation.label & Integer.MIN_VALUE) != 0) {
                continuation.label -= Integer.MIN_VALUE;
            } else {
                continuation = new InsertContinuation(this, $completion);
            }
        } else {
            continuation = new InsertContinuation(this, $completion);
        }

        Object result = continuation.result;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        Unit unit = Unit.INSTANCE;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringFog.decrypt("", ""));
                }
                ResultUtils.throwOnFailure(result);
                return unit;
            }
            faceCount = continuation.faceCount;
            callback = (Function2) continuation.callback;
            foundItems = continuation.foundItems;
            item = continuation.item;
            ResultUtils.throwOnFailure(result);
        } else {
            ResultUtils.throwOnFailure(result);
            // The new record always carries the enabled flag set by createFaceRecord.
            FaceRecord record = createFaceRecord(item, faceCount);
            continuation.item = item;
            continuation.foundItems = foundItems;
            continuation.callback = callback;
            continuation.faceCount = faceCount;
            continuation.label = 1;
            FaceDao faceDao = this.faceDao;
            DaoLambda save = new DaoLambda(3, faceDao, record);
            // If the save suspends, the method resumes at label 1 with the saved item, list,
            // callback and count.
            Object saved = RoomHelper.performSuspending(faceDao.db, false, true, save, continuation);
            if (saved == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        // Items with zero faces are stored but neither collected nor reported, so the database
        // also remembers images that were scanned and found empty.
        if (faceCount > 0) {
            foundItems.add(item);
            continuation.item = null;
            continuation.foundItems = null;
            continuation.callback = null;
            continuation.faceCount = faceCount;
            continuation.label = 2;
            // The callback runs after the item is added, so it sees the list already containing
            // this item.
            if (callback.invoke(item, continuation) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return unit;
    }
}
