/*
 * Holds GPU capability flags shared across threads, guarded by this object's monitor. probeGpu
 * reads the renderer string once from a GL context and records whether the GPU needs special
 * handling, which needsWorkaround and isGpuBroken then report. completeTask marks a render task
 * finished and wakes every thread waiting on this monitor.
 */
package unnamed;

import javax.microedition.khronos.opengles.GL10;

public final class GlCapabilities {
    public RenderTask currentTask;
    public boolean initialized;
    public boolean gpuOk;
    public boolean probed;
    public boolean gpuBroken;

    /**
     * Clears currentTask only when it is this task, so finishing a stale task leaves a newer
     * current one in place.
     */
    public final synchronized void completeTask(RenderTask task) {
        task.done = true;
        if (this.currentTask == task) {
            this.currentTask = null;
        }
        notifyAll();
    }

    public final synchronized boolean isGpuBroken() {
        return this.gpuBroken;
    }

    public final synchronized boolean needsWorkaround() {
        if (!this.initialized) {
            this.initialized = true;
        }
        // gpuOk starts false, so this returns true until probeGpu has run.
        return !this.gpuOk;
    }

    public final synchronized void probeGpu(GL10 gl) {
        // The probed flag makes later calls no-ops, so the renderer string is read only once.
        if (!this.probed) {
            if (!this.initialized) {
                this.initialized = true;
            }
            this.gpuOk = !gl.glGetString(GL10.GL_RENDERER).startsWith("Q3Dimension MSM7500 ");
            notifyAll();
            this.gpuBroken = !this.gpuOk;
            this.probed = true;
        }
    }
}
