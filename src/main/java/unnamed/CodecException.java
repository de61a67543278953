/*
 * An ErrorCodeException subtype that carries a cause and an integer code, with an optional
 * message.
 */
package unnamed;

public final class CodecException extends ErrorCodeException {
  public CodecException(Exception cause, int code) {
    super(cause, code);
  }

  public CodecException(String msg, Exception cause, int code) {
    super(msg, cause, code);
  }
}
