/*
 * Field kinds, each paired with its default value: numeric kinds default to zero, BOOLEAN to
 * false, STRING and BYTE_STRING to empty, and ENUM and MESSAGE to null.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.io.Serializable;

public enum FieldType2 {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);

    public final Serializable defaultValue;

    FieldType2(Serializable serializable) {
        this.defaultValue = serializable;
    }
}
