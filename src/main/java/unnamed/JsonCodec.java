/*
 * Base JSON codec holding a configuration, a serializers module and a char array pool.
 * decodeFromString lexes the input, decodes one value through XO0, then requires the lexer to be
 * at end of input. encodeToString writes through YO0 into a GlFrame whose buffer comes from the
 * shared CharPools pool when one is free, and releases the composer in a finally block.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public abstract class JsonCodec {

    public final Xa0 configuration;
    public final BlurHolder charArrayPool;
    public final PlatformCompat serializersModule;

    public JsonCodec(Xa0 jsonConfiguration, PlatformCompat platformCompat) {
        this.configuration = jsonConfiguration;
        this.serializersModule = platformCompat;
        charArrayPool = new BlurHolder(11);
    }


    public final Object decodeFromString(ic0 kSerializer, String str) {
        Intrinsics.checkNotNullParameter(str, "string");
        ItemNameProvider jsonStringLexer = new ItemNameProvider(str);
        Object element = (new XO0(
                this, m61.OBJ, jsonStringLexer, kSerializer.getDescriptor()
        )).decodeValue(kSerializer);
        // 10 is the end-of-input token
        if (jsonStringLexer.consumeNextToken() != 10) {
            // The message shows the character just before the lexer's position; for input "{}x" it
            // reports the x.
            ItemNameProvider.fail(jsonStringLexer, "Expected EOF after parsing, but had " + str.charAt(jsonStringLexer.currentPosition - 1) + " instead", 0, null, 6);
            // throw null ends this branch for the compiler; should fail return, it raises a
            // NullPointerException.
            throw null;
        }
        return element;
    }

    public final String encodeToString(ic0 kSerializer, Object obj) {
        GlFrame composer = new GlFrame(9, '\0');
        CharBufferPool pool = CharPools.charPool;
        char[] pooled;
        // The pool is shared, so taking the last array and lowering totalChars by its length
        // happen together under its lock.
        synchronized (pool) {
            ObjectDeque arrays = (ObjectDeque) pool.arrays;
            boolean empty = arrays.isEmpty();
            pooled = null;
            char[] taken = (char[]) (empty ? null : arrays.removeLast());
            if (taken != null) {
                pool.totalChars -= taken.length;
                pooled = taken;
            }
        }
        // Reuse a pooled buffer when one is available
        composer.array = pooled == null ? new char[128] : pooled;
        try {
            new YO0(
                    new JsonEncoderWriter(composer),
                    this, m61.OBJ, new CallbackRegistry[m61.entries.count()]
            ).encodeValue(kSerializer, obj);
            return composer.toString();
        } finally {
            // Runs after a successful return and also when encoding throws.
            composer.release();
        }
    }


    /**
     * Shared default instance, built with Defaults.INSTANCE as its module.
     */
    public static final JsonFormat DEFAULT_JSON = new JsonFormat(new Xa0(false, false, false, true, "    ", "type", true, fm.POLYMORPHIC), Defaults.INSTANCE);
}
