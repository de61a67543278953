package unnamed;

public final class ChannelSample {


    public final int bottom;
    public final int left;
    public final int right;
    public final int top;
    public float blue;
    public float green;
    public float red;


    public ChannelSample(int left, int top, int right, int bottom, float[] values) {


        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.red = values[0];
        this.green = values[1];
        this.blue = values[2];

    }

}
