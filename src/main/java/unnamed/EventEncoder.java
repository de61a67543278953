/*
 * Encoder for a crash thread record: a shared singleton writes the thread's name, importance and
 * frames into a DataEncoderContext under three named field descriptors.
 */
package unnamed;

import java.io.IOException;

public final class EventEncoder implements Encoder2 {
    public static final EventEncoder INSTANCE = new EventEncoder();
    public static final FieldDescriptor NAME_KEY = FieldDescriptor.of("name");
    public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");
    public static final FieldDescriptor FRAMES_KEY = FieldDescriptor.of("frames");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // value must be a CrashThreadData and target a DataEncoderContext, otherwise these casts
        // throw ClassCastException. importance is written through addInt and the other two fields
        // through add.
        CrashThread thread = (CrashThread) value;
        DataEncoderContext dataEncoderContext = (DataEncoderContext) target;
        CrashThreadData threadData = (CrashThreadData) thread;
        dataEncoderContext.add(NAME_KEY, threadData.name);
        dataEncoderContext.addInt(IMPORTANCE_KEY, threadData.importance);
        dataEncoderContext.add(FRAMES_KEY, threadData.frames);
    }
}
