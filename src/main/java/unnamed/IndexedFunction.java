package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * The shrinker's merged one-argument lambdas; {@code kind} picks the one. Kind 10 (AppSignatureHelper): a byte of
 * the signing certificate's digest as two hex digits.
 */
@SuppressWarnings("rawtypes")
public final class IndexedFunction implements Function1 {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 10) {
            return String.format(Locale.ROOT, "%02x", ((Byte) value).byteValue() & 0xFF);
        }
        throw new UnsupportedOperationException(String.valueOf(kind));
    }
}
