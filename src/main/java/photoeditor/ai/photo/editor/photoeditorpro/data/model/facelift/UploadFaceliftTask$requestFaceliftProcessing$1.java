/*
 * Handles the server reply to a facelift processing request, reporting outcomes through
 * UploadFaceliftTask.INSTANCE.notifyState. The body is logged, parsed into an ApiResult, and its
 * code is dispatched. A rejected code passes on the server message, an unavailable code reports
 * UNAVAILABLE, and the success code posts PROGRESS and starts UploadFaceliftTask.queryResult with
 * the result value. Any other code, a missing body or a thrown exception ends in FAILED with
 * progress 100. Progress, progressStep, imageId and failed are static fields of UploadFaceliftTask
 * that this callback reads and writes.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.facelift;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback;

import unnamed.FailureReporter;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.ApiResult;
import unnamed.ProcessState;
import unnamed.Analytics;
import unnamed.Logger;
import unnamed.ResultData;
import unnamed.StringCipher;
import unnamed.RandomRange;
import okhttp3.Request;

/**
 * Holds no state of its own; it works entirely through UploadFaceliftTask's static fields and its
 * INSTANCE.
 */
public final class UploadFaceliftTask$requestFaceliftProcessing$1 implements OkHttpUtils$ResultCallback {
    @Override
    public final void onResponse(Response response, long requestTime) {
        try {
            ResponseBody body = response.body();
            if (body == null) {
                UploadFaceliftTask.INSTANCE.notifyState(ProcessState.FAILED, null, StringCipher.decrypt("", ""), 100);
                return;
            }
            String string = body.string();
            JSONObject json = new JSONObject(string);
            Logger.log(3, StringCipher.decrypt("", ""), StringCipher.decrypt("", "") + string);
            ApiResult result = ApiResult.parse(json);
            String str = "";
            String code = result != null ? (String) result.code : null;
            // A null result or code becomes the empty string so that hashCode can be called
            // without a null check. The empty string matches no case and falls through to failure.
            str = code == null ? str : code;
            // The hash picks a case and equals confirms the code, since different strings can
            // share a hash. A case whose equals check fails breaks out to the failure path below.
            switch (str.hashCode()) {
                case 48631:
                    if (str.equals(StringCipher.decrypt("", ""))) {
                        Analytics.logFailure(StringCipher.decrypt("", ""));
                        UploadFaceliftTask processor = UploadFaceliftTask.INSTANCE;
                        ProcessState state = ProcessState.REJECTED;
                        // Reaching this case requires a non-empty code, so result is non-null here
                        // and data is read from it.
                        ResultData data = result != null ? (ResultData) result.data : null;
                        processor.notifyState(state, null, (String) data.message, 100);
                        return;
                    }
                    break;
                case 48632:
                    if (str.equals(StringCipher.decrypt("", ""))) {
                        Analytics.logFailure(StringCipher.decrypt("", ""));
                        UploadFaceliftTask.INSTANCE.notifyState(ProcessState.UNAVAILABLE, null, StringCipher.decrypt("", ""), 100);
                        return;
                    }
                    break;
                case 49586:
                    if (str.equals(StringCipher.decrypt("", ""))) {
                        Logger.log(3, StringCipher.decrypt("", ""), StringCipher.decrypt("", "") + (ResultData) result.data);
                        String resultValue = (String) ((ResultData) result.data).result;
                        UploadFaceliftTask instance = UploadFaceliftTask.INSTANCE;
                        // Sets a step of 30 and a random progress from RandomRange.between(30, 40)
                        // in static fields before posting that progress with PROGRESS.
                        UploadFaceliftTask.progressStep = 30;
                        instance.getClass();
                        UploadFaceliftTask.progress = RandomRange.between(30, 40);
                        UploadFaceliftTask.INSTANCE.notifyState(ProcessState.PROGRESS, null, null, UploadFaceliftTask.progress);
                        Analytics.logProcess(StringCipher.decrypt("", ""));
                        // Hands the result value on for the next stage; this callback does nothing
                        // further after it.
                        UploadFaceliftTask.queryResult(resultValue);
                        return;
                    }
                    break;
            }
            // Reached for every code that matched no case, including the empty fallback.
            Analytics.logFailure(StringCipher.decrypt("", ""));
            // Only one particular code triggers a failure report; a null imageId is sent as an
            // empty string.
            if (StringCipher.decrypt("", "").equals(result != null ? (String) result.code : null)) {
                String tag = StringCipher.decrypt("", "");
                String imageId = UploadFaceliftTask.imageId;
                FailureReporter.report(tag, imageId == null ? "" : imageId, "");
            }
            UploadFaceliftTask.INSTANCE.notifyState(ProcessState.FAILED, null, StringCipher.decrypt("", ""), 100);
        } catch (Exception e) {
            Analytics.logException(StringCipher.decrypt("", ""));
            UploadFaceliftTask.INSTANCE.notifyState(ProcessState.FAILED, null, StringCipher.decrypt("", ""), 100);
        }
    }

    @Override
    public final void onError(Request request, Exception exc) {
        Logger.error(StringCipher.decrypt("", ""), StringCipher.decrypt("", ""), exc);
        Analytics.logRequestError(StringCipher.decrypt("", ""));
        // The shared failed flag is set only for transport errors; the failure paths in onResponse
        // do not set it.
        UploadFaceliftTask.failed = true;
        UploadFaceliftTask.INSTANCE.notifyState(ProcessState.FAILED, null, StringCipher.decrypt("", ""), 100);
    }
}
