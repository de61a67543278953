/*
 * A zero-argument lambda that reports whether the class returned by UF0.a for its owner has a
 * public updateSplitAttributes method taking an IBinder and a SplitAttributes.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.IBinder;

import androidx.window.extensions.embedding.SplitAttributes;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class SplitAttributesChecker extends Lambda implements Function0 {
    public final UF0 owner;

    public SplitAttributesChecker(UF0 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Boolean invoke() {
        try {
            // getMethod throws NoSuchMethodException when no such public method exists, and that,
            // like any other throwable, reaches the caller unchanged.
            Method method = UF0.a(this.owner).getMethod("updateSplitAttributes", IBinder.class, SplitAttributes.class);

            return Modifier.isPublic(method.getModifiers());
        } catch (final Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
