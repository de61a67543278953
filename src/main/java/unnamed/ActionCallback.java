package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

/**
 * The shrinker's merged class of small callbacks of several screens; {@code kind} picks the one.
 * Written so far: kind 3, the portrait list of the gallery (GalleryAdapter.listener): once the picture the screen
 * opened with is drawn, the view hands the shared-element transition over (its helper) and forgets the picture, as
 * GalleryClearCallback does for the grid lists. Other kinds (editor screens, pro pages) are their owners'.
 */
public final class ActionCallback implements Function0 {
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

    @Override
    public final Object invoke() {
        switch (kind) {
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
