/*
 * Bridges an HTTP callback to a suspended coroutine for a redeem-code request and resumes it with
 * a RedeemResult. A transport failure resumes with the error result. A response body is parsed as
 * JSON, and one field is read as an integer: 200 gives success and anything else gives failed. An
 * unreadable body or invalid JSON also gives the error result. Both paths resume only while the
 * continuation is still active.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.shop.billing;

import org.json.JSONObject;

import kotlin.text.StringsKt;
import kotlinx.coroutines.CancellableContinuation;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback;

import unnamed.EncodedStrings;
import unnamed.LogFormat;
import unnamed.RedeemCodeRepository;
import unnamed.RedeemResult;
import unnamed.RedeemResultError;
import unnamed.RedeemResultFailed;
import unnamed.RedeemResultSuccess;

public final class RedeemCodeRepository$requestInternal$2$1 implements OkHttpUtils$ResultCallback {
    public final CancellableContinuation $callback;

    public RedeemCodeRepository$requestInternal$2$1(CancellableContinuation callback) {
        this.$callback = callback;
    }

    @Override // photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils.ResultCallback
    public final void onError(Request request, Exception e) {
        String LOG_TAG = EncodedStrings.decode("", "");
        LogFormat.logWithMessage("", "", new StringBuilder(), e.getMessage(), LOG_TAG);
        CancellableContinuation callback = this.$callback;
        // Skips resuming a continuation that has been cancelled or already resumed.
        if (callback.isActive()) {
            callback.resumeWith(RedeemResultError.INSTANCE);
        }
    }

    @Override // photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils.ResultCallback
    public final void onResponse(Response response, long duration) {
        String LOG_TAG = RedeemCodeRepository.LOG_TAG;
        // This stays the error result unless a non-blank body parses as JSON, so a null or blank
        // body also reports an error.
        RedeemResult result = RedeemResultError.INSTANCE;
        parse:
        {
            String body;
            try {
                ResponseBody responseBody = response.body();
                body = responseBody != null ? responseBody.string() : null;
            } catch (Exception e) {
                LogFormat.logWithMessage("", "", new StringBuilder(), e.getMessage(), LOG_TAG);
                // Leaves the parse block with the error result, and the response is still closed
                // below.
                break parse;
            }
            if (body != null && !StringsKt.isBlank(body)) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(body);
                } catch (Exception e) {
                    LogFormat.logWithMessage("", "", new StringBuilder(), e.getMessage(), LOG_TAG);
                    break parse;
                }
                String optString = jsonObject.optString(EncodedStrings.decode("", ""));
                Integer code = optString != null ? StringsKt.toIntOrNull(optString) : null;
                // A value of "200" gives success. "404", a non-numeric string or a missing field
                // gives null or another number, and so gives failed.
                result = (code != null && code.intValue() == 200) ? RedeemResultSuccess.INSTANCE : RedeemResultFailed.INSTANCE;
            }
        }
        // The response is closed on every path, and a close failure is swallowed so the
        // continuation is still resumed.
        try {
            response.close();
        } catch (Exception unused) {
        }
        CancellableContinuation callback = this.$callback;
        if (callback.isActive()) {
            callback.resumeWith(result);
        }
    }
}
