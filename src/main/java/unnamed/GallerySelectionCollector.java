package unnamed;

import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

public final class GallerySelectionCollector extends SuspendLambda implements Function2 {
    public Object value;
    public final ImageFreeGalleryFragment owner;

    public GallerySelectionCollector(ImageFreeGalleryFragment owner, Continuation2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation2 f(Continuation2 continuation, Object value) {
        GallerySelectionCollector collector = new GallerySelectionCollector(owner, continuation);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object message) {
        List selectedAssets = (List) value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(message);
        GalleryMultiSelectGroupView galleryView = owner.galleryView;
        if (galleryView != null) {
            galleryView.updateFolders(ListHelper.copyToList(selectedAssets));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((GallerySelectionCollector) f((Continuation2) continuation, (List) value)).invokeSuspend(Unit.INSTANCE);
    }
}
