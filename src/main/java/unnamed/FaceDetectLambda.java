/*
 * Routes an asynchronous face-detection result, or one home-screen click, to the object held in
 * owner, picking the branch by caseId. For detection, invoke receives a Boolean that is only cast
 * and a StickerState whose index selects either an error message or, when it is 0 and faces were
 * found, the path that copies each face into the shared FaceDetectionState.holder and refreshes
 * that screen's overlay, renderer, editor view or style adapter. Each fragment branch first checks
 * that the fragment still has a view, and most also check that it is the visible page, before
 * touching any UI. Case 8 hands its work to handleDetectResult, and case 9 logs and opens a
 * home-screen feature on the main activity.
 */
package unnamed;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.BaseBundle;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.beautify.widget.OutlineView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.ImpressionEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RefineEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RetakeEditorView;

/**
 * Two-argument callback whose behaviour is fixed at construction: owner is the receiver and caseId
 * picks the branch, so one instance serves a single screen and a single kind of event.
 */
public final class FaceDetectLambda implements Function2 {
    /**
     * Receiver of the callback. Its runtime type must match caseId, for example a FaceEditFragment
     * for 0 or a BooleanRef for 1, because invoke casts it without checking and a mismatch throws
     * ClassCastException.
     */
    public final Object owner;
    /**
     * Branch selector for invoke. Only 0 to 9 have a branch; any other value reaches the default
     * and throws IllegalArgumentException carrying the number.
     */
    public final int caseId;

