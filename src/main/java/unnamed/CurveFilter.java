package unnamed;

import android.content.Context;
import android.opengl.GLES20;

/**
 * The curves pass of the photo filter renderer's adjustment stage (FilterList): draws the photo's curve settings
 * (CurveParams: strength, contrast, saturation, exposure, highlights, shadows and the mix with the original) and
 * leaves itself out while they are the identity.
 */
public final class CurveFilter extends GlFilter implements Listener {
    public CurveParams params;
    public final int[] locations = new int[7];

    public CurveFilter(Context context, String vertexShader, String fragmentShader) {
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
        if (property == null || property.curveParams == null) {
            return;
        }
        params = property.curveParams;
        enabled = !params.isIdentity();
    }

    @Override
    public void onPreDraw() {
        super.onPreDraw();
        CurveParams p = params;
        if (p == null) {
            return;
        }
        float[] values = {p.strength, p.contrast, p.saturation, p.exposure, p.highlights, p.shadows, p.mix};
        for (int i = 0; i < locations.length; i++) {
            if (locations[i] >= 0) {
                GLES20.glUniform1f(locations[i], values[i]);
            }
        }
    }
}
