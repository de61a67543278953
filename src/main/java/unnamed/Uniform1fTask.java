/*
 * Runnable that sets one float uniform with glUniform1f when run, so it must run on a thread with
 * a current GL context.
 */
package unnamed;

import android.opengl.GLES20;

public final class Uniform1fTask implements Runnable {
    public final int mode;
    public final int location;
    public final float value;

    /**
     * Arguments come in location, value, mode order, unlike the field order.
     */
    public Uniform1fTask(int location, float value, int mode) {
        this.mode = mode;
        this.location = location;
        this.value = value;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                GLES20.glUniform1f(this.location, this.value);
                break;
            default:
                GLES20.glUniform1f(this.location, this.value);
        }
    }
}
