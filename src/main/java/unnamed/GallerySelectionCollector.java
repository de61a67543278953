/*
 * Kotlin suspend lambda that receives a list of selected gallery assets and pushes a copy into the
 * owner's GalleryMultiSelectGroupView. invoke builds a fresh instance through create, which stores
 * the list in value, and then runs invokeSuspend straight away. The body never suspends and
 * returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

public final class GallerySelectionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ImageFreeGalleryFragment owner;

    public GallerySelectionCollector(ImageFreeGalleryFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call gets its own instance, so one invocation's list is never overwritten by
        // another's.
        GallerySelectionCollector collector = new GallerySelectionCollector(owner, continuation);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object message) {
        List selectedAssets = (List) value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(message);
        GalleryMultiSelectGroupView galleryView = owner.getGalleryView();
        if (galleryView != null) {
            // The list is copied into a new ArrayList, so later changes to the incoming list do
            // not reach the view. A missing view skips the update.
            galleryView.updateFolders(new java.util.ArrayList(ListHelper.copyToList(selectedAssets)));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((GallerySelectionCollector) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
