/*
 * Zero-argument Kotlin lambda that uses reflection to report whether SplitInfo.Token has a public
 * createFromBinder(IBinder) method returning SplitInfo.Token. BINDER_TOKEN_CHECK is the shared
 * instance.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import android.os.IBinder;

import androidx.window.extensions.embedding.SplitInfo;

import java.lang.reflect.Method;

public final class SplitTokenChecker
extends Lambda
implements Function0 {
    public static final SplitTokenChecker BINDER_TOKEN_CHECK = new SplitTokenChecker(0);

    public SplitTokenChecker(int arity) {
        super(arity);
    }

    @Override
    public Boolean invoke() {
        try {
            Method method = SplitInfo.Token.class.getMethod("createFromBinder", IBinder.class);
            // Both conditions must hold: a public method that returns some other type gives false.
            if (MethodValidator.isPublic(method) && method.getReturnType().equals(SplitInfo.Token.class)) {
                return true;
            }
            return false;
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lets checked reflection exceptions pass through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
