/*
 * Runs one configuration request per started intent on the IntentService worker thread. It reads
 * the server address and request values from the shared preferences, posts them as JSON, and on a
 * successful answer stores the reply time, the interval and the update info back into the same
 * preferences. Any failure is logged and leaves the stored values as they were.
 */
package unnamed;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks the app's server for its configuration and the update information. Started by the splash screen (and the
 * launcher trampoline) when the version changed or update_interval days passed since last_post_time. The answer
 * is kept in the preferences of {@link FlowUtils}: "updateinfoCode" (read by the update prompt), "update_interval"
 * and "last_post_time".
 */
public class ServerConfigService extends IntentService {
    public static final String TAG = Strings.decode("", "");

    public ServerConfigService() {
        super(TAG);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        SharedPreferences prefs = FlowUtils.getPreferences(this);
        String url = prefs.getString("server_url", "");
        // A missing or empty server_url means no request at all.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            JSONObject request = new JSONObject();
            request.put("package", getPackageName());
            // Defaults apply when the keys were never stored: version code 0, request version 2.
            request.put("version_code", prefs.getInt("app_version_code", 0));
            request.put("request_version", prefs.getInt("request_version", 2));
            request.put("sdk", Build.VERSION.SDK_INT);
            request.put("language", Locale.getDefault().getLanguage());
            String extra = prefs.getString("extends_request_data", null);
            if (extra != null) {
                request.put("extends_request_data", extra);
            }
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            Request post = new Request.Builder().url(url)
                    .post(RequestBody.create(request.toString(), MediaType.get("application/json; charset=utf-8")))
                    .build();
            try (Response response = client.newCall(post).execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or an absent body returns before the editor exists, so
                // last_post_time is not moved forward.
                if (!response.isSuccessful() || body == null) {
                    Logger2.log(TAG, "config request failed: " + response.code());
                    return;
                }
                JSONObject answer = new JSONObject(body.string());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("last_post_time", System.currentTimeMillis());
                if (answer.has("update_interval")) {
                    // getInt throws if the value is not a number; the catch below then drops the
                    // whole answer, since apply is never reached.
                    editor.putInt("update_interval", answer.getInt("update_interval"));
                }
                JSONObject update = answer.optJSONObject("updateinfo");
                // optJSONObject gives null when the key is absent or not an object; the update
                // info is kept as JSON text.
                if (update != null) {
                    editor.putString("updateinfoCode", update.toString());
                }
                editor.apply();
            }
        } catch (Exception e) {
            // Catches network, timeout and JSON errors alike; none of them changes the
            // preferences.
            Logger2.log(TAG, "config request failed: " + e);
        }
    }
}
