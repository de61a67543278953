/*
 * Reads a CharSequence backwards and returns the Unicode bidirectional class of each code point it
 * steps over. A table filled once at class load covers chars below U+0700, and
 * Character.getDirectionality covers the rest. Callers set position just past the first char to
 * read, and each call moves it back.
 */
package unnamed;

public final class BidiReverseScanner {
    // Cached directionality for characters below U+0700
    public static final byte[] directionalityTable;
    public int position;
    public char currentChar;
    public final CharSequence text;
    public final int length;

    static {
        directionalityTable = new byte[1792];
    }

    public BidiReverseScanner(CharSequence charsequence) {
        text = charsequence;
        length = charsequence.length();
    }

    /**
     * Needs position > 0. A low surrogate makes it read back a whole code point, so a surrogate
     * pair moves position back by two.
     */
    public final byte previousDirectionality() {
        int index = position - 1;
        currentChar = text.charAt(index);
        if (Character.isLowSurrogate(currentChar)) {
            int codePoint = Character.codePointBefore(text, position);
            position -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        position--;
        char c = currentChar;
        return c < '\u0700' ? directionalityTable[c] : Character.getDirectionality(c);
    }

    static {
        for (int i = 0; i < 1792; i++) {
            directionalityTable[i] = Character.getDirectionality(i);
        }
    }
}
