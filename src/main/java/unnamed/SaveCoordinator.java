/*
 * Saves or discards the editor's pending edits and reports each outcome as a SaveResult on a
 * shared channel. saveEdits walks the FilterLayer pages in EditorManager's photoItems, and
 * saveBitmapEdits walks the ImageEditView2 entries in layerItems. For every active item they
 * either restore it from its saved path or render it to a new file, then send a SaveFailure or
 * SuccessResult. cleanupEdits and cleanupBitmapEdits walk the same lists from the end, drop
 * pending edits and always finish by sending SaveFailure(265). Each routine is a resumable state
 * machine. Before a suspension it stores its locals and a label in its own continuation object.
 * When it is resumed, that label picks the point to continue from, so the loop over the shared
 * EditorManager lists continues where it stopped.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

/**
 * ViewModel that owns the result channel. The static routines take an instance as their first
 * argument and send every result through its channel, so a collector on that channel sees results
 * from both the save routines and the cleanup routines.
 */
public final class SaveCoordinator extends androidx.lifecycle.ViewModel {
    /**
     * Log tag passed to Logger4 by the save routines and by saveScaledBitmap.
     */
    public static final String logTag = StringDecoder.decode("", "");

    /**
     * Capacity 0 with BufferOverflow.SUSPEND makes this a rendezvous channel. Each send suspends
     * the sending routine until a receiver takes the value, so a run only moves past a send once
     * someone is collecting.
     */
    public final Channel channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    public boolean running = true;

