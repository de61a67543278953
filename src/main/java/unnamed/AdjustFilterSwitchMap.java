package unnamed;

/** Switch table of the adjust tool's seek bar: maps each AdjustType to its case number (brightness 1 ... exposure 11). */
public final class AdjustFilterSwitchMap {
    public static final int[] $SwitchMap$unnamed$AdjustType = new int[AdjustType.values().length];

    static {
        AdjustType[] order = {AdjustType.BRIGHTNESS, AdjustType.CONTRAST, AdjustType.HIGHLIGHTS, AdjustType.SATURATION,
                AdjustType.SHADOWS, AdjustType.HUE, AdjustType.VIBRANCE, AdjustType.TEMPERATURE, AdjustType.SHARPNESS,
                AdjustType.NOISE, AdjustType.EXPOSURE};
        for (int i = 0; i < order.length; i++) {
            $SwitchMap$unnamed$AdjustType[order[i].ordinal()] = i + 1;
        }
    }
}
