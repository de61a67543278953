/*
 * Handles the server's reply to an AI removal request and reports the outcome to its
 * ImageRemovalTask. Every failure sets task.errorCode and calls task.finish(null, null, false).
 * onError uses 10001 for a NetworkException and 0 otherwise, and then clears the cache directory.
 * In onResponse a missing body fails at once. Otherwise the JSON reply is parsed into an
 * ApiResult, and code 200 posts a random progress value and starts task.downloadWithRetry with the
 * returned URL. Any other code fails, keeping 114 as the error code. When a body is present, the
 * cache directory is cleaned after the try/catch whatever the outcome.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.removal;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback;

import unnamed.ApiError;
import unnamed.ContainsUtils;
import unnamed.ApiResult;
import unnamed.CacheDirProvider;
import unnamed.EditLogger;
import unnamed.EventBus2;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.Logger2;
import unnamed.NetworkException;
import unnamed.NullChecks;
import kotlin.text.StringsKt;
import unnamed.ParcelableZero;
import unnamed.PathUtils2;
import unnamed.RandomHelper;
import unnamed.RequestParams;
import unnamed.Strings;

class ImageRemovalGCTask$1 implements OkHttpUtils$ResultCallback {
    public final ImageRemovalTask task;
    public final String imageName;
    public final RequestParams callback;

    public ImageRemovalGCTask$1(ImageRemovalTask imageRemovalGCTask$RemovalTask, String str, RequestParams requestParams) {
        this.task = imageRemovalGCTask$RemovalTask;
        this.imageName = str;
        this.callback = requestParams;
    }

    @Override
    // photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback
    public final void onError(Request request, Exception exc) {
        Logger2.print(Strings.decode("", ""), Strings.decode("", "") + exc.getMessage());
        if (exc instanceof NetworkException) {
            // The error code is set before finish is called; only network failures get the
            // distinct value 10001.
            this.task.errorCode = 10001;
        } else {
            this.task.errorCode = 0;
        }
        Strings.decode("", "");
        this.task.finish(null, null, false);
        EditLogger.logError("AIRemove_Fail");
        PathUtils2.cleanUp(CacheDirProvider.getCacheDir());
    }

    @Override
    // photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback
    public final void onResponse(Response response, long j) {
        ResponseBody responseBody = response.body();
        // This path fails without cleaning the cache directory, unlike the body-present path
        // below.
        if (responseBody == null) {
            this.task.errorCode = 0;
            Strings.decode("", "");
            this.task.finish(null, null, false);
        } else {
            try {
                JSONObject jSONObject = new JSONObject(responseBody.string());
                Logger2.print(Strings.decode("", ""), Strings.decode("", "") + jSONObject.toString());
                ApiResult apiResponse = ApiResult.parse(jSONObject, j);
                String codeText = apiResponse != null ? (String) apiResponse.code : null;
                // A non-numeric or absent code becomes null and takes the failure branch.
                Integer code = codeText != null ? StringsKt.toIntOrNull(codeText) : null;
                // Reset to 0 before branching; only a 114 reply changes it afterwards.
                this.task.errorCode = 0;
                // 200: the removal was accepted, report progress and download the result
                if (code != null && code.intValue() == 200) {
                    // apiResponse cannot be null here because a non-null code came from its code
                    // text.
                    String url = ((ApiError) apiResponse.data).url;
                    // Posts a random progress value in the 55–75 range before the download begins.
                    EventBus2.INSTANCE.get(ParcelableZero.class).post(new ParcelableZero(RandomHelper.nextInt(55, 75)));
                    EditLogger.logProcess("AIRemoveProcess");
                    RequestParams requestParams = this.callback;
                    this.task.downloadWithRetry(url, this.imageName, requestParams);
                } else {
                    EditLogger.logFail("AIRemove_Fail");
                    if (apiResponse != null) {
                        Logger2.print(Strings.decode("", ""), Strings.decode("", "") + apiResponse);
                        // Only 114 is kept as the task's error code; a 500 reply logs a failure
                        // naming the image, and every other code leaves 0.
                        if (code != null && code.intValue() == 114) {
                            this.task.errorCode = 114;
                        } else if (code != null && code.intValue() == 500) {
                            String tag = Strings.decode("", "");
                            String name = this.imageName;
                            NullChecks.checkParameter(name, "imageName");
                            ContainsUtils.logFailure(tag, name, "");
                        }
                    }
                    Strings.decode("", "");
                    this.task.finish(null, null, false);
                }
            } catch (Exception exc) {
                // Any parse, cast or download-start failure ends the task with error code 0.
                this.task.errorCode = 0;
                EditLogger.logException("AIRemove_Fail");
                Logger2.print(Strings.decode("", ""), Strings.decode("", "") + exc);
                Strings.decode("", "");
                this.task.finish(null, null, false);
            }
            PathUtils2.cleanUp(CacheDirProvider.getCacheDir());
        }
    }
}
