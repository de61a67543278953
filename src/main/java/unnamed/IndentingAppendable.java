/*
 * Wraps another Appendable and writes two spaces before the first character that follows a
 * newline, so indentation is deferred until text actually arrives. The shared atLineStart flag
 * carries that state across every append overload.
 */
package unnamed;

import java.io.IOException;

/** Writes through to another Appendable, prefixing every line with two spaces. */
public final class IndentingAppendable implements Appendable {
    public final Appendable out;
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable out) {
        this.out = out;
    }

    public final Appendable append(char c) throws IOException {
        if (atLineStart) {
            atLineStart = false;
            out.append("  ");
        }
        // A newline only sets the flag, so a trailing newline leaves no dangling spaces.
        atLineStart = c == '\n';
        out.append(c);
        return this;
    }

    public final Appendable append(CharSequence csq) throws IOException {
        return append(csq == null ? "" : csq, 0, (csq == null ? "" : csq).length());
    }

    public final Appendable append(CharSequence csq, int start, int end) throws IOException {
        if (csq == null) {
            csq = "";
        }

        if (atLineStart) {
            atLineStart = false;
            out.append("  ");
        }
        // Only the range's last character sets the flag. For example, appending "ab\n" at line
        // start writes "  ab\n" and leaves the flag true.
        atLineStart = end > start && csq.charAt(end - 1) == '\n';
        out.append(csq, start, end);
        return this;
    }
}
