/*
 * Reads encoder delay and padding from an iTunSMPB metadata value. parseTag scans the frames for a
 * user text frame, or a comment frame with the expected owner, described as iTunSMPB. It passes
 * the value to parseSmpb and stops at the first value that parses, and parseSmpb stores the two
 * numbers in the public fields.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ITunesSmpbParser {
    /**
     * Both fields stay -1 until a value with a non-zero delay or padding parses.
     */
    public int encoderDelay;
    public int encoderPadding;

    public ITunesSmpbParser() {
        this.encoderDelay = -1;
        this.encoderPadding = -1;
    }

    public final boolean parseSmpb(String str) {
        Matcher matcher = SMPB_PATTERN.matcher(str);
        // The value must start with a space and eight hex digits, then hold delay and padding
        // groups of eight hex digits: " 00000000 00000840 000001CA" gives delay 2112 and padding
        // 458.
        if (matcher.find()) {
            try {
                String delayHex = matcher.group(1);
                String deviceInfo = PlatformInfo.description;
                // A group above 7FFFFFFF overflows int and throws NumberFormatException, so the
                // method returns false and both fields keep their values.
                int i = Integer.parseInt(delayHex, 16);
                int i2 = Integer.parseInt(matcher.group(2), 16);
                // A value with zero delay and zero padding counts as no data and leaves the fields
                // unchanged.
                if (i > 0 || i2 > 0) {
                    this.encoderDelay = i;
                    this.encoderPadding = i2;
                    return true;
                }
            } catch (NumberFormatException e) {
            }
        }
        return false;
    }

    public final void parseTag(ViewModelModel metadata) {
        String str;
        String str2;
        for (int i = 0; i < metadata.frames.length; i++) {
            MetadataEntry entry = metadata.frames[i];
            if (entry instanceof UserTextFrame) {
                UserTextFrame userTextFrame = (UserTextFrame) entry;
                str = userTextFrame.description;
                if ("iTunSMPB".equals(str)) {
                    str2 = userTextFrame.value;
                    // A value that fails to parse lets the scan go on to later frames.
                    if (parseSmpb(str2)) {
                        return;
                    }
                }
            } else if (entry instanceof CommentFrame) {
                CommentFrame commentFrame = (CommentFrame) entry;
                String str3 = commentFrame.owner;
                // Comment frames also need this owner string, not just the iTunSMPB description.
                if ("com.apple.iTunes".equals(str3)) {
                    str = commentFrame.description;
                    if ("iTunSMPB".equals(str)) {
                        str2 = commentFrame.value;
                        if (parseSmpb(str2)) {
                            return;
                        }
                    }
                }
            }
        }
    }

    public static final Pattern SMPB_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
}
