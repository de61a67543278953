/*
 * Matches a range of a character sequence against a codepoint table and exposes the outcome.
 */
package unnamed;

public interface CharSequenceMatcher {
    Object getResult();

    boolean matchRange(CharSequence input, int index, int endIndex, CodepointTable codepointTable);
}
