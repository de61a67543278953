/*
 * Checks by reflection for SplitPinRule.isSticky, and for pinTopActivityStack(int, SplitPinRule)
 * and unpinTopActivityStack(int) on the controller class. It answers true only if all three pass
 * MethodValidator.isValid and both isSticky and pinTopActivityStack return boolean.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.window.extensions.embedding.SplitPinRule;

import java.lang.reflect.Method;

public final class StickyPinProbe extends Lambda implements Function0 {
    public final SplitController this$0;

    public StickyPinProbe(SplitController splitController) {
        super(0);
        this.this$0 = splitController;
    }

    @Override
    public final Boolean invoke() {
        try {
            // getMethod throws NoSuchMethodException for a missing method, and the catch rethrows
            // it unchanged, so an absent method comes out as an exception, not as false.
            Method method = SplitPinRule.class.getMethod("isSticky", new Class[0]);
            SplitController splitController = this.this$0;
            Class controllerClass = SplitController.getControllerClass(splitController);
            Class[] pinParams = new Class[2];
            Class<SplitPinRule> ruleClass = SplitPinRule.class;
            Class intClass = pinParams[0] = int.class;
            pinParams[1] = ruleClass;
            Method method2 = controllerClass.getMethod("pinTopActivityStack", pinParams);
            Method method3 = SplitController.getControllerClass(splitController).getMethod("unpinTopActivityStack", intClass);
            boolean z;
            if (MethodValidator.isValid(method)) {
                Class<Boolean> booleanClass = boolean.class;
                NullChecks.checkParameter(booleanClass, "clazz");
                if (method.getReturnType().equals(booleanClass) && MethodValidator.isValid(method2)
                        && method2.getReturnType().equals(booleanClass) && MethodValidator.isValid(method3)) {
                    z = true;
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
            return Boolean.valueOf(z);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked reflection exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
