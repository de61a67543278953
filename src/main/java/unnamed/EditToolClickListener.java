/*
 * Routes clicks from the collage edit screen's buttons to editor actions, choosing the behavior
 * from the mode fixed at construction. Mode 0 serves the undo and redo buttons. It first hands the
 * click to the topmost fragment that manages its own steps. Otherwise it moves an IntRecord
 * between the host's paired undo/redo stacks, shows a toast, and replays the record by its value.
 * Any other mode serves the tool buttons (swap, crop, replace, add, effect, flip, rotate and a
 * layout refit), which act on the host fragment, its MultiLayerEditor session and the
 * EditImageActivity behind it, then send one analytics click. The state that is read and changed
 * is shared: the stacks in the host's config, its session, selectedItems and cropRect, the Session
 * singleton's sameSource flag, and the activity's cached toast offset.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;

/**
 * Keeps no state beyond its two final fields. Each click is dispatched first by mode and then by
 * the id of the clicked view, so one instance can be set on several buttons.
 */
public final class EditToolClickListener implements View.OnClickListener {

    /**
     * A value of 0 selects the undo/redo branch; every other value reaches the default branch that
     * handles the tool buttons.
     */
    public final int mode;

    /**
     * Its view field is cast to EditImageActivity on every path, so the host must be attached to
     * that activity whenever a click arrives.
     */
    public final EditImageFragment host;

    public EditToolClickListener(EditImageFragment fragment, int mode) {
        this.mode = mode;
        this.host = fragment;
    }

