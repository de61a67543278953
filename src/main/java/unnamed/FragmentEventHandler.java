/*
 * Acts as a single Function1 for several RetakeFragment callbacks, with the constructor's mode
 * picking the branch. Modes 0, 4 and the default receive a dialog, finish editing and return true;
 * the default also dismisses the dialog first. Mode 2 finishes editing, and mode 3 restarts the
 * retake for the selected face. Mode 1 routes retake events. Progress is reposted on the event bus
 * and failures may show a dialog. Completion puts the result bitmap into the editor view, and
 * other types show dialogs or open a featured link.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RetakeEditorView;

public final class FragmentEventHandler implements Function1 {
    public final int mode;
    public final RetakeFragment owner;

    public FragmentEventHandler(RetakeFragment retakeFragment, int mode) {
        this.mode = mode;
        this.owner = retakeFragment;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = 0;
        RetakeFragment retakeFragment = this.owner;
        switch (this.mode) {
            case 0:
                DialogFragment dialog = (DialogFragment) obj;
                retakeFragment.finishEditing();
                return Boolean.TRUE;
            case 1:
                RetakeEvent event = (RetakeEvent) obj;
                Intrinsics.checkNotNullParameter(event, "event");
                EventType eventType = event.type;
                // Events are dropped unless this fragment is visible in its host and attached, so
                // events arriving after leaving the screen change nothing.
                if (FragmentVisibility.isFragmentVisible(retakeFragment.host, RetakeFragment.class) && retakeFragment.isAdded()) {
                    if (eventType == EventType.PROGRESS) {
                        // Progress leaves the loading dialog up; every other event type dismisses
                        // it next.
                        EventBus2.INSTANCE.get(ParcelableZero.class).post(new ParcelableZero(event.data));
                        return unit;
                    }
                    retakeFragment.dismissLoadingDialog();
                    if (eventType == EventType.FAILED) {
                        String str = event.errorCode;
                        // Error codes map to a dialog argument: 10001 gives 1, 114 keeps the
                        // initial 0, and any other or unparsable code gives -1. A -1 means no
                        // dialog, and the event falls through to the type checks below. Example:
                        // "114" parses, is not 10001 but equals 114, so i stays 0.
                        Integer parseIntOrNull = str != null ? NumberParserUtils.parseIntOrNull(str) : null;
                        if (parseIntOrNull != null && parseIntOrNull.intValue() == 10001) {
                            i = 1;
                        } else if (parseIntOrNull == null || parseIntOrNull.intValue() != 114) {
                            i = -1;
                        }
                        if (i != -1) {
                            // While paused, no dialog is shown; the argument and a pending flag
                            // are stored on the fragment to be acted on later.
                            if (retakeFragment.paused) {
                                retakeFragment.pendingNavigationId = i;
                                retakeFragment.pendingNavigation = true;
                                return unit;
                            }
                            // If a PromoDialogFragment is already visible, the failure shows no
                            // further dialog.
                            if (retakeFragment.isAdded() && !FragmentVisibility.isFragmentVisible(retakeFragment.host, PromoDialogFragment.class)) {
                                Md5Util.newArgsFragment(i).showSafely(retakeFragment.getChildFragmentManager());
                                return unit;
                            }
                            return unit;
                        }
                    }
                    if (eventType == EventType.COMPLETED && event.bitmap != null) {
                        Bitmap bitmap = event.bitmap;
                        int i3 = retakeFragment.selectedIndex;
                        boolean z = i3 >= 0;
                        ItemAdapter faceListAdapter = retakeFragment.faceAdapter;
                        // The selection is applied only when an index was chosen and the adapter
                        // exists. The index is then mirrored into the adapter, the list scroll and
                        // the current face state's selectedStyle before the action state
                        // refreshes.
                        if ((faceListAdapter != null) & z) {
                            if (faceListAdapter != null) {
                                faceListAdapter.setSelectedPosition(i3);
                            }
                            retakeFragment.getBinding().recyclerView.scrollToPosition(retakeFragment.selectedIndex);
                            RetakeRequest currentFaceState = retakeFragment.getCurrentFaceState();
                            if (currentFaceState != null) {
                                currentFaceState.selectedStyle = retakeFragment.selectedIndex;
                            }
                            retakeFragment.updateActionState();
                        }
                        RetakeEditorView retakeEditorView = retakeFragment.retakeView;
                        if (retakeEditorView != null) {
                            // The bitmap is set even when no selection was applied above.
                            retakeEditorView.setCurFaceBitmap(bitmap);
                        }
                        retakeFragment.updateFaceButton();
                        return unit;
                    } else if (eventType == EventType.REDIRECT) {
                        retakeFragment.getString(R.string.a6a);
                        // The loop runs over a copy of featuredItems and stops at the first item
                        // whose key matches.
                        ArrayList items = new ArrayList<>(ResourceRepository.getInstance().featuredItems);
                        int size = items.size();
                        int index = 0;
                        while (index < size) {
                            ItemData itemData = (ItemData) items.get(index);
                            index++;
                            if (TextUtils.equals(itemData.key, Strings.concat("", ""))) {
                                // the entry's link (path), opened in the app it names (key)
                                AdUtils.openUrl(retakeFragment.appContext, itemData.path, itemData.key);
                                break;
                            }
                        }
                        Strings.concat("", "");
                        return unit;
                    } else if (eventType == EventType.SHOW_ERROR) {
                        String string = retakeFragment.getResources().getString(R.string.bx);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        retakeFragment.showFaceDetectDialog(string);
                        return unit;
                    } else {
                        retakeFragment.showTutorialDialog();
                        return unit;
                    }
                }
                return unit;
            case 2:
                TaskEvent taskEvent = (TaskEvent) obj;
                retakeFragment.finishEditing();
                return unit;
            case 3:
                SelectionEvent selectionEvent = (SelectionEvent) obj;
                int selectedIndex = retakeFragment.selectedIndex;
                // Nothing restarts when no face is selected or the face adapter is missing.
                if (selectedIndex >= 0 && retakeFragment.faceAdapter != null) {
                    retakeFragment.startRetake(selectedIndex, true);
                }
                return unit;
            case 4:
                DialogFragment dialog2 = (DialogFragment) obj;
                retakeFragment.finishEditing();
                return Boolean.TRUE;
            default:
                DialogFragment dialog3 = (DialogFragment) obj;
                // A null dialog is allowed; editing still finishes.
                if (dialog3 != null) {
                    dialog3.dismissAllowingStateLoss();
                }
                retakeFragment.finishEditing();
                return Boolean.TRUE;
        }
    }
}
