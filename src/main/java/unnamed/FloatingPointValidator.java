/*
 * Checks float literal syntax without parsing a value, by moving one index pos through the trimmed
 * string. The stages run in order: an optional sign, then a hexadecimal mantissa after 0x, a
 * decimal mantissa, or a NaN or Infinity word, then an exponent and an optional f or d suffix.
 * Each stage either returns at once or leaves pos on the first character it did not consume.
 */
package unnamed;

public abstract class FloatingPointValidator extends StringConversionsBase {
    /**
     * Checks whether the string, ignoring surrounding whitespace, is a decimal or
     * hexadecimal floating-point literal (including NaN and Infinity, an optional
     * sign and an optional f/d suffix).
     */
    public static final boolean isFloatLiteral(String s) {
        int end = s.length() - 1;
        int pos;
        // Any character at or below the space, control characters included, counts as whitespace
        // at both ends. An empty or all-blank string yields false.
        for (pos = 0; pos <= end && s.charAt(pos) <= ' '; pos++) {}
        if (pos > end) {
            return false;
        }
        for (; end > pos && s.charAt(end) <= ' '; end--) {}
        if (s.charAt(pos) == '+' || s.charAt(pos) == '-') {
            pos++;
        }
        if (pos > end) {
            return false;
        }
        boolean hex;
        if (s.charAt(pos) == '0') {
            int next = pos + 1;
            if (next > end) {
                // A lone 0, after an optional sign, is accepted at once.
                return true;
            }
            // OR-ing with 0x20 folds case, so both x and X (120) start a hexadecimal mantissa.
            if ((s.charAt(next) | 0x20) == 120) {
                pos += 2;
                int scan;
                for (scan = pos; scan <= end; scan++) {
                    char c = s.charAt(scan);
                    // Stops at the first character that is neither 0–9 nor a–f in either case. The
                    // 0xffff mask turns a negative difference into a large unsigned value, so a
                    // single comparison checks both bounds.
                    if ((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6) {
                        break;
                    }
                }
                boolean hasIntDigits = pos != scan;
                if (scan <= end) {
                    boolean hasFracDigits;
                    if (s.charAt(scan) == '.') {
                        scan++;
                        int fracEnd;
                        for (fracEnd = scan; fracEnd <= end; fracEnd++) {
                            char c = s.charAt(fracEnd);
                            if ((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6) {
                                break;
                            }
                        }
                        hasFracDigits = scan != fracEnd;
                        scan = fracEnd;
                    } else {
                        hasFracDigits = false;
                    }
                    // At least one hex digit is needed on one side of the point, so 0x. alone
                    // fails.
                    if (hasIntDigits || hasFracDigits) {
                        pos = scan;
                    } else {
                        pos = -1;
                    }
                } else {
                    pos = -1;
                }
                // a hexadecimal literal must continue with a binary exponent
                if (pos == -1 || pos > end) {
                    return false;
                }
                // Trace 0x1.8p3: the prefix is skipped, mantissa 1.8 leaves pos on p, and exponent
                // digit 3 reaches the end, so the string is accepted.
                hex = true;
            } else {
                // A leading 0 that is not followed by x takes the decimal path from that same 0,
                // so 0.5 and 07 are read as decimal.
                hex = false;
            }
        } else {
            hex = false;
        }
        if (!hex) {
            int scan;
            for (scan = pos; scan <= end && (s.charAt(scan) - 48 & 0xffff) < 10; scan++) {}
            boolean hasIntDigits = pos != scan;
            // Digits running to the very end, as in 42, leave pos past end and are accepted below.
            if (scan > end) {
                pos = scan;
            } else {
                boolean hasFracDigits;
                if (s.charAt(scan) == '.') {
                    scan++;
                    for (pos = scan; pos <= end && (s.charAt(pos) - 48 & 0xffff) < 10; pos++) {}
                    hasFracDigits = scan != pos;
                } else {
                    pos = scan;
                    hasFracDigits = false;
                }
                if (!hasIntDigits && !hasFracDigits) {
                    String special;
                    // With no digits at all, the rest must be exactly NaN (3 characters) or
                    // Infinity (8 characters), located at pos through StringUtils.indexOf.
                    if (end == pos + 2) {
                        special = "NaN";
                    } else if (end == pos + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || StringUtils.indexOf(s, special, pos, false) != pos) {
                        pos = -1;
                    } else {
                        pos = end + 1;
                    }
                }
            }
            if (pos == -1) {
                return false;
            }
            if (pos > end) {
                return true;
            }
        }
        int expPos = pos + 1;
        int marker = s.charAt(pos) | 0x20;
        // The exponent marker is e (101) for decimal and p (112) for hex. Otherwise only a decimal
        // mantissa may end with one f or d (102, 100) as its last character, so 1.5f passes and
        // 1.5x fails.
        if (marker != (hex ? 112 : 101)) {
            return !hex && (marker == 102 || marker == 100) && expPos > end;
        }
        if (expPos > end) {
            return false;
        }
        // A sign after the marker must be followed by at least one more character, so 1e+ fails
        // just as 1e does.
        if (s.charAt(expPos) == '+' || s.charAt(expPos) == '-') {
            expPos = pos + 2;
            if (expPos > end) {
                return false;
            }
        }
        for (; expPos <= end && (s.charAt(expPos) - 48 & 0xffff) < 10; expPos++) {}
        if (expPos > end) {
            return true;
        }
        // One character may follow the exponent digits if it is f or d. Trace -1.5e3f: the sign is
        // skipped, mantissa 1.5 leaves pos on e, digit 3 leaves expPos on the last index, and f is
        // accepted.
        if (expPos == end) {
            int suffix = s.charAt(expPos) | 0x20;
            return suffix == 102 || suffix == 100;
        }
        return false;
    }
}
