/*
 * Wraps text for display inside a paragraph of fixed base direction. unicodeWrap estimates the
 * text's direction with PolicyConstants heuristics and puts text whose estimate differs from the
 * context into an LRE or RLE embedding closed by PDF. Where the text's first or last strong
 * direction could run into the surrounding text, it adds LRM or RLM marks before and after it; the
 * two static scanners find those directions. The scanners read java.lang.Character directionality
 * codes and return 1 for right-to-left, -1 for left-to-right and 0 when nothing decides.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final BidiFormatter DEFAULT_LTR_INSTANCE;
    public static final BidiFormatter DEFAULT_RTL_INSTANCE;
    public static final String LRM = Character.toString('\u200e');
    public static final String RLM = Character.toString('\u200f');
    /**
     * True for a right-to-left paragraph.
     */
    public final boolean mIsRtlContext;

    static {
        mA0 heuristic = PolicyConstants.nullableFePolicy;
        DEFAULT_LTR_INSTANCE = new BidiFormatter(false);
        DEFAULT_RTL_INSTANCE = new BidiFormatter(true);
    }

    public BidiFormatter(boolean isRtlContext) {
        mA0 heuristic = PolicyConstants.defaultPolicy;
        this.mIsRtlContext = isRtlContext;
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence str) {
        String str2 = "";
        mA0 heuristic = PolicyConstants.nullableFePolicy;
        if (str == null) {
            return null;
        }
        // True here means right-to-left, as the RLE chosen for it below shows; it also picks the
        // policy for the second estimate that both marks use.
        boolean i = heuristic.i(str, str.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean i2 = (i ? PolicyConstants.defaultStrictPolicy : PolicyConstants.defaultPolicy).i(str, str.length());
        boolean z = this.mIsRtlContext;
        // Left-to-right context: LRM goes first when the estimate or the first strong character is
        // right-to-left. Right-to-left context: RLM goes first unless the estimate is
        // right-to-left and the text does not start left-to-right.
        spannableStringBuilder.append((z || !(i2 || getEntryDirectionality(str) == 1)) ? (!z || (i2 && getEntryDirectionality(str) != -1)) ? "" : RLM : LRM);
        // For example, right-to-left text in a left-to-right context becomes RLE (U+202B), the
        // text, then PDF (U+202C); text that matches the context is appended bare.
        if (i != this.mIsRtlContext) {
            spannableStringBuilder.append(i ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(str);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(str);
        }
        boolean i4 = (i ? PolicyConstants.defaultStrictPolicy : PolicyConstants.defaultPolicy).i(str, str.length());
        // Same rule as the entry mark, mirrored onto the last strong character that
        // getExitDirectionality finds.
        if (!z && (i4 || getExitDirectionality(str) == 1)) {
            str2 = LRM;
        } else if (z && (!i4 || getExitDirectionality(str) == -1)) {
            str2 = RLM;
        }
        spannableStringBuilder.append((CharSequence) str2);
        return spannableStringBuilder;
    }

    /**
     * Scans forward past boundary neutrals (code 9) and embedding controls, and the first strong
     * character at level 0 decides, so "abc" gives -1. Empty text, or text of only digits and
     * neutrals, gives 0.
     */
    public static int getEntryDirectionality(CharSequence str) {
        BidiReverseScanner bidiReverseScanner = new BidiReverseScanner(str);
        bidiReverseScanner.index = 0;
        int firstNonEmptyLevel = 0;
        int lastDirection = 0;
        int level = 0;
        while (true) {
            int index = bidiReverseScanner.index;
            if (index >= bidiReverseScanner.length || firstNonEmptyLevel != 0) {
                break;
            }
            CharSequence text = bidiReverseScanner.text;
            byte directionality;
            // a surrogate pair is read as one code point; characters below U+0700 come from the cache
            if (Character.isHighSurrogate(bidiReverseScanner.lastChar = text.charAt(index))) {
                int codePoint = Character.codePointAt(text, bidiReverseScanner.index);
                bidiReverseScanner.index += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                bidiReverseScanner.index++;
                char lastChar = bidiReverseScanner.lastChar;
                if (lastChar < '\u0700') {
                    directionality = BidiReverseScanner.DIRECTIONALITY_CACHE[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        // LRE/LRO (14, 15) and RLE/RLO (16, 17) open a level and note its
                        // direction; PDF (18) closes one and clears that note.
                        case 14:
                        case 15:
                            level++;
                            lastDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            level++;
                            lastDirection = 1;
                            continue;
                        case 18:
                            level--;
                            lastDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (level == 0) {
                    return 1;
                }
            } else if (level == 0) {
                return -1;
            }
            // Reached for a weak or neutral character, or for a strong one inside an embedding; a
            // non-zero level here ends the forward scan.
            firstNonEmptyLevel = level;
        }
        // Inside an open embedding the result is that embedding's direction: RLE followed by abc
        // gives 1 although 'a' is left-to-right. If a PDF cleared the note, the walk back looks
        // for the control that opened the recorded level.
        if (firstNonEmptyLevel != 0) {
            if (lastDirection != 0) {
                return lastDirection;
            }
            // walk back to the embedding that opened the first strong character
            while (bidiReverseScanner.index > 0) {
                switch (bidiReverseScanner.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == level) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == level) {
                            return 1;
                        }
                        break;
                    case 18:
                        level++;
                        continue;
                    default:
                        continue;
                }
                level--;
            }
        }
        return 0;
    }

    public static int getExitDirectionality(CharSequence str) {
        BidiReverseScanner bidiReverseScanner = new BidiReverseScanner(str);
        bidiReverseScanner.index = bidiReverseScanner.length;
        int level = 0;
        // Every jump back to this label stores the current level as the level of the latest
        // non-neutral character seen; outside any embedding the first strong character met decides
        // at once.
        scan:
        while (true) {
            int lastNonEmptyLevel = level;
            while (bidiReverseScanner.index > 0) {
                byte directionality = bidiReverseScanner.previousDirectionality();
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality != 9) {
                            switch (directionality) {
                                // An embedding start returns its direction when it opened the
                                // level of that character; otherwise it only lowers the level.
                                // Example: abc, RLE, alef, PDF gives 1: the PDF raises the level
                                // to 1, alef is recorded at level 1, and the RLE at level 1
                                // decides.
                                case 14:
                                case 15:
                                    if (lastNonEmptyLevel == level) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (lastNonEmptyLevel == level) {
                                        return 1;
                                    }
                                    break;
                                case 18:
                                    level++;
                                    continue;
                                default:
                                    if (lastNonEmptyLevel == 0) {
                                        continue scan;
                                    }
                                    continue;
                            }
                            level--;
                        }
                        continue;
                    }
                    if (level != 0) {
                        if (lastNonEmptyLevel == 0) {
                            continue scan;
                        }
                        continue;
                    }
                    return 1;
                }
                if (level == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel == 0) {
                    continue scan;
                }
            }
            return 0;
        }
    }
}
