/*
 * Holds an ElementTracker for a serial descriptor, wired back to this object's readIfAbsent method
 * through a bound reference; absent starts false.
 */
package unnamed;

public final class DescriptorReader {

    public final ElementTracker reader;
    public boolean absent;

    public DescriptorReader(SerialDescriptorArg descriptor) {
        Preconditions3.checkNotNullParameter(descriptor, "descriptor");
        this.reader = new ElementTracker(descriptor, new BoundMethodReference(2, this, DescriptorReader.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0));
    }
}
