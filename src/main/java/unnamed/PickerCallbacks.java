package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The callbacks of the running in-editor photo picker: the picked photo, or the picker was closed. */
public final class PickerCallbacks {
    public static Function1<GalleryItem, Unit> onResult;
    public static Function0<Unit> onCancel;

    private PickerCallbacks() {
    }
}
