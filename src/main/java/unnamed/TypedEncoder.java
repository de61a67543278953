/*
 * Encoder whose behaviour is fixed by kind. Kind 1 writes a Map.Entry's key and value into a
 * DataEncoderContext under two descriptors, and any other kind throws for the object's type.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class TypedEncoder implements Encoder2 {
    public final int kind;

    public TypedEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
            default:
                // Kind 0 and all unknown kinds report that no encoder exists and name obj's class.
                throw new RuntimeFailure("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                DataEncoderContext dataEncoderContext = (DataEncoderContext) obj2;
                dataEncoderContext.add(EntryFields.keyDescriptor, entry.getKey());
                dataEncoderContext.add(EntryFields.valueDescriptor, entry.getValue());
                return;
        }
    }
}
