/*
 * Writes a ProcessInfo into an ObjectEncoderContext as four named fields: processName, pid,
 * importance and defaultProcess. The shared INSTANCE keeps no per-call state. The descriptors are
 * built once and reused on every call.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements ObjectEncoder {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldDescriptor processNameKey = FieldDescriptor.of("processName");
    public static final FieldDescriptor pidKey = FieldDescriptor.of("pid");
    public static final FieldDescriptor importanceKey = FieldDescriptor.of("importance");
    public static final FieldDescriptor defaultProcessKey = FieldDescriptor.of("defaultProcess");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ProcessInfo processInfo = (ProcessInfo) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        // The argument has to be a ProcessInfoData; any other ProcessInfo implementation fails
        // this cast with ClassCastException.
        ProcessInfoData processInfoData = (ProcessInfoData) processInfo;
        // Fields are written in this fixed order under their descriptor keys.
        encoderContext.add(processNameKey, processInfoData.processName);
        encoderContext.add(pidKey, processInfoData.pid);
        encoderContext.add(importanceKey, processInfoData.importance);
        encoderContext.add(defaultProcessKey, processInfoData.defaultProcess);
    }
}
