package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

/**
 * The shrinker's merged class of small callbacks of several screens; {@code kind} picks the one.
 * Written so far: kind 3, the portrait list of the gallery (GalleryAdapter.listener): once the picture the screen
 * opened with is drawn, the view hands the shared-element transition over (its helper) and forgets the picture, as
 * GalleryClearCallback does for the grid lists. Kind 1: the OK button of the crop page's no-network dialog
 * (ConfirmDialog.positiveListener, a Function1 of the dialog): it closes the dialog. Other kinds (editor screens,
 * pro pages; kind 2, the crop page's zoom bar) are their owners'.
 */
public final class ActionCallback implements Function0, Function1 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionCallback(int kind) {
        this(kind, null, null);
    }

    public ActionCallback(Object target, int kind) {
        this(kind, target, null);
    }

    public ActionCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /** Called with an argument (a dialog, a progress value): the same callback. */
    @Override
    public final Object invoke(Object arg) {
        return invoke();
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1: {
                CropImageActivity activity = (CropImageActivity) target;
                ConfirmDialog dialog = activity.confirmDialog;
                if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                    dialog.dismissAllowingStateLoss();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                GalleryMultiSelectGroupView view = (GalleryMultiSelectGroupView) target;
                GalleryAdapter adapter = (GalleryAdapter) extra;
                CallbackDispatcher helper = view.helper;
                if (helper != null) {
                    helper.invoke(GalleryAdapter.TEXT != null ? GalleryAdapter.TEXT : "");
                }
                view.helper = null;
                adapter.selectedUri = null;
                adapter.listener = null;
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
