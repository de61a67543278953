package unnamed;

import android.content.Context;
import android.opengl.GLES20;

/**
 * The colour-channel pass of the photo filter renderer's adjustment stage (FilterList): the hue, saturation and
 * lightness shift of each of the seven colour ranges (ChannelAdjust); off while all of them are zero.
 */
public final class ColorFilter extends GlFilter implements Listener {
    public ChannelAdjust channels;
    public final int[] locations = new int[7];

    public ColorFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
        enabled = false;
    }

    @Override
    public void onInit() {
        super.onInit();
        for (int i = 0; i < locations.length; i++) {
            locations[i] = GLES20.glGetUniformLocation(programId, Strings.decode("", ""));
        }
    }

    @Override
    public void onEvent(FilterProperty property) {
        if (property == null || property.channelAdjust == null) {
            return;
        }
        channels = property.channelAdjust;
        enabled = !channels.isDefault();
    }

    @Override
    public void onPreDraw() {
        super.onPreDraw();
        ChannelAdjust c = channels;
        if (c == null) {
            return;
        }
        float[][] ranges = {c.red, c.orange, c.yellow, c.green, c.cyan, c.blue, c.purple};
        for (int i = 0; i < locations.length; i++) {
            if (locations[i] >= 0 && ranges[i] != null && ranges[i].length >= 3) {
                GLES20.glUniform3f(locations[i], ranges[i][0], ranges[i][1], ranges[i][2]);
            }
        }
    }
}
