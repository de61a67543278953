/*
 * GPU image filter with three shader uniforms: a radius, an intensity and a center point. Their
 * locations are looked up in onInit, and their values are set through setFloat and a queued point
 * task. The constructor starts at radius 0.5, intensity 1 and center (0.5, 0.5), then initializes
 * and pushes those values.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

public final class FocusPointFilter extends AdjustableFilter {
    public int intensityLocation;
    public int radiusLocation;
    public int centerLocation;
    public float radius;
    public float intensity;
    public PointF center;

    public FocusPointFilter(Context context) {
        super(context, StringDecoder.decode("", ""), GPUImageNativeLibrary.c(71));
        PointF point = new PointF(0.5f, 0.5f);
        this.radius = 0.5f;
        this.intensity = 1f;
        this.center = point;
        // The uniform updates come after initialize because they pass the locations that onInit
        // stores.
        super.initialize();
        this.setFloat(this.radius, this.radiusLocation);
        this.setFloat(this.intensity, this.intensityLocation);
        PointF centerPoint = this.center;
        int location = this.centerLocation;
        this.runOnDraw(new PointUniformTask(centerPoint, location, 0));
    }

    @Override
    public final void setIntensity(float progress) {
        // Progress is cast to int first, so 37.9 becomes 37 before interpolate maps it into the
        // range -2 to 2.
        this.intensity = AdjustableFilter.interpolate(((int) progress), -2f, 2f);
        this.setFloat(this.intensity, this.intensityLocation);
    }

    @Override
    public final void onInit() {
        super.onInit();
        this.intensityLocation = GLES20.glGetUniformLocation(programId, StringDecoder.decode("", ""));
        this.radiusLocation = GLES20.glGetUniformLocation(programId, StringDecoder.decode("", ""));
        this.centerLocation = GLES20.glGetUniformLocation(programId, StringDecoder.decode("", ""));
    }
}
