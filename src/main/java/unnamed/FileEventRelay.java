/*
 * Fans a file event out on the main thread: the File and arg1 of each incoming message are copied
 * into a fresh message that is posted to every listener in the shared list.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FileEventRelay extends Handler implements FileEventListener {
    public final CopyOnWriteArrayList listeners;

    public FileEventRelay(String name, CopyOnWriteArrayList listeners) {
        super(Looper.getMainLooper());
        this.listeners = listeners;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
        // meanwhile do not disturb the loop; every listener must be a FileEventRelay or the cast
        // throws.
        for (FileEventListener listener : (CopyOnWriteArrayList<FileEventListener>) this.listeners) {
            File file = (File) message.obj;
            int arg1 = message.arg1;
            Handler handler = (FileEventRelay) listener;
            // A new message is obtained per listener because one Message cannot be queued twice.
            Message obtainMessage = handler.obtainMessage();
            obtainMessage.arg1 = arg1;
            obtainMessage.obj = file;
            handler.sendMessage(obtainMessage);
        }
    }
}
