/*
 * Resolves fragment classes by name through a two-level cache, keyed first by class loader and
 * then by class name, and turns lookup failures into descriptive exceptions. It also creates
 * fragment instances through the wrapped fragment manager.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentLoader {
    public static final ClassCache classCache = new ClassCache(0);
    public final androidx.fragment.app.w fragmentManager;

    public FragmentLoader(androidx.fragment.app.w fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * On a miss, the inner map for this loader is created lazily, so each loader gets its own
     * name-to-class map. Later lookups of the same name return the stored Class without calling
     * forName again.
     */
    public static Class loadClass(ClassLoader classLoader, String str) throws ClassNotFoundException {
        ClassCache classCache2 = classCache;
        ClassCache cacheMap = (ClassCache) classCache2.get(classLoader);
        if (cacheMap == null) {
            cacheMap = new ClassCache(0);
            classCache2.put(classLoader, cacheMap);
        }
        Class cls = (Class) cacheMap.get(str);
        if (cls != null) {
            return cls;
        }
        // Passing false loads the class without running its static initializers, and the result is
        // cached before it is returned.
        Class<?> cls2 = Class.forName(str, false, classLoader);
        cacheMap.put(str, cls2);
        return cls2;
    }

    /**
     * Both error messages name the requested class and keep the original exception as the cause.
     */
    public static Class loadFragmentClass(ClassLoader classLoader, String str) {
        try {
            return loadClass(classLoader, str);
        } catch (ClassNotFoundException e) {
            throw new UnexpectedOrdinalException(ColorMath.format("Unable to instantiate fragment ", str, ": make sure class name exists"), e, 4);
        } catch (ClassCastException e2) {
            throw new UnexpectedOrdinalException(ColorMath.format("Unable to instantiate fragment ", str, ": make sure class is a valid subclass of Fragment"), e2,4);
        }
    }

    public final Fragment instantiate(String str) {
        androidx.fragment.app.w wVar = this.fragmentManager;
        return Fragment.instantiate(wVar.x_2.b, str, null);
    }
}
