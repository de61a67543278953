/*
 * Contract for a component that is configured, started, stopped, flushed, shut down and fed queued
 * samples or gaps by index.
 */
package unnamed;

import android.os.Bundle;

public interface Mj0 {
    void configure(Bundle params);

    void flush();

    void queueGap(int index, int offset, int size, long timeUs);

    void queueSample(int index, Zt cryptoInfo, long timeUs, int flags);

    void shutdown();

    void start();

    void stop();
}
