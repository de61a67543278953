package unnamed;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * Which gallery items leave the face album's found list (ListUtils.removeIf); kind picks the test:
 * 12 the item is the given one (same id); 13 the item's id is one of the given ids (rows gone from the album).
 */
public final class RemovalFilter implements Function1<Object, Boolean> {
    public final Object target;
    public final int kind;

    public RemovalFilter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object element) {
        if (!(element instanceof GalleryItem)) {
            return false;
        }
        GalleryItem item = (GalleryItem) element;
        if (kind == 12) {
            return target instanceof GalleryItem && ((GalleryItem) target).id == item.id;
        }
        return ((Collection) target).contains(item.id);
    }
}
