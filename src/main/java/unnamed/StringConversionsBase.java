package unnamed;

/** Base of the string-to-number helpers (FloatingPointValidator, NumberParserUtils). */
public abstract class StringConversionsBase {
}
