package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/**
 * Refreshes a referrer the app already has: once connected, the service is asked on the worker thread; a value
 * still pending is handed to the Flutter module. (mask: set of the optional arguments.)
 */
public final class ClientCallback implements ReferrerSetupCallback {
    public final CompositeHandler client;
    public final ExecutorService worker;
    public final String pendingValue;
    public final Context context;
    private final ClientTask task;

    public ClientCallback(CompositeHandler client, ExecutorService worker, String pendingValue, Context context, int mask) {
        this.client = client;
        this.worker = worker;
        this.pendingValue = pendingValue;
        this.context = context;
        this.task = new ClientTask(mask, client, context);
    }

    @Override
    public void onSetupFinished(int responseCode) {
        worker.execute(() -> {
            task.onSetupFinished(responseCode);
            if (pendingValue != null && !pendingValue.isEmpty()) {
                FlutterEngineManager.setValue(context, Strings.decode("", ""), pendingValue);
            }
        });
    }

    @Override
    public void onServiceDisconnected() {
    }
}
