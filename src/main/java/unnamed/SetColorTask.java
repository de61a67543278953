/*
 * Runnable that uploads two packed RGB colours as the filter's start and end colour uniforms, and
 * does nothing while the filter is not ready.
 */
package unnamed;

import android.opengl.GLES20;

public final class SetColorTask implements Runnable {
	public final EmbossFilter renderer;
	public final int startColor;
	public final int endColor;

	public SetColorTask(EmbossFilter renderer, int startColor, int endColor) {
		this.renderer = renderer;
		this.startColor = startColor;
		this.endColor = endColor;
	}

	@Override
	public final void run() {
		EmbossFilter filter = this.renderer;
		if (!filter.ready) {
			return;
		}

		int color = this.startColor;
		// Each channel is unpacked to the range 0..1 and the alpha byte is dropped: 0xFF8000 gives
		// (1.0, about 0.502, 0.0).
		GLES20.glUniform3f(filter.startColorLocation, (float)(color >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F);
		color = this.endColor;
		GLES20.glUniform3f(filter.endColorLocation, (float)(color >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F);
	}
}
