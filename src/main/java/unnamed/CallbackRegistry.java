/*
 * An Encoder and ValueWriter that exposes its JsonCodec controller and a replaceable listener.
 */
package unnamed;

public interface CallbackRegistry extends Encoder, ValueWriter {
	JsonCodec getController();

	void setListener(SerializedValue listener);
}