    /**
     * General constructor: the caller supplies both the receiver and the branch, and the two must
     * agree as described on the fields.
     */
    public FaceDetectLambda(Object owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    /**
     * Convenience constructor for the home-screen click: it fixes caseId at 9 so that invoke
     * treats owner as the MainActivity.
     */
    public FaceDetectLambda(MainActivity mainActivity, MenuItemAdapter menuItemAdapter) {
        this.caseId = 9;
        this.owner = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object unit = Unit.INSTANCE;
        // Holds the renderer's filterManager in case 2 so that the instanceof test further down
        // can use it; it stays null when the renderer is absent.
        Object obj4 = null;
        // Shared loop counter for the face-conversion loops in cases 4, 5, 6 and 7. It is a local
        // that starts at 0 on every call, and each case runs at most one loop with it.
        int i3 = 0;
        switch (this.caseId) {
            case 0:
                ((Boolean) obj).booleanValue();
                StickerState stickerState = (StickerState) obj2;
                FaceEditFragment faceEditFragment = (FaceEditFragment) owner;
                // getView() is null once the fragment's view has been destroyed or before it
                // exists, so a result that arrives late is dropped instead of updating UI that is
                // gone.
                if (faceEditFragment.getView() != null) {
                    faceEditFragment.hideProgress();
                    // The result is stored on the fragment before it is applied, so whatever
                    // applyDetectResult or later code reads from detectResult sees this same
                    // state.
                    faceEditFragment.detectResult = stickerState;
                    faceEditFragment.applyDetectResult(stickerState);
                }
                return unit;
            case 1:
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                // Marks the shared BooleanRef when the second value is null or non-zero. For
                // example (4, 0) leaves it unchanged, while (4, 2) or (4, null) sets it to true.
                // This branch never resets it to false.
                if (num2 == null || num2.intValue() != 0) {
                    ((Ref.BooleanRef) owner).element = true;
                }
                return unit;
            case 2:
                ((Boolean) obj).getClass();
                StickerState stickerState2 = (StickerState) obj2;
                FaceBeautyFragment faceBeautyFragment = (FaceBeautyFragment) owner;
                // No view means the fragment is gone, so neither the loading indicator nor the
                // dialogs are touched.
                if (faceBeautyFragment.getView() != null) {
                    faceBeautyFragment.hideLoading();
                    // The result is acted on only while this fragment is the visible page of its
                    // host activity; otherwise the loading indicator is hidden and nothing else
                    // happens.
                    if (FragmentVisibility.isFragmentVisible(faceBeautyFragment.getHostActivity(), FaceBeautyFragment.class)) {
                        // A null state is treated like code 3, so a missing result shows the same
                        // dialog as an explicit 3.
                        int i4 = stickerState2 != null ? stickerState2.index : 3;
                        // Code 3 shows the dialog with string bv and code 1 the one with bx; every
                        // other outcome falls to the next branch.
                        if (i4 == 3) {
                            String string = faceBeautyFragment.getResources().getString(R.string.bv);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            faceBeautyFragment.showFaceDetectDialog(string);
                        } else if (i4 == 1) {
                            String string2 = faceBeautyFragment.getResources().getString(R.string.bx);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            faceBeautyFragment.showFaceDetectDialog(string2);
                        } else {
                            // Success needs code 0 together with a non-empty points list. Any
                            // other combination, for example code 2, or code 0 with an empty or
                            // null list, shows the dialog with string bw instead.
                            if (i4 != 0 || (stickerState2 != null ? stickerState2.points : null) == null || stickerState2.points.isEmpty()) {
                                String string3 = faceBeautyFragment.getResources().getString(R.string.bw);
                                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                faceBeautyFragment.showFaceDetectDialog(string3);
                            } else {
                                // Analytics are logged once per successful result, before any face
                                // data is copied.
                                AnalyticsEvent2 analyticsEvent2 = AnalyticsEvent2.FaceDetect;
                                String j = Strings.decode("", "");
                                Pair[] pairArr = new Pair[1];
                                String j2 = Strings.decode("", "");
                                String j3 = Strings.decode("", "");
                                Pair pair = new Pair(j2, j3);
                                pairArr[0] = pair;
                                ViewUtils2.logEvent(analyticsEvent2, j, pairArr);
                                // Face list of the result; the non-empty check above guarantees it
                                // holds at least one face here.
                                ArrayList arrayList = stickerState2.points;
                                Bitmap bitmap = faceBeautyFragment.getSourceBitmap();
                                // Faces are written into the shared holder only while the source
                                // bitmap is present and not recycled, because each entry records
                                // the bitmap's height and width.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    Intrinsics.checkNotNull(arrayList);
                                    int size = arrayList.size();
                                    for (int i5 = 0; i5 < size; i5++) {
                                        FaceData faceData = (FaceData) arrayList.get(i5);
                                        FaceDetectionState dataHolder = FaceDetectionState.holder;
                                        // Gets a FaceInfo2 for slot i5 from the holder, fills in
                                        // that face's landmarks, rectangle and the image size, and
                                        // stores it back under the same index. Index i in the
                                        // holder therefore matches face i in the result.
                                        FaceInfo2 faceInfo2 = dataHolder.obtain(i5);
                                        faceInfo2.landmarks = faceData.landmarks;
                                        faceInfo2.rect.set(faceData.rect);
                                        faceInfo2.imageHeight = faceBeautyFragment.getSourceBitmap().getHeight();
                                        faceInfo2.imageWidth = faceBeautyFragment.getSourceBitmap().getWidth();
                                        dataHolder.put(i5, faceInfo2);
                                    }
                                }
                                FaceDetectionState dataHolder2 = FaceDetectionState.holder;
                                // The count comes from the list size, so it is set even when the
                                // loop above was skipped because the bitmap was unusable.
                                dataHolder2.setCount(arrayList != null ? arrayList.size() : 0);
                                // The number of stored faces decides between the multi-face and
                                // single-face layouts below.
                                SparseArray sparseArray = (SparseArray) dataHolder2.faces;
                                int size2 = sparseArray.size();
                                // Starts with the first face selected; the multi-face branch
                                // changes this to -1.
                                faceBeautyFragment.setSelectedIndex(0);
                                // Several faces: one extra PositionParams is added per face beyond
                                // the first, so three faces add two. The outline is then shown,
                                // the toggle hidden and the compare view shown.
                                if (size2 > 1) {
                                    for (int i6 = 0; i6 < size2 - 1; i6++) {
                                        ArrayList arrayList2 = faceBeautyFragment.getFaceControlVars();
                                        if (arrayList2 != null) {
                                            arrayList2.add(new PositionParams());
                                        }
                                    }
                                    OutlineView outlineView = faceBeautyFragment.getOutlineView();
                                    Intrinsics.checkNotNull(outlineView);
                                    // The outline view receives the same SparseArray that the
                                    // holder keeps, so it draws one outline per stored face.
                                    outlineView.setFaceList(sparseArray);
                                    View view = faceBeautyFragment.getOutlineView();
                                    Intrinsics.checkNotNull(view);
                                    view.setVisibility(View.VISIBLE);
                                    faceBeautyFragment.setOutlineActive(true);
                                    // -1 means no face is selected yet while the outline is up;
                                    // code further down maps -1 back to 0 when it needs a face
                                    // index.
                                    faceBeautyFragment.setSelectedIndex(-1);
                                    View view2 = faceBeautyFragment.getToggleButton();
                                    if (view2 != null) {
                                        view2.setVisibility(View.GONE);
                                    }
                                    View view3 = faceBeautyFragment.getCompareView();
                                    if (view3 != null) {
                                        view3.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // One face: outline and compare view are hidden and the toggle
                                    // button is shown.
                                    View view4 = faceBeautyFragment.getOutlineView();
                                    Intrinsics.checkNotNull(view4);
                                    view4.setVisibility(View.GONE);
                                    faceBeautyFragment.setOutlineActive(false);
                                    View view5 = faceBeautyFragment.getCompareView();
                                    Intrinsics.checkNotNull(view5);
                                    view5.setVisibility(View.GONE);
                                    View view6 = faceBeautyFragment.getToggleButton();
                                    if (view6 != null) {
                                        view6.setVisibility(View.VISIBLE);
                                    }
                                    ArrayList arrayList3 = faceBeautyFragment.getFaceControlVars();
                                    Intrinsics.checkNotNull(arrayList3);
                                    // Trims the control list to its first entry. For a size of 4,
                                    // subList(1, 4).clear() removes indices 1 to 3 and keeps index
                                    // 0, the only parameter set that a single face uses.
                                    if (arrayList3.size() > 1) {
                                        ArrayList arrayList4 = faceBeautyFragment.getFaceControlVars();
                                        Intrinsics.checkNotNull(arrayList4);
                                        ArrayList arrayList5 = faceBeautyFragment.getFaceControlVars();
                                        Intrinsics.checkNotNull(arrayList5);
                                        arrayList4.subList(1, arrayList5.size()).clear();
                                    }
                                    ArrayList arrayList6 = faceBeautyFragment.getFaceControlVars();
                                    Intrinsics.checkNotNull(arrayList6);
                                    // The seek bars are refreshed from the first face's parameters
                                    // and the face at the current selection is reported, which is
                                    // 0 on this path.
                                    faceBeautyFragment.updateSeekBars((PositionParams) arrayList6.get(0), true);
                                    faceBeautyFragment.onFaceSelected(faceBeautyFragment.getSelectedIndex());
                                }
                                // Renderer updates run only when the beauty view exists; without
                                // it the parameters are not pushed and no render is requested.
                                FaceParamsView faceParamsView = faceBeautyFragment.getBeautyView();
                                if (faceParamsView != null) {
                                    // Passes the current per-face parameter list to the view, so
                                    // it sees the entries added or trimmed above.
                                    faceParamsView.setFaceParamsChange(faceBeautyFragment.getFaceControlVars());
                                    FilterRenderer filterRenderer = faceBeautyFragment.getRenderer();
                                    if (filterRenderer != null) {
                                        float[] fArr = stickerState2.values;
                                        // Queues a DispatchTask on the renderer carrying the face
                                        // count, the constant 5 and the state's values array, so
                                        // the work runs wherever the renderer runs its queued
                                        // events.
                                        filterRenderer.queueEvent(new DispatchTask(filterRenderer, size2, 5, fArr));
                                    }
                                    FaceOverlayController faceOverlayController = faceBeautyFragment.getBeautyView();
                                    Intrinsics.checkNotNull(faceOverlayController);
                                    // Asks the beauty view to draw again after the new parameters
                                    // and queued task.
                                    faceOverlayController.requestRender();
                                    FilterRenderer filterRenderer2 = faceBeautyFragment.getRenderer();
                                    if (filterRenderer2 != null) {
                                        obj4 = filterRenderer2.filterManager;
                                    }
                                    // Face parameters are applied only when the filter manager is
                                    // a FaceEffect whose filter at slot 3 exists and is enabled.
                                    if (obj4 instanceof FaceEffect) {
                                        FaceEffect faceEffect = (FaceEffect) obj4;
                                        int i7 = faceBeautyFragment.getSelectedIndex();
                                        // The -1 left by the multi-face layout is mapped to 0, so
                                        // the range check below tests the first face.
                                        if (i7 == -1) {
                                            i7 = 0;
                                        }
                                        if (faceEffect.getFilter(3) != null) {
                                            BeautyEffectFilter beautyEffectFilter = (BeautyEffectFilter) faceEffect.getFilter(3);
                                            if (beautyEffectFilter.enabled) {
                                                List list = beautyEffectFilter.faces;
                                                // The selected index must fall inside the filter's
                                                // face list. For example, with index 0 and a list of
                                                // one face, 1 > 0 holds and the parameters are
                                                // applied; with an empty or null list nothing is
                                                // applied.
                                                if (list != null && list.size() > i7 && i7 >= 0) {
                                                    beautyEffectFilter.applyFaceParams();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Runs after both the bw dialog and the success path, but not after
                            // codes 1 and 3, and re-enables touch on the beauty view.
                            ImageGLView imageGLView = faceBeautyFragment.getBeautyView();
                            if (imageGLView != null) {
                                imageGLView.setForbiddenTouch(false);
                            }
                        }
                    }
                }
                return unit;
            case 3:
                ((Boolean) obj).getClass();
                StickerState stickerState3 = (StickerState) obj2;
                RetouchPageFragment retouchPageFragment = (RetouchPageFragment) owner;
                // The result is used only while the fragment has a view, is added and is the
                // visible page.
                if (retouchPageFragment.getView() != null && retouchPageFragment.isAdded() && retouchPageFragment.isAdded() && FragmentVisibility.isFragmentVisible(retouchPageFragment.getHostActivity(), RetouchPageFragment.class)) {
                    // A null state is treated as code 3.
                    int i8 = stickerState3 != null ? stickerState3.index : 3;
                    String str4 = RetouchPageFragment.TAG;
                    // A non-zero code is a failure. Codes 1 and 3 are handled identically, and
                    // other non-zero codes such as 2 or 4 change nothing.
                    if (i8 != 0) {
                        if (i8 == 1) {
                            // Logs at priority 5, then clears the shared face data, drops the
                            // pending layers and marks detection as finished.
                            Logger2.log(5, str4, Strings.decode("", ""));
                            FaceDetectionState.holder.clear();
                            retouchPageFragment.pendingLayers = null;
                            retouchPageFragment.detecting = false;
                            // While the fragment is exiting no hint is shown. Otherwise the hint
                            // is skipped only when the current tool is 6, 8, 9, 10 or 11.
                            if (!retouchPageFragment.exiting) {
                                int i9 = retouchPageFragment.currentTool;
                                if (i9 != 6 && i9 != 8 && i9 != 9 && i9 != 10 && i9 != 11) {
                                    Logger2.log(3, str4, Strings.decode("", ""));
                                    retouchPageFragment.showNoFaceHint();
                                }
                            }
                        } else if (i8 == 3) {
                            // Same handling as code 1: priority-5 log, cleared faces, dropped
                            // pending layers and detecting set to false.
                            Logger2.log(5, str4, Strings.decode("", ""));
                            FaceDetectionState.holder.clear();
                            retouchPageFragment.pendingLayers = null;
                            retouchPageFragment.detecting = false;
                            if (!retouchPageFragment.exiting) {
                                int i10 = retouchPageFragment.currentTool;
                                if (i10 != 6 && i10 != 8 && i10 != 9 && i10 != 10 && i10 != 11) {
                                    Logger2.log(3, str4, Strings.decode("", ""));
                                    retouchPageFragment.showNoFaceHint();
                                }
                            }
                        }
                    } else if ((stickerState3 != null ? stickerState3.points : null) == null || stickerState3.points.isEmpty()) {
                        // Code 0 without faces only logs and clears the shared face data;
                        // pendingLayers and detecting are left as they were.
                        Logger2.log(5, str4, Strings.decode("", ""));
                        FaceDetectionState.holder.clear();
                    } else {
                        // With faces present, the rest of the work runs in FaceDetectCoroutine,
                        // launched in the scope of the fragment's view lifecycle owner so that it
                        // is tied to that view's lifetime.
                        LifecycleOwner viewLifecycleOwner = retouchPageFragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                        Strings.launch(MiscUtils.getLifecycleScope(viewLifecycleOwner), null, null, new FaceDetectCoroutine(retouchPageFragment, stickerState3, null), 3);
                    }
                }
                return unit;
            case 4:
                ((Boolean) obj).getClass();
                StickerState stickerState4 = (StickerState) obj2;
                // Facelift screen. It follows the same code-to-message table as cases 5 to 8, but
                // a null state defaults to code 1 here instead of 3.
                FaceliftFragment faceliftFragment = (FaceliftFragment) owner;
                ConfigMarker[] propertyArr = FaceliftFragment.delegates;
                if (faceliftFragment.getView() != null) {
                    // The loading indicator is hidden as soon as the view exists, before the
                    // visibility check.
                    faceliftFragment.hideLoading();
                    // The bitmap is read once up front; success requires it to be non-null.
                    Bitmap bitmap2 = faceliftFragment.sourceBitmap;
                    if (FragmentVisibility.isFragmentVisible(faceliftFragment.getHostActivity(), FaceliftFragment.class)) {
                        // With a null state the code becomes 1, so the user sees the bx message.
                        int i11 = stickerState4 != null ? stickerState4.index : 1;
                        // Code 3 shows bu, codes 1 and 2 show bx and code 4 shows is. Code 0
                        // continues only if a bitmap exists; code 0 without a bitmap, or any other
                        // code, does nothing.
                        if (i11 == 3) {
                            String string4 = faceliftFragment.getResources().getString(R.string.bu);
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                            faceliftFragment.showDetectFailure(string4);
                        } else if (i11 == 1 || i11 == 2) {
                            String string5 = faceliftFragment.getResources().getString(R.string.bx);
                            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                            faceliftFragment.showDetectFailure(string5);
                        } else if (i11 == 4) {
                            String string6 = faceliftFragment.getResources().getString(R.string.is);
                            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                            faceliftFragment.showDetectFailure(string6);
                        } else if (i11 == 0 && bitmap2 != null) {
                            ArrayList arrayList7;
                            ArrayList facePoints4;
                            // Builds a filtered copy of the faces. For example, a 150 by 80 face
                            // has a shorter side of 80 and is dropped, while a 120 by 200 face
                            // keeps 120 and stays.
                            if (stickerState4 != null && (facePoints4 = stickerState4.points) != null) {
                                arrayList7 = new ArrayList();
                                int sizeAll4 = facePoints4.size();
                                for (int k = 0; k < sizeAll4; k++) {
                                    Object item4 = facePoints4.get(k);
                                    FaceData candidate4 = (FaceData) item4;
                                    int width4 = candidate4.rect.width();
                                    int height4 = candidate4.rect.height();
                                    // keep only faces whose shorter side is at least 100 px
                                    if (width4 > height4) {
                                        width4 = height4;
                                    }
                                    if (width4 >= 100) {
                                        arrayList7.add(item4);
                                    }
                                }
                            } else {
                                // A null state or a null face list gives a null list, which the
                                // check below sends to the no-face dialog just like an empty one.
                                arrayList7 = null;
                            }
                            // At least one face passed the size filter, so the faces are stored
                            // and the screen is prepared for editing.
                            if (arrayList7 != null && !arrayList7.isEmpty()) {
                                int size3 = arrayList7.size();
                                FaceDetectionState dataHolder3 = FaceDetectionState.holder;
                                // The holder is cleared first so that faces from an earlier result
                                // cannot stay at indices beyond the new count.
                                dataHolder3.clear();
                                for (int i12 = 0; i12 < size3; i12++) {
                                    FaceData faceData2 = (FaceData) arrayList7.get(i12);
                                    FaceDetectionState dataHolder4 = FaceDetectionState.holder;
                                    FaceInfo2 faceInfo22 = dataHolder4.obtain(i12);
                                    faceInfo22.landmarks = faceData2.landmarks;
                                    faceInfo22.rect.set(faceData2.rect);
                                    faceInfo22.imageHeight = bitmap2.getHeight();
                                    faceInfo22.imageWidth = bitmap2.getWidth();
                                    dataHolder4.put(i12, faceInfo22);
                                }
                                // Count, local face total and selected face are set together, so
                                // index 0 is valid whenever this path is reached.
                                FaceDetectionState.holder.setCount(size3);
                                faceliftFragment.faceCount = size3;
                                faceliftFragment.selectedFace = 0;
                                // Makes sure every face index has a FaceIntensity record and keeps
                                // any record that already exists. For example, records {0} and
                                // three faces adds records for 1 and 2 only. Records at higher
                                // indices are not removed.
                                while (i3 < size3) {
                                    LinkedHashMap linkedHashMap = faceliftFragment.faceRecords;
                                    Integer valueOf = Integer.valueOf(i3);
                                    if (linkedHashMap.get(valueOf) == null) {
                                        faceliftFragment.faceRecords.put(valueOf, new FaceIntensity());
                                    }
                                    i3++;
                                }
                                GpuFilterRenderer renderer = faceliftFragment.getRenderer();
                                int i13 = faceliftFragment.selectedFace;
                                BeautyEffectFilter beautyEffectFilter2 = renderer.filter;
                                // Face parameters are applied only when the renderer's filter
                                // exists, is initialized and holds the selected face index.
                                if (beautyEffectFilter2 != null && beautyEffectFilter2.isInitialized()) {
                                    List list2 = beautyEffectFilter2.faces;
                                    if (list2 != null && list2.size() > i13 && i13 >= 0) {
                                        beautyEffectFilter2.applyFaceParams();
                                    }
                                }
                                // Both layouts hide the outline, mark it not shown, update the
                                // compare state and hide the compare view. With more than one face
                                // the outline view is also handed the face list and flagged to
                                // adjust, ready to be shown later.
                                if (faceliftFragment.faceCount > 1) {
                                    SparseArray sparseArray2 = (SparseArray) FaceDetectionState.holder.faces;
                                    OutlineView outlineView2 = faceliftFragment.outlineView;
                                    if (outlineView2 != null) {
                                        outlineView2.setFaceList(sparseArray2);
                                    }
                                    OutlineView outlineView3 = faceliftFragment.outlineView;
                                    if (outlineView3 != null) {
                                        outlineView3.setNeedAdjust(true);
                                    }
                                    View view7 = faceliftFragment.outlineView;
                                    if (view7 != null) {
                                        view7.setVisibility(View.GONE);
                                    }
                                    faceliftFragment.outlineShown = false;
                                    faceliftFragment.updateCompare(true);
                                    View view8 = faceliftFragment.compareView;
                                    ViewUtils.setVisible(view8, false);
                                } else {
                                    View view9 = faceliftFragment.outlineView;
                                    if (view9 != null) {
                                        view9.setVisibility(View.GONE);
                                    }
                                    faceliftFragment.outlineShown = false;
                                    faceliftFragment.updateCompare(true);
                                    View view10 = faceliftFragment.compareView;
                                    ViewUtils.setVisible(view10, false);
                                }
                                // The panel and slider are refreshed before facesReady is set, so
                                // the flag only turns true after the UI reflects the new faces.
                                faceliftFragment.refreshPanel();
                                faceliftFragment.refreshSlider();
                                faceliftFragment.facesReady = true;
                                kotlinx.coroutines.CoroutineScope lifecycleScope = MiscUtils.getLifecycleScope(faceliftFragment);
                                Dispatchers dispatcher = Dispatchers.INSTANCE;
                                // Starts FaceDetectTask on the Default dispatcher in the
                                // fragment's lifecycle scope with the filtered faces and the
                                // bitmap, keeping that work off the main thread.
                                Strings.launch(lifecycleScope, Dispatchers.getDefault(), null, new FaceDetectTask(arrayList7, faceliftFragment, bitmap2, null), 2);
                                AnalyticsEvent2 analyticsEvent22 = AnalyticsEvent2.FaceDetect;
                                String j4 = Strings.decode("", "");
                                Pair[] pairArr2 = new Pair[1];
                                String j5 = Strings.decode("", "");
                                String j6 = Strings.decode("", "");
                                Pair pair2 = new Pair(j5, j6);
                                pairArr2[0] = pair2;
                                ViewUtils2.logEvent(analyticsEvent22, j4, pairArr2);
                            } else {
                                // No face large enough: the faces are reset, analytics are logged
                                // and a blocking dialog is shown.
                                faceliftFragment.resetFaces();
                                AnalyticsEvent2 analyticsEvent23 = AnalyticsEvent2.FaceDetect;
                                String j7 = Strings.decode("", "");
                                Pair[] pairArr3 = new Pair[1];
                                String j8 = Strings.decode("", "");
                                String j9 = Strings.decode("", "");
                                Pair pair3 = new Pair(j8, j9);
                                pairArr3[0] = pair3;
                                ViewUtils2.logEvent(analyticsEvent23, j7, pairArr3);
                                ConfirmDialog confirmDialog = faceliftFragment.noFaceDialog;
                                // An old dialog that is still showing and not already being
                                // removed is dismissed first, so two copies never stack;
                                // dismissAllowingStateLoss also works after the state has been
                                // saved.
                                if (confirmDialog != null && confirmDialog.getDialog() != null) {
                                    Dialog dialog = confirmDialog.getDialog();
                                    Intrinsics.checkNotNull(dialog);
                                    if (dialog.isShowing() && !confirmDialog.isRemoving()) {
                                        String j10 = StringHelpers.buildMessage("", "", confirmDialog.getTag(), new StringBuilder());
                                        Logger2.debug(FaceliftFragment.TAG, j10);
                                        confirmDialog.dismissAllowingStateLoss();
                                    }
                                }
                                // The new dialog is kept in noFaceDialog so that the next result
                                // can dismiss it. It cannot be cancelled or closed, so the
                                // positive button handled by FragmentActionHandler with argument 1
                                // is the way out.
                                ConfirmDialog confirmDialog2 = new ConfirmDialog();
                                faceliftFragment.noFaceDialog = confirmDialog2;
                                confirmDialog2.title = faceliftFragment.getResources().getString(R.string.je);
                                confirmDialog2.setCancelable(false);
                                confirmDialog2.iconRes = R.drawable.sj;
                                confirmDialog2.layoutType = 1;
                                confirmDialog2.closable = false;
                                String string7 = faceliftFragment.getResources().getString(R.string.wy);
                                FragmentActionHandler fragmentActionHandler = new FragmentActionHandler(faceliftFragment, 1);
                                confirmDialog2.positiveText = string7;
                                confirmDialog2.positiveListener = fragmentActionHandler;
                                ConfirmDialog confirmDialog3 = faceliftFragment.noFaceDialog;
                                Intrinsics.checkNotNull(confirmDialog3);
                                FragmentManager childFragmentManager = faceliftFragment.getChildFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                                // Shown through the child fragment manager, which ties the dialog
                                // to this fragment instead of to the activity.
                                confirmDialog3.show(childFragmentManager);
                            }
                        }
                    } else {
                        // The fragment is no longer the visible page, so this facelift page is
                        // opened through openPage instead of applying the result.
                        faceliftFragment.openPage(FaceliftFragment.class);
                    }
                }
                return unit;
            case 5:
                ((Boolean) obj).getClass();
                StickerState stickerState5 = (StickerState) obj2;
                // Impression screen: same code table as case 4, a null state defaults to 3, and
                // failures call showFaceDetectError.
                ImpressionFragment impressionFragment = (ImpressionFragment) owner;
                if (impressionFragment.getView() != null) {
                    impressionFragment.hideLoading();
                    Bitmap bitmap3 = impressionFragment.sourceBitmap;
                    if (FragmentVisibility.isFragmentVisible(impressionFragment.host, ImpressionFragment.class)) {
                        int i14 = stickerState5 != null ? stickerState5.index : 3;
                        if (i14 == 3) {
                            String string8 = impressionFragment.getResources().getString(R.string.bu);
                            Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                            impressionFragment.showFaceDetectError(string8);
                        } else if (i14 == 1 || i14 == 2) {
                            String string9 = impressionFragment.getResources().getString(R.string.bx);
                            Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                            impressionFragment.showFaceDetectError(string9);
                        } else if (i14 == 4) {
                            String string10 = impressionFragment.getResources().getString(R.string.is);
                            Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                            impressionFragment.showFaceDetectError(string10);
                        } else if (i14 == 0 && bitmap3 != null) {
                            // A successful result without a face list skips the face and style
                            // setup but still logs analytics further down.
                            ArrayList points5 = stickerState5 != null ? stickerState5.points : null;
                            if (points5 != null) {
                                ImpressionEditorView impressionEditorView = impressionFragment.editorView;
                                if (impressionEditorView != null) {
                                    // Each face becomes a FaceItem built from the face, the bitmap
                                    // size and the factor 1.2, and the whole list replaces the
                                    // editor view's faces.
                                    ArrayList arrayList8 = new ArrayList(CollectionsKt.collectionSizeOrDefault(points5, 10));
                                    int size4 = points5.size();
                                    while (i3 < size4) {
                                        arrayList8.add(FaceItem.fromFace((FaceData) points5.get(i3), bitmap3.getWidth(), bitmap3.getHeight(), 1.2f));
                                        i3++;
                                    }
                                    impressionEditorView.setFaceList(arrayList8);
                                }
                                // If the arguments carry an item id, the matching adapter item is
                                // selected once faces are known.
                                BaseBundle arguments = impressionFragment.getArguments();
                                if (arguments != null) {
                                    String itemId5 = arguments.getString(Strings.decode("", ""));
                                    if (itemId5 != null) {
                                        Integer position5 = null;
                                        BaseAdapter2 baseAdapter2 = impressionFragment.faceAdapter;
                                        if (baseAdapter2 != null) {
                                            List items5 = baseAdapter2.getItems();
                                            if (items5 != null) {
                                                // position of the item whose id matches, or -1
                                                Iterator iterator5 = items5.iterator();
                                                int index5 = 0;
                                                while (true) {
                                                    if (!iterator5.hasNext()) {
                                                        index5 = -1;
                                                        break;
                                                    }
                                                    if (Intrinsics.areEqual(((FaceDataItem) iterator5.next()).id, itemId5)) {
                                                        break;
                                                    }
                                                    index5++;
                                                }
                                                // Position of the matching id, for example 1 for id
                                                // b in the items a, b, c. -1 or a missing adapter
                                                // leaves the selection unchanged.
                                                position5 = index5;
                                            }
                                        }
                                        if (position5 != null && position5.intValue() != -1) {
                                            impressionFragment.loadFaceImage(position5);
                                        }
                                    }
                                }
                            }
                            // Logged for every code-0 result that has a bitmap, whether or not a
                            // face list was present.
                            AnalyticsEvent2 analyticsEvent24 = AnalyticsEvent2.FaceDetect;
                            String j11 = Strings.decode("", "");
                            Pair[] pairArr4 = new Pair[1];
                            String j12 = Strings.decode("", "");
                            String j13 = Strings.decode("", "");
                            Pair pair4 = new Pair(j12, j13);
                            pairArr4[0] = pair4;
                            ViewUtils2.logEvent(analyticsEvent24, j11, pairArr4);
                        }
                    } else {
                        // The fragment is not the visible page, so openPage(null) runs instead of
                        // applying the result.
                        impressionFragment.openPage(null);
                    }
                }
                return unit;
            case 6:
                ((Boolean) obj).getClass();
                StickerState stickerState6 = (StickerState) obj2;
                // Refine screen: every failure, including code 0 without a bitmap and any unlisted
                // code, is reported through startFaceDetect with a message.
                FaceRefineFragment faceRefineFragment = (FaceRefineFragment) owner;
                if (faceRefineFragment.getView() != null) {
                    faceRefineFragment.hideLoading();
                    Bitmap bitmap4 = faceRefineFragment.sourceBitmap;
                    if (FragmentVisibility.isFragmentVisible(faceRefineFragment.getHostActivity(), FaceRefineFragment.class)) {
                        int i15 = stickerState6 != null ? stickerState6.index : 3;
                        if (i15 == 3) {
                            String string11 = faceRefineFragment.getResources().getString(R.string.bu);
                            Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                            faceRefineFragment.startFaceDetect(string11);
                        } else if (i15 == 1 || i15 == 2) {
                            String string12 = faceRefineFragment.getResources().getString(R.string.bx);
                            Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                            faceRefineFragment.startFaceDetect(string12);
                        } else if (i15 == 4) {
                            String string13 = faceRefineFragment.getResources().getString(R.string.is);
                            Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                            faceRefineFragment.startFaceDetect(string13);
                        } else if (i15 != 0 || bitmap4 == null) {
                            String string14 = faceRefineFragment.getResources().getString(R.string.bu);
                            Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                            faceRefineFragment.startFaceDetect(string14);
                        } else {
                            if ((stickerState6 != null ? stickerState6.points : null) != null) {
                                ArrayList arrayList9 = stickerState6.points;
                                ArrayList arrayList10 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList9, 10));
                                int size5 = arrayList9.size();
                                while (i3 < size5) {
                                    // Same conversion as the impression screen, but with the
                                    // factor 1.4; the result replaces the refine view's face list,
                                    // which must exist because of the null check.
                                    arrayList10.add(FaceItem.fromFace((FaceData) arrayList9.get(i3), bitmap4.getWidth(), bitmap4.getHeight(), 1.4f));
                                    i3++;
                                }
                                RefineEditorView refineEditorView = faceRefineFragment.refineView;
                                Intrinsics.checkNotNull(refineEditorView);
                                refineEditorView.setFaceList(arrayList10);
                                // Collects each face's crop rectangle for the overlap test below.
                                ArrayList arrayList11 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList10, 10));
                                int size6 = arrayList10.size();
                                for (int i16 = 0; i16 < size6; i16++) {
                                    arrayList11.add(((FaceItem) arrayList10.get(i16)).cropRect);
                                }
                                // true when any two face areas overlap
                                boolean z = false;
                                // Compares each pair (i, j) with j > i once and stops at the first
                                // hit. For example, crops (0,0,100,100) and (50,50,150,150)
                                // intersect, so the flag is true; with one face or none it stays
                                // false.
                                if (arrayList11.size() > 1) {
                                    int size7 = arrayList11.size();
                                    int i17 = 0;
                                    while (true) {
                                        if (i17 >= size7) {
                                            break;
                                        }
                                        int i18 = i17 + 1;
                                        int size8 = arrayList11.size();
                                        for (int i19 = i18; i19 < size8; i19++) {
                                            RectF rectF = (RectF) arrayList11.get(i19);
                                            if (((RectF) arrayList11.get(i17)).intersects(rectF.left, rectF.top, rectF.right, rectF.bottom)) {
                                                z = true;
                                                break;
                                            }
                                        }
                                        if (z) {
                                            break;
                                        }
                                        i17 = i18;
                                    }
                                }
                                // Stores the overlap result on the fragment for its later use.
                                faceRefineFragment.facesOverlap = z;
                                BaseBundle arguments2 = faceRefineFragment.getArguments();
                                if (arguments2 != null) {
                                    // An item id from the arguments is looked up in the adapter; a
                                    // match at position p calls applyStyle(p), while no match or
                                    // no adapter changes nothing.
                                    String itemId6 = arguments2.getString(Strings.decode("", ""));
                                    if (itemId6 != null) {
                                        Integer position6 = null;
                                        BaseAdapter2 baseAdapter22 = faceRefineFragment.adapter;
                                        if (baseAdapter22 != null) {
                                            List items6 = baseAdapter22.getItems();
                                            if (items6 != null) {
                                                Iterator iterator6 = items6.iterator();
                                                int index6 = 0;
                                                while (true) {
                                                    if (!iterator6.hasNext()) {
                                                        index6 = -1;
                                                        break;
                                                    }
                                                    if (Intrinsics.areEqual(((FaceEditItem) iterator6.next()).id, itemId6)) {
                                                        break;
                                                    }
                                                    index6++;
                                                }
                                                position6 = index6;
                                            }
                                        }
                                        if (position6 != null && position6.intValue() != -1) {
                                            faceRefineFragment.applyStyle(position6);
                                        }
                                    }
                                }
                            }
                            AnalyticsEvent2 analyticsEvent25 = AnalyticsEvent2.FaceDetect;
                            String j14 = Strings.decode("", "");
                            Pair[] pairArr5 = new Pair[1];
                            String j15 = Strings.decode("", "");
                            String j16 = Strings.decode("", "");
                            Pair pair5 = new Pair(j15, j16);
                            pairArr5[0] = pair5;
                            ViewUtils2.logEvent(analyticsEvent25, j14, pairArr5);
                        }
                    } else {
                        // The fragment is not the visible page, so the editor is closed instead of
                        // applying the result.
                        faceRefineFragment.closeEditor();
                    }
                }
                return unit;
            case 7:
                ((Boolean) obj).getClass();
                StickerState stickerState7 = (StickerState) obj2;
                // Retake screen: same code table, a null state defaults to 3 and failures go to
                // showFaceDetectDialog.
                RetakeFragment retakeFragment = (RetakeFragment) owner;
                if (retakeFragment.getView() != null) {
                    retakeFragment.hideLoading();
                    Bitmap bitmap5 = retakeFragment.sourceBitmap;
                    if (FragmentVisibility.isFragmentVisible(retakeFragment.host, RetakeFragment.class)) {
                        int i20 = stickerState7 != null ? stickerState7.index : 3;
                        if (i20 == 3) {
                            String string15 = retakeFragment.getResources().getString(R.string.bu);
                            Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                            retakeFragment.showFaceDetectDialog(string15);
                        } else if (i20 == 1 || i20 == 2) {
                            String string16 = retakeFragment.getResources().getString(R.string.bx);
                            Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
                            retakeFragment.showFaceDetectDialog(string16);
                        } else if (i20 == 4) {
                            String string17 = retakeFragment.getResources().getString(R.string.is);
                            Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
                            retakeFragment.showFaceDetectDialog(string17);
                        } else if (i20 == 0 && bitmap5 != null) {
                            ArrayList points7 = stickerState7 != null ? stickerState7.points : null;
                            if (points7 != null) {
                                RetakeEditorView retakeEditorView = retakeFragment.retakeView;
                                if (retakeEditorView != null) {
                                    ArrayList arrayList12 = new ArrayList(CollectionsKt.collectionSizeOrDefault(points7, 10));
                                    int size9 = points7.size();
                                    while (i3 < size9) {
                                        FaceData faceData3 = (FaceData) points7.get(i3);
                                        int width = bitmap5.getWidth();
                                        int height = bitmap5.getHeight();
                                        Intrinsics.checkNotNullParameter(faceData3, "myFaceData");
                                        // Builds each FaceItem directly instead of through
                                        // fromFace. rectF2 is the face, rectF3 the image bounds
                                        // and rectF4 the face shifted by the image origin. Because
                                        // the origin is (0,0), a face (10,20,110,140) in an 800 by
                                        // 600 image keeps the same coordinates in rectF4.
                                        RectF rectF2 = new RectF(faceData3.rect);
                                        RectF rectF3 = new RectF(0.0f, 0.0f, width, height);
                                        RectF rectF4 = new RectF(rectF2);
                                        float f = rectF3.left;
                                        float f2 = rectF3.top;
                                        rectF4.offset(-f, -f2);
                                        Rect rect = new Rect();
                                        // roundOut turns the bounds into integer edges; for bounds
                                        // made from whole pixel sizes, such as 0,0,800,600, the
                                        // values stay the same.
                                        rectF3.roundOut(rect);
                                        rectF3.set(rect);
                                        arrayList12.add(new FaceItem(rectF3, rectF4, rectF2, faceData3));
                                        i3++;
                                    }
                                    retakeEditorView.setFaceList(arrayList12);
                                }
                                // The style lookup runs only while the fragment's context is still
                                // alive.
                                if (ContextUtils.isAlive(retakeFragment.getContext())) {
                                    BaseBundle arguments3 = retakeFragment.getArguments();
                                    if (arguments3 != null) {
                                        String string18 = arguments3.getString(Strings.decode("", ""));
                                        if (string18 != null) {
                                            BaseAdapter2 baseAdapter23 = retakeFragment.faceAdapter;
                                            List items7;
                                            Integer position7;
                                            if (baseAdapter23 != null && (items7 = baseAdapter23.getItems()) != null) {
                                                Iterator iterator7 = items7.iterator();
                                                int index7 = 0;
                                                while (true) {
                                                    if (!iterator7.hasNext()) {
                                                        index7 = -1;
                                                        break;
                                                    }
                                                    if (Intrinsics.areEqual(((FaceDataItem) iterator7.next()).id, string18)) {
                                                        break;
                                                    }
                                                    index7++;
                                                }
                                                // Index of the item whose id matches the argument,
                                                // or -1 when none does; it is null when there is no
                                                // adapter or no item list.
                                                position7 = index7;
                                            } else {
                                                position7 = null;
                                            }
                                            FaceDataItem faceDataItem = null;
                                            BaseAdapter2 baseAdapter24 = retakeFragment.faceAdapter;
                                            if (baseAdapter24 != null) {
                                                List items7b = baseAdapter24.getItems();
                                                if (items7b != null) {
                                                    // getOrNull returns null for -1 or any index past
                                                    // the end, so a missing match yields no item instead
                                                    // of throwing.
                                                    faceDataItem = (FaceDataItem) CollectionsKt.getOrNull(items7b, position7 != null ? position7.intValue() : -1);
                                                }
                                            }
                                            // A style is applied only when both a valid position
                                            // and its item were found.
                                            if (position7 != null && position7.intValue() != -1 && faceDataItem != null) {
                                                retakeFragment.onStyleSelected(position7, faceDataItem);
                                            }
                                        }
                                    }
                                }
                            }
                            // Logged for every code-0 result that has a bitmap, whether or not
                            // faces were set.
                            AnalyticsEvent2 analyticsEvent26 = AnalyticsEvent2.FaceDetect;
                            String j17 = Strings.decode("", "");
                            Pair[] pairArr6 = new Pair[1];
                            String j18 = Strings.decode("", "");
                            String j19 = Strings.decode("", "");
                            Pair pair6 = new Pair(j18, j19);
                            pairArr6[0] = pair6;
                            ViewUtils2.logEvent(analyticsEvent26, j17, pairArr6);
                        }
                    } else {
                        // The fragment is not the visible page, so openPage(null) runs instead of
                        // applying the result.
                        retakeFragment.openPage(null);
                    }
                }
                return unit;
            case 8:
                // The second facelift screen's result goes to handleDetectResult, which also
                // returns Unit.
                return handleDetectResult(obj, obj2);
            case 9:
                HomeItem homeItem = (HomeItem) obj;
                // The second argument is the clicked position; it appears only in the debug log.
                int intValue = ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(homeItem, "item");
                String sb3 = StringHelpers.appendNumber("", "", new StringBuilder(), intValue);
                Logger2.debug(MainActivity.TAG, sb3);
                String j21 = Strings.decode("", "");
                String str7 = homeItem.label;
                // The click label is a fixed prefix joined to the item's label, and is passed to
                // trackClick.
                String str8 = j21 + str7;
                MainActivity mainActivity = (MainActivity) owner;
                mainActivity.trackClick(str8);
                AppPrefs.INSTANCE.getClass();
                // Writes a true flag through the activity's preference editor.
                StringHelpers.putFlag("", "", AppPrefs.getPrefs(mainActivity).edit(), true);
                ViewUtils2.logEventParam(AnalyticsEvent2.Click_HomePage_Flow, str7);
                // Removes an extra from the launching intent so that a later read of the intent
                // does not find it again.
                mainActivity.getIntent().removeExtra(Strings.decode("", ""));
                // Opens the feature for the item's type, passing its label and null as the last
                // argument.
                mainActivity.openFeature(homeItem.type, str7, null);
                return unit;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 10: kotlinx.coroutines flow SafeCollector context check; kind 11 and default: kotlin.text rangesDelimitedBy matchers)
            /*
            case 10:
                int intValue2 = ((Integer) obj).intValue();
                ks element = (ks) obj2;
                ls key = element.getKey();
                ks current = ((VF0) this.owner).e.u(key);
                if (key == fE.i) {
                    xa0 expectedJob = (xa0) current;
                    xa0 emittingJob = (xa0) element;
                    // walk up the parent chain until the expected job or a non-scope job is reached
                    while (emittingJob != null) {
                        if (emittingJob == expectedJob || !(emittingJob instanceof iH0)) {
                            obj4 = emittingJob;
                            break;
                        }
                        iH0 scopeJob = (iH0) emittingJob;
                        El parentHandle = (El) Na0.b.get(scopeJob);
                        if (parentHandle != null) {
                            emittingJob = parentHandle.getParent();
                            continue;
                        }
                        emittingJob = null;
                    }
                    if (obj4 != expectedJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + obj4 + ", expected child of " + expectedJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    if (expectedJob != null) {
                        intValue2++;
                    }
                } else if (element != current) {
                    intValue2 = Integer.MIN_VALUE;
                } else {
                    intValue2++;
                }
                return Integer.valueOf(intValue2);
            case 11:
                CharSequence charSequence = (CharSequence) obj;
                int intValue3 = ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(charSequence, "$this$DelimitedRangesSequence");
                int d0 = hP0.indexOfAny(charSequence, (char[]) this.owner, intValue3, false);
                if (d0 >= 0) {
                    return new Pair(Integer.valueOf(d0), 1);
                }
                return null;
            default:
                CharSequence charSequence2 = (CharSequence) obj;
                int intValue4 = ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(charSequence2, "$this$DelimitedRangesSequence");
                List list3 = (List) this.owner;
                // first delimiter found at or after the start index, as (index, delimiter)
                Pair match;
                if (list3.size() == 1) {
                    int size10 = list3.size();
                    if (size10 == 0) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    if (size10 != 1) {
                        throw new IllegalArgumentException("List has more than one element.");
                    }
                    String str9 = (String) list3.get(0);
                    int c0 = hP0.c0(charSequence2, str9, intValue4, false, 4);
                    if (c0 >= 0) {
                        match = new Pair(Integer.valueOf(c0), str9);
                    } else {
                        match = null;
                    }
                } else {
                    if (intValue4 >= 0) {
                        i3 = intValue4;
                    }
                    D80 progression = new F80(i3, charSequence2.length(), 1);
                    boolean z2 = charSequence2 instanceof String;
                    int i21 = progression.c;
                    int i22 = progression.b;
                    match = null;
                    if (z2) {
                        if ((i21 > 0 && i3 <= i22) || (i21 < 0 && i22 <= i3)) {
                            while (true) {
                                Iterator it = list3.iterator();
                                Object candidate;
                                while (true) {
                                    if (!it.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = it.next();
                                    String str10 = (String) candidate;
                                    if (pP0.regionMatches(str10, 0, (String) charSequence2, i3, str10.length(), false)) {
                                        break;
                                    }
                                }
                                String str11 = (String) candidate;
                                if (str11 != null) {
                                    match = new Pair(Integer.valueOf(i3), str11);
                                    break;
                                }
                                if (i3 == i22) {
                                    break;
                                }
                                i3 += i21;
                            }
                        }
                    } else if ((i21 > 0 && i3 <= i22) || (i21 < 0 && i22 <= i3)) {
                        while (true) {
                            Iterator it2 = list3.iterator();
                            Object candidate;
                            while (true) {
                                if (!it2.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = it2.next();
                                String str12 = (String) candidate;
                                if (hP0.regionMatchesImpl(str12, 0, charSequence2, i3, str12.length(), false)) {
                                    break;
                                }
                            }
                            String str13 = (String) candidate;
                            if (str13 != null) {
                                match = new Pair(Integer.valueOf(i3), str13);
                                break;
                            }
                            if (i3 == i22) {
                                break;
                            }
                            i3 += i21;
                        }
                    }
                }
                if (match != null) {
                    return new Pair(match.first, Integer.valueOf(((String) match.second).length()));
                }
                return null;
            */
            default:
                // kinds 10, 11 and up are the library copies above, not compiled: nothing in the app builds them
                throw new IllegalArgumentException(String.valueOf(this.caseId));
        }
    }

    /**
     * Result handler for FaceliftFragment2. It follows case 4's code table and its 100-pixel face
     * filter, but on success it resets the fragment's mask and bitmaps, cancels any pending job
     * and hands the faces to processFaces instead of setting up overlays. When faces are missing
     * or too small it shows the same kind of blocking dialog, and when the fragment is not visible
     * it closes the fragment.
     */
    private final Object handleDetectResult(Object obj, Object obj2) {
        ((Boolean) obj).getClass();
        // The Boolean above is only cast; the state carries the outcome.
        StickerState stickerState = (StickerState) obj2;
        FaceliftFragment2 faceliftFragment2 = (FaceliftFragment2) this.owner;
        if (faceliftFragment2.getView() != null) {
            // The loading indicator is hidden as soon as the view exists, before the visibility
            // check.
            faceliftFragment2.hideLoading();
            Bitmap bitmap = faceliftFragment2.getSourceBitmap();
            if (FragmentVisibility.isFragmentVisible(faceliftFragment2.getHostActivity(), FaceliftFragment2.class)) {
                // With a null state the code becomes 1, so the user sees the bx message.
                int i2 = stickerState != null ? stickerState.index : 1;
                // Code 3 shows bu, codes 1 and 2 show bx and code 4 shows is. Code 0 continues
                // only with a bitmap; anything else does nothing.
                if (i2 == 3) {
                    String string = faceliftFragment2.getResources().getString(R.string.bu);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    faceliftFragment2.showFaceDetect(string);
                } else if (i2 == 1 || i2 == 2) {
                    String string2 = faceliftFragment2.getResources().getString(R.string.bx);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    faceliftFragment2.showFaceDetect(string2);
                } else if (i2 == 4) {
                    String string3 = faceliftFragment2.getResources().getString(R.string.is);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    faceliftFragment2.showFaceDetect(string3);
                } else if (i2 == 0 && bitmap != null) {
                    ArrayList arrayList;
                    ArrayList facePoints;
                    // Same size filter as case 4: a face survives only if its shorter side is at
                    // least 100, so 90 by 300 is dropped and 100 by 100 is kept.
                    if (stickerState != null && (facePoints = stickerState.points) != null) {
                        arrayList = new ArrayList();
                        int sizeAll = facePoints.size();
                        for (int k = 0; k < sizeAll; k++) {
                            Object item = facePoints.get(k);
                            FaceData candidate = (FaceData) item;
                            int width = candidate.rect.width();
                            int height = candidate.rect.height();
                            // keep only faces whose shorter side is at least 100 px
                            if (width > height) {
                                width = height;
                            }
                            if (width >= 100) {
                                arrayList.add(item);
                            }
                        }
                    } else {
                        arrayList = null;
                    }
                    if (arrayList != null && !arrayList.isEmpty()) {
                        int size = arrayList.size();
                        FaceDetectionState dataHolder = FaceDetectionState.holder;
                        // Cleared before filling so that the holder holds exactly the filtered
                        // faces, indexed 0 to size - 1.
                        dataHolder.clear();
                        for (int i3 = 0; i3 < size; i3++) {
                            FaceData faceData = (FaceData) arrayList.get(i3);
                            FaceDetectionState dataHolder2 = FaceDetectionState.holder;
                            FaceInfo2 faceInfo2 = dataHolder2.obtain(i3);
                            faceInfo2.landmarks = faceData.landmarks;
                            faceInfo2.rect.set(faceData.rect);
                            faceInfo2.imageHeight = bitmap.getHeight();
                            faceInfo2.imageWidth = bitmap.getWidth();
                            dataHolder2.put(i3, faceInfo2);
                        }
                        // The count matches the number of entries written above.
                        FaceDetectionState.holder.setCount(size);
                        // Marks detection done and drops the mask state and cached face and
                        // preview bitmaps, so nothing built for an earlier result is reused.
                        faceliftFragment2.setFaceDetected(true);
                        faceliftFragment2.setMaskLoaded(false);
                        faceliftFragment2.setFaceBitmap(null);
                        faceliftFragment2.setPreviewBitmap(null);
                        // Any job still running from an earlier result is cancelled and forgotten
                        // before the new faces are stored, so it cannot keep working on old data.
                        kotlinx.coroutines.Job job = faceliftFragment2.getPendingJob();
                        if (job != null) {
                            job.cancel((java.util.concurrent.CancellationException) null);
                        }
                        faceliftFragment2.setPendingJob(null);
                        // The filtered faces are stored before processFaces starts, so the stored
                        // list and the list being processed are the same.
                        faceliftFragment2.setPendingFaces(arrayList);
                        faceliftFragment2.processFaces(bitmap, arrayList);
                        AnalyticsEvent2 analyticsEvent2 = AnalyticsEvent2.FaceDetect;
                        String j = Strings.decode("", "");
                        Pair[] pairArr = new Pair[1];
                        String j2 = Strings.decode("", "");
                        String j3 = Strings.decode("", "");
                        Pair pair = new Pair(j2, j3);
                        pairArr[0] = pair;
                        ViewUtils2.logEvent(analyticsEvent2, j, pairArr);
                    } else {
                        // Reached for a null, empty or fully filtered face list: analytics are
                        // logged, then the blocking dialog is shown.
                        AnalyticsEvent2 analyticsEvent22 = AnalyticsEvent2.FaceDetect;
                        String j4 = Strings.decode("", "");
                        Pair[] pairArr2 = new Pair[1];
                        String j5 = Strings.decode("", "");
                        String j6 = Strings.decode("", "");
                        Pair pair2 = new Pair(j5, j6);
                        pairArr2[0] = pair2;
                        ViewUtils2.logEvent(analyticsEvent22, j4, pairArr2);
                        ConfirmDialog confirmDialog = faceliftFragment2.getFaceDialog();
                        // An old dialog that is still showing and not already being removed is
                        // dismissed first, so only one is visible.
                        if (confirmDialog != null && confirmDialog.getDialog() != null) {
                            Dialog dialog = confirmDialog.getDialog();
                            Intrinsics.checkNotNull(dialog);
                            if (dialog.isShowing() && !confirmDialog.isRemoving()) {
                                confirmDialog.dismissAllowingStateLoss();
                            }
                        }
                        // New non-cancellable, non-closable dialog kept through setFaceDialog; its
                        // positive button is handled by DialogCallback2 with argument 0.
                        ConfirmDialog confirmDialog2 = new ConfirmDialog();
                        faceliftFragment2.setFaceDialog(confirmDialog2);
                        confirmDialog2.title = faceliftFragment2.getResources().getString(R.string.je);
                        confirmDialog2.setCancelable(false);
                        confirmDialog2.iconRes = R.drawable.sj;
                        confirmDialog2.layoutType = 1;
                        confirmDialog2.closable = false;
                        String string4 = faceliftFragment2.getResources().getString(R.string.wy);
                        DialogCallback2 dialogCallback2 = new DialogCallback2(faceliftFragment2, 0);
                        confirmDialog2.positiveText = string4;
                        confirmDialog2.positiveListener = dialogCallback2;
                        ConfirmDialog confirmDialog3 = faceliftFragment2.getFaceDialog();
                        Intrinsics.checkNotNull(confirmDialog3);
                        FragmentManager childFragmentManager = faceliftFragment2.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                        // Shown through the child fragment manager so the dialog belongs to this
                        // fragment.
                        confirmDialog3.show(childFragmentManager);
                    }
                }
            } else {
                // The fragment is not the visible page, so it closes itself instead of applying
                // the result.
                faceliftFragment2.closeFragment();
            }
        }
        // Unit is returned on every path, matching the other branches of invoke.
        return Unit.INSTANCE;
    }
}
