/*
 * Reports through reflection whether DividerAttributes.Builder has the expected shape. It needs
 * public constructors taking an int and a DividerAttributes, plus four setters for width, min
 * ratio, max ratio and colour. INSTANCE is a shared zero-arity instance.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.window.extensions.embedding.DividerAttributes;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class DividerApiCheck extends Lambda implements Function0 {
    public static final DividerApiCheck INSTANCE = new DividerApiCheck(0);

    public DividerApiCheck(int arity) {
        super(arity);
    }

    @Override
    public final Boolean invoke() {
        try {
            Class builderClass = DividerAttributes.Builder.class;
            // A missing constructor or method throws NoSuchMethodException; that exception escapes
            // through the catch block instead of producing false.
            Constructor constructor = builderClass.getDeclaredConstructor(new Class[]{Integer.TYPE});
            Constructor copyConstructor = builderClass.getDeclaredConstructor(new Class[]{DividerAttributes.class});
            Method setWidthDp = builderClass.getMethod("setWidthDp", new Class[]{Integer.TYPE});
            Method setMinRatio = builderClass.getMethod("setPrimaryMinRatio", new Class[]{Float.TYPE});
            Method setMaxRatio = builderClass.getMethod("setPrimaryMaxRatio", new Class[]{Float.TYPE});
            Method setColor = builderClass.getMethod("setDividerColor", new Class[]{Integer.TYPE});
            // A constructor that exists but is not public yields false.
            if (!Modifier.isPublic(constructor.getModifiers())) {
                return false;
            }
            if (!Modifier.isPublic(copyConstructor.getModifiers())) {
                return false;
            }
            // Each of the four setters must pass both Ah0.s and g00.p against the builder class;
            // the first failed check ends the chain with false.
            return Boolean.valueOf(Ah0.s(setWidthDp) && g00.p(setWidthDp, builderClass) && Ah0.s(setMinRatio) && g00.p(setMinRatio, builderClass) && Ah0.s(setMaxRatio) && g00.p(setMaxRatio, builderClass) && Ah0.s(setColor) && g00.p(setColor, builderClass));
        } catch (Throwable t) {
            // Any Throwable propagates unchanged to the caller, checked or not.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions are thrown without a throws
        // clause; this method never returns normally.
        throw (T) thrown;
    }
}
