package unnamed;

/** The skin tones the skin-tone tool offers; NONE keeps the photo's own tone. */
public enum SkinTone {
    NONE,
    TONE_1,
    TONE_2,
    TONE_3,
    TONE_4,
    TONE_5,
    TONE_6,
    TONE_7,
    TONE_8
}
