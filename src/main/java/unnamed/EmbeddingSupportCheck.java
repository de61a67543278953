/*
 * Checks by reflection whether EmbeddedActivityWindowInfo exposes getActivity, isEmbedded,
 * getTaskBounds and getActivityStackBounds with the return types Activity, boolean, Rect and Rect.
 * It returns true only if each method passes both MethodValidator.isValid and the return-type
 * check. A missing method makes getMethod throw, and that exception propagates instead of
 * producing false. INSTANCE is the shared instance.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.graphics.Rect;

import androidx.window.extensions.embedding.EmbeddedActivityWindowInfo;

import java.lang.reflect.Method;

public final class EmbeddingSupportCheck extends Lambda implements Function0 {
    public static final EmbeddingSupportCheck INSTANCE = new EmbeddingSupportCheck(0);

    @Override
    public final Boolean invoke() {
        Method method;
        Method method2;
        Method method3;
        Method method4;

        Class<EmbeddedActivityWindowInfo> embeddedActivityWindowInfoClass = EmbeddedActivityWindowInfo.class;
        try {
            method = embeddedActivityWindowInfoClass.getMethod("getActivity");
            method2 = embeddedActivityWindowInfoClass.getMethod("isEmbedded");
            method3 = embeddedActivityWindowInfoClass.getMethod("getTaskBounds");
            method4 = embeddedActivityWindowInfoClass.getMethod("getActivityStackBounds");

        } catch (Throwable th) {
            // sneakyThrow lets a checked reflection exception escape invoke, whose signature
            // declares none.
            throw sneakyThrow(th);
        }
        // && short-circuits, so checking stops at the first method that fails either test.
        return MethodValidator.isValid(method) && ConfigurationUtils.hasReturnType(method, Activity.class) && MethodValidator.isValid(method2) && ConfigurationUtils.hasReturnType(method2, Boolean.TYPE) && MethodValidator.isValid(method3) && ConfigurationUtils.hasReturnType(method3, Rect.class) && MethodValidator.isValid(method4) && ConfigurationUtils.hasReturnType(method4, Rect.class);
    }

    public EmbeddingSupportCheck(int i) {
        // Lambda takes the function's arity, here 0 to match Function0.
        super(i);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
