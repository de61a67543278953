/*
 * Reacts to editor events for EditImageActivity; the kind chosen at construction fixes which event
 * class onResult expects and casts to. Kind 0 handles selection events by selecting the editing
 * item and then either entering edit view mode or saving, kind 1 turns a menu choice into the
 * matching tool page, kind 2 refreshes undo and redo after an edit, kind 3 handles reset values 9
 * and 6, and any other kind applies a pro-state flag. Every branch acts on the shared activity,
 * and menu choices also go through its presenter, an EditImageFragment whose activity field is
 * cast back to EditImageActivity on each use.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageGalleryActivity;

public final class EditImageResultHandler implements EventObserver {
    /**
     * Selects the branch of onResult and so the class the event must have; a non-null event of
     * another class fails the cast at the top of that branch.
     */
    public final int kind;
    public final EditImageActivity activity;

    public EditImageResultHandler(EditImageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object event) {
        // Only the default branch reads z; it stays true only for a non-null pro-state event with
        // kind 1.
        boolean z = true;
        switch (this.kind) {
            case 0:
                SelectionEvent sel = (SelectionEvent) event;
                // Type 2 selects the item, raises FeatureFlags3.editRequested and switches to view
                // mode 1; type 1 selects the item and saves; null or any other type does nothing.
                if (sel == null || sel.type != 2) {
                    if (sel != null && sel.type == 1) {
                        EditorUtils.selectEditingItem();
                        this.activity.saveImage(true);
                        return;
                    }
                    return;
                }
                EditorUtils.selectEditingItem();
                // The flag is raised before setEditViewMode runs, so it is already set during the
                // mode change.
                FeatureFlags3.editRequested = true;
                this.activity.setEditViewMode(1);
                return;
            case 1:
                MenuStateEvent result = (MenuStateEvent) event;
                // While blocking loading is reported, the event is ignored. Otherwise the swap tip
                // is hidden first, even when a save is busy, and everything after that is skipped
                // while the save is busy.
                if (!this.activity.isLoadingBlocking()) {
                    EditImageFragment presenter = (EditImageFragment) this.activity.presenter;
                    ViewUtils.setVisible(((EditImageActivity) presenter.activity).getSwapTipLayout(), false);
                    if (!((EditImageActivity) presenter.activity).isSaveBusy()) {
                        int action;
                        // Worked case: a null result or no photo gives action -1, which matches no
                        // case, so only hideCollageMenu(false) runs; this is why branches below
                        // can read result.extra or call result.toBundle() without their own null
                        // check.
                        if (result != null && EditorUtils.hasPhoto()) {
                            action = result.kind;
                        } else {
                            action = -1;
                        }
                        ((EditImageActivity) presenter.activity).hideCollageMenu(false);
                        // Each action id opens one page; showFragment and showFragmentIn take the
                        // fragment class and an optional argument Bundle, and showFragmentIn also
                        // takes a view id, R.id.ou in every use here.
                        switch (action) {
                            case 1:
                                ((EditImageActivity) presenter.activity).showFragment(SliderFragment.class, null, false, false);
                                break;
                            case 2: {
                                Bundle bundle = new Bundle();
                                bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                ((EditImageActivity) presenter.activity).showFragmentIn(BlurEditFragment.class, bundle, R.id.ou, false);
                                break;
                            }
                            // The filter page gets result.extra only when it is non-null, and when
                            // result.flag is set it also gets a fixed string and a true boolean;
                            // the analytics event is logged before any of this.
                            case 3: {
                                Analytics2.logEvent(StringDecoder.decode("", ""));
                                Bundle bundle = new Bundle();
                                if (result != null) {
                                    if (result.extra != null) {
                                        bundle.putString(StringDecoder.decode("", ""), result.extra);
                                    }
                                    if (result.flag) {
                                        bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                        bundle.putBoolean(StringDecoder.decode("", ""), true);
                                    }
                                }
                                ((EditImageActivity) presenter.activity).showFragment(FilterEditFragment.class, bundle, false, false);
                                break;
                            }
                            // Only when presenter.isReady() does action 4 reset the page meta and
                            // open the tool list, passing a boolean that is true when
                            // presenter.config cannot undo; otherwise it adds nothing after the
                            // collage menu is hidden.
                            case 4:
                                if (presenter.isReady()) {
                                    EditorUtils.getPageMeta().reset();
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean(StringDecoder.decode("", ""), !presenter.config.canUndo());
                                    ((EditImageActivity) presenter.activity).showFragmentIn(ToolListFragment.class, bundle, R.id.ou, false);
                                }
                                break;
                            case 5:
                                ((EditImageActivity) presenter.activity).showFragment(StickerStoreFragment.class, null, false, false);
                                break;
                            // result is non-null here by the action -1 rule, so toBundle supplies
                            // the text page's arguments from the menu event itself.
                            case 6: {
                                Bundle arg = result.toBundle();
                                ((EditImageActivity) presenter.activity).showFragment(TextEditFragment.class, arg, false, false);
                                break;
                            }
                            // openCropPage gets true only when result.extra equals one fixed
                            // string; TextUtils.equals accepts a null extra.
                            case 9: {
                                boolean equals = TextUtils.equals(result.extra, StringDecoder.decode("", ""));
                                ((EditImageActivity) presenter.activity).openCropPage(equals);
                                break;
                            }
                            // In AppState mode 2, a free gallery fragment is added on view R.id.ed
                            // with an int argument of 6, and nothing else happens. Otherwise
                            // hasPendingState is set first, and then the item count decides
                            // between a toast and opening ImageGalleryActivity for result with
                            // request code 10, so the picks come back through the activity's
                            // result callback.
                            case 10: {
                                if (AppState.isMode2()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(StringDecoder.decode("", ""), 6);
                                    ActivityLauncher.addFragment(this.activity, ImageFreeGalleryFragment.class, bundle, R.id.ed, true);
                                    break;
                                }
                                presenter.hasPendingState = true;
                                // Example: with 9 items the gallery opens; with 10 or more, a
                                // toast shows string R.string.eb formatted with one fixed
                                // argument.
                                if (EditorUtils.getItemCount() >= 10) {
                                    String text = this.activity.getString(R.string.eb, StringDecoder.decode("", ""));
                                    String TAG = ErrorReporter.TAG;
                                    CommonUtils.showToast(text);
                                    break;
                                }
                                Intent intent = new Intent(this.activity, ImageGalleryActivity.class);
                                intent.putExtra(StringDecoder.decode("", ""), true);
                                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                intent.putExtra(StringDecoder.decode("", ""), 31);
                                intent.putExtra(StringDecoder.decode("", ""), true);
                                intent.putExtra(StringDecoder.decode("", ""), 10);
                                this.activity.startActivityForResult(intent, 10);
                                break;
                            }
                            case 11: {
                                Bundle bundle = new Bundle();
                                bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                ((EditImageActivity) presenter.activity).showFragmentIn(AdjustFragment.class, bundle, R.id.ou, false);
                                break;
                            }
                            case 12: {
                                Analytics2.logEvent(StringDecoder.decode("", ""));
                                Bundle bundle = new Bundle();
                                bundle.putInt(StringDecoder.decode("", ""), 2);
                                ((EditImageActivity) presenter.activity).showFragment(Action12Fragment.class, bundle, false, false);
                                break;
                            }
                            // Unlike action 4, action 15 clears presenter.config and then shows
                            // the tool list with no arguments and no readiness check.
                            case 15:
                                presenter.config.clear();
                                ((EditImageActivity) presenter.activity).showFragmentIn(ToolListFragment.class, null, R.id.ou, false);
                                break;
                            case 16:
                                Analytics2.logEvent(StringDecoder.decode("", ""));
                                ((EditImageActivity) presenter.activity).showFragment(Action16Fragment.class, null, false, false);
                                break;
                            case 21:
                                Analytics2.logEvent(StringDecoder.decode("", ""));
                                ((EditImageActivity) presenter.activity).showFragmentIn(CutoutBgFragment.class, null, R.id.ou, false);
                                break;
                            // extra is passed only when non-empty; TextUtils.isEmpty also treats
                            // null as empty.
                            case 24: {
                                Analytics2.logEvent(StringDecoder.decode("", ""));
                                Bundle bundle = new Bundle();
                                if (!TextUtils.isEmpty(result.extra)) {
                                    bundle.putString(StringDecoder.decode("", ""), result.extra);
                                }
                                ((EditImageActivity) presenter.activity).showFragment(Action24Fragment.class, bundle, false, false);
                                break;
                            }
                            case 28:
                                Analytics2.logEvent(StringDecoder.decode("", ""));
                                ((EditImageActivity) presenter.activity).showFragment(FrameEditorFragment.class, null, false, false);
                                break;
                            case 29:
                                ((EditImageActivity) presenter.activity).showFragment(RetouchPageFragment.class, null, false, false);
                                break;
                            case 31:
                                Analytics2.logEvent(StringDecoder.decode("", ""));
                                ((EditImageActivity) presenter.activity).showFragment(AiCartoonFragment.class, null, false, false);
                                break;
                            // Both strings are put in unconditionally, so a null result.extra is
                            // stored as a null value under its key.
                            case 32: {
                                Analytics2.logEvent(StringDecoder.decode("", ""));
                                Bundle bundle = new Bundle();
                                bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                bundle.putString(StringDecoder.decode("", ""), result.extra);
                                // ValueChecks, presenter.sessionData and ActivityHelper.INSTANCE.attach exist nowhere and no other line names them, so what they do can't be told: kept as it was, not compiled
                                /*
                                if (!ValueChecks.isValid(presenter.sessionData)) {
                                    ActivityHelper.INSTANCE.attach(this.activity);
                                }
                                */
                                ((EditImageActivity) presenter.activity).showFragment(Action32Fragment.class, bundle, false, false);
                                break;
                            }
                            case 33:
                                Analytics2.logEvent(StringDecoder.decode("", ""));
                                ((EditImageActivity) presenter.activity).showFragment(Action33Fragment.class, null, false, false);
                                break;
                            case 34:
                                Analytics2.logEvent(StringDecoder.decode("", ""));
                                ((EditImageActivity) presenter.activity).showFragment(Action34Fragment.class, null, false, false);
                                break;
                            // Opens the same cutout background page in R.id.ou as action 21.
                            case 35:
                                Analytics2.logEvent(StringDecoder.decode("", ""));
                                ((EditImageActivity) presenter.activity).showFragmentIn(CutoutBgFragment.class, null, R.id.ou, false);
                                break;
                            case 36:
                                ((EditImageActivity) presenter.activity).showFragment(Action36Fragment.class, null, false, false);
                                break;
                            case 37:
                                Analytics2.logEvent(StringDecoder.decode("", ""));
                                ((EditImageActivity) presenter.activity).showFragment(Action37Fragment.class, null, false, false);
                                break;
                            case 38:
                                Analytics2.logEvent(StringDecoder.decode("", ""));
                                ((EditImageActivity) presenter.activity).showFragment(BodyShapeEditFragment.class, null, false, false);
                                break;
                            case 39:
                                Analytics2.logEvent(StringDecoder.decode("", ""));
                                ((EditImageActivity) presenter.activity).showFragment(FaceRefineFragment.class, null, false, false);
                                break;
                            case 40:
                                ((EditImageActivity) presenter.activity).showFragment(Action40Fragment.class, null, false, false);
                                break;
                            case 41:
                                ((EditImageActivity) presenter.activity).showFragment(Action41Fragment.class, null, false, false);
                                break;
                            case 42:
                                ((EditImageActivity) presenter.activity).showFragment(FaceliftFragment.class, null, false, false);
                                break;
                            case 43:
                                ((EditImageActivity) presenter.activity).showFragment(FaceEditFragment2.class, null, false, false);
                                break;
                            case 44:
                                ((EditImageActivity) presenter.activity).showFragment(FaceliftFragment2.class, null, false, false);
                                break;
                            // Unlisted ids, -1 among them, leave only the swap tip and collage
                            // menu hiding that already happened.
                            default:
                                break;
                        }
                    }
                }
                return;
            // The edit event's content is not read; any event of this kind only refreshes the undo
            // and redo state.
            case 2:
                EditChangedEvent editChangedEvent = (EditChangedEvent) event;
                this.activity.updateUndoRedoState();
                return;
            case 3:
                ResetEvent cfg = (ResetEvent) event;
                // Value 9 selects the editing item and then enters view mode 1; value 6 enters
                // view mode 1 without selecting; null or any other value does nothing.
                if (cfg == null || cfg.value != 9) {
                    if (cfg == null || cfg.value != 6) {
                        return;
                    }
                    this.activity.setEditViewMode(1);
                    return;
                }
                EditorUtils.selectEditingItem();
                this.activity.setEditViewMode(1);
                return;
            // Any kind other than 0 to 3 lands here. Example: a null event or kind 0 gives
            // setSubMode(false). The undo and redo state is refreshed after the mode change.
            default:
                ProStateEvent event2 = (ProStateEvent) event;
                if (event2 == null || event2.kind != 1) {
                    z = false;
                }
                this.activity.setSubMode(z);
                this.activity.updateUndoRedoState();
                return;
        }
    }
}
