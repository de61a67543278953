package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.aiface.FaceEditorView;

public final class SwitchResultHandler implements EventConsumer {
    public final int kind;
    public final AiCartoonFragment owner;

    public SwitchResultHandler(AiCartoonFragment ownerFragment, int kindCode) {
        kind = kindCode;
        owner = ownerFragment;
    }

    @Override
    public final void accept(Object value) {
        int index = 0;
        ConfigItemV3 configItemV3 = null;
        Integer dialogType = null;
        AiCartoonFragment aiCartoonFragment = this.owner;
        switch (this.kind) {
            case 0: {
                ResultEvent resultEvent = (ResultEvent) value;
                String tag = AiCartoonFragment.logTag;
                if (FragmentVisibility.isFragmentVisible(aiCartoonFragment.hostActivity, AiCartoonFragment.class) && aiCartoonFragment.isAdded()) {
                    Intrinsics.checkNotNull(resultEvent);
                    EventType progressType = EventType.PROGRESS;
                    EventType eventType = resultEvent.type;
                    if (eventType == progressType) {
                        EventBus2.instance.get(ParcelableZero.class).post(new ParcelableZero(resultEvent.payload));
                    } else {
                        DialogFragment cartoonDialog = aiCartoonFragment.cartoonDialog;
                        if (cartoonDialog != null) {
                            cartoonDialog.dismissAllowingStateLoss();
                        }
                        aiCartoonFragment.cartoonDialog = null;
                        if (eventType == EventType.FAILED) {
                            String code = resultEvent.code;
                            Integer errorCode;
                            if (code != null) {
                                errorCode = Daily.parseIntOrNull(code);
                            } else {
                                errorCode = null;
                            }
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
                                if (aiCartoonFragment.paused) {
                                    aiCartoonFragment.pendingIndex = dialogType;
                                    aiCartoonFragment.pendingPurchase = true;
                                    return;
                                }
                                int type = dialogType;
                                if (!aiCartoonFragment.isAdded() || FragmentVisibility.isFragmentVisible(aiCartoonFragment.hostActivity, PromoDialogFragment.class)) {
                                    return;
                                }
                                PromoDialogFragment.cache.getClass();
                                Md5Util.newArgsFragment(type).showDialog(aiCartoonFragment.getChildFragmentManager());
                                return;
                            }
                            if (aiCartoonFragment.shouldReload) {
                                aiCartoonFragment.shouldReload = false;
                            }
                        }
                        if (eventType == EventType.SUCCEEDED) {
                            Bitmap bitmap = resultEvent.bitmap;
                            if (bitmap != null) {
                                if (!NetworkUtils.isPremium(aiCartoonFragment.context)) {
                                    AppPrefs.recordDailyUse(aiCartoonFragment.context, aiCartoonFragment.getTitleText());
                                }
                                ItemAdapter adapter = aiCartoonFragment.adapter;
                                if ((aiCartoonFragment.savedSelection > 0) & (adapter != null)) {
                                    Intrinsics.checkNotNull(adapter);
                                    adapter.selectedIndex = aiCartoonFragment.savedSelection;
                                    adapter.notifyDataSetChanged();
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
                                    currentView.setEnableDrawWatermark(!NetworkUtils.isPremium(aiCartoonFragment.context));
                                    ViewUtils.setVisible(aiCartoonFragment.resultView, true);
                                }
                                return;
                            }
                        }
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
                                if (TextUtils.equals(itemData.code, Strings.decode("", ""))) {
                                    Analytics.report(aiCartoonFragment.context, itemData.target, itemData.code);
                                    break;
                                }
                            }
                            Strings.decode("", "");
                            String currentTag = Navigator2.currentTag;
                            return;
                        }
                        if (eventType == EventType.SHOW_NOTICE) {
                            aiCartoonFragment.showMessage(aiCartoonFragment.getResources().getString(R.string.a6t));
                        } else if (eventType == EventType.SHOW_SECOND_NOTICE) {
                            aiCartoonFragment.showMessage(aiCartoonFragment.getResources().getString(R.string.a6u));
                        } else {
                            if (aiCartoonFragment.shouldReload) {
                                aiCartoonFragment.shouldReload = false;
                            }
                            aiCartoonFragment.handleFailure();
                        }
                    }
                }
                return;
            }
            case 1: {
                String tag = AiCartoonFragment.logTag;
                aiCartoonFragment.refreshState();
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
                            if (imageBounds.width() > 0.0F && imageBounds.height() > 0.0F) {
                                ItemAdapter adapter = aiCartoonFragment.adapter;
                                if (adapter != null) {
                                    ArrayList items = adapter.items;
                                    if (items != null && !items.isEmpty()) {
                                        int size = adapter.items.size();
                                        int selectedIndex = adapter.selectedIndex;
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
                                aiCartoonFragment.beforeSave();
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
