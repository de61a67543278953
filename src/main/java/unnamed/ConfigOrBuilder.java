/*
 * Exposes a protobuf message's name and root fields, each as a string or as raw bytes.
 */
package unnamed;

public interface ConfigOrBuilder extends ProtoMessageOrBuilder {
    @Override
    ProtoMessage getDefaultInstanceForType();

    String getName();

    com.google.protobuf.h getNameBytes();

    String getRoot();

    com.google.protobuf.h getRootBytes();

    @Override
    boolean isInitialized();
}
