/*
 * Gets the sun.misc.Unsafe instance by scanning Unsafe's declared fields and returning the first
 * static value that is an Unsafe, or null when none is.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFinder implements PrivilegedExceptionAction
{
    public static Unsafe findUnsafe() throws IllegalAccessException {
        for (final Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            final Class<Unsafe> type = Unsafe.class;
            // field.get(null) reads static fields; reaching a non-static field before a match
            // throws NullPointerException.
            final Object value = field.get(null);
            if (type.isInstance(value)) {
                return Unsafe.class.cast(value);
            }
        }
        return null;
    }
    
    @Override
    public final Object run() throws IllegalAccessException {
        return findUnsafe();
    }
}
