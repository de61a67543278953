/*
 * One observer type that an AI cartoon screen reuses for several streams, with its behaviour
 * chosen by the kind code fixed at construction. Kind 0 reacts to cartoon processing events such
 * as progress, failure, completion, reports and notices. Kind 1 opens the image editor, kind 2
 * selects the editing item and turns off the watermark, and any other kind runs the save flow.
 * Every branch reads and writes the owner fragment's fields directly, so its dialog, adapter, face
 * view and flags form the shared state.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.aiface.FaceEditorView;

public final class SwitchResultHandler implements Observer<Object> {
    /**
     * Selects the branch in onChanged; any value other than 0, 1 or 2 takes the save branch.
     */
    public final int kind;
    public final AiCartoonFragment owner;

    public SwitchResultHandler(AiCartoonFragment ownerFragment, int kindCode) {
        kind = kindCode;
        owner = ownerFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int index = 0;
        ConfigItemV3 configItemV3 = null;
        Integer dialogType = null;
        AiCartoonFragment aiCartoonFragment = this.owner;
        switch (this.kind) {
            case 0: {
                RetakeEvent resultEvent = (RetakeEvent) value;
                String tag = AiCartoonFragment.logTag;
                // Events that arrive while the fragment is hidden or detached are dropped without
                // effect.
                if (FragmentVisibility.isFragmentVisible(aiCartoonFragment.host, AiCartoonFragment.class) && aiCartoonFragment.isAdded()) {
                    Intrinsics.checkNotNull(resultEvent);
                    EventType progressType = EventType.PROGRESS;
                    EventType eventType = resultEvent.type;
                    // A progress event only forwards its data on the event bus; every other type
                    // first dismisses and clears the processing dialog.
                    if (eventType == progressType) {
                        EventBus2.instance.get(ParcelableZero.class).post(new ParcelableZero(resultEvent.data));
                    } else {
                        DialogFragment cartoonDialog = aiCartoonFragment.cartoonDialog;
                        if (cartoonDialog != null) {
                            cartoonDialog.dismissAllowingStateLoss();
                        }
                        aiCartoonFragment.cartoonDialog = null;
                        if (eventType == EventType.FAILED) {
                            String code = resultEvent.errorCode;
                            Integer errorCode;
                            if (code != null) {
                                errorCode = NumberParserUtils.parseIntOrNull(code);
                            } else {
                                errorCode = null;
                            }
                            // Error 10001 maps to promo dialog type 1 and 114 to type 0; any other
                            // code, or a missing or unparsable one, leaves dialogType null.
                            if (errorCode == null || errorCode.intValue() != 10001) {
                                if (errorCode != null && errorCode.intValue() == 114) {
                                    dialogType = 0;
                                }
                            } else {
                                dialogType = 1;
                            }
                            if (dialogType != null) {
                                if (aiCartoonFragment.shouldReload) {
                                    aiCartoonFragment.shouldReload = false;
                                }
                                // While the fragment is paused, the dialog type is stored and
                                // pendingPurchase is set instead of showing a dialog now.
                                if (aiCartoonFragment.paused) {
                                    aiCartoonFragment.pendingIndex = dialogType;
                                    aiCartoonFragment.pendingPurchase = true;
                                    return;
                                }
                                int type = dialogType;
                                // Skips showing if the fragment is detached or a promo dialog is
                                // already visible, so a second copy is never stacked.
                                if (!aiCartoonFragment.isAdded() || FragmentVisibility.isFragmentVisible(aiCartoonFragment.host, PromoDialogFragment.class)) {
                                    return;
                                }
                                PromoDialogFragment.cache.getClass();
                                Md5Util.newArgsFragment(type).showSafely(aiCartoonFragment.getChildFragmentManager());
                                return;
                            }
                            // A failure with any other code continues past the checks below and
                            // ends at the network error dialog; code 500, for example, leads
                            // there.
                            if (aiCartoonFragment.shouldReload) {
                                aiCartoonFragment.shouldReload = false;
                            }
                        }
                        // A completed event with a null bitmap also falls through to the network
                        // error dialog.
                        if (eventType == EventType.COMPLETED) {
                            Bitmap bitmap = resultEvent.bitmap;
                            if (bitmap != null) {
                                if (!NetworkUtils.isPremium(aiCartoonFragment.appContext)) {
                                    AppPrefs.recordDailyUse(aiCartoonFragment.appContext, aiCartoonFragment.getTitleText());
                                }
                                CartoonAdapter adapter = aiCartoonFragment.adapter;
                                // The non-short-circuit & evaluates both sides, but the block
                                // still runs only when there is both a positive saved selection
                                // and an adapter.
                                if ((aiCartoonFragment.savedSelection > 0) & (adapter != null)) {
                                    Intrinsics.checkNotNull(adapter);
                                    adapter.selectedPosition = aiCartoonFragment.savedSelection;
                                    adapter.notifyDataSetChanged();
                                    // Scrolls back to the restored item only once, because
                                    // shouldReload is cleared first.
                                    if (aiCartoonFragment.shouldReload) {
                                        aiCartoonFragment.shouldReload = false;
                                        RecyclerView recyclerView = aiCartoonFragment.recyclerView;
                                        Intrinsics.checkNotNull(recyclerView);
                                        recyclerView.smoothScrollToPosition(aiCartoonFragment.savedSelection);
                                    }
                                    aiCartoonFragment.handleSaveClick();
                                }
                                FaceEditorView faceEditorView = aiCartoonFragment.faceEditorView;
                                if (faceEditorView != null) {
                                    faceEditorView.setBitmap(bitmap);
                                    FaceEditorView currentView = aiCartoonFragment.faceEditorView;
                                    Intrinsics.checkNotNull(currentView);
                                    // Non-premium users get the watermark drawn on the result.
                                    currentView.setEnableDrawWatermark(!NetworkUtils.isPremium(aiCartoonFragment.appContext));
                                    ViewUtils.setVisible(aiCartoonFragment.compareButton, true);
                                }
                                return;
                            }
                        }
                        // Searches a copy of the featured list for the first item whose key
                        // matches, resolves its names and stops there.
                        if (eventType == EventType.REPORT_ITEM) {
                            if (aiCartoonFragment.shouldReload) {
                                aiCartoonFragment.shouldReload = false;
                            }
                            aiCartoonFragment.getString(R.string.aq);
                            ArrayList arrayList = new ArrayList<>(ResourceRepository.getInstance().getFeaturedList());
                            int size = arrayList.size();
                            while (index < size) {
                                Object element = arrayList.get(index);
                                index++;
                                ItemData itemData = (ItemData) element;
                                if (TextUtils.equals(itemData.key, Strings.decode("", ""))) {
                                    Analytics.resolveName(aiCartoonFragment.appContext, itemData.names, itemData.key);
                                    break;
                                }
                            }
                            Strings.decode("", "");
                            String currentTag = Navigator2.TAG;
                            return;
                        }
                        // The two notice types show different error messages; any remaining type
                        // falls to the network error dialog.
                        if (eventType == EventType.SHOW_NOTICE) {
                            aiCartoonFragment.showErrorDialog(aiCartoonFragment.getResources().getString(R.string.a6t));
                        } else if (eventType == EventType.SHOW_SECOND_NOTICE) {
                            aiCartoonFragment.showErrorDialog(aiCartoonFragment.getResources().getString(R.string.a6u));
                        } else {
                            if (aiCartoonFragment.shouldReload) {
                                aiCartoonFragment.shouldReload = false;
                            }
                            aiCartoonFragment.showNetworkErrorDialog();
                        }
                    }
                }
                return;
            }
            case 1: {
                String tag = AiCartoonFragment.logTag;
                aiCartoonFragment.openEditImageActivity();
                return;
            }
            case 2: {
                String tag = AiCartoonFragment.logTag;
                EditorUtils.selectEditingItem();
                FaceEditorView faceEditorView = aiCartoonFragment.faceEditorView;
                Intrinsics.checkNotNull(faceEditorView);
                faceEditorView.setEnableDrawWatermark(false);
                return;
            }
            default: {
                SelectionEvent selectionEvent = (SelectionEvent) value;
                FaceEditorView faceEditorView = aiCartoonFragment.faceEditorView;
                if (faceEditorView != null) {
                    Bitmap originBitmap = faceEditorView.originBitmap;
                    if (originBitmap != null) {
                        Bitmap bitmap = faceEditorView.bitmap;
                        if (bitmap != null && originBitmap != bitmap) {
                            RectF imageBounds = faceEditorView.imageBounds;
                            // Saving needs a processed bitmap distinct from the original and image
                            // bounds with positive size; otherwise needsRefresh is set and nothing
                            // is saved.
                            if (imageBounds.width() > 0.0F && imageBounds.height() > 0.0F) {
                                CartoonAdapter adapter = aiCartoonFragment.adapter;
                                if (adapter != null) {
                                    java.util.List items = adapter.items;
                                    if (items != null && !items.isEmpty()) {
                                        int size = adapter.items.size();
                                        int selectedIndex = adapter.selectedPosition;
                                        // The selected title is logged only when selectedPosition
                                        // is a valid index into a non-empty item list.
                                        if (size > selectedIndex && selectedIndex >= 0) {
                                            configItemV3 = (ConfigItemV3) adapter.items.get(selectedIndex);
                                        }
                                    }
                                    if (configItemV3 != null) {
                                        String effectName = configItemV3.title;
                                        Intrinsics.checkNotNullExpressionValue(effectName, "title");
                                        ViewUtils2.logEvent(AnalyticsEvent2.EditSave_AICartoon, effectName);
                                    }
                                }
                                // Marks the save as in progress before the presenter starts face
                                // processing.
                                Analytics2.setSaveStatus(SaveStatus.SAVING);
                                ((AiFaceEditPresenter) aiCartoonFragment.presenter).startFaceProcessing();
                                return;
                            }
                        }
                    }
                }
                aiCartoonFragment.needsRefresh = true;
                return;
            }
        }
    }
}
