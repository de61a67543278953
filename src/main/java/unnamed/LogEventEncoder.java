/*
 * Encodes a LogEventRecord into a DataEncoderContext as two fields, logSource and logEventDropped.
 * The descriptors are built once in the static block, and each one's property map binds
 * ProtoMessage to an encoder made with 1 or 2.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventEncoder implements Encoder2 {
   public static final LogEventEncoder INSTANCE = new LogEventEncoder();
   public static final FieldDescriptor logSourceDescriptor;
   public static final FieldDescriptor logEventDroppedDescriptor;

   static {
      PrimitiveTypeEncoder var0 = new PrimitiveTypeEncoder(1);
      HashMap var1 = new HashMap();
      var1.put(ProtoMessage.class, var0);
      // The map is copied and wrapped as unmodifiable, so later changes to var1 cannot reach the
      // descriptor.
      logSourceDescriptor = new FieldDescriptor("logSource", Collections.unmodifiableMap(new HashMap(var1)));
      PrimitiveTypeEncoder logEventDropped = new PrimitiveTypeEncoder(2);
      HashMap var3 = new HashMap();
      var3.put(ProtoMessage.class, logEventDropped);
      logEventDroppedDescriptor = new FieldDescriptor("logEventDropped", Collections.unmodifiableMap(new HashMap(var3)));
   }

   @Override
   public final void encode(Object var1, Object var2) throws IOException {
      // Both casts throw ClassCastException for any other record or context type.
      LogEventRecord var4 = (LogEventRecord)var1;
      DataEncoderContext var3 = (DataEncoderContext)var2;
      // Fields are added in a fixed order: the source first, then the dropped events.
      var3.add(logSourceDescriptor, var4.logSource);
      var3.add(logEventDroppedDescriptor, var4.logEventDropped);
   }
}
