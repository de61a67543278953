/*
 * Read accessors for a protobuf message or builder: name as text or bytes, a number, and indexed
 * Options.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.Option;

import java.util.List;

public interface OptionSetOrBuilder extends MessageOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getName();

    ByteString getNameBytes();

    int getNumber();

    Option getOptions(int i);

    int getOptionsCount();

    List<Option> getOptionsList();

    @Override
    boolean isInitialized();
}
