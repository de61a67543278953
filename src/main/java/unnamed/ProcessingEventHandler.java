/*
 * Kotlin callback bound to a FaceRefineFragment, where kind picks the behavior. Kind 0 handles
 * face processing events: progress goes out on an event bus, and any other event first closes the
 * progress dialog. After that, failures may open a promo dialog, completion pushes the results
 * into the editor view, selection and controls, and the rest show an error dialog. Kinds 1, 2 and
 * the default close the editor, and kind 3 reapplies the pending style.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RefineEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

public final class ProcessingEventHandler implements Function1 {
    /**
     * Fixed at construction; it chooses the switch branch on every invoke call.
     */
    public final int kind;
    public final FaceRefineFragment fragment;

    public ProcessingEventHandler(FaceRefineFragment faceRefineFragment, int i) {
        this.kind = i;
        this.fragment = faceRefineFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        FaceRefineFragment faceRefineFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ProgressEvent event = (ProgressEvent) obj;
                Intrinsics.checkNotNullParameter(event, "event");
                // Events that arrive while the fragment is hidden or detached are dropped without
                // any effect.
                if (FragmentVisibility.isFragmentVisible(faceRefineFragment.host, FaceRefineFragment.class) && faceRefineFragment.isAdded()) {
                    EventType eventType = EventType.PROGRESS;
                    EventType eventType2 = event.type;
                    if (eventType2 == eventType) {
                        // Progress only forwards the value, so the progress dialog stays open.
                        EventBus2.instance.get(ParcelableZero.class).post(new ParcelableZero(event.value));
                    } else {
                        // Every event other than progress ends the dialog, and the field is
                        // cleared so later events find no dialog.
                        DialogFragment dialogFragment = faceRefineFragment.faceProgressDialog;
                        if (dialogFragment != null) {
                            dialogFragment.dismissAllowingStateLoss();
                        }
                        faceRefineFragment.faceProgressDialog = null;
                        EventType eventType3 = EventType.FAILED;
                        if (eventType2 == eventType3) {
                            String str = event.message;
                            // A null or non-numeric message gives null, so no promo index is
                            // chosen.
                            Integer intOrNull = str != null ? NumberParserUtils.parseIntOrNull(str) : null;
                            // Error codes 10001 and 114 open the promo dialog at index 1 and 0
                            Integer num = null;
                            if (intOrNull == null || intOrNull.intValue() != 10001) {
                                if (intOrNull != null && intOrNull.intValue() == 114) {
                                    num = 0;
                                }
                            } else {
                                num = 1;
                            }
                            if (num != null) {
                                // While paused the index and a flag are stored so the dialog can
                                // be shown later, not now.
                                if (faceRefineFragment.paused) {
                                    faceRefineFragment.pendingFragmentIndex = num;
                                    faceRefineFragment.pendingFragmentShow = true;
                                } else if (faceRefineFragment.isAdded() && !FragmentVisibility.isFragmentVisible(faceRefineFragment.host, PromoDialogFragment.class)) {
                                    int promoIndex = num.intValue();
                                    PromoDialogFragment.cache.getClass();
                                    Md5Util.newArgsFragment(promoIndex).showSafely(faceRefineFragment.getChildFragmentManager());
                                }
                                // Returning here stops the type checks below; a failure without a
                                // mapped code instead falls through to showNoFaceDialog.
                                return unit;
                            }
                        }
                        EventType eventType4 = EventType.COMPLETED;
                        if (eventType2 == eventType4) {
                            List list = event.items;
                            if (list != null) {
                                DownloadState currentFaceData = faceRefineFragment.getCurrentFaceData();
                                // Selection is synced only when a pending index exists (not
                                // negative) and the adapter is present.
                                if ((faceRefineFragment.pendingFaceIndex >= 0) & (faceRefineFragment.adapter != null)) {
                                    ItemAdapter faceAdapter = faceRefineFragment.adapter;
                                    Intrinsics.checkNotNull(faceAdapter);
                                    int index = faceRefineFragment.pendingFaceIndex;
                                    int previous = faceAdapter.selectedPosition;
                                    // Both the old and the new row are redrawn, and only when the
                                    // selection actually changes.
                                    if (previous != index) {
                                        faceAdapter.selectedPosition = index;
                                        faceAdapter.notifyItemChanged(previous);
                                        faceAdapter.notifyItemChanged(index);
                                    }
                                    // the binding's face list (R.id.a4g; the fragment keeps its binding private)
                                    ((androidx.recyclerview.widget.RecyclerView) faceRefineFragment.requireView().findViewById(R.id.a4g)).scrollToPosition(faceRefineFragment.pendingFaceIndex);
                                    if (currentFaceData != null) {
                                        currentFaceData.selectedStyle = faceRefineFragment.pendingFaceIndex;
                                    }
                                    faceRefineFragment.refreshSaveState();
                                }
                                // The intensity comes from the selected style's result, or 100
                                // when there is no face data.
                                int intensity = currentFaceData != null ? ((FaceImages) currentFaceData.styleResults.get(currentFaceData.selectedStyle)).intensity : 100;
                                RefineEditorView refineEditorView = faceRefineFragment.refineView;
                                if (refineEditorView != null) {
                                    SparseArray sparseArray = refineEditorView.faceStates;
                                    int currentIndex = refineEditorView.currentFaceIndex;
                                    // The result is stored under the editor's current face index
                                    // together with the intensity, then redrawn.
                                    sparseArray.put(currentIndex, new FaceRenderData(list, intensity));
                                    refineEditorView.invalidate();
                                }
                                IndicatorSeekBar indicatorSeekBar = faceRefineFragment.seekBar;
                                if (indicatorSeekBar != null) {
                                    indicatorSeekBar.setSeekBarCurrent(intensity);
                                }
                                if (currentFaceData != null) {
                                    int faceIndex = faceRefineFragment.pendingFaceIndex;
                                    SparseArray faces = currentFaceData.styleResults;
                                    // The intensity is written back only if that pending index
                                    // already has an entry.
                                    if (faces.indexOfKey(faceIndex) >= 0) {
                                        ((FaceImages) faces.get(faceIndex)).intensity = intensity;
                                    }
                                }
                                faceRefineFragment.updateViewVisibility();
                                RefineEditorView refineEditorView2 = faceRefineFragment.refineView;
                                // A missing view counts as one face; with one face or fewer, back
                                // is hidden.
                                if ((refineEditorView2 != null ? refineEditorView2.getFaceCount() : 1) <= 1) {
                                    ViewUtils.setVisible(faceRefineFragment.backButton, false);
                                } else {
                                    RefineEditorView refineEditorView3 = faceRefineFragment.refineView;
                                    // With several faces, back is hidden only when the view has
                                    // edits and an update is pending.
                                    if (refineEditorView3 == null || refineEditorView3.hasNoEdits() || !faceRefineFragment.hasPendingUpdate) {
                                        ViewUtils.setVisible(faceRefineFragment.backButton, true);
                                    } else {
                                        ViewUtils.setVisible(faceRefineFragment.backButton, false);
                                    }
                                }
                                // Completion with a null item list skips this block and ends up in
                                // showNoFaceDialog below.
                                return unit;
                            }
                        }
                        if (eventType2 == EventType.REDIRECT) {
                            faceRefineFragment.getString(R.string.a0k);
                            // A copy of the featured list is scanned, and only the first item
                            // whose key matches is logged.
                            ArrayList arrayList = new ArrayList(ResourceRepository.getInstance().getFeaturedList());
                            for (Object item : arrayList) {
                                ItemData itemData = (ItemData) item;
                                if (TextUtils.equals(itemData.key, Strings.decode("", ""))) {
                                    // the redirect goes to the featured item of that key: its name is logged
                                    Analytics2.track(itemData.key, itemData.name);
                                    break;
                                }
                            }
                            Strings.decode("", "");
                            String route = Navigator2.TAG;
                        } else if (eventType2 == EventType.DETECTION_ERROR) {
                            // The detection failure is logged before the dialog shows its message.
                            ViewUtils2.logEvent(AnalyticsEvent2.FaceDetect, Strings.decode("", ""), new Pair[]{new Pair(Strings.decode("", ""), Strings.decode("", ""))});
                            String string = faceRefineFragment.getResources().getString(R.string.bx);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            faceRefineFragment.showDetectFailedDialog(string);
                        } else {
                            // Reached for unlisted types, for unmapped failures and for a
                            // completion with no items.
                            faceRefineFragment.showNoFaceDialog();
                        }
                    }
                }
                break;
            // The dialog argument goes unused; the editor is closed and TRUE returned.
            case 1:
                DialogFragment dialogFragment2 = (DialogFragment) obj;
                faceRefineFragment.closeEditor();
                return Boolean.TRUE;
            case 2:
                TaskEvent taskEvent = (TaskEvent) obj;
                faceRefineFragment.closeEditor();
                break;
            // The style is reapplied only for a pending index above 0 with an adapter, so index 0
            // is skipped.
            case 3:
                SelectionEvent selectionEvent = (SelectionEvent) obj;
                int pendingIndex = faceRefineFragment.pendingFaceIndex;
                if (pendingIndex > 0 && faceRefineFragment.adapter != null) {
                    faceRefineFragment.applyStyle(pendingIndex);
                    break;
                }
                break;
            // The given dialog, if any, is dismissed before the editor closes.
            default:
                DialogFragment dialogFragment3 = (DialogFragment) obj;
                if (dialogFragment3 != null) {
                    dialogFragment3.dismissAllowingStateLoss();
                }
                faceRefineFragment.closeEditor();
                return Boolean.TRUE;
        }
        return unit;
    }
}
