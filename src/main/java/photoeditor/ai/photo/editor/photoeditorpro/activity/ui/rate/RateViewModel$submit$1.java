/*
 * Handles the result of a rating submission request. A successful response has its body read and
 * logged at debug level. A failed request logs the exception and shows a short toast with a
 * localized message.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity.ui.rate;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback;

import unnamed.AppContext;
import unnamed.Constants;
import unnamed.Logger;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.StringCipher;
import unnamed.ErrorReporter;
import android.widget.Toast;

public final class RateViewModel$submit$1 implements OkHttpUtils$ResultCallback {
    @Override // photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback
    public final void onResponse(Response response, long j) {
        ResponseBody responseBody;
        if (response != null && (responseBody = response.body()) != null) {
            try {
            // string() consumes the response body, so it can be read only once; an IOException
            // while reading is printed and otherwise swallowed.
            String text = responseBody.string();
            if (text != null) {
                Logger.debug(StringCipher.decode("", ""), "submit success: " + text);
            }
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override // photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback
    public final void onError(Request call, Exception exc) {
        Logger.error(StringCipher.decode("", ""), StringCipher.decode("", ""), exc);
        // The message goes through showMessageOnUiThread rather than calling Toast directly.
        ErrorReporter.showMessageOnUiThread(Toast.LENGTH_SHORT, AppContext.getContext().getString(R.string.ui));
    }
}
