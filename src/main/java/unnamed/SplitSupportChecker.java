/*
 * Singleton zero-argument function that uses reflection to check whether the
 * SplitAttributes.SplitType classes have the expected public shape. It needs a
 * RatioSplitType(float) constructor, getRatio returning float, splitEqually returning
 * RatioSplitType, a HingeSplitType(SplitType) constructor, getFallbackSplitType returning
 * SplitType and a no-argument ExpandContainersSplitType constructor. The result is true only when
 * all of these are public with those return types. A lookup that fails throws rather than
 * returning false.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.window.extensions.embedding.SplitAttributes;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class SplitSupportChecker
extends Lambda
implements Function0 {
    public static final SplitSupportChecker instance = new SplitSupportChecker(0);

    public SplitSupportChecker(int arity) {
        super(arity);
    }

    @Override
    public final Boolean invoke() {
        try {
            Class ratioType = SplitAttributes.SplitType.RatioSplitType.class;
            Class[] parameterTypes = new Class[1];
            // The single parameter type is float, and floatType also serves later as getRatio's
            // expected return type.
            Class floatType = parameterTypes[0] = float.class;
            // getDeclaredConstructor also finds non-public constructors, which is why each
            // constructor's visibility is tested afterwards with Modifier.isPublic.
            Constructor ratioConstructor = ratioType.getDeclaredConstructor(parameterTypes);
            Method getRatio = ratioType.getMethod("getRatio", new Class[0]);
            Method splitEqually = ratioType.getMethod("splitEqually", new Class[0]);
            Class hingeType = SplitAttributes.SplitType.HingeSplitType.class;
            Constructor hingeConstructor = hingeType.getDeclaredConstructor(SplitAttributes.SplitType.class);
            Method getFallbackSplitType = hingeType.getMethod("getFallbackSplitType", new Class[0]);
            Constructor expandConstructor = SplitAttributes.SplitType.ExpandContainersSplitType.class
                    .getDeclaredConstructor(new Class[0]);
            boolean supported;
            // The checks are nested, and the first one that fails makes the answer false without
            // running the rest.
            if (Modifier.isPublic(ratioConstructor.getModifiers()) && MethodValidator.isPublic(getRatio) && ConfigurationUtils.returnsType(getRatio, floatType)) {
                if (Modifier.isPublic(hingeConstructor.getModifiers()) && MethodValidator.isPublic(splitEqually)
                        && ConfigurationUtils.returnsType(splitEqually, SplitAttributes.SplitType.RatioSplitType.class) && MethodValidator.isPublic(getFallbackSplitType)
                        && ConfigurationUtils.returnsType(getFallbackSplitType, SplitAttributes.SplitType.class)) {
                    supported = Modifier.isPublic(expandConstructor.getModifiers());
                } else {
                    supported = false;
                }
            } else {
                supported = false;
            }
            return supported;
        } catch (Throwable thrown) {
            // A missing class or member reaches the caller as its original throwable instead of
            // becoming false.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the erased type T lets checked exceptions through without a throws clause.
        // The method never returns normally, so the caller's throw only satisfies the compiler.
        throw (T) thrown;
    }
}
