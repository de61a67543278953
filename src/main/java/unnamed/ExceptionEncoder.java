/*
 * Writes an exception's type, reason, frames, cause and overflow count as five named fields into a
 * DataEncoderContext. The shared INSTANCE and the field names are created once in the static
 * initializer and reused on every encode.
 */
package unnamed;

import java.io.IOException;

public final class ExceptionEncoder implements Encoder2
{
    public static final ExceptionEncoder INSTANCE;
    public static final FieldName typeKey;
    public static final FieldName reasonKey;
    public static final FieldName framesKey;
    public static final FieldName causedByKey;
    public static final FieldName overflowCountKey;
    
    static {
        INSTANCE = new ExceptionEncoder();
        typeKey = FieldName.of("type");
        reasonKey = FieldName.of("reason");
        framesKey = FieldName.of("frames");
        causedByKey = FieldName.of("causedBy");
        overflowCountKey = FieldName.of("overflowCount");
    }
    
    @Override
    public final void encode(final Object value, final Object target) throws IOException {
        // Both arguments are cast without checks: value must be an ExecutionExceptionImpl and
        // target a DataEncoderContext, or a ClassCastException is thrown.
        final ExecutionException2 exception = (ExecutionException2)value;
        final DataEncoderContext dataEncoderContext = (DataEncoderContext)target;
        final ExecutionExceptionImpl details = (ExecutionExceptionImpl)exception;
        dataEncoderContext.add(ExceptionEncoder.typeKey, details.type);
        dataEncoderContext.add(ExceptionEncoder.reasonKey, details.reason);
        dataEncoderContext.add(ExceptionEncoder.framesKey, details.frames);
        dataEncoderContext.add(ExceptionEncoder.causedByKey, details.causedBy);
        dataEncoderContext.addInt(ExceptionEncoder.overflowCountKey, details.overflowCount);
    }
}
