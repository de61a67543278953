/*
 * Creates views for layout inflation. Overridable methods build specific compat widgets, and
 * createViewByName loads any View class reflectively by name and an optional package prefix.
 * Constructors found by name go into a static cache shared by all instances, which is read before
 * any new lookup.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Constructor;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public class ViewFactory {
    public static final Class<?>[] CONSTRUCTOR_SIGNATURE = new Class[]{Context.class, AttributeSet.class};
    public static final int[] ONCLICK_ATTRS = new int[]{android.R.attr.onClick};
    public static final int[] ACCESSIBILITY_HEADING_ATTRS = new int[]{android.R.attr.accessibilityHeading};
    public static final int[] ACCESSIBILITY_PANE_TITLE_ATTRS = new int[]{android.R.attr.accessibilityPaneTitle};
    public static final int[] SCREEN_READER_FOCUSABLE_ATTRS = new int[]{android.R.attr.screenReaderFocusable};
    /**
     * Package prefixes for bare widget names; each ends in a dot, so a prefix plus "TextView"
     * gives "android.widget.TextView".
     */
    public static final String[] WIDGET_PACKAGES = new String[]{"android.widget.", "android.view.", "android.webkit."};
    public static final ConstructorCache constructorCache = new ConstructorCache(0);
    /**
     * createViewByName passes this array as the (Context, AttributeSet) constructor arguments, so
     * its two slots must hold them when that method runs; each factory instance has its own array.
     */
    public final Object[] constructorArgs = new Object[2];

    public CompatTextView createTextView(Context context, AttributeSet attrs) {
        return new CompatTextView(context, attrs);
    }

    public CompatButton createButton(Context context, AttributeSet attrs) {
        return new CompatButton(context, attrs, R.attr.dv);
    }

    public CompatImageButton createImageButton(Context context, AttributeSet attrs) {
        return new CompatImageButton(context, attrs, R.attr.fc);
    }

    public CompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new CompatCheckBox(context, attrs);
    }

    public AppCompatTextView createTextViewCompat(Context context, AttributeSet attrs) {
        return new AppCompatTextView(context, attrs);
    }

    public final View createViewByName(Context context, String name, String prefix) {
        ConstructorCache cache = constructorCache;
        // The cache is keyed by the bare name without the prefix, so a constructor found under one
        // prefix is returned for that name whatever prefix is passed later.
        Constructor<? extends View> constructor = (Constructor<? extends View>) cache.get(name);
        try {
            if (constructor == null) {
                // The class is loaded without initialisation through the context's class loader,
                // and it must be a View subclass with a (Context, AttributeSet) constructor.
                constructor = Class.forName(prefix != null ? prefix.concat(name) : name, false, context.getClassLoader())
                        .asSubclass(View.class).getConstructor(CONSTRUCTOR_SIGNATURE);
                // Only successful lookups are cached; any failure, such as a missing class or
                // constructor, makes the method return null.
                cache.put(name, constructor);
            }
            constructor.setAccessible(true);
            return constructor.newInstance(this.constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }
}
