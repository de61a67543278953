/*
 * Creates editables that are wrapped in WatcherEditable while the static creator class is set, and
 * otherwise plain platform editables.
 */
package unnamed;

import android.text.Editable;

public final class CustomEditableFactory extends Editable.Factory {
    public static volatile CustomEditableFactory instance = null;

    public static Class lookupCreatorClass;
    public static final Object lock = new Object();

    @Override
    public final Editable newEditable(CharSequence source)
    {
        // One read of the static field serves both the null check and the constructor.
        Class lookupCreatorClass = CustomEditableFactory.lookupCreatorClass;
        return lookupCreatorClass != null ? new WatcherEditable(lookupCreatorClass, source) : super.newEditable(source);
    }
}
