/*
 * Contract for writing the elements of a structured value one at a time, each addressed by a
 * descriptor and an element index. It has typed setters for primitives, strings and objects with a
 * serialization strategy, can return an Encoder for a single element, and has flush for finishing
 * a descriptor. Some setters take a PrimitiveDescriptor and others a SerialDescriptor, so callers
 * must pass the matching kind.
 */
package unnamed;

public interface ValueWriter {

    Encoder createWriter(PrimitiveDescriptor descriptor, int index);

    void setFloat(SerialDescriptor descriptor, int index, float value);

    void flush(SerialDescriptor descriptor);

    void setDouble(PrimitiveDescriptor descriptor, int index, double value);

    void setLong(SerialDescriptor descriptor, int index, long value);

    void setBoolean(SerialDescriptor descriptor, int index, boolean value);

    void setString(SerialDescriptor descriptor, int index, String value);

    void setObject(
        SerialDescriptor descriptor,
        int index,
        SerializationStrategy serializationStrategy,
        Object obj
    );

    void attach(int tag, int size, SerialDescriptor descriptor);

    boolean hasEntry(SerialDescriptor descriptor);

    void setByte(PrimitiveDescriptor descriptor, int index, byte value);

    void setShort(PrimitiveDescriptor descriptor, int index, short value);

    void setChar(PrimitiveDescriptor descriptor, int index, char value);

    void
    putNestedObject(
            SerialDescriptor descriptor,
            int index,
            SerializationStrategy serializationStrategy,
            Object obj);
}
