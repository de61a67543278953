package photoeditor.ai.photo.editor.photoeditorpro.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.HttpParam;
import unnamed.RequestCallback;

/** The app's HTTP helper: form posts to its server (answered through OkHttpUtils$ResultCallback) and plain GETs. */
public final class OkHttpUtils {
    public static final OkHttpClient engine = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private OkHttpUtils() {
    }

    /** A form POST of the params to url, and the time it was made. */
    public static Pair<Request, Long> buildRequest(String url, HttpParam... params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (HttpParam param : params) {
                if (param != null && param.name != null) {
                    form.add(param.name, param.value == null ? "" : param.value);
                }
            }
        }
        long requestTime = System.currentTimeMillis();
        Request request = new Request.Builder().url(url).post(form.build()).build();
        return new Pair<>(request, requestTime);
    }

    /** Posts the params to url in the background; the callback gets the response or the error. */
    public static void postForm(String url, OkHttpUtils$ResultCallback callback, HttpParam... params) {
        Pair<Request, Long> pair = buildRequest(url, params);
        Request request = pair.getFirst();
        engine.newCall(request).enqueue(new RequestCallback(request, callback, false, pair.getSecond()));
    }

    /** Posts the params to url and waits for the response; also gives the time of the request.
     *  A failed call throws its IOException undeclared, as the callers (written for Kotlin) expect. */
    public static Pair<Response, Long> post(String url, HttpParam... params) {
        Pair<Request, Long> pair = buildRequest(url, params);
        try {
            return new Pair<>(engine.newCall(pair.getFirst()).execute(), pair.getSecond());
        } catch (IOException e) {
            throw OkHttpUtils.<RuntimeException>rethrow(e);
        }
    }

    /** GETs url and waits for the response. A failed call throws its IOException undeclared. */
    public static Response get(String url) {
        try {
            return engine.newCall(new Request.Builder().url(url).get().build()).execute();
        } catch (IOException e) {
            throw OkHttpUtils.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
