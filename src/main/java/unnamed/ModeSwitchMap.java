/*
 * A lookup table for switches on EditMode that maps each listed constant's ordinal to a case
 * number, ORIGINAL to 1 through FRAME to 11, whatever the ordinals are.
 */
package unnamed;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$EditMode;

    static {
        // The array is sized by the enum's constant count at run time, and any constant not listed
        // below stays at 0, which no mapping uses.
        int[] map = new int[EditMode.values().length];
        try {
            map[EditMode.ORIGINAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditMode.FILTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditMode.ADJUST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditMode.CROP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditMode.ROTATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditMode.TEXT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditMode.STICKER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditMode.DOODLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditMode.MOSAIC.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditMode.BLUR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[EditMode.FRAME.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$EditMode = map;
    }
}
