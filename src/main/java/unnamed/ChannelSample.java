/*
 * Holds a channel id and three fixed color ints, plus hue, saturation and luminance read from a
 * float array and left mutable.
 */
package unnamed;

public final class ChannelSample {


    public final int saturationColor;
    public final int channel;
    public final int hueEndColor;
    public final int hueStartColor;
    public float luminance;
    public float saturation;
    public float hue;


    /**
     * values needs at least three entries, read as hue, saturation and luminance; a shorter array
     * throws ArrayIndexOutOfBoundsException.
     */
    public ChannelSample(int channel, int hueStartColor, int hueEndColor, int saturationColor, float[] values) {


        this.channel = channel;
        this.hueStartColor = hueStartColor;
        this.hueEndColor = hueEndColor;
        this.saturationColor = saturationColor;
        this.hue = values[0];
        this.saturation = values[1];
        this.luminance = values[2];

    }

}
