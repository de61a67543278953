package unnamed;

/**
 * The skin tones the skin-tone tool offers; NONE keeps the photo's own tone. colorCode is the tone's colour type handed
 * to the beauty filter (none for NONE); isPro marks the tones only Pro users may save (ToolAdapter shows them locked).
 */
public enum SkinTone {
    NONE(null, false),
    TONE_1(Strings.decode("", ""), false),
    TONE_2(Strings.decode("", ""), false),
    TONE_3(Strings.decode("", ""), false),
    TONE_4(Strings.decode("", ""), true),
    TONE_5(Strings.decode("", ""), false),
    TONE_6(Strings.decode("", ""), true),
    TONE_7(Strings.decode("", ""), true),
    TONE_8(Strings.decode("", ""), false);

    public final String colorCode;
    public final boolean isPro;

    SkinTone(String colorCode, boolean isPro) {
        this.colorCode = colorCode;
        this.isPro = isPro;
    }
}
