/*
 * Encodes a SignalInfo record as three entries, name, code and address, into a DataEncoderContext,
 * through one shared instance that keeps no per-call state.
 */
package unnamed;

import java.io.IOException;

public final class AddressEncoder implements Encoder2 {

  	public static final AddressEncoder INSTANCE = new AddressEncoder();

  	public static final FieldDescriptor nameKey = FieldDescriptor.of("name");

  	public static final FieldDescriptor codeKey = FieldDescriptor.of("code");

  	public static final FieldDescriptor addressKey = FieldDescriptor.of("address");

  public AddressEncoder() {}

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {

    // The record must be a SignalInfo and the context a DataEncoderContext, or these casts throw
    // ClassCastException.
    SignalRecord categories = (SignalRecord) obj;
    DataEncoderContext objectEncoderContext = (DataEncoderContext) obj2;
    String name = ((SignalInfo) categories).name;
    objectEncoderContext.add(nameKey, name);

    String code = ((SignalInfo) categories).code;

    objectEncoderContext.add(codeKey, code);

    // Address is written with put, while the two string fields go through add.
    objectEncoderContext.put(addressKey, ((SignalInfo) categories).address);
  }

}
