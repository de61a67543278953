/*
 * Function0 whose caseId chooses what it does for BlurEditFragment. Case 0 reports whether the
 * fragment is attached, 1 refreshes the blur surface and 2 updates the controls. Case 3 builds the
 * effect list adapter, 4 builds a BlurEditorController wired to further instances of this class,
 * and 5 returns the surface's draw matrix. Any other id returns controlsEnabled.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.BlurEditorSurfaceView;

public final class EditorFragmentSupplier implements Function0 {
    public final int caseId;
    public final BlurEditFragment owner;

    public EditorFragmentSupplier(BlurEditFragment blurEditFragment, int caseId) {
        this.caseId = caseId;
        this.owner = blurEditFragment;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        BlurEditFragment blurEditFragment = this.owner;
        switch (this.caseId) {
            case 0:
                // True only when the fragment is added and its view exists.
                return Boolean.valueOf(blurEditFragment.isAdded() && blurEditFragment.getView() != null);
            case 1:
                FaceOverlayController faceOverlayController = blurEditFragment.getBlurSurface();
                if (faceOverlayController != null) {
                    faceOverlayController.refresh();
                }
                return unit;
            case 2:
                blurEditFragment.updateControlsState();
                return unit;
            case 3:
                String str3 = BlurEditFragment.TAG;
                FilterDataStore loader = FilterDataStore.INSTANCE;
                Context requireContext = blurEditFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                loader.getClass();
                // The loop works on a copy of the store's items. If the copy is empty, a reload is
                // requested, but this call still builds an adapter with no entries.
                ArrayList arrayList = new ArrayList(FilterDataStore.getInstance().items);
                Logger2.debug(FilterDataStore.TAG, StringBuilders.appendInt("", "", new StringBuilder(), arrayList.size()));
                if (arrayList.isEmpty()) {
                    FilterDataStore.getInstance().reload(false);
                }
                // For non-pro users, an entry is marked selected when its type is not 0; for
                // example, type 1 is selected and type 0 is not. For pro users no entry is
                // selected.
                boolean checkResult = DeviceCheck.isProUser();
                ArrayList arrayList2 = new ArrayList();
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    EffectConfigItem item = (EffectConfigItem) arrayList.get(index);
                    index++;
                    ListEntry entry = new ListEntry();
                    entry.subtitle = item.name;
                    // The display text is the localized title for the device's short language
                    // code; it falls back to the item name when there is no entry or its title is
                    // empty. It is stored in iconUrl.
                    JsonPayload localized = item.localizedNames.get(ViewUtils2.getShortLanguage(requireContext));
                    String str4 = entry.subtitle;
                    if (localized != null && !TextUtils.isEmpty(localized.title)) {
                        str4 = localized.title;
                    }
                    entry.iconUrl = str4;
                    entry.title = item.title;
                    entry.code = item.code;
                    entry.detail = item;
                    entry.sortKey = item.type;
                    entry.selected = (checkResult || entry.sortKey == 0) ? false : true;
                    entry.thumbUrl = item.url;
                    String str5 = item.code;
                    // The file key is the item code, or the title when the code is null or blank.
                    // When both are blank, no summary path is set.
                    if (str5 == null || StringSearch.isBlank(str5)) {
                        String str6 = item.title;
                        str5 = (str6 == null || StringSearch.isBlank(str6)) ? null : item.title;
                    }
                    if (str5 != null) {
                        entry.summary = new File(requireContext.getFilesDir(), ExceptionFactory.concatWith("", "", str5, new StringBuilder())).getAbsolutePath();
                    }
                    entry.itemType = 2;
                    arrayList2.add(entry);
                }
                StringDecoder.decode("", "M1ZPunax");
                ResourceItemAdapter adapter = new ResourceItemAdapter(R.layout.fu, arrayList2);
                // Position -1 means no entry starts selected, and the set of matched names starts
                // empty.
                adapter.selectedPosition = -1;
                adapter.setMatchedNames(java.util.Collections.emptySet());
                return adapter;
            case 4:
                // The controller receives suppliers 6, 0, 1 and 2. Id 6 has no case of its own, so
                // it falls to the default and returns controlsEnabled.
                return new BlurEditorController(blurEditFragment.getEffectController(), new EditorFragmentSupplier(blurEditFragment, 6), new EditorFragmentSupplier(blurEditFragment, 0), new EditorFragmentSupplier(blurEditFragment, 1), new EditorFragmentSupplier(blurEditFragment, 2));
            case 5:
                // A missing surface and any exception from drawMatrixOf both give null.
                try {
                    BlurEditorSurfaceView blurEditorSurfaceView = blurEditFragment.getBlurSurface();
                    if (blurEditorSurfaceView != null) {
                        return SurfaceUtils.drawMatrixOf(blurEditorSurfaceView);
                    }
                    return null;
                } catch (Exception unused) {
                    return null;
                }
            default:
                return blurEditFragment.controlsEnabled;
        }
    }
}
