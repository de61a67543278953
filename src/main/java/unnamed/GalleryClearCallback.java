/*
 * Serves as a Kotlin no-argument callback that tears down a gallery multi-select link: it hands
 * the adapter's transition prefix to the view's pending dispatcher, then clears that dispatcher,
 * the adapter's preview URI and its selection listener. Both switch branches do the same work, so
 * index selects no different behaviour.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

public final class GalleryClearCallback implements Function0 {
  public GalleryClearCallback(GalleryMultiSelectGroupView galleryMultiSelectGroupView,
	                          GalleryMultiCheckAdapter galleryMultiCheckAdapter,
	                          int index) {
    this.index = index;
    this.view = galleryMultiSelectGroupView;
    this.owner = galleryMultiCheckAdapter;
  }

  @Override
  public final Object invoke() {
    switch (index) {
      case 0: {
        CallbackDispatcher CallbackDispatcher = this.view.helper;
        GalleryMultiCheckAdapter adapter = this.owner;
        if (CallbackDispatcher != null) {
          String transitionName = adapter.transitionPrefix;
          // A null prefix is replaced with an empty string, so the dispatcher is never handed
          // null.
          final String k = transitionName != null ? transitionName : "";
          CallbackDispatcher.invoke(k);
        }

        GalleryMultiSelectGroupView galleryMultiSelectGroupView = this.view;
        // Because helper is cleared after the call, a second invoke finds it null and skips the
        // dispatcher, yet still nulls the adapter fields again.
        galleryMultiSelectGroupView.helper = null;
        adapter.previewUri = null;
        adapter.selectionListener = null;
        return Unit.INSTANCE;
      }
      default: {
        CallbackDispatcher CallbackDispatcher2 = this.view.helper;
        GalleryMultiCheckAdapter linearlayout = this.owner;
        if (CallbackDispatcher2 != null) {
          String transitionName = linearlayout.transitionPrefix;
          final String k = transitionName != null ? transitionName : "";
          CallbackDispatcher2.invoke(k);
        }

        GalleryMultiSelectGroupView galleryMultiSelectGroupView = this.view;
        galleryMultiSelectGroupView.helper = null;
        linearlayout.previewUri = null;
        linearlayout.selectionListener = null;
        return Unit.INSTANCE;
      }
    }

  }
  public final int index;
  public final GalleryMultiSelectGroupView view;
  public final GalleryMultiCheckAdapter owner;
}
