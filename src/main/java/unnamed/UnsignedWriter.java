/*
 * Encoder over a JsonTreeEncoder whose behaviour is picked by the constructor used. The
 * two-argument form sets mode 1: ints, shorts, bytes and longs are turned into unsigned decimal
 * strings and stored with putElement under tag, while strings fall through to Matrices. The
 * three-argument form sets mode 0: strings become JsonLiterals carrying the given descriptor, and
 * every number falls through. getSerializersModule returns the writer's module in both modes.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UnsignedWriter extends Matrices {

    @Nullable
    public final Object sink;

    @NonNull
    public final JsonTreeEncoder writer;

    @Nullable
    public final String tag;

    @Override
    public void encodeString(@NonNull String value) {

        switch (mode) {

            case 0: {
                // Throws if value is null, before anything is written.
                Intrinsics.checkNotNullParameter(value, "value");

                JsonLiteral data =
                        new JsonLiteral(
                                value,
                                false,
                                (SerialDescriptor) sink);

                // tag may be null; it is handed to putElement unchanged.
                writer.putElement(data, tag);
                break;
            }

            default: {
                super.encodeString(value);
                break;
            }
        }
    }

    @NonNull
    @Override
    public final PlatformCompat getSerializersModule() {

        switch (this.mode) {

            case 0: {
                return writer.json.serializersModule;
            }

            default: {
                // In mode 1 sink was set to writer.json.serializersModule, so both branches yield
                // that module.
                return (PlatformCompat) sink;
            }
        }
    }

    public void writeUnsignedString(@NonNull String input) {

        Intrinsics.checkNotNullParameter(input, "s");

        // Unlike mode 0, no descriptor is attached.
        JsonLiteral data =
                new JsonLiteral(
                        input,
                        false,
                        null);

        writer.putElement(data, tag);
    }

    @Override
    public void encodeInt(int value) {

        switch (mode) {

            case 1: {
                // Reads the bits as unsigned: -1 gives "4294967295".
                String result =
                        Integer.toUnsignedString(value);

                writeUnsignedString(result);
                break;
            }

            default: {
                super.encodeInt(value);
                break;
            }
        }
    }

    @Override
    public void encodeShort(short value) {

        switch (mode) {

            case 1: {
                // Masking drops sign extension: (short) -1 becomes 65535.
                String result =
                        String.valueOf(value & 0xFFFF);

                writeUnsignedString(result);
                break;
            }

            default: {
                super.encodeShort(value);
                break;
            }
        }
    }

    @Override
    public void encodeByte(byte value) {

        switch (mode) {

            case 1: {
                // (byte) -2 masks to 254.
                String result =
                        String.valueOf(value & 0xFF);

                writeUnsignedString(result);
                break;
            }

            default: {
                super.encodeByte(value);
                break;
            }
        }
    }

    @Override
    public void encodeLong(long value) {

        switch (mode) {

            case 1: {
                // -1L gives "18446744073709551615".
                String result =
                        Long.toUnsignedString(value);

                writeUnsignedString(result);
                break;
            }

            default: {
                super.encodeLong(value);
                break;
            }
        }
    }

    public UnsignedWriter(
            @NonNull JsonTreeEncoder writer,
            @Nullable String tag) {

        super();

        this.mode = 1;
        this.writer = writer;
        this.tag = tag;
        // Stored so getSerializersModule can return it from sink in this mode.
        this.sink =
                writer.json.serializersModule;
    }

    public UnsignedWriter(
            @NonNull JsonTreeEncoder writer,
            @Nullable String tag,
            @NonNull SerialDescriptor sink) {

        super();

        this.mode = 0;
        this.writer = writer;
        this.tag = tag;
        // Here sink holds the descriptor attached to string literals.
        this.sink = sink;
    }

    // 1 writes numbers as unsigned strings, 0 writes string literals.
    public final int mode;
}
