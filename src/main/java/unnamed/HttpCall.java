/*
 * Contract for a cancelable request that runs synchronously through execute or asynchronously
 * through enqueue.
 */
package unnamed;

import java.io.IOException;

public interface HttpCall {
    void cancel();

    void enqueue(ResponseCallback responseCallback);

    Response execute() throws IOException;

    boolean isCanceled();
}
