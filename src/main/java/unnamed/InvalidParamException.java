/*
 * Unchecked IllegalArgumentException subtype, with or without a cause, for rejecting bad
 * parameters.
 */
package unnamed;

public class InvalidParamException extends IllegalArgumentException {
   public InvalidParamException(String message) {
      super(message);
   }

   public InvalidParamException(String message, Throwable cause) {
      super(message, cause);
   }
}
