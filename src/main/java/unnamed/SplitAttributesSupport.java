/*
 * Probe that answers whether the window extensions component class exposes updateSplitAttributes
 * taking a SplitInfo.Token and a SplitAttributes.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.window.extensions.embedding.SplitAttributes;
import androidx.window.extensions.embedding.SplitInfo;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class SplitAttributesSupport
extends Lambda
implements Function0 {
    public final EmbeddingSupport embeddingSupport;

    public SplitAttributesSupport(EmbeddingSupport embeddingSupport) {
        super(0);
        this.embeddingSupport = embeddingSupport;
    }

    @Override
    public final Boolean invoke() {
        try {
            // getMethod finds only public methods and throws NoSuchMethodException when the method
            // is absent, so a missing method makes this throw rather than return false.
            Method method = EmbeddingSupport.componentClass(embeddingSupport).getMethod("updateSplitAttributes", SplitInfo.Token.class, SplitAttributes.class);
            Intrinsics.checkNotNull(method);
            return Modifier.isPublic(method.getModifiers());
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged to the caller.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
