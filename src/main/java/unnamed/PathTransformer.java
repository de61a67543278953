/*
 * Stateless two-argument function, shared as INSTANCE, that turns a classpath path into a
 * PathName. It builds the name from the path's UTF-8 text after passing that text through
 * PlatformCompat.stringToSource with true.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class PathTransformer extends Lambda implements Function2 {
    /**
     * Arity 2 matches the Function2 contract.
     */
    public static final PathTransformer INSTANCE = new PathTransformer(2);

    @Override
    public final Object invoke(Object pathArg, Object factoryArg) {
        ClasspathPath path = (ClasspathPath) pathArg;
        ClasspathFactory factory = (ClasspathFactory) factoryArg;
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(factory, "<anonymous parameter 1>");
        String normalized = PlatformCompat.stringToSource(path.bytes.utf8(), true).bytes.utf8();
        return new PathName(normalized);
    }

    public PathTransformer(int arity) {
        super(arity);
    }
}
