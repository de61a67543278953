/*
 * Exception for an unknown field, built from a message or from a field index formatted by
 * MethodValidator.formatMessage.
 */
package unnamed;

public class UnknownFieldException extends InvalidParamException {

    public UnknownFieldException(String s) {
        super(s);
    }
    public UnknownFieldException(int fieldIndex) {
        super(MethodValidator.formatMessage(fieldIndex, "An unknown field for index "));

    }
}
