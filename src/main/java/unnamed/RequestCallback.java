/*
 * Handles the end of one OkHttp request for the app's ResultCallback. Connection failures are
 * turned into NetworkException; other errors pass through unchanged. A response is handed on
 * together with requestTime. deliver runs the callback either on the main thread or straight away
 * on OkHttp's callback thread, as onMainThread chooses. A response that nobody receives is closed
 * here.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback;

/** Hands the outcome of one request to the app's ResultCallback, with the time the request was made. */
public final class RequestCallback implements Callback {
    public final Request request;
    public final OkHttpUtils$ResultCallback callback;
    public final boolean onMainThread;
    public final long requestTime;

    public RequestCallback(Request request, OkHttpUtils$ResultCallback callback, boolean onMainThread, long requestTime) {
        this.request = request;
        this.callback = callback;
        this.onMainThread = onMainThread;
        this.requestTime = requestTime;
    }

    private void deliver(Runnable action) {
        if (onMainThread) {
            // Posting queues the action, so the callback runs on the main thread after this method
            // has already returned.
            new Handler(Looper.getMainLooper()).post(action);
        } else {
            action.run();
        }
    }

    /** A connection that could not be made reaches the callback as a NetworkException ("no network"). */
    @Override
    public void onFailure(Call call, IOException e) {
        if (callback != null) {
            // Unknown host, refused connection and timeout are the cases wrapped. RemoteProcessor,
            // for example, turns a NetworkException into its 10001 code.
            IOException error = e instanceof UnknownHostException || e instanceof ConnectException
                    || e instanceof SocketTimeoutException ? new NetworkException(e) : e;
            deliver(() -> callback.onError(request, error));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (callback != null) {
            // Once handed over, the response belongs to the callback, which must read or close it.
            deliver(() -> callback.onResponse(response, requestTime));
        } else {
            // With no callback, closing the response frees its connection.
            response.close();
        }
    }
}