    /**
     * Suspending save of all active photo pages. Label 0 is a fresh start. Label 1 resumes after a
     * per-page failure was sent, label 2 after the locked-pages block ran on the main dispatcher,
     * and labels 3 to 5 after one of the final result sends. The flags anyHandled, failureSent and
     * allLocked are 0/1 ints kept in the continuation across suspensions. They decide which final
     * result, if any, is sent.
     */
    public static final Object saveEdits(SaveCoordinator coordinator, Continuation completion) {
        SaveEditsContinuation continuation;
        resolve: {
            // reuse the continuation when this call resumes a suspended run
            if (completion instanceof SaveEditsContinuation) {
                continuation = (SaveEditsContinuation) completion;
                int label = continuation.label;
                // A completion of this continuation type with the sign bit of its label set is a
                // resumption. The bit is cleared to recover the stored label, and the stored
                // locals are used. Any other completion is wrapped in a new continuation that
                // starts at label 0.
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            continuation = new SaveEditsContinuation(coordinator, completion);
        }
        Object result = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        Unit unit = Unit.INSTANCE;
        Channel channel = coordinator.channel;
        int anyHandled;
        int failureSent;
        int allLocked;
        emitResult: {
            Iterator iterator;
            List lockedPages;
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        // Labels 3, 4 and 5 follow the last send of the run, so after the resumed
                        // result is checked nothing is left to do but return Unit.
                        if (label != 3 && label != 4 && label != 5) {
                            throw new IllegalStateException(StringDecoder.decode("",
                                    ""));
                        }
                        ActivityHelper.throwOnFailure(result);
                        return unit;
                    }
                    // Resumed after the main-dispatcher block. Only the three flags are needed to
                    // choose the final result, because the list, iterator and page were cleared
                    // before that suspension.
                    allLocked = continuation.allLocked;
                    anyHandled = continuation.anyHandled;
                    failureSent = continuation.failureSent;
                    ActivityHelper.throwOnFailure(result);
                    break emitResult;
                }
                // Resumed after a failure was sent for one page. The stored iterator and list let
                // the loop continue with the next page. This page still needs the bookkeeping the
                // suspension skipped: needsSave off, inactive, unlocked, edits reset. That matches
                // what the non-suspending path does further down. failureSent becomes 1, so no
                // SuccessResult(false) is sent at the end.
                allLocked = continuation.allLocked;
                anyHandled = continuation.anyHandled;
                FilterLayer savedPage = continuation.page;
                iterator = continuation.iterator;
                lockedPages = continuation.lockedPages;
                ActivityHelper.throwOnFailure(result);
                failureSent = 1;
                savedPage.needsSave = false;
                savedPage.setActive(false);
                savedPage.locked = false;
                savedPage.resetEdits(false);
            } else {
                ActivityHelper.throwOnFailure(result);
                // Fresh run. allLocked starts at 1 and is cleared by any active page that is
                // unlocked or needs a file. anyHandled starts at 0 and is set by every active page
                // that reaches a branch.
                lockedPages = new ArrayList<>();
                String sessionTag = EditorUtils.TAG;
                iterator = EditorManager.getInstance().photoItems.iterator();
                allLocked = 1;
                failureSent = 0;
                anyHandled = 0;
            }
            // Inactive pages skip every branch and only get resetEdits(false) at the bottom of the
            // loop.
            while (iterator.hasNext()) {
                FilterLayer page = (FilterLayer) iterator.next();
                if (page.active) {
                    // allLocked survives only when every active page is locked and needs no file.
                    // For example, two active pages that are both locked and file-free leave it at
                    // 1, while one unlocked page clears it for the whole run.
                    if (!page.locked || page.needsFile()) {
                        allLocked = 0;
                    }
                    // Pages that need no new file are restored rather than saved.
                    if (!page.needsFile()) {
                        // Locked, file-free pages are deselected, released and reset, then queued
                        // for the main-thread block. The continue skips the setActive/locked
                        // clearing below, so these pages stay active and locked after the loop.
                        if (page.locked) {
                            page.selected = false;
                            page.release();
                            page.resetEdits(false);
                            lockedPages.add(page);
                            anyHandled = 1;
                            continue;
                        }
                        // An unlocked, file-free page is returned to state 1 and reloaded from its
                        // saved path, if it has one, with its translation zeroed. It then falls
                        // through to be deactivated, unlocked and reset.
                        page.prefs.putBoolean(StringDecoder.decode("", ""), false);
                        page.applyState(1);
                        if (!TextUtils.isEmpty(page.savedPath)) {
                            String savedPath = page.savedPath;
                            page.loadUri(Uri.parse(savedPath), true, false);
                            float[] translation = page.translation;
                            translation[0] = 0.0F;
                            translation[1] = 0.0F;
                        }
                        page.release();
                        page.needsSave = false;
                        anyHandled = 1;
                    } else if (page.needsSave) {
                        if (page.needsFile()) {
                            // The new path is stored on the page before rendering, so a successful
                            // save reloads the page from this file, and a failed one removes the
                            // same path.
                            String savePath = BitmapFileUtils.createSavePath();
                            page.savedPath = savePath;
                            String tag = SaveCoordinator.logTag;
                            SaveResult saveResult;
                            save: {
                                try {
                                    // An unmounted external storage state is only logged; saving
                                    // still goes ahead.
                                    if (!Environment.getExternalStorageState().equals("mounted")) {
                                        Logger4.logDebug(tag, StringDecoder.decode("", ""));
                                    }
                                    String reporterTag = ErrorReporter.TAG;
                                    AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                                    // Too little free space in the cache directory ends this page
                                    // with SaveFailure(257) before any bitmap is created.
                                    if (!AnimatorFactory.hasFreeSpace(10L, CacheDirProvider.getCacheDir())) {
                                        Logger4.logDebug(tag,
                                                StringDecoder.decode("",
                                                ""));
                                        saveResult = new SaveFailure(257);
                                        break save;
                                    }
                                    int width = (int) page.width;
                                    Integer[] sizes = BitmapFileUtils.sizes;
                                    // pick the first candidate size that fits the page width
                                    int sizeIndex;
                                    // Index 5 is the starting candidate. When the width is at
                                    // least sizes[5], index 5 is kept. Otherwise the scan stops
                                    // just before the first later entry that is at or below the
                                    // width. Take hypothetical entries 5, 6 and 7 of 2000, 1500
                                    // and 1000 with a width of 1200: next reaches 7, 1000 <= 1200
                                    // breaks, and sizeIndex is 6. If no entry qualifies, sizeIndex
                                    // ends on the last index.
                                    if (width < sizes[5].intValue()) {
                                        int lastIndex = sizes.length - 1;
                                        int next = 5;
                                        sizeIndex = 5;
                                        while (next < lastIndex) {
                                            Integer[] currentSizes = BitmapFileUtils.sizes;
                                            next++;
                                            if (currentSizes[next].intValue() <= width) {
                                                break;
                                            }
                                            sizeIndex++;
                                        }
                                    } else {
                                        sizeIndex = 5;
                                    }
                                    Integer[] allSizes = BitmapFileUtils.sizes;
                                    // Keeps the starting index inside the array.
                                    if (sizeIndex > allSizes.length - 1) {
                                        sizeIndex = allSizes.length - 1;
                                    }
                                    int code = 0;
                                    // try ever smaller sizes until one is saved
                                    while (true) {
                                        Integer[] candidates = BitmapFileUtils.sizes;
                                        if (sizeIndex < candidates.length) {
                                            try {
                                                // the save may raise these checked exceptions at runtime
                                                if (false) {
                                                    throw (FileNotFoundException) null;
                                                }
                                                code = saveScaledBitmap(page, candidates[sizeIndex], savePath);
                                                if (code != 0) {
                                                    sizeIndex++;
                                                    continue;
                                                }
                                            } catch (OutOfMemoryError e) {
                                                // After an out-of-memory failure, garbage collection
                                                // is requested, 261 is recorded as the last code and
                                                // the next candidate is tried.
                                                System.gc();
                                                sizeIndex++;
                                                code = 261;
                                                continue;
                                            } catch (FileNotFoundException e) {
                                                saveResult = new SaveFailure(258);
                                                break save;
                                            } catch (IOException e) {
                                                saveResult = new SaveFailure(259);
                                                break save;
                                            } catch (Throwable e) {
                                                sizeIndex++;
                                                continue;
                                            }
                                            Logger4.logDebug(tag, StringDecoder.decode("", ""));
                                            saveResult = new SuccessResult(false);
                                            break save;
                                        }
                                        // Once every candidate has been tried, the failure carries
                                        // the last recorded code, for example 260 from
                                        // saveScaledBitmap or 261 after an out-of-memory error.
                                        if (sizeIndex == candidates.length) {
                                            Logger4.logDebug(tag,
                                                    StringDecoder.decode("",
                                                    "") + code);
                                            saveResult = new SaveFailure(code);
                                            break save;
                                        }
                                        break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ErrorReporter.reportException(e);
                                }
                                // Reached when the outer try catches an exception, which is
                                // printed and reported, or when the retry loop is left by its
                                // final break. Both cases become SaveFailure(260).
                                Logger4.logDebug(tag, StringDecoder.decode("", ""));
                                saveResult = new SaveFailure(260);
                            }
                            // On failure the partly written file is removed, after a content URI
                            // is first turned into a file path. The failure is then sent. The
                            // iterator, list, page, flags and label 1 are stored first, so a
                            // suspended send resumes at the label-1 branch.
                            // continuation.anyHandled is stored as 1 directly because this page
                            // counts as handled.
                            if (saveResult instanceof SaveFailure) {
                                if (UriUtils.isContentUri(savePath)) {
                                    AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                                    savePath = UriUtils.getRealPathFromURI(AppContext.get(), Uri.parse(savePath));
                                }
                                AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                                FileHelper.removeFile(AppContext.get(), savePath);
                                continuation.lockedPages = lockedPages;
                                continuation.iterator = iterator;
                                continuation.page = page;
                                continuation.failureSent = failureSent;
                                continuation.anyHandled = 1;
                                continuation.allLocked = allLocked;
                                continuation.label = 1;
                                if (channel.send(saveResult, continuation) == suspended) {
                                    return suspended;
                                }
                                // Reached only when the send completed without suspending, so the
                                // loop itself records the page as handled and the failure as sent.
                                anyHandled = 1;
                                failureSent = 1;
                            } else {
                                // On success the page is reloaded from the file just written, and
                                // its translation is reset to zero.
                                if (!TextUtils.isEmpty(page.savedPath)) {
                                    String savedPath = page.savedPath;
                                    page.loadUri(Uri.parse(savedPath), true, true);
                                    float[] translation = page.translation;
                                    translation[0] = 0.0F;
                                    translation[1] = 0.0F;
                                }
                                anyHandled = 1;
                            }
                        } else {
                            anyHandled = 1;
                        }
                        // For the saved path this runs after success, or after a failure sent
                        // without suspending. A suspended failure gets the same step in the
                        // label-1 branch.
                        page.needsSave = false;
                    } else {
                        anyHandled = 1;
                    }
                    // Every active page except the locked, file-free ones ends the loop
                    // deactivated and unlocked.
                    page.setActive(false);
                    page.locked = false;
                }
                page.resetEdits(false);
            }
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher uiDispatcher = Dispatchers.getMain();
            // After the loop the collected locked pages are handed to LockedPagesBlock, which runs
            // on the main dispatcher. The list, iterator and page fields are nulled before
            // suspending, so the continuation does not keep them while only the flags are needed.
            // Label 2 marks the resume point.
            LockedPagesBlock block = new LockedPagesBlock(lockedPages, null);
            continuation.lockedPages = null;
            continuation.iterator = null;
            continuation.page = null;
            continuation.failureSent = failureSent;
            continuation.anyHandled = anyHandled;
            continuation.allLocked = allLocked;
            continuation.label = 2;
            if (StringDecoder.withContext(uiDispatcher, block, continuation) == suspended) {
                return suspended;
            }
        }
        // Picks the final result. With no active pages, anyHandled is 0 and SaveFailure(265) is
        // sent even though allLocked is still 1. If every active page was locked and file-free,
        // SuccessResult(true) is sent. Otherwise SuccessResult(false) is sent only when no
        // per-page failure went out. When a failure was sent, nothing more is sent.
        if (anyHandled == 0) {
            SaveFailure failure = new SaveFailure(265);
            continuation.lockedPages = null;
            continuation.failureSent = failureSent;
            continuation.anyHandled = anyHandled;
            continuation.allLocked = allLocked;
            continuation.label = 3;
            if (channel.send(failure, continuation) == suspended) {
                return suspended;
            }
        } else if (allLocked != 0) {
            SuccessResult success = new SuccessResult(true);
            continuation.lockedPages = null;
            continuation.failureSent = failureSent;
            continuation.anyHandled = anyHandled;
            continuation.allLocked = allLocked;
            continuation.label = 4;
            if (channel.send(success, continuation) == suspended) {
                return suspended;
            }
        } else if (failureSent == 0) {
            SuccessResult success = new SuccessResult(false);
            continuation.lockedPages = null;
            continuation.failureSent = failureSent;
            continuation.anyHandled = anyHandled;
            continuation.allLocked = allLocked;
            continuation.label = 5;
            if (channel.send(success, continuation) == suspended) {
                return suspended;
            }
        }
        return unit;
    }

    /**
     * Suspending save of the ImageEditView2 entries in layerItems. Its labels match saveEdits,
     * except that there is no allLocked flag, so only labels 3 and 4 are final sends. Each layer
     * is rendered once at the full size of its cached bitmap, with no smaller retry sizes.
     */
    public static final Object saveBitmapEdits(SaveCoordinator coordinator, Continuation completion) {
        SaveLayersContinuation continuation;
        resolve: {
            // reuse the continuation when this call resumes a suspended run
            if (completion instanceof SaveLayersContinuation) {
                continuation = (SaveLayersContinuation) completion;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            continuation = new SaveLayersContinuation(coordinator, completion);
        }
        Object result = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        Unit unit = Unit.INSTANCE;
        Channel channel = coordinator.channel;
        int failureSent;
        int anyHandled;
        emitResult: {
            List lockedLayers;
            Iterator iterator;
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        // Labels 3 and 4 follow the final send, so the routine only checks the
                        // resumed result and returns.
                        if (label != 3 && label != 4) {
                            throw new IllegalStateException(StringDecoder.decode("",
                                    ""));
                        }
                        ActivityHelper.throwOnFailure(result);
                        return unit;
                    }
                    failureSent = continuation.failureSent;
                    anyHandled = continuation.anyHandled;
                    ActivityHelper.throwOnFailure(result);
                    break emitResult;
                }
                // Resumed after a failure was sent for a layer. The stored iterator and list let
                // the loop continue, and the failed layer gets the bookkeeping the suspension
                // skipped. failureSent becomes 1, so no success is sent at the end.
                anyHandled = continuation.anyHandled;
                ImageEditView2 savedLayer = continuation.layer;
                iterator = continuation.iterator;
                lockedLayers = continuation.lockedLayers;
                ActivityHelper.throwOnFailure(result);
                failureSent = 1;
                savedLayer.needsSave = false;
                savedLayer.active = false;
                savedLayer.locked = false;
                savedLayer.resetEdits(false);
            } else {
                ActivityHelper.throwOnFailure(result);
                // Fresh run. Both flags start at 0, and the layer list is read once, through the
                // iterator.
                lockedLayers = new ArrayList<>();
                String sessionTag = EditorUtils.TAG;
                iterator = EditorManager.getInstance().layerItems.iterator();
                failureSent = 0;
                anyHandled = 0;
            }
            while (iterator.hasNext()) {
                EditItem item = (EditItem) iterator.next();
                // Entries of any other EditItem type are skipped entirely, not even reset.
                if (item instanceof ImageEditView2) {
                    ImageEditView2 layer = (ImageEditView2) item;
                    if (layer.active) {
                        if (!layer.needsFile()) {
                            // Locked, file-free layers are deselected, released, reset and queued
                            // for the main-thread block. The continue keeps them active and
                            // locked.
                            if (layer.locked) {
                                layer.selected = false;
                                layer.release();
                                layer.resetEdits(false);
                                lockedLayers.add(item);
                                anyHandled = 1;
                                continue;
                            }
                            // An unlocked, file-free layer is returned to state 1 and reloaded
                            // from its saved path, if present. Unlike pages, it has no translation
                            // to reset.
                            layer.prefs.putBoolean(StringDecoder.decode("", ""), false);
                            layer.applyState(1);
                            if (!TextUtils.isEmpty(layer.savedPath)) {
                                String savedPath = layer.savedPath;
                                layer.loadUri(Uri.parse(savedPath));
                            }
                            layer.release();
                            layer.needsSave = false;
                            anyHandled = 1;
                        } else if (layer.needsSave) {
                            if (layer.needsFile()) {
                                String savePath = BitmapFileUtils.createSavePath();
                                layer.savedPath = savePath;
                                String tag = SaveCoordinator.logTag;
                                SaveResult saveResult;
                                save: {
                                    try {
                                        if (!Environment.getExternalStorageState().equals("mounted")) {
                                            Logger4.logDebug(tag,
                                                    StringDecoder.decode("", ""));
                                        }
                                        String reporterTag = ErrorReporter.TAG;
                                        AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                                        // Too little free space gives SaveFailure(257) without
                                        // touching the bitmap.
                                        if (!AnimatorFactory.hasFreeSpace(10L, CacheDirProvider.getCacheDir())) {
                                            Logger4.logDebug(tag,
                                                    StringDecoder.decode("",
                                                    ""));
                                            saveResult = new SaveFailure(257);
                                        } else {
                                            try {
                                                // The source bitmap comes from the layer's image
                                                // cache. A missing cache or a bitmap that fails
                                                // BitmapUtils.isUsable ends the layer with
                                                // SaveFailure(260).
                                                BitmapCache source = layer.imageCache;
                                                Bitmap bitmap;
                                                if (source != null) {
                                                    bitmap = source.getBitmap();
                                                } else {
                                                    bitmap = null;
                                                }
                                                if (!BitmapUtils.isUsable(bitmap)) {
                                                    Logger4.logDebug(tag, StringDecoder.decode("", ""));
                                                    saveResult = new SaveFailure(260);
                                                    break save;
                                                }
                                                // The copy has the source's width and height in
                                                // ARGB_8888. A null result is thrown as
                                                // OutOfMemoryError, so it reaches the handler that
                                                // produces SaveFailure(261).
                                                Bitmap target = BitmapUtils.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                                                        Bitmap.Config.ARGB_8888);
                                                if (target == null) {
                                                    throw new OutOfMemoryError(StringDecoder.decode("",
                                                            ""));
                                                }
                                                try {
                                                    layer.renderThumbnail(target);
                                                    System.gc();
                                                } catch (OutOfMemoryError e) {
                                                    Logger4.logDebug(tag,
                                                            StringDecoder.decode("",
                                                            ""));
                                                    BitmapUtils bitmapUtils = BitmapUtils.INSTANCE;
                                                    System.gc();
                                                    AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                                                    com.bumptech.glide.Glide.get(AppContext.get()).clearMemory();
                                                    throw e;
                                                }
                                                // The rendered copy is recycled right after the
                                                // write attempt, so a false return is reported as
                                                // SaveFailure(260) with the copy already freed.
                                                boolean saved = BitmapLoader.saveRawBitmap(target, savePath);
                                                target.recycle();
                                                System.gc();
                                                if (!saved) {
                                                    Logger4.logDebug(tag,
                                                            StringDecoder.decode("",
                                                            ""));
                                                    saveResult = new SaveFailure(260);
                                                    break save;
                                                }
                                            } catch (OutOfMemoryError e) {
                                                Logger4.logDebug(tag,
                                                        StringDecoder.decode("", ""));
                                                saveResult = new SaveFailure(261);
                                                break save;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                String localizedMessage = e.getLocalizedMessage();
                                                Logger4.logDebug(tag,
                                                        StringDecoder.decode("",
                                                        "") + localizedMessage);
                                                ErrorReporter.reportException(e);
                                                saveResult = new SaveFailure(260);
                                                break save;
                                            }
                                            Logger4.logDebug(tag, StringDecoder.decode("", "") + savePath);
                                            saveResult = new SuccessResult(false);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ErrorReporter.reportException(e);
                                        Logger4.logDebug(tag,
                                                StringDecoder.decode("",
                                                ""));
                                        saveResult = new SaveFailure(260);
                                    }
                                }
                                // Same failure handling as for pages: the file at the new path is
                                // removed, the state is stored with label 1, and the failure is
                                // sent.
                                if (saveResult instanceof SaveFailure) {
                                    if (UriUtils.isContentUri(savePath)) {
                                        AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                                        savePath = UriUtils.getRealPathFromURI(AppContext.get(), Uri.parse(savePath));
                                    }
                                    AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                                    FileHelper.removeFile(AppContext.get(), savePath);
                                    continuation.lockedLayers = lockedLayers;
                                    continuation.iterator = iterator;
                                    continuation.layer = (ImageEditView2) item;
                                    continuation.anyHandled = 1;
                                    continuation.failureSent = failureSent;
                                    continuation.label = 1;
                                    if (channel.send(saveResult, continuation) == suspended) {
                                        return suspended;
                                    }
                                    anyHandled = 1;
                                    failureSent = 1;
                                } else {
                                    // On success the layer is reloaded from the file just written.
                                    String savedPath = layer.savedPath;
                                    layer.loadUri(Uri.parse(savedPath));
                                    anyHandled = 1;
                                }
                            } else {
                                anyHandled = 1;
                            }
                            layer.needsSave = false;
                        } else {
                            anyHandled = 1;
                        }
                        layer.active = false;
                        layer.locked = false;
                    }
                    layer.resetEdits(false);
                }
            }
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher uiDispatcher = Dispatchers.getMain();
            // The locked layers go to LockedLayersBlock on the main dispatcher. The list, iterator
            // and layer are cleared from the continuation first, and label 2 marks the resume
            // point.
            LockedLayersBlock block = new LockedLayersBlock(lockedLayers, null);
            continuation.lockedLayers = null;
            continuation.iterator = null;
            continuation.layer = null;
            continuation.anyHandled = anyHandled;
            continuation.failureSent = failureSent;
            continuation.label = 2;
            if (StringDecoder.withContext(uiDispatcher, block, continuation) == suspended) {
                return suspended;
            }
        }
        // With no active layers, SaveFailure(265) is sent. Otherwise SuccessResult(false) is sent
        // only if no per-layer failure went out.
        if (anyHandled == 0) {
            SaveFailure failure = new SaveFailure(265);
            continuation.lockedLayers = null;
            continuation.anyHandled = anyHandled;
            continuation.failureSent = failureSent;
            continuation.label = 3;
            if (channel.send(failure, continuation) == suspended) {
                return suspended;
            }
        } else if (failureSent == 0) {
            SuccessResult success = new SuccessResult(false);
            continuation.lockedLayers = null;
            continuation.anyHandled = anyHandled;
            continuation.failureSent = failureSent;
            continuation.label = 4;
            if (channel.send(success, continuation) == suspended) {
                return suspended;
            }
        }
        return unit;
    }

    /**
     * Discards pending page edits, walking photoItems from the last index to the first. Each
     * active locked page suspends once, on the main dispatcher, so it can be handed to
     * LockedPageBlock. The run always ends by sending SaveFailure(265) on the channel.
     */
    public static final Object cleanupEdits(SaveCoordinator coordinator, Continuation completion) {
        CleanupEditsContinuation continuation;
        resolve: {
            // reuse the continuation when this call resumes a suspended run
            if (completion instanceof CleanupEditsContinuation) {
                continuation = (CleanupEditsContinuation) completion;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            continuation = new CleanupEditsContinuation(coordinator, completion);
        }
        Object result = continuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        int index;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode("",
                            ""));
                }
                ActivityHelper.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            // Resumed after the block for the page at the stored index. The loop continues with
            // the page before it.
            int savedIndex = continuation.index;
            FilterLayer savedPage = continuation.page;
            ActivityHelper.throwOnFailure(result);
            if (1 == 0) {
                savedPage.resetEdits(false);
            }
            index = savedIndex - 1;
        } else {
            ActivityHelper.throwOnFailure(result);
            String sessionTag = EditorUtils.TAG;
            // The size is read once at the start, and each page is then fetched by index from
            // EditorManager on every pass.
            index = EditorManager.getInstance().photoItems.size() - 1;
        }
        for (; -1 < index; index--) {
            String sessionTag = EditorUtils.TAG;
            FilterLayer page = (FilterLayer) EditorManager.getInstance().photoItems.get(index);
            int handled;
            if (page.active) {
                // For a locked page, a URI whose string starts with the decoded prefix (a
                // case-sensitive match) has its file deleted. The page is then passed to
                // LockedPageBlock. The page and index are stored with label 1 so the walk can
                // resume.
                if (page.locked) {
                    Uri uri = page.uri;
                    if (uri != null) {
                        String uriString = uri.toString();
                        if (StringUtils.startsWith(uriString, StringDecoder.decode("", ""), false)) {
                            FileHelper.deleteFile(UriUtils.getPath(page.uri));
                        }
                    }
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    MainCoroutineDispatcher uiDispatcher = Dispatchers.getMain();
                    LockedPageBlock block = new LockedPageBlock(page, null);
                    continuation.page = page;
                    continuation.index = index;
                    continuation.label = 1;
                    if (StringDecoder.withContext(uiDispatcher, block, continuation) == suspended) {
                        return suspended;
                    }
                    // A locked page handled by the block is marked 1, so resetEdits below is not
                    // called for it.
                    handled = 1;
                } else {
                    // An active unlocked page is returned to state 1, reloaded from its saved path
                    // with its translation zeroed, and laid out again. It is released only when it
                    // needs no file, and then cleared of its save, active and locked flags.
                    page.applyState(1);
                    if (!TextUtils.isEmpty(page.savedPath)) {
                        String savedPath = page.savedPath;
                        page.loadUri(Uri.parse(savedPath), true, false);
                        float[] translation = page.translation;
                        translation[0] = 0.0F;
                        translation[1] = 0.0F;
                    }
                    page.refreshLayout();
                    if (!page.needsFile()) {
                        page.release();
                    }
                    page.needsSave = false;
                    page.setActive(false);
                    page.locked = false;
                    handled = 0;
                }
            } else {
                handled = 0;
            }
            // Pages that are inactive or were unlocked get their edits reset here.
            if (handled == 0) {
                page.resetEdits(false);
            }
        }
        // SaveFailure(265) is sent whatever happened in the loop, including when the list was
        // empty. The page reference is dropped before the send, which may suspend.
        Channel channel = coordinator.channel;
        SaveFailure failure = new SaveFailure(265);
        continuation.page = null;
        continuation.label = 2;
        if (channel.send(failure, continuation) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    /**
     * Same cleanup as cleanupEdits but over the ImageEditView2 entries of layerItems. Other
     * EditItem types are skipped without a reset.
     */
    public static final Object cleanupBitmapEdits(SaveCoordinator coordinator, Continuation completion) {
        CleanupLayersContinuation continuation;
        resolve: {
            // reuse the continuation when this call resumes a suspended run
            if (completion instanceof CleanupLayersContinuation) {
                continuation = (CleanupLayersContinuation) completion;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            continuation = new CleanupLayersContinuation(coordinator, completion);
        }
        Object result = continuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        List layers;
        int index;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode("",
                            ""));
                }
                ActivityHelper.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            // Unlike cleanupEdits, this keeps the list reference in the continuation and reads
            // later items from it after resuming, rather than fetching the list from EditorManager
            // again.
            int savedIndex = continuation.index;
            ImageEditView2 savedLayer = continuation.layer;
            layers = continuation.layers;
            ActivityHelper.throwOnFailure(result);
            if (1 == 0) {
                savedLayer.resetEdits(false);
            }
            index = savedIndex - 1;
        } else {
            ActivityHelper.throwOnFailure(result);
            String sessionTag = EditorUtils.TAG;
            ArrayList allLayers = EditorManager.getInstance().layerItems;
            index = allLayers.size() - 1;
            layers = allLayers;
        }
        for (; -1 < index; index--) {
            EditItem item = (EditItem) layers.get(index);
            if (item instanceof ImageEditView2) {
                ImageEditView2 layer = (ImageEditView2) item;
                int handled;
                if (layer.active) {
                    // A locked layer's file is deleted when its URI string has the decoded prefix.
                    // The layer is then passed to LockedLayerBlock on the main dispatcher, with
                    // the list, layer and index stored under label 1.
                    if (layer.locked) {
                        Uri uri = layer.uri;
                        if (uri != null) {
                            String uriString = uri.toString();
                            if (StringUtils.startsWith(uriString, StringDecoder.decode("", ""), false)) {
                                FileHelper.deleteFile(UriUtils.getPath(layer.uri));
                            }
                        }
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        MainCoroutineDispatcher uiDispatcher = Dispatchers.getMain();
                        LockedLayerBlock block = new LockedLayerBlock(layer, null);
                        continuation.layers = layers;
                        continuation.layer = layer;
                        continuation.index = index;
                        continuation.label = 1;
                        if (StringDecoder.withContext(uiDispatcher, block, continuation) == suspended) {
                            return suspended;
                        }
                        handled = 1;
                    } else {
                        // An active unlocked layer is returned to state 1 and reloaded from its
                        // saved path, if any. It is released only when it needs no file, then
                        // deactivated and unlocked.
                        layer.applyState(1);
                        if (!TextUtils.isEmpty(layer.savedPath)) {
                            String savedPath = layer.savedPath;
                            layer.loadUri(Uri.parse(savedPath));
                        }
                        if (!layer.needsFile()) {
                            layer.release();
                        }
                        layer.needsSave = false;
                        layer.active = false;
                        layer.locked = false;
                        handled = 0;
                    }
                } else {
                    handled = 0;
                }
                if (handled == 0) {
                    layer.resetEdits(false);
                }
            }
        }
        // As with pages, the walk always ends by sending SaveFailure(265), after the
        // continuation's list and layer references are cleared.
        Channel channel = coordinator.channel;
        SaveFailure failure = new SaveFailure(265);
        continuation.layers = null;
        continuation.layer = null;
        continuation.label = 2;
        if (channel.send(failure, continuation) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders a page into a bitmap at most size pixels wide and writes it to savePath. It returns
     * 0 on success and 260 when the write fails or throws. Out-of-memory conditions are thrown to
     * the caller, whose retry loop then tries the next candidate size.
     */
    public static int saveScaledBitmap(FilterLayer page, int size, String savePath) {
        String message = MessageBuilder.build("", "", new StringBuilder(), size);
        String tag = SaveCoordinator.logTag;
        Logger4.logDebug(tag, message);
        LogHelper.logInt("", "", new StringBuilder(), size, tag);
        // The width is capped by the candidate size, and the height keeps the page's aspect ratio.
        // For a 3000×2000 page and size 1080, targetWidth is 1080 and targetHeight is 2000 / 3000
        // × 1080 = 720.
        int targetWidth = Math.min(size, (int) page.width);
        float width = page.width;
        float height = page.height;
        int targetHeight = (int) (height / width * targetWidth);
        Point dimensions;
        measure: {
            // A zero dimension can come from truncation. For a 1000×1 page and size 500, the
            // height is 1 / 1000 × 500 = 0.5, which becomes 0. That case is logged and reported as
            // an IllegalArgumentException, and then the page's own 1000×1 size is used. If the
            // page width or height is itself 0, the computed dimensions are kept.
            if (targetWidth == 0 || targetHeight == 0) {
                StringBuilder builder = new StringBuilder();
                StringBuilders.appendInt("", "", builder, targetWidth);
                String detail = MessageBuilder.build("", "", builder, targetHeight);
                Logger4.logDebug(BitmapFileUtils.TAG, detail);
                ErrorReporter.reportException(new IllegalArgumentException(StringDecoder.decode("",
                        "")));
                // fall back to the page's own size when it is known
                if (width != 0.0F && height != 0.0F) {
                    dimensions = new Point((int) width, (int) height);
                    break measure;
                }
            }
            dimensions = new Point(targetWidth, targetHeight);
        }
        int x = dimensions.x;
        int y = dimensions.y;
        StringBuilder builder = new StringBuilder();
        StringBuilders.appendInt("", "", builder, x);
        StringBuilders.appendInt("", "", builder, y);
        Logger4.logDebug(tag, builder.append(StringDecoder.decode("", "")).toString());
        // A null bitmap is turned into OutOfMemoryError, which the caller counts as code 261
        // before moving to the next size.
        Bitmap bitmap = BitmapUtils.createBitmap(dimensions.x, dimensions.y, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            throw new OutOfMemoryError(StringDecoder.decode("", ""));
        }
        try {
            page.renderThumbnail(bitmap);
            System.gc();
        } catch (OutOfMemoryError e) {
            Logger4.logDebug(tag, StringDecoder.decode("", ""));
            BitmapUtils bitmapUtils = BitmapUtils.INSTANCE;
            System.gc();
            String reporterTag = ErrorReporter.TAG;
            AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
            com.bumptech.glide.Glide.get(AppContext.get()).clearMemory();
            throw e;
        }
        try {
            // A false return or an exception from the write both yield 260, and an exception is
            // also printed, logged and reported.
            if (!BitmapLoader.saveRawBitmap(bitmap, savePath)) {
                Logger4.logDebug(tag, StringDecoder.decode("", ""));
                return 260;
            }
        } catch (Exception e) {
            e.printStackTrace();
            String localizedMessage = e.getLocalizedMessage();
            LogHelper.logText("", "", new StringBuilder(),
                    localizedMessage, tag);
            ErrorReporter.reportException(e);
            return 260;
        }
        // The bitmap is recycled after a successful write, just before 0 is returned.
        bitmap.recycle();
        System.gc();
        LogHelper.logText("", "", new StringBuilder(), savePath, tag);
        return 0;
    }
}
