/*
 * Handles the reply to the cartoon upload form and turns it into RetakeEvent posts. onError covers
 * transport failures. onResponse parses the JSON body into an ApiResult and maps its numeric code
 * to a failure event. For code 200 it instead seeds the task's retry count and progress and starts
 * polling through CartoonTask.downloadResult.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.aicartoon;

import android.text.TextUtils;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback;

import unnamed.ApiError;
import unnamed.ApiResult;
import unnamed.EditLogger;
import unnamed.EventBus2;
import unnamed.EventType;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.Logger2;
import unnamed.NetworkException;
import kotlin.text.StringsKt;
import unnamed.PathUtils2;
import unnamed.RandomHelper;
import unnamed.RequestParams;
import okhttp3.ResponseBody;
import unnamed.RetakeEvent;
import unnamed.StringPair;
import unnamed.Strings;
import unnamed.TaskInfo;

class UploadImgTask$1 implements OkHttpUtils$ResultCallback {

    /**
     * The task whose running flag, retry state and params this callback reads and writes.
     */
    public final CartoonTask task;
    public final TaskInfo taskInfo;
    public final RequestParams configParams;


    public UploadImgTask$1(CartoonTask task, TaskInfo taskInfo, RequestParams configParams) {
        this.task = task;
        this.taskInfo = taskInfo;
        this.configParams = configParams;
    }

    /**
     * A NetworkException posts FAILED with the code 10001; any other error posts FAILED with a
     * fixed message.
     */
    @Override
    public final void onError(Request request, Exception ex) {


        EditLogger.logWarning("AICartoon_Fail");
        if (ex instanceof NetworkException) {
            EventBus2.INSTANCE.of(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED, String.valueOf(10001)));
        } else {
            EventBus2.INSTANCE.of(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED, Strings.decode("", "")));
        }
    }

    @Override
    public final void onResponse(Response response, long currentTime) {
        // Cleared before any parsing, so once a reply arrives cancel no longer posts its own
        // FAILED event.
        this.task.running.set(false);
        try {
            ResponseBody body = response.body();
            if (body == null) {
                EventBus2.INSTANCE.of(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED, Strings.decode("", "")));
                return;
            }
            JSONObject json = new JSONObject(body.string());
            ApiResult result = ApiResult.parse(json, currentTime);
            String errorCodeStr = null;
            if (result != null) {
                errorCodeStr = (String) result.code;
            }
            Integer errorCode = null;

            if (errorCodeStr != null) {
                // A non-numeric code gives null and falls through to the generic failure branch,
                // as does a missing result.
                errorCode = StringsKt.toIntOrNull(errorCodeStr);
            }

            if (errorCode != null && errorCode == 106) {
                EditLogger.logInfo("AICartoon_Fail");
                // Code 106 passes the detail field of the result data through the event.
                EventBus2.INSTANCE.of(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED_WITH_DETAIL, ((ApiError) result.data).detail));
            } else if (errorCode != null && errorCode == 107) {

                EventBus2.INSTANCE.of(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED_WITH_CODE, String.valueOf(107)));
                EditLogger.logInfo("AICartoon_Fail");
            } else if (errorCode != null && errorCode == 114) {
                EditLogger.logInfo("AICartoon_Fail");
                EventBus2.INSTANCE.of(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED, String.valueOf(114)));
            } else if (errorCode != null && errorCode == 200) {
                String accessKey = ((ApiError) result.data).resultKey;
                if (TextUtils.isEmpty(accessKey)) {
                    EditLogger.logInfo("AICartoon_Fail");
                    EventBus2.INSTANCE.of(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED, Strings.decode("", "")));
                    return;
                }
                CartoonTask cartoonTask = this.task;
                // Twenty poll attempts; downloadResult switches to the retry URL on the last one.
                cartoonTask.retryCount = 20;
                // Starting progress for polling; downloadResult discards a fetched image while
                // progress is under 30.
                cartoonTask.progress = RandomHelper.nextInt(30, 40);
                EventBus2.INSTANCE.of(RetakeEvent.class).post(new RetakeEvent(EventType.PROGRESS, this.task.progress));
                EditLogger.logEvent("AICartoonProcess");
                // Polling runs synchronously inside this callback with sleeps between attempts, so
                // this thread stays busy until an image arrives or the attempts run out.
                this.task.downloadResult(accessKey, taskInfo, configParams);


            } else {
                EditLogger.logInfo("AICartoon_Fail");
                // Code 500 also reports a server error with the query and source photo path before
                // the generic FAILED post.
                if (errorCode != null && errorCode == 500) {
                    StringPair pair = (StringPair) taskInfo.entries.get(taskInfo.current);
                    String subPath = pair == null ? "" : pair.second;
                    PathUtils2.reportServerError(Strings.decode("", ""), this.task.params.value, subPath);
                }
                // The event carries the numeric code, or a fixed message when the code is missing
                // or not a number.
                EventBus2.INSTANCE.of(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED, errorCode != null ? String.valueOf(errorCode) : Strings.decode("", "")));

            }
        } catch (Exception e) {
            // Catches JSON parsing and cast failures and anything thrown while polling in
            // downloadResult, and reports them as a generic FAILED.
            String str3 = Strings.decode("", "");
            String combinedMsg = Strings.decode("", "") + e.getMessage();
            Logger2.error(str3, combinedMsg, e);

            EditLogger.logError("AICartoon_Fail");
            EventBus2.INSTANCE.of(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED, Strings.decode("", "")));
        }
    }
}
