/*
 * Contract for a per-type helper that serializes, merges, compares and manages the lifecycle of
 * message objects. Generic code can process any message through its schema rather than through the
 * message's own methods.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
   int getSerializedSize(Delegate message);

   void writeTo(Object message, MessageWriter writer, ExtensionRegistry extensionRegistry) throws IOException;

   void readFrom(Object message, MultiTypeHolder reader) throws IOException;

   void mergeFrom(Object message, Object other);

   int computeHashCode(Delegate message);

   boolean fieldsEqual(Delegate firstMessage, Delegate secondMessage);

   boolean isInitialized(Object message);

   void makeImmutable(Object message);

   Delegate newInstance();
}
