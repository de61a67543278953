/*
 * Callback that takes a Boolean flag and, while the fragment is attached and has an editor view,
 * switches the cutout editor's background. Modes 1 and 2 clear the background and other modes
 * reset the editor. It then either frees image memory (flag false) or, when built with apply true,
 * opens the background picker. As a Kotlin Function1 it is invoked with the boxed flag and returns
 * Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.CutoutBgEditorView;

public final class BackgroundToggleCallback implements Function1 {
    public final CutoutBgFragment fragment;
    /**
     * Only read when the flag is true; with apply false a true flag just switches the background
     * and the icon.
     */
    public final boolean apply;

    public BackgroundToggleCallback(CutoutBgFragment fragment, boolean apply) {
        this.fragment = fragment;
        this.apply = apply;
    }

    @Override
    public final Object invoke(Object o) {
        // Unboxing throws if the argument is null or not a Boolean.
        boolean enabled = ((Boolean) o).booleanValue();
        CutoutBgFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            CutoutBgEditorView editor = fragment.getEditorView();
            if (editor != null) {
                int mode = editor.bgMode;
                boolean toggled;
                // Example: mode 0 calls reset() and shows the mode icon; mode 1 or 2 clears the
                // background and hides it.
                if (mode != 2 && mode != 1) {
                    editor.reset();
                    toggled = true;
                } else {
                    editor.setBackground(null);
                    toggled = false;
                }
                fragment.setModeIconVisible(toggled);
                if (!enabled) {
                    String message = Strings.decode("", "");
                    Logger2.log(CutoutBgFragment.TAG, message);
                    // Release memory held by the image loader
                    System.gc();
                    AiPhotoEditorApplication instance = AiPhotoEditorApplication.instance;
                    // Clears Glide's in-memory cache after the collection request.
                    com.bumptech.glide.Glide.get(TransitionUtils.getAppContext()).clearMemory();
                } else {
                    if (this.apply) {
                        fragment.hideOverlays();
                        PhotoEditorAdapter adapter = fragment.getBgAdapter();
                        if (adapter != null) {
                            // Position -1 is set and every item redrawn before the picker opens,
                            // so the list shows that state when it appears.
                            adapter.setSelectedPosition(-1);
                            adapter.notifyDataSetChanged();
                        }
                        fragment.showBgPicker(true, true);
                        ViewUtils2.logEvent(AnalyticsEvent2.EditClick_ChangeBG, Strings.decode("", ""));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
