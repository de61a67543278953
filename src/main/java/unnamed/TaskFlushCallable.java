/*
 * Calls loadCurrent on every PhotoMaskView in EditorUtils.getPhotoList and returns true. It
 * returns false when the list is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TaskFlushCallable implements Callable {
    @Override
    public final Object call() {
        String str = FilterEditFragment.TAG;
        if (EditorUtils.getPhotoList() == null) {
            return false;
        }
        // Each element is cast to PhotoMaskView, so an element of any other type throws
        // ClassCastException.
        ArrayList photoList = EditorUtils.getPhotoList();
        int size = photoList.size();
        int i = 0;
        while (i < size) {
            Object obj = photoList.get(i);
            i++;
            ((PhotoMaskView) obj).loadCurrent();
        }
        return true;
    }
}