    /**
     * Runs on the main thread as a View.OnClickListener callback. Work handed to
     * MainThreadPoster.mainHandler therefore runs after this method returns.
     */
    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // Every step below reads the fragment, its config and its session at click time
                // rather than caching them, so a replaced session is picked up on the next click.
                EditImageFragment fragment = this.host;
                // Uses the activity's fragment manager, so the scan sees fragments added to the
                // activity rather than children of the host fragment.
                FragmentManager fragmentManager = ((EditImageActivity) fragment.view).getSupportFragmentManager();
                List<Fragment> fragments = fragmentManager.getFragments();
                // The topmost fragment that handles undo/redo by itself, if any (a tool page with its own steps)
                UndoRedoListener toolbarListener = null;
                // At most one of the two handlers ends up non-null, because the loop stops at the
                // first fragment matching either interface.
                ReshapeListener pageListener = null;
                // Walks the list from its end so that the most recently added fragment wins. If a
                // fragment implements both interfaces, UndoRedoListener is chosen because it is
                // tested first. If the top match is a ReshapeListener, any UndoRedoListener below
                // it is ignored.
                for (int i = fragments.size() - 1; i >= 0; i--) {
                    Fragment candidate = fragments.get(i);
                    if (candidate instanceof UndoRedoListener) {
                        toolbarListener = (UndoRedoListener) candidate;
                        break;
                    }
                    if (candidate instanceof ReshapeListener) {
                        pageListener = (ReshapeListener) candidate;
                        break;
                    }
                }
                // The same id test picks between the undo button (hu) and the redo button (gw).
                // Any other id in this mode does nothing.
                int id = v.getId();
                // Tag used for the log lines of both buttons, including the cast-failure messages.
                String tag = EditImageFragment.TAG;
                // Undo path: drop the click while busy, delegate to a tool fragment if one exists,
                // else step the shared history back.
                if (id == R.id.hu) {
                    // While processing is under way the click is dropped, not queued. Neither
                    // stack is touched, so the user must press again later.
                    if (AppState.isProcessing()) {
                        Logger4.log(tag, StringDecoder.decode("", ""));
                        return;
                    }
                    Logger4.log(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    // A delegated undo returns at once. The fragment's own history is used, and
                    // the host's stacks, toast and replay are skipped entirely.
                    if (toolbarListener != null) {
                        toolbarListener.onUndo();
                        return;
                    }
                    if (pageListener != null) {
                        pageListener.undo();
                        return;
                    }
                    // Sub mode and main mode keep separate stack pairs in the config. A step taken
                    // in one mode is never undone from the other.
                    boolean subEditMode = ((EditImageActivity) fragment.view).isSubMode();
                    // Stays null when the chosen undo stack is empty; in that case nothing after
                    // the stack move runs.
                    IntRecord record;
                    // Each editing mode keeps its own pair of undo/redo stacks
                    if (subEditMode) {
                        Session config = fragment.config;
                        // The stacks are stored untyped and cast here. Their elements are cast to
                        // IntRecord when popped, so anything else pushed onto them throws
                        // ClassCastException at this point.
                        Stack undoStack = (Stack) config.subUndoStack;
                        if (undoStack.empty()) {
                            record = null;
                        } else {
                            // The popped record is pushed straight onto the matching redo stack,
                            // which keeps the pair mirrored. With undo [A, B] and redo [], one
                            // undo leaves undo [A] and redo [B], and a later redo of B moves it
                            // back.
                            record = (IntRecord) undoStack.pop();
                            ((Stack) config.subRedoStack).push(record);
                        }
                    } else {
                        // Main-mode pair; it mirrors the sub-mode branch above with undoStack and
                        // redoStack.
                        Session config = fragment.config;
                        Stack undoStack = (Stack) config.undoStack;
                        if (undoStack.empty()) {
                            record = null;
                        } else {
                            record = (IntRecord) undoStack.pop();
                            ((Stack) config.redoStack).push(record);
                        }
                    }
                    // Replay needs a popped record, a loaded photo and a live session. The stack
                    // move above has already happened by the time these checks run.
                    if (record != null && EditorUtils.hasPhoto() && fragment.hasSession()) {
                        ((EditImageActivity) fragment.view).updateUndoRedoState();
                        // The toast is limited to main mode; sub-mode steps are replayed without
                        // one.
                        if (!subEditMode) {
                            EditImageActivity activity = (EditImageActivity) fragment.view;
                            // The record's second field is passed to getString as the step's
                            // title, and 0 means the step has no title, so no toast is shown.
                            int titleRes = record.second;
                            if (titleRes != 0) {
                                if (activity.getItemView() != null) {
                                    // A toastOffsetY of 0 marks the offset as not yet computed.
                                    // Once it is non-zero it is reused, so later changes to the
                                    // item view's height do not move the toast.
                                    if (activity.toastOffsetY == 0) {
                                        // getDimension returns pixels as a float; the cast drops
                                        // the fraction.
                                        int offset = (int) activity.getResources().getDimension(R.dimen.ack);
                                        View itemView = activity.getItemView();
                                        // The toast is centred over the item view, less a 45dp
                                        // band, then pushed down by the dimension above. For
                                        // example, a height of 1000 px, 45dp equal to 135 px and
                                        // an offset of 20 give (1000 − 135) / 2 + 20, about 452.
                                        activity.toastOffsetY = (itemView.getHeight() - Analytics2.dpToPx(activity, 45.0F)) / 2 + offset;
                                    }
                                    // Joins a prefix string resource with the step title. Redo
                                    // builds the same message from a different prefix resource.
                                    String message = Texts.join(activity.getString(R.string.h3), activity.getString(titleRes));
                                    ErrorReporter.showToast(activity.toastOffsetY, message);
                                }
                            }
                        }

                        // Dispatches on the record's kind. Values other than 1 and 41 reach
                        // default and do nothing beyond the stack move and the toast.
                        switch (record.value) {
                            case 1: {
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                // The session's own layer history steps back before the saved
                                // snapshot is applied below.
                                fragment.session.undo();
                                // The active layer is flagged as replaced so that it is treated as
                                // changed on the next render. A null active layer is skipped.
                                PhotoMaskView selected = fragment.session.getActiveLayer();
                                if (selected != null) {
                                    selected.replaced = true;
                                }
                                SaveEditCommand action;
                                try {
                                    // A kind-1 record that is not a SaveEditCommand is logged and
                                    // the rest of this case is skipped. The session.undo() above
                                    // has already run by then.
                                    action = (SaveEditCommand) record;
                                } catch (ClassCastException e) {
                                    Logger4.log(tag, StringDecoder.decode("", "") + e);
                                    e.printStackTrace();
                                    break;
                                }
                                // Crop is cancelled for records whose first field is 47, but only
                                // when the current source differs from the stored one. That flag
                                // is set by the fr button handler below.
                                if (record.first == 47 && !Session.getInstance().isSameSource()) {
                                    EditorUtils.cancelCrop();
                                }
                                // Undo restores the snapshot taken before the edit; redo uses the
                                // after snapshot.
                                LayerSnapshot params = action.before;
                                fragment.pendingResult = params.filterProperty;
                                fragment.editMode = params.rotation;
                                // Puts the snapshot's item back into its original slot in the
                                // selection list, replacing whatever is there now.
                                fragment.selectedItems.set(params.index, params.item);
                                // Reloads the whole selection with the host's crop rect and
                                // points. The argument 1 marks an undo reload; redo passes 2 to
                                // the same call.
                                fragment.load(fragment.selectedItems, fragment.cropRect, fragment.cropPoints, new ProgressCallback(), 1, ((EditImageActivity) fragment.view).getBitmapCache());
                                break;
                            }
                            // kinds 2-16 and 46 (rotate/flip, text, sticker, shape, crop, layout, grouped steps): no record of
                            // these kinds is built anywhere in the tree (only SaveEditCommand 1 and HistoryCommand 41 are), and
                            // their record classes exist nowhere; kept as decompiled:
                            /*
                            case 2: {
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                if (EditorUtils.isCropMode()) {
                                    fragment.rotate(-90.0F);
                                    EditItem selected = fragment.session.getActiveLayer();
                                    if (selected != null) {
                                        selected.cropState.apply();
                                    }
                                } else {
                                    fragment.session.undoTransform();
                                }
                                ((EditImageActivity) fragment.view).refreshItemView();
                                break;
                            }
                            case 3: {
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                if (EditorUtils.isCropMode()) {
                                    fragment.flipHorizontal();
                                    EditItem selected = fragment.session.getActiveLayer();
                                    if (selected != null) {
                                        selected.cropState.apply();
                                    }
                                } else {
                                    fragment.session.undoTransform();
                                }
                                ((EditImageActivity) fragment.view).refreshItemView();
                                break;
                            }
                            case 4: {
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                if (EditorUtils.isCropMode()) {
                                    fragment.flipVertical();
                                    EditItem selected = fragment.session.getActiveLayer();
                                    if (selected != null) {
                                        selected.cropState.apply();
                                    }
                                } else {
                                    fragment.session.undoTransform();
                                }
                                ((EditImageActivity) fragment.view).refreshItemView();
                                break;
                            }
                            case 5:
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                ItemActions.undoText(fragment, fragment.session, record);
                                break;
                            case 6: {
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                StickerAction action;
                                try {
                                    action = (StickerAction) record;
                                } catch (ClassCastException e) {
                                    Logger4.log(tag, StringDecoder.decode("", "") + e);
                                    e.printStackTrace();
                                    break;
                                }
                                String key = (String) action.payload.key;
                                ArrayList items = EditorManager.getInstance().items;
                                if (!TextUtils.isEmpty(key) && !items.isEmpty()) {
                                    for (int i = 0; i < items.size(); i++) {
                                        ImageEditView2 item = (ImageEditView2) items.get(i);
                                        if (key.equals(item.uniqueId)) {
                                            item.undo();
                                            if (!item.hasImageUri()) {
                                                item.loadImage(true);
                                            } else {
                                                String imagePath = item.imagePath;
                                                if (imagePath != null) {
                                                    item.setImageUri(Uri.parse(imagePath));
                                                }
                                            }
                                            EditorManager.getInstance().historyManager.commit();
                                            EditorUtils.updateVisibleItems();
                                            ((EditImageActivity) fragment.view).requestRender(1);
                                            break;
                                        }
                                    }
                                }
                                break;
                            }
                            case 7:
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                ItemActions.undoShape();
                                ((EditImageActivity) fragment.view).requestRender(1);
                                break;
                            case 9: {
                                Logger4.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                CropAction action;
                                try {
                                    action = (CropAction) record;
                                } catch (ClassCastException e) {
                                    Logger4.log(tag, StringDecoder.decode("", "") + e);
                                    e.printStackTrace();
                                    return;
                                }
                                CropParams params = action.params;
                                int angle = params.angle;
                                PhotoItem selected = EditorUtils.currentItem();
                                if (selected != null && selected.fitMode == 7) {
                                    selected.flipH = params.flipH;
                                    selected.flipV = params.flipV;
                                    selected.angle = angle;
                                }
                                fragment.session.redoTagHistory();
                                ((EditImageActivity) fragment.view).setControlsEnabled(false);
                                BackgroundTaskManager.getInstance(fragment.context).startLoading(fragment, record.first == 16 ? 20 : 4);
                                break;
                            }
                            case 10: {
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                fragment.session.redoTagHistory();
                                if (EditorUtils.isCropMode()) {
                                    EditorUtils.resetPhotoTransform();
                                }
                                int source = record.first;
                                if ((source == 25 || source == 35 || source == 34 || source == 49 || source == 50 || source == 45) && !Session.getInstance().isSameSource()) {
                                    EditorUtils.cancelCrop();
                                }
                                ((EditImageActivity) fragment.view).setControlsEnabled(false);
                                BackgroundTaskManager.getInstance(fragment.context).startLoading(fragment, 1);
                                break;
                            }
                            case 16:
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                ((EditImageActivity) fragment.view).showLoadingProgress();
                                TaskExecutor.background.execute(new ResultRunnable(fragment, record, 0));
                                break;
                            */
                            case 41:
                                // Kind 41 replays a history step over the editor's items and then
                                // notifies listeners and redraws.
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                // Undo passes only the record. The redo counterpart also takes the
                                // fragment and its session.
                                ItemActions.undoItems(record);
                                // Posts a fresh EditChangedEvent on the shared event bus so that
                                // views observing item changes refresh.
                                EventBus2.instance.get(EditChangedEvent.class).post(new EditChangedEvent());
                                ((EditImageActivity) fragment.view).requestRender(1);
                                break;
                            // kinds 2-16 and 46 (rotate/flip, text, sticker, shape, crop, layout, grouped steps): no record of
                            // these kinds is built anywhere in the tree (only SaveEditCommand 1 and HistoryCommand 41 are), and
                            // their record classes exist nowhere; kept as decompiled:
                            /*
                            case 46: {
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                ImageEditView editView = (ImageEditView) fragment.view;
                                MultiLayerEditor container = fragment.session;
                                if (record instanceof GroupAction) {
                                    GroupAction action = (GroupAction) record;
                                    ItemsAction items = action.itemsEvent;
                                    if (items != null) {
                                        ItemActions.undoItems(items);
                                    }
                                    BaseHistory shapeHistory = action.shapeAction;
                                    if (shapeHistory != null) {
                                        ItemActions.undoShape();
                                    }
                                    TextAction textHistory = action.textAction;
                                    if (textHistory != null) {
                                        ItemActions.undoText(fragment, container, textHistory);
                                    } else if (items != null || shapeHistory != null) {
                                        ((EditImageActivity) editView).requestRender(1);
                                    }
                                }
                                break;
                            }
                            */
                            default:
                                // Unhandled kinds fall here; the record has still moved between
                                // the stacks.
                                break;
                        }
                    }
                } else if (id == R.id.gw) {
                    // Redo path: it mirrors undo, with the same busy check and the same delegation
                    // order.
                    if (AppState.isProcessing()) {
                        Logger4.log(tag, StringDecoder.decode("", ""));
                        return;
                    }
                    Logger4.log(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    // As with undo, a tool fragment's own redo takes precedence over the host's
                    // stacks.
                    if (toolbarListener != null) {
                        toolbarListener.onRedo();
                        return;
                    }
                    if (pageListener != null) {
                        pageListener.redo();
                        return;
                    }
                    // Chooses the same sub-mode or main-mode pair that undo uses, read fresh from
                    // the activity on each click.
                    boolean subEditMode = ((EditImageActivity) fragment.view).isSubMode();
                    IntRecord record;
                    // Each editing mode keeps its own pair of undo/redo stacks
                    if (subEditMode) {
                        Session config = fragment.config;
                        Stack redoStack = (Stack) config.subRedoStack;
                        if (redoStack.empty()) {
                            record = null;
                        } else {
                            // Moves the record back onto the undo stack. With undo [A] and redo
                            // [B], one redo restores undo [A, B] and redo [].
                            record = (IntRecord) redoStack.pop();
                            ((Stack) config.subUndoStack).push(record);
                        }
                    } else {
                        Session config = fragment.config;
                        Stack redoStack = (Stack) config.redoStack;
                        if (redoStack.empty()) {
                            record = null;
                        } else {
                            record = (IntRecord) redoStack.pop();
                            ((Stack) config.undoStack).push(record);
                        }
                    }
                    // Unlike undo, redo replays any popped record without first checking for a
                    // photo or a session.
                    if (record != null) {
                        ((EditImageActivity) fragment.view).updateUndoRedoState();
                        if (!subEditMode) {
                            EditImageActivity activity = (EditImageActivity) fragment.view;
                            int titleRes = record.second;
                            if (titleRes != 0) {
                                if (activity.getItemView() != null) {
                                    if (activity.toastOffsetY == 0) {
                                        int offset = (int) activity.getResources().getDimension(R.dimen.ack);
                                        View itemView = activity.getItemView();
                                        activity.toastOffsetY = (itemView.getHeight() - Analytics2.dpToPx(activity, 45.0F)) / 2 + offset;
                                    }
                                    // Same centring and caching as the undo toast, but with the
                                    // redo prefix resource.
                                    String message = Texts.join(activity.getString(R.string.h2), activity.getString(titleRes));
                                    ErrorReporter.showToast(activity.toastOffsetY, message);
                                }
                            }
                        }

                        // Values other than 1 and 41 do nothing beyond the stack move and the
                        // toast.
                        switch (record.value) {
                            case 1: {
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                // The session's layer history steps forward before the after
                                // snapshot is applied.
                                fragment.session.redo();
                                PhotoMaskView selected = fragment.session.getActiveLayer();
                                if (selected != null) {
                                    selected.replaced = true;
                                }
                                SaveEditCommand action;
                                try {
                                    // A mismatched record is logged and skipped after
                                    // session.redo() has already run.
                                    action = (SaveEditCommand) record;
                                } catch (ClassCastException e) {
                                    Logger4.log(tag, StringDecoder.decode("", "") + e);
                                    e.printStackTrace();
                                    break;
                                }
                                // For first field 47, redo resets the crop to an empty Rect
                                // regardless of the same-source flag that undo consults.
                                if (record.first == 47) {
                                    EditorUtils.resizeCrop(new Rect());
                                }
                                // Applies the state recorded after the edit to the same fields and
                                // list slot that undo restores.
                                LayerSnapshot params = action.after;
                                fragment.pendingResult = params.filterProperty;
                                fragment.editMode = params.rotation;
                                fragment.selectedItems.set(params.index, params.item);
                                // The argument 2 marks a redo reload, as opposed to the 1 used by
                                // undo.
                                fragment.load(fragment.selectedItems, fragment.cropRect, fragment.cropPoints, new ProgressCallback(), 2, ((EditImageActivity) fragment.view).getBitmapCache());
                                break;
                            }
                            // kinds 2-16 and 46 (rotate/flip, text, sticker, shape, crop, layout, grouped steps): no record of
                            // these kinds is built anywhere in the tree (only SaveEditCommand 1 and HistoryCommand 41 are), and
                            // their record classes exist nowhere; kept as decompiled:
                            /*
                            case 2: {
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                if (EditorUtils.isCropMode()) {
                                    fragment.rotate(90.0F);
                                    EditItem selected = fragment.session.getActiveLayer();
                                    if (selected != null) {
                                        selected.cropState.apply();
                                    }
                                } else {
                                    fragment.session.redoTransform();
                                }
                                ((EditImageActivity) fragment.view).refreshItemView();
                                break;
                            }
                            case 3: {
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                if (EditorUtils.isCropMode()) {
                                    fragment.flipHorizontal();
                                    EditItem selected = fragment.session.getActiveLayer();
                                    if (selected != null) {
                                        selected.cropState.apply();
                                    }
                                } else {
                                    fragment.session.redoTransform();
                                }
                                ((EditImageActivity) fragment.view).refreshItemView();
                                break;
                            }
                            case 4: {
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                if (EditorUtils.isCropMode()) {
                                    fragment.flipVertical();
                                    EditItem selected = fragment.session.getActiveLayer();
                                    if (selected != null) {
                                        selected.cropState.apply();
                                    }
                                } else {
                                    fragment.session.redoTransform();
                                }
                                ((EditImageActivity) fragment.view).refreshItemView();
                                break;
                            }
                            case 5:
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                ItemActions.redoText(fragment, fragment.session, record);
                                break;
                            case 6: {
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                StickerAction action;
                                try {
                                    action = (StickerAction) record;
                                } catch (ClassCastException e) {
                                    Logger4.log(tag, StringDecoder.decode("", "") + e);
                                    e.printStackTrace();
                                    break;
                                }
                                String key = (String) action.payload.key;
                                ArrayList items = EditorManager.getInstance().items;
                                if (!TextUtils.isEmpty(key) && !items.isEmpty()) {
                                    for (int i = 0; i < items.size(); i++) {
                                        ImageEditView2 item = (ImageEditView2) items.get(i);
                                        if (key.equals(item.uniqueId)) {
                                            item.redo();
                                            if (!item.hasImageUri()) {
                                                item.loadImage(true);
                                            } else {
                                                String imagePath = item.imagePath;
                                                if (imagePath != null) {
                                                    item.setImageUri(Uri.parse(imagePath));
                                                }
                                            }
                                            EditorUtils.updateVisibleItems();
                                            EditorManager.getInstance().historyManager.commit();
                                            ((EditImageActivity) fragment.view).requestRender(1);
                                            break;
                                        }
                                    }
                                }
                                break;
                            }
                            case 7:
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                ItemActions.redoShape();
                                ((EditImageActivity) fragment.view).requestRender(1);
                                break;
                            case 9:
                                Logger4.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                fragment.session.redoLayerHistory();
                                ((EditImageActivity) fragment.view).setControlsEnabled(false);
                                BackgroundTaskManager.getInstance(fragment.context).startLoading(fragment, record.first == 16 ? 40 : 8);
                                break;
                            case 10: {
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                fragment.session.redoLayerHistory();
                                if (EditorUtils.isCropMode()) {
                                    EditorUtils.resetPhotoTransform();
                                }
                                int source = record.first;
                                if (source == 25 || source == 35 || source == 34 || source == 49 || source == 50 || source == 45) {
                                    int margin = Analytics2.getEdgeMargin(fragment.context);
                                    Context context = fragment.context;
                                    Rect rect = ViewUtils.getDisplayRect(context, Analytics2.getEdgeMargin(context) * 2);
                                    float ratio = (float) rect.width() / rect.height();
                                    if (ratio != 0.0F && !Float.isNaN(ratio)) {
                                        SettingsStore.saveScale(fragment.context, ratio);
                                    } else {
                                        Logger4.log(tag, StringDecoder.decode("", "") + rect.width()
                                                + StringDecoder.decode("", "") + rect.height());
                                        ratio = SettingsStore.getSavedScale(fragment.context);
                                    }
                                    EditorUtils.resizeCrop(ViewUtils.fitRect(fragment.cropRect, ratio, margin));
                                }
                                ((EditImageActivity) fragment.view).setControlsEnabled(false);
                                BackgroundTaskManager.getInstance(fragment.context).startLoading(fragment, 2);
                                break;
                            }
                            case 16:
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                ((EditImageActivity) fragment.view).showLoadingProgress();
                                TaskExecutor.background.execute(new ResultRunnable(fragment, record, 1));
                                break;
                            */
                            case 41:
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                // Redo of an item step needs the fragment and session in addition
                                // to the record, unlike undoItems.
                                ItemActions.redoItems(fragment, fragment.session, record);
                                // The same change event and redraw follow as in undo, so observers
                                // see both directions alike.
                                EventBus2.instance.get(EditChangedEvent.class).post(new EditChangedEvent());
                                ((EditImageActivity) fragment.view).requestRender(1);
                                break;
                            // kinds 2-16 and 46 (rotate/flip, text, sticker, shape, crop, layout, grouped steps): no record of
                            // these kinds is built anywhere in the tree (only SaveEditCommand 1 and HistoryCommand 41 are), and
                            // their record classes exist nowhere; kept as decompiled:
                            /*
                            case 46: {
                                Logger4.log(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                                ImageEditView editView = (ImageEditView) fragment.view;
                                MultiLayerEditor container = fragment.session;
                                if (record instanceof GroupAction) {
                                    GroupAction action = (GroupAction) record;
                                    ItemsAction items = action.itemsEvent;
                                    if (items != null) {
                                        ItemActions.redoItems(fragment, container, items);
                                    }
                                    BaseHistory shapeHistory = action.shapeAction;
                                    if (shapeHistory != null) {
                                        ItemActions.redoShape();
                                    }
                                    TextAction textHistory = action.textAction;
                                    if (textHistory != null) {
                                        ItemActions.redoText(fragment, container, textHistory);
                                    } else if (items != null || shapeHistory != null) {
                                        ((EditImageActivity) editView).requestRender(1);
                                    }
                                }
                                break;
                            }
                            */
                            default:
                                break;
                        }
                    }
                }
                // Ends mode 0; the analytics click at the end of the default branch is never sent
                // for undo or redo.
                return;
            }
            // Every non-zero mode lands here. The branch sets an event name for the clicked tool
            // and logs one analytics click at the end.
            default: {
                EditImageFragment fragment = this.host;
                int id = v.getId();
                // Left null for ids not matched below, and the analytics call still runs with that
                // null.
                String event;
                // Swap button: puts the active layer into swap mode when a session exists. Without
                // a session only the event name and log line are produced.
                if (id == R.id.hp) {
                    event = StringDecoder.decode("", "");
                    if (fragment.hasSession()) {
                        // May be null; it is handed to the item view as is.
                        PhotoMaskView selected = fragment.session.getActiveLayer();
                        ((EditImageActivity) fragment.view).setToolbarVisible(false);
                        ItemView itemView = ((EditImageActivity) fragment.view).getItemView();
                        if (itemView != null) {
                            // Tells the item view which layer is being swapped so that it can draw
                            // and pick the swap target.
                            itemView.setSwapImageItem(selected);
                        }
                        MultiLayerEditor container = fragment.session;
                        // The swapping field is set before setSwapMode(true) is called, so it is
                        // already true when the mode switch runs.
                        container.swapping = true;
                        container.setSwapMode(true);
                        ((EditImageActivity) fragment.view).refreshItemView();
                    }
                    Logger4.log(StringDecoder.decode("", ""),
                            StringDecoder.decode("",
                            ""));
                } else if (id == R.id.ge) {
                    // Crop button: opens the crop page with false as its argument; no other state
                    // is changed here.
                    event = StringDecoder.decode("", "");
                    ((EditImageActivity) fragment.view).openCropPage(false);
                } else if (id == R.id.gf) {
                    // Replace button. The ActivityRunnable is queued on the main handler, so it
                    // runs after the menu is hidden and the ReplaceImageFragment is shown below.
                    Analytics2.logEvent(StringDecoder.decode("", ""));
                    event = StringDecoder.decode("", "");
                    EditImageActivity activity = (EditImageActivity) fragment.view;
                    // The same task kind, 3 with false, is posted by replace, add, effect and
                    // rotate; the ji button posts it with true.
                    ActivityRunnable task = new ActivityRunnable(3, activity, false);
                    MainThreadPoster.mainHandler.post(task);
                    EditImageActivity panelActivity = (EditImageActivity) fragment.view;
                    // The collage menu is hidden so that the replace page is not covered by it.
                    panelActivity.hideCollageMenu(false);
                    ((EditImageActivity) fragment.view).showFragment(ReplaceImageFragment.class, null, false, true);
                } else if (id == R.id.gd) {
                    // Add button: follows the replace path, except that the analytics event is
                    // logged after the event name is set and AddImageFragment is shown.
                    event = StringDecoder.decode("", "");
                    Analytics2.logEvent(StringDecoder.decode("", ""));
                    EditImageActivity activity = (EditImageActivity) fragment.view;
                    ActivityRunnable task = new ActivityRunnable(3, activity, false);
                    MainThreadPoster.mainHandler.post(task);
                    EditImageActivity panelActivity = (EditImageActivity) fragment.view;
                    panelActivity.hideCollageMenu(false);
                    ((EditImageActivity) fragment.view).showFragment(AddImageFragment.class, null, false, true);
                } else if (id == R.id.g2) {
                    // Effect button: opens EffectFragment with a bundle carrying the integer 8.
                    // Unlike replace and add, it leaves the collage menu as it is.
                    event = StringDecoder.decode("", "");
                    Bundle bundle = new Bundle();
                    // The bundle key comes from StringDecoder; EffectFragment reads its arguments
                    // under that key.
                    bundle.putInt(StringDecoder.decode("", ""), 8);
                    EditImageActivity activity = (EditImageActivity) fragment.view;
                    ActivityRunnable task = new ActivityRunnable(3, activity, false);
                    MainThreadPoster.mainHandler.post(task);
                    ((EditImageActivity) fragment.view).showFragment(EffectFragment.class, bundle, false, true);
                    Logger4.log(StringDecoder.decode("", ""),
                            StringDecoder.decode("",
                            ""));
                } else if (id == R.id.g0) {
                    // Horizontal flip: records that the flip was used, flips at once, and in
                    // multi-layer pages clears the active layer's pixel cache.
                    event = StringDecoder.decode("", "");
                    EditorManager.getInstance().flipHorizontalUsed = true;
                    fragment.flipHorizontal();
                    // The cache reset is skipped without a session or on single-layer pages; there
                    // the flip needs nothing more.
                    if (fragment.hasSession() && !fragment.session.isSingleLayer()) {
                        PhotoMaskView selected = fragment.session.getActiveLayer();
                        if (selected != null) {
                            // Clears the active layer's cached pixel buffer after the flip, since
                            // the flip changes the image the cache was taken from.
                            selected.cachePixelBuffer.reset();
                        }
                    }
                    Logger4.log(StringDecoder.decode("", ""),
                            StringDecoder.decode("",
                            ""));
                } else if (id == R.id.g1) {
                    // Vertical flip: mirrors the horizontal case with its own usage flag and
                    // flipVertical().
                    event = StringDecoder.decode("", "");
                    EditorManager.getInstance().flipVerticalUsed = true;
                    fragment.flipVertical();
                    if (fragment.hasSession() && !fragment.session.isSingleLayer()) {
                        PhotoMaskView selected = fragment.session.getActiveLayer();
                        if (selected != null) {
                            selected.cachePixelBuffer.reset();
                        }
                    }
                    Logger4.log(StringDecoder.decode("", ""),
                            StringDecoder.decode("",
                            ""));
                } else if (id == R.id.h2) {
                    // Rotate button: records use, then turns the photo by 90 degrees in place when
                    // in crop mode with a photo. Otherwise it opens RotateFragment in the R.id.ee
                    // container.
                    event = StringDecoder.decode("", "");
                    EditorManager.getInstance().rotateUsed = true;
                    if (EditorUtils.hasPhoto() && EditorUtils.isCropMode()) {
                        // Each click in crop mode adds a further 90 degrees; no page opens.
                        fragment.rotate(90.0F);
                    } else {
                        EditImageActivity activity = (EditImageActivity) fragment.view;
                        ActivityRunnable task = new ActivityRunnable(3, activity, false);
                        // The posted task runs after showFragmentIn below has already been called.
                        MainThreadPoster.mainHandler.post(task);
                        ((EditImageActivity) fragment.view).showFragmentIn(RotateFragment.class, null, R.id.ee, true);
                    }
                    Logger4.log(StringDecoder.decode("", ""),
                            StringDecoder.decode("",
                            ""));
                } else if (id == R.id.fr) {
                    // Fit button: removes the current photo item and rebuilds the layout from the
                    // items that remain. It marks a resize as pending first.
                    event = StringDecoder.decode("", "");
                    EditorManager.getInstance().resizePending = true;
                    EditItem selected = EditorUtils.currentItem();
                    // Labelled block: "break fit" skips the rest of the layout work, including the
                    // menu, mode and render updates. It jumps to refreshToolbar and the analytics
                    // click.
                    fit:
                    {
                        // A current item that is not a photo only produces a log line; nothing is
                        // removed.
                        if (!EditorUtils.isPhotoItem(selected)) {
                            Logger4.log(EditImageFragment.TAG,
                                    StringDecoder.decode("",
                                    ""));
                        } else {
                            // The item flag is raised before removal, and removeItem runs before
                            // the counts below are read, so those counts already exclude the
                            // removed item.
                            EditorUtils.setItemFlag(true);
                            EditorUtils.removeItem(selected);
                            MultiLayerEditor session = EditorUtils.currentPage();
                            // A page without layers keeps its background as is.
                            if (session != null && !session.layers.isEmpty()) {
                                BackgroundItem background = session.backgroundLayer;
                                // If the background was taken from the removed item and photos
                                // remain, it is pointed at the first remaining photo and refreshed
                                // only when it reports that it needs it.
                                if (background != null && background.sourceItem == selected && EditorUtils.getItemCount() > 0) {
                                    background.setSourceItem(EditorUtils.getPhotoAt(0));
                                    if (background.needsRefresh()) {
                                        background.refresh();
                                    }
                                }
                            }
                            // Visible items are refreshed before counting, so the count matches
                            // what is now shown.
                            EditorUtils.updateVisibleItems();
                            int count = EditorUtils.getItemCount();
                            // With no photos left, the layer count of the host's session is used
                            // instead. No session, or a session with no layers, ends in
                            // onSelectedFilesEmpty and an error report, and the layout is skipped.
                            if (count == 0) {
                                if (!fragment.hasSession()) {
                                    ((EditImageActivity) fragment.view).onSelectedFilesEmpty();
                                    ErrorReporter.report(new IllegalStateException(StringDecoder.decode("",
                                            "")));
                                    break fit;
                                }
                                // For example, zero photos but a session with two layers gives
                                // count = 2, which then takes the multi-item path below.
                                count = fragment.session.layers.size();
                                if (count == 0) {
                                    ((EditImageActivity) fragment.view).onSelectedFilesEmpty();
                                    ErrorReporter.report(new IllegalStateException(StringDecoder.decode("",
                                            "")));
                                    break fit;
                                }
                            }
                            // The template index and its point grid are both derived from the
                            // count, and the pair is saved to preferences under the count.
                            int template = ResourceUtils.getTemplateIndex(count);
                            AppPrefs.setLayoutCount(fragment.context, count, template);
                            PointF[][] points = ResourceUtils.getTemplatePoints(count);
                            Context builderContext = fragment.context;
                            FitBuilder fitBuilder = new FitBuilder();
                            // Preferences above were written through the same context. A null
                            // context throws here, before the builder is given anything.
                            if (builderContext == null) {
                                throw new IllegalArgumentException(StringDecoder.decode("",
                                        ""));
                            }
                            fitBuilder.context = builderContext;
                            fitBuilder.session = EditorUtils.currentPage();
                            fitBuilder.setPoints(points);
                            // Counts of 0 or 1 take the single-layout path. Larger counts go
                            // straight to the menu, mode and render updates after this block.
                            if (count <= 1) {
                                // Layout mode 7 is stored for the single layout; layoutMode 7 is
                                // one of the two values kept below.
                                AppPrefs.saveLayoutMode(fragment.context, 7);
                                MultiLayerEditor container = fragment.session;
                                // The stored background path is copied onto the session's
                                // background layer and written back through that layer's own
                                // context.
                                String backgroundPath = AppPrefs.getBackgroundPath(fragment.context, true);
                                BackgroundItem containerBackground = container.backgroundLayer;
                                containerBackground.mediaPath = backgroundPath;
                                AppPrefs.setBackgroundPath(containerBackground.context, backgroundPath, true);
                                // The stored background type decides which field is restored: 16
                                // or 64 restore a Uri, 1, 4 or 32 a colour, and 8 a resource id.
                                // Other types keep only the path and options. For example, type 4
                                // fails the first test, then fails the "not 1, 4 or 32" test, and
                                // so restores the colour.
                                int backgroundType = AppPrefs.getBackgroundType(fragment.context, true);
                                // The options are applied before the type-specific field is set
                                // below.
                                fragment.session.setBackgroundOptions(backgroundType, true, false);
                                if (backgroundType != 16 && backgroundType != 64) {
                                    if (backgroundType != 1 && backgroundType != 4 && backgroundType != 32) {
                                        if (backgroundType == 8) {
                                            MultiLayerEditor typeContainer = fragment.session;
                                            int resId = AppPrefs.getBackgroundResId(fragment.context, true);
                                            BackgroundItem typeBackground = typeContainer.backgroundLayer;
                                            // The resource id is cached on the layer and also
                                            // saved to preferences through the layer's context.
                                            typeBackground.cachedId = resId;
                                            AppPrefs.saveBackgroundResId(typeBackground.context, resId, true);
                                        }
                                    } else {
                                        MultiLayerEditor typeContainer = fragment.session;
                                        int color = AppPrefs.getBackgroundColor(fragment.context, true);
                                        BackgroundItem typeBackground = typeContainer.backgroundLayer;
                                        // The colour is set on the layer and written back to
                                        // preferences in the same way.
                                        typeBackground.color = color;
                                        AppPrefs.setBackgroundColor(typeBackground.context, color, true);
                                    }
                                } else {
                                    MultiLayerEditor typeContainer = fragment.session;
                                    Uri uri = AppPrefs.getBackgroundUri(fragment.context, true);
                                    BackgroundItem typeBackground = typeContainer.backgroundLayer;
                                    // The Uri is set on the layer and saved back; a null stored
                                    // Uri is passed through unchanged.
                                    typeBackground.uri = uri;
                                    AppPrefs.setBackgroundUri(typeBackground.context, uri, true);
                                }
                                // the layout cache this cleared is filled nowhere in the tree:
                                // LayoutCache.entries.clear();
                                fragment.setRotationMode(7);
                                // Same null-context rule as for the fit builder; the exception is
                                // thrown before the builder fields are set.
                                Context layoutContext = fragment.context;
                                SingleLayoutBuilder layoutBuilder = new SingleLayoutBuilder();
                                if (layoutContext == null) {
                                    throw new IllegalArgumentException(StringDecoder.decode("",
                                            ""));
                                }
                                layoutBuilder.context = layoutContext;
                                layoutBuilder.session = EditorUtils.currentPage();
                                // The applier is created from the context and the host before the
                                // builder's session is resolved.
                                LayoutApplier applier = LayoutApplier.create(layoutContext, fragment);
                                // Falls back to the editor manager's current session when no page
                                // is current.
                                if (layoutBuilder.session == null) {
                                    layoutBuilder.session = EditorManager.getInstance().getCurrentSession();
                                }
                                MultiLayerEditor builderSession = layoutBuilder.session;
                                String layoutTag = SingleLayoutBuilder.TAG;
                                // Without any session the layout is not applied, but the
                                // single-item checks from the next if onward still run.
                                if (builderSession == null) {
                                    Logger4.log(layoutTag,
                                            StringDecoder.decode("",
                                            ""));
                                } else {
                                    int itemCount = EditorUtils.getItemCount();
                                    // More than one item means this single layout does not fit, so
                                    // the step is logged and skipped.
                                    if (itemCount > 1) {
                                        Logger4.log(layoutTag,
                                                StringDecoder.decode("",
                                                ""));
                                    } else {
                                        // The stored mode is read for the single-item case. Since
                                        // itemCount is at most 1 here, any mode other than 7 or 1
                                        // becomes 1; for example, a stored 3 is replaced by 1.
                                        int layoutMode = AppPrefs.getLayoutMode(layoutContext, itemCount <= 1);
                                        if (itemCount <= 1 && layoutMode != 7 && layoutMode != 1) {
                                            layoutMode = 1;
                                        }
                                        MultiLayerEditor current = EditorUtils.currentPage();
                                        if (current != null) {
                                            PhotoMaskView currentItem = current.getActiveLayer();
                                            // The mode is written to the active layer only on
                                            // single-layer pages that have an active layer.
                                            if (current.isSingleLayer() && currentItem != null) {
                                                currentItem.mode = layoutMode;
                                            }
                                        }
                                        // With exactly one item, the display rect is measured with
                                        // twice the rv dimension as margin and passed to the
                                        // applier.
                                        if (itemCount == 1) {
                                            Rect rect = ViewUtils.getDisplayRect(layoutContext,
                                                    layoutContext.getResources().getDimensionPixelSize(R.dimen.rv) * 2);
                                            // For a rect of 1080 × 1350 the ratio is 0.8. An empty
                                            // width gives 0, and 0/0 gives NaN; both fall back to
                                            // the saved scale.
                                            float ratio = (float) rect.width() / rect.height();
                                            if (ratio == 0.0F || Float.isNaN(ratio)) {
                                                Logger4.log(layoutTag,
                                                        StringDecoder.decode("", "")
                                                        + rect.width() + StringDecoder.decode("", "")
                                                        + rect.height());
                                                ratio = SettingsStore.getSavedScale(layoutContext);
                                            }
                                            // The ratio is formatted into the log line;
                                            // applier.apply receives the rect itself.
                                            StringBuilder builder = new StringBuilder();
                                            StringHelper.appendFloat(ratio, "",
                                                    "", builder);
                                            Logger4.log(layoutTag,
                                                    builder.append(StringDecoder.decode("", ""))
                                                    .append(rect).toString());
                                            applier.apply(rect);
                                        }
                                    }
                                }
                                // Re-checks the count after the layout work; with one photo left
                                // it syncs the editor's source path, history and crop with that
                                // photo.
                                if (EditorUtils.getItemCount() == 1) {
                                    PhotoMaskView item = EditorUtils.currentPhoto();
                                    GalleryItem source = item.ref;
                                    // The path of the photo's gallery item is what the current
                                    // path and the stored preference are compared against.
                                    String path = source.path;
                                    String currentPath = EditorManager.getInstance().currentPath;
                                    // When the remaining photo differs from the current path, the
                                    // history is cleared and the session is reloaded with that
                                    // single source. Old undo records then no longer apply.
                                    if (currentPath == null || !currentPath.equals(path)) {
                                        EditorManager.getInstance().setCurrentPath(path);
                                        Session.getInstance().clearHistory();
                                        ArrayList<GalleryItem> sources = new ArrayList<>(1);
                                        sources.add(source);
                                        fragment.session.setTags(sources);
                                        fragment.session.reload();
                                        ((EditImageActivity) fragment.view).onSourceChanged();
                                    }
                                    // TaskExecutor.executor receives the task as kind 8 with the
                                    // fragment and the remaining item.
                                    TaskExecutor.executor.execute(new TaskRunnable3(8, fragment, item));
                                    // The stored preference string defaults to "", and
                                    // TextUtils.equals treats two nulls as equal. A missing entry
                                    // therefore matches only an empty path.
                                    boolean sameSource = TextUtils.equals(SettingsStore.getPreferences(fragment.context)
                                            .getString(StringDecoder.decode("", ""), ""),
                                            path);
                                    // The undo branch reads this flag through isSameSource() to
                                    // decide whether to cancel the crop for records whose first
                                    // field is 47.
                                    Session.getInstance().sameSource = sameSource;
                                    if (sameSource) {
                                        int margin = Analytics2.getEdgeMargin(fragment.context);
                                        Context context = fragment.context;
                                        Rect rect = ViewUtils.getDisplayRect(context, Analytics2.getEdgeMargin(context) * 2);
                                        // For a rect of 1000 × 800 the ratio 1.25 is saved. A zero
                                        // or NaN ratio is logged and the saved scale is used
                                        // instead.
                                        float ratio = (float) rect.width() / rect.height();
                                        if (ratio != 0.0F && !Float.isNaN(ratio)) {
                                            SettingsStore.saveScale(fragment.context, ratio);
                                        } else {
                                            String message = StringDecoder.decode("",
                                                    "") + rect.width()
                                                    + StringDecoder.decode("", "") + rect.height();
                                            Logger4.log(CropConfig.TAG, message);
                                            ratio = SettingsStore.getSavedScale(fragment.context);
                                        }
                                        // The crop is resized to the host's crop rect fitted to
                                        // the ratio, using the same edge margin that the display
                                        // rect was measured with.
                                        EditorUtils.resizeCrop(ViewUtils.fitRect(fragment.cropRect, ratio, margin));
                                    }
                                    ((EditImageActivity) fragment.view).updateUndoRedoState();
                                }
                            }
                            // In crop mode the collage menu stays hidden; otherwise it is shown.
                            // Single mode follows the count chosen above, which may be the layer
                            // count.
                            if (EditorUtils.isCropMode()) {
                                ((EditImageActivity) fragment.view).hideCollageMenu(false);
                            } else {
                                ((EditImageActivity) fragment.view).showCollageMenu();
                            }
                            ((EditImageActivity) fragment.view).setSingleMode(count <= 1);
                            ((EditImageActivity) fragment.view).setToolbarVisible(true);
                            ((EditImageActivity) fragment.view).requestRender(1);
                        }
                    }
                    ((EditImageActivity) fragment.view).refreshToolbar();
                    // refreshToolbar above runs on every path through the fit block, including the
                    // early exits.
                    Logger4.log(StringDecoder.decode("", ""),
                            StringDecoder.decode("",
                            ""));
                } else {
                    // This id posts the shared task with true instead of false and sets no event
                    // name.
                    if (id == R.id.ji) {
                        EditImageActivity activity = (EditImageActivity) fragment.view;
                        ActivityRunnable task = new ActivityRunnable(3, activity, true);
                        MainThreadPoster.mainHandler.post(task);
                        Logger4.log(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    }
                    // Ids not matched above send a null event with the click below.
                    event = null;
                }
                // Sent once per click in the default branch, whichever id matched, including fit
                // clicks that left the block early.
                Analytics2.logClick(AnalyticsEvent2.Click_CollageEditPage, event);
                return;
            }
        }
    }
}
