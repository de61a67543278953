/*
 * Handles the server reply to an AI cartoon upload. It clears the task's uploading flag, parses
 * the JSON body into an ApiResult, and checks its code against several decrypted codes in turn. A
 * rejection posts REJECTED with the server's message, an unavailable code posts UNAVAILABLE, and
 * any code other than the success code posts FAILED. On success it picks the result value, posts
 * PROGRESS and hands the value to the task's queryResult with the same style and callback. Every
 * path, including onError and thrown exceptions, ends by posting a ProcessEvent.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.aicartoon;

import org.json.JSONArray;
import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback;

import unnamed.FailureReporter;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.ApiResult;
import unnamed.ProcessEvent;
import unnamed.ProcessState;
import unnamed.CartoonStyle;
import unnamed.Analytics;
import unnamed.Logger;
import unnamed.TaskCallback;
import unnamed.ResultData;
import unnamed.AppState;
import unnamed.EventChannels;
import unnamed.StringCipher;
import unnamed.RandomRange;
import okhttp3.Request;

/**
 * Bound to one upload: holds the task whose fields it updates, plus the style and callback that
 * are passed on to queryResult on success.
 */
class UploadImgTask2$1 implements OkHttpUtils$ResultCallback {
    public final UploadImgTask2 task;
    public final CartoonStyle style;
    public final TaskCallback callback;

    public UploadImgTask2$1(UploadImgTask2 task, CartoonStyle style, TaskCallback callback) {
        this.task = task;
        this.style = style;
        this.callback = callback;
    }

    @Override
    public final void onError(Request request, Exception exc) {
        AppState appState = AppState.INSTANCE;
        Analytics.logRequestError("AICartoon_Fail");
        EventChannels.INSTANCE.get(ProcessEvent.class).post(new ProcessEvent(ProcessState.FAILED, StringCipher.decrypt("", "")));
    }

    @Override
    public final void onResponse(Response response, long requestTime) {
        // Cleared before anything else, so the flag is reset on every response path, including the
        // null-body return and the catch block.
        this.task.uploading.set(false);
        try {
            ResponseBody body = response.body();
            // A missing body cannot be parsed, so it is treated as a failure before any result is
            // read.
            if (body == null) {
                EventChannels.INSTANCE.get(ProcessEvent.class).post(new ProcessEvent(ProcessState.FAILED, StringCipher.decrypt("", "")));
                return;
            }
            String str = null;
            // body.string() reads the whole stream; malformed JSON throws and lands in the catch
            // block, which posts FAILED.
            JSONObject json = new JSONObject(body.string());
            ApiResult result = ApiResult.parse(json);
            String rejectedCode = StringCipher.decrypt("", "");
            String code = result != null ? (String) result.code : null;
            // Codes are checked in a fixed order: rejected, then unavailable, then success. The
            // first match decides the outcome.
            if (code != null && rejectedCode.equals(code)) {
                AppState appState = AppState.INSTANCE;
                Analytics.logFailure("AICartoon_Fail");
                // The text shown for a rejection comes from the server's data payload, not from a
                // local string.
                EventChannels.INSTANCE.get(ProcessEvent.class).post(new ProcessEvent(ProcessState.REJECTED, (String) ((ResultData) result.data).message));
            } else {
                String unavailableCode = StringCipher.decrypt("", "");
                if (result != null) {
                    str = (String) result.code;
                }
                if (str != null && unavailableCode.equals(str)) {
                    EventChannels.INSTANCE.get(ProcessEvent.class).post(new ProcessEvent(ProcessState.UNAVAILABLE, StringCipher.decrypt("", "")));
                    AppState appState = AppState.INSTANCE;
                    Analytics.logFailure("AICartoon_Fail");
                } else {
                    String successCode = StringCipher.decrypt("", "");
                    if (result != null) {
                        str = (String) result.code;
                    }
                    // Anything that does not match the success code is a failure, including a null
                    // result or a null code.
                    if (str == null || !successCode.equals(str)) {
                        AppState appState = AppState.INSTANCE;
                        Analytics.logFailure("AICartoon_Fail");
                        String reportCode = StringCipher.decrypt("", "");
                        // Only one particular failure code is reported, along with the source
                        // image id and style name, before FAILED is posted.
                        if (result != null && reportCode.equals(result.code)) {
                            FailureReporter.report(StringCipher.decrypt("", ""), this.task.source.imageId, this.style.getName());
                        }
                        EventChannels.INSTANCE.get(ProcessEvent.class).post(new ProcessEvent(ProcessState.FAILED, StringCipher.decrypt("", "")));
                    } else {
                        String resultValue;
                        // Styles with several outputs return a JSON array; the first entry is used
                        if (this.style.hasMultipleResults()) {
                            // The result field is itself a JSON string, so a value that cannot be
                            // parsed throws into the catch block.
                            JSONArray array = new JSONArray((String) ((ResultData) result.data).result);
                            boolean isEmpty = false;
                            if (array.length() == 0) {
                                isEmpty = true;
                            }
                            // An empty array has no first entry, so the request fails here rather
                            // than at array.get(0).
                            if (isEmpty) {
                                AppState appState = AppState.INSTANCE;
                                Analytics.logFailure("AICartoon_Fail");
                                EventChannels.INSTANCE.get(ProcessEvent.class).post(new ProcessEvent(ProcessState.FAILED, StringCipher.decrypt("", "")));
                                return;
                            }
                            resultValue = (String) array.get(0);
                        } else {
                            resultValue = (String) ((ResultData) result.data).result;
                        }
                        // Stores a step of 10 and a random progress from RandomRange.between(30,
                        // 40) on the task, then posts that progress value.
                        this.task.progressStep = 10;
                        this.task.progress = RandomRange.between(30, 40);
                        EventChannels.INSTANCE.get(ProcessEvent.class).post(new ProcessEvent(ProcessState.PROGRESS, this.task.progress));
                        AppState.INSTANCE.getClass();
                        Analytics.logProcess("AICartoonProcess");
                        // Passes the chosen result value on to the next stage, together with the
                        // style and callback this object was built with.
                        this.task.queryResult(resultValue, this.style, this.callback);
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or cast failure in the try block ends here; it is logged with its message,
            // counted as an exception and posted as FAILED.
            Exception exc = e;
            Logger.error(StringCipher.decrypt("", ""), StringCipher.decrypt("", "") + exc.getMessage(), exc);
            AppState appState = AppState.INSTANCE;
            Analytics.logException("AICartoon_Fail");
            EventChannels.INSTANCE.get(ProcessEvent.class).post(new ProcessEvent(ProcessState.FAILED, StringCipher.decrypt("", "")));
        }
    }
}
