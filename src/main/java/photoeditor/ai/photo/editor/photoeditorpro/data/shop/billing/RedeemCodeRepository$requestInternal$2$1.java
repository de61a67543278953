package photoeditor.ai.photo.editor.photoeditorpro.data.shop.billing;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils;

import unnamed.EncodedStrings;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.HttpResponseBody;
import unnamed.LogFormat;
import unnamed.RedeemCodeRepository;
import unnamed.RedeemResult;
import unnamed.RedeemResultError;
import unnamed.RedeemResultFailed;
import unnamed.RedeemResultSuccess;
import unnamed.ResultContinuation;
import unnamed.StringNumbers;
import unnamed.StringTests;

public final class RedeemCodeRepository$requestInternal$2$1 implements OkHttpUtils.ResultCallback {
    public final ResultContinuation $callback;

    public RedeemCodeRepository$requestInternal$2$1(ResultContinuation callback) {
        this.$callback = callback;
    }

    @Override // photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils.ResultCallback
    public final void onError(HttpRequest request, Exception e) {
        String LOG_TAG = EncodedStrings.decode("", "");
        LogFormat.logWithMessage("", "", new StringBuilder(), e.getMessage(), LOG_TAG);
        ResultContinuation callback = this.$callback;
        if (callback.isActive()) {
            callback.resume(RedeemResultError.INSTANCE);
        }
    }

    @Override // photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils.ResultCallback
    public final void onResponse(HttpResponse response, long duration) {
        String LOG_TAG = RedeemCodeRepository.LOG_TAG;
        RedeemResult result = RedeemResultError.INSTANCE;
        parse:
        {
            String body;
            try {
                HttpResponseBody responseBody = response.body;
                body = responseBody != null ? responseBody.string() : null;
            } catch (Exception e) {
                LogFormat.logWithMessage("", "", new StringBuilder(), e.getMessage(), LOG_TAG);
                break parse;
            }
            if (body != null && !StringTests.isBlank(body)) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(body);
                } catch (Exception e) {
                    LogFormat.logWithMessage("", "", new StringBuilder(), e.getMessage(), LOG_TAG);
                    break parse;
                }
                String optString = jsonObject.optString(EncodedStrings.decode("", ""));
                Integer code = optString != null ? StringNumbers.toIntOrNull(optString) : null;
                result = (code != null && code.intValue() == 200) ? RedeemResultSuccess.INSTANCE : RedeemResultFailed.INSTANCE;
            }
        }
        try {
            response.close();
        } catch (Exception unused) {
        }
        ResultContinuation callback = this.$callback;
        if (callback.isActive()) {
            callback.resume(result);
        }
    }
}
