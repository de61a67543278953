/*
 * When invoked, reports whether the window extensions SplitAttributesCalculatorParams class offers
 * six getters, each public and with the expected return type. A missing getter makes getMethod
 * throw NoSuchMethodException, which is rethrown unchecked rather than turned into false. Callers
 * therefore see an exception for a missing method and get false only for a wrong modifier or
 * return type. The checks run in a fixed order and stop at the first failure.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import android.content.res.Configuration;
import android.view.WindowMetrics;

import androidx.window.extensions.embedding.SplitAttributes;
import androidx.window.extensions.embedding.SplitAttributesCalculatorParams;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.lang.reflect.Method;

public final class CalculatorParamsCheck extends Lambda implements Function0 {
    /**
     * Shared instance. The constructor argument goes to Lambda as the function's arity, which is 0
     * because invoke takes no parameters.
     */
    public static final CalculatorParamsCheck INSTANCE = new CalculatorParamsCheck(0);

    @Override
    public final Boolean invoke() {
        try {
            Class<SplitAttributesCalculatorParams> clazz = SplitAttributesCalculatorParams.class;
            Method getParentWindowMetrics = clazz.getMethod("getParentWindowMetrics");
            Method getParentConfiguration = clazz.getMethod("getParentConfiguration");
            Method getDefaultSplitAttributes = clazz.getMethod("getDefaultSplitAttributes");
            Method areDefaultConstraintsSatisfied = clazz.getMethod("areDefaultConstraintsSatisfied");
            Method getParentWindowLayoutInfo = clazz.getMethod("getParentWindowLayoutInfo");
            Method getSplitRuleTag = clazz.getMethod("getSplitRuleTag");
            if (!MethodChecks.isPublic(getParentWindowMetrics) || !MethodMatcher.hasReturnType(getParentWindowMetrics, WindowMetrics.class)) {
                return false;
            }
            if (!MethodChecks.isPublic(getParentConfiguration) || !MethodMatcher.hasReturnType(getParentConfiguration, Configuration.class)) {
                return false;
            }
            if (!MethodChecks.isPublic(getDefaultSplitAttributes) || !MethodMatcher.hasReturnType(getDefaultSplitAttributes, SplitAttributes.class)) {
                return false;
            }
            // Boolean.TYPE is the primitive boolean, so a method returning the boxed Boolean fails
            // this check.
            if (!MethodChecks.isPublic(areDefaultConstraintsSatisfied) || !MethodMatcher.hasReturnType(areDefaultConstraintsSatisfied, Boolean.TYPE)) {
                return false;
            }
            if (!MethodChecks.isPublic(getParentWindowLayoutInfo) || !MethodMatcher.hasReturnType(getParentWindowLayoutInfo, WindowLayoutInfo.class)) {
                return false;
            }
            return MethodChecks.isPublic(getSplitRuleTag) && MethodMatcher.hasReturnType(getSplitRuleTag, String.class);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, propagates with its original type. sneakyThrow never
            // returns, so the throw keyword here only completes the method's control flow.
            throw sneakyThrow(throwable);
        }
    }

    public CalculatorParamsCheck(int i) {
        super(i);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
