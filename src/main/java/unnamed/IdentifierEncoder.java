/*
 * Singleton encoder that writes a UserIdentifier's identifier under the key "identifier" into a
 * DataEncoderContext; any other value or context type makes the casts throw.
 */
package unnamed;

import java.io.IOException;

public final class IdentifierEncoder implements Encoder2 {
	public static final IdentifierEncoder INSTANCE;
	public static final FieldDescriptor IDENTIFIER_KEY;

	static {
		IdentifierEncoder instance = new IdentifierEncoder();
		INSTANCE = instance;
		IDENTIFIER_KEY = FieldDescriptor.of("identifier");
	}

	@Override
	public void encode(Object value, Object context) throws IOException {
		((DataEncoderContext) context).add(IDENTIFIER_KEY, ((UserIdentifier) value).identifier);
	}
}
