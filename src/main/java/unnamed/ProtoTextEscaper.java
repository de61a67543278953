/*
 * Escapes text or bytes into printable ASCII with backslash escapes. Strings are encoded as UTF-8
 * and every input is wrapped as a ByteSequence, so one loop does all the escaping: named escapes
 * for common control characters, quotes and backslash, three-digit octal for other bytes outside
 * printable ASCII, and the byte itself otherwise. escapeDoubleQuotesAndBackslashes is a lighter
 * variant that leaves every other character as it is.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class ProtoTextEscaper {
    private ProtoTextEscaper() {}

    public static String escapeText(String str) {
        // Multi-byte characters become one octal escape per byte, e.g. é becomes \303\251.
        return escapeBytes(ByteString.copyFromUtf8(str));
    }

    public static String escapeBytes(final ByteString byteString) {
        return escapeBytes(
                new ByteSequence() {
                    public byte byteAt(int index) {
                        return byteString.byteAt(index);
                    }

                    public int size() {
                        return byteString.size();
                    }
                });
    }

    public static String escapeBytes(final byte[] bytes) {
        return escapeBytes(
                new ByteSequence() {
                    public byte byteAt(int index) {
                        return bytes[index];
                    }

                    public int size() {
                        return bytes.length;
                    }
                });
    }

    public static String escapeDoubleQuotesAndBackslashes(String str) {
        // Backslashes are doubled first so the backslashes added before quotes are not doubled
        // again.
        return str.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static String escapeBytes(ByteSequence byteSeq) {
        // The input size is a lower bound for the capacity, since escapes only lengthen the
        // output.
        StringBuilder builder = new StringBuilder(byteSeq.size());
        for (int i = 0; i < byteSeq.size(); i++) {
            byte b = byteSeq.byteAt(i);
            switch (b) {
                case '\b':
                    builder.append("\\b");
                    continue;
                case '\f':
                    builder.append("\\f");
                    continue;
                case '\n':
                    builder.append("\\n");
                    continue;
                case '\r':
                    builder.append("\\r");
                    continue;
                case '\t':
                    builder.append("\\t");
                    continue;
                case 11:
                    builder.append("\\v");
                    continue;
                case 7:
                    builder.append("\\a");
                    continue;
                case '\"':
                    builder.append("\\\"");
                    continue;
                case '\'':
                    builder.append("\\'");
                    continue;
                case '\\':
                    builder.append("\\\\");
                    continue;
            }
            // Bytes are signed, so values of 128 and up arrive negative and also take this branch.
            if (b < 32 || b > 126) {
                builder.append('\\');
                // Octal digits come from the top 2, middle 3 and low 3 bits, e.g. 0xE9 (-23) gives
                // \351 and byte 1 gives \001.
                builder.append((char) ((b >>> 6 & 3) + 48));
                builder.append((char) ((b >>> 3 & 7) + 48));
                builder.append((char) ((b & 7) + 48));
            } else {
                builder.append((char) b);
            }
        }
        return builder.toString();
    }
}
