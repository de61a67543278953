package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

public final class DetectCallback implements io.reactivex.rxjava3.functions.Consumer {
    public final int count;
    public final Object items;
    public final Object owner;

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (constructor of a library listener-set event: obfuscated Ju0 types; nothing in the app calls it)
    /*
    public DetectCallback(int count, Ju0 owner, Ju0 items) {
        this.count = count;
        this.owner = owner;
        this.items = items;
    }
    */

    public DetectCallback(int count, Object o, Object o1) {
        this.count = count;
        this.owner = o;
        this.items = o1;
    }

    public DetectCallback(GalleryFragment owner, int count, ArrayList items) {
        this.count = count;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void accept(Object obj) {
        Boolean isSaveInstanceState = (Boolean) obj;
        EditImageFragment fragment = (EditImageFragment) this.owner;
        ArrayList selectedMedias = (ArrayList) this.items;
        if (selectedMedias.size() == 0) {
            ((EditImageActivity) fragment.view).onSelectedFilesEmpty();
        } else if (selectedMedias.size() < this.count) {
            EditImageActivity view = (EditImageActivity) fragment.view;
            view.hideCollageMenu(false);
            ProgressCallback readExtraParcel = view.getCollageTemplate();

            int size = selectedMedias.size();
            String message = ColorMath.buildMessage("", "",
                    new StringBuilder().append(StringDecoder.decode("", "")).append(selectedMedias), size);
            Logger2.log(EditImageActivity.TAG, message);

            Rect canvasRect = ViewUtils.getCanvasRect(view);
            PointF[][] computeSizes = BlockedModes.computeSizes(view, selectedMedias.size());
            Integer values = computeSizes != null ? Integer.valueOf(computeSizes.length) : null;

            Logger2.log(EditImageActivity.TAG, StringDecoder.decode("", "") + values);

            ((EditImageFragment) view.presenter).load(selectedMedias, canvasRect, computeSizes, readExtraParcel, 0, view.getBitmapCache());

            ((EditImageActivity) fragment.view).setBottomMenuClickable(true);
        }
        if (selectedMedias.size() == 1) {
            ((EditImageActivity) fragment.view).refreshCollageHelp();
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (datatransport SQLiteEventStore saveEvent in a guarded section)
    /*
    @Override
    public final Object execute() {
        int i = this.count;
        CopyCache2 copyCache2 = (CopyCache2) this.owner;
        gc transportContext = (gc) this.items;
        copyCache2.store.saveEvent(transportContext, i + 1, false);
        return null;
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (a library listener-set event dispatch (obfuscated Iu0/Ju0))
    /*
    @Override
    public final void invoke(Object obj) {
        Iu0 listener = (Iu0) obj;
        listener.m(this.count, (Ju0) this.owner, (Ju0) this.items);
    }
    */
}
