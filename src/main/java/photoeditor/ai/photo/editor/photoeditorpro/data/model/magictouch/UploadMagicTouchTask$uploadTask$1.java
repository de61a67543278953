/*
 * Handles the server's reply to a magic-touch upload and turns it into RetakeEvent posts on the
 * event bus. onError always posts an ERROR_NETWORK event; the exception type only selects which
 * decoded message goes with it. onResponse first clears the task's isUploading flag, which onError
 * leaves as it is. It then parses the body into an ApiResult and reads its code as an integer.
 * 106, 107 and 114 post specific errors, 200 starts progress reporting and hands the result URL to
 * task.downloadFile, and any other code or any thrown exception posts a network error.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.magictouch;

import android.util.SparseArray;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback;

import unnamed.ApiError;
import unnamed.ApiResult;
import unnamed.EditLogger;
import unnamed.EventBus;
import unnamed.EventBus2;
import unnamed.EventType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.ImageInfo;
import unnamed.ItemNameProvider;
import unnamed.Logger2;
import unnamed.NetworkException;
import unnamed.NullChecks;
import kotlin.text.StringsKt;
import unnamed.PathUtils2;
import unnamed.RandomHelper;
import unnamed.RequestParams;
import unnamed.RetakeEvent;
import unnamed.Strings;
import unnamed.UploadMagicTouchTask;

public final class UploadMagicTouchTask$uploadTask$1 implements OkHttpUtils$ResultCallback {
    public final UploadMagicTouchTask task;
    public final String imageName;
    public final ItemNameProvider itemNameProvider;
    /**
     * Not called here; it is passed unchanged to task.downloadFile together with itemNameProvider
     * on a 200 reply.
     */
    public final RequestParams callback;

    public UploadMagicTouchTask$uploadTask$1(UploadMagicTouchTask uploadMagicTouchTask, String str, ItemNameProvider itemNameProvider, RequestParams requestParams) {
        this.task = uploadMagicTouchTask;
        this.imageName = str;
        this.itemNameProvider = itemNameProvider;
        this.callback = requestParams;
    }

    @Override
    // photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback
    public final void onError(Request request, Exception exc) {
        NullChecks.checkParameter(request, "request");
        NullChecks.checkParameter(exc, "");
        EditLogger.logError(Strings.decode("", ""));
        // Both branches post EventType.ERROR_NETWORK; a NetworkException differs only in the
        // decoded message it carries.
        if (exc instanceof NetworkException) {
            EventBus2.INSTANCE.get(RetakeEvent.class).post(new RetakeEvent(EventType.ERROR_NETWORK, Strings.decode("", "")));
            return;
        }
        EventBus2.INSTANCE.get(RetakeEvent.class).post(new RetakeEvent(EventType.ERROR_NETWORK, Strings.decode("", "")));
    }

    @Override
    // photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback
    public final void onResponse(Response response, long j) {
        NullChecks.checkParameter(response, "response");
        // Cleared before anything can throw, so a bad body, an error code or a parse failure all
        // leave the task marked as no longer uploading.
        this.task.isUploading.set(false);
        try {
            ResponseBody responseBody = response.body();
            Integer code = null;
            String string;
            if (responseBody != null) {
                string = responseBody.string();
            } else {
                // A missing body leaves string null, which the JSONObject constructor cannot
                // parse, so that case ends in the catch block below.
                string = null;
            }
            JSONObject jSONObject = new JSONObject(string);
            Logger2.log(3, Strings.decode("", ""),
                    Strings.decode("", "") + string);
            ApiResult apiResponse = ApiResult.parse(jSONObject, j);
            String codeText;
            if (apiResponse != null) {
                codeText = (String) apiResponse.code;
            } else {
                codeText = null;
            }
            if (codeText != null) {
                // toIntOrNull gives null for non-numeric text such as "ok", so none of the
                // numbered branches match and the generic failure path runs.
                code = StringsKt.toIntOrNull(codeText);
            }
            if (code != null && code.intValue() == 106) {
                EditLogger.logFail(Strings.decode("", ""));
                EventBus eventBus = EventBus2.INSTANCE.get(RetakeEvent.class);
                EventType eventType = EventType.ERROR_SERVER_CREDIT;
                // apiResponse is non-null here because a non-null code implies codeText and
                // apiResponse were non-null; the event carries the server's own msg rather than a
                // decoded one.
                String msg = ((ApiError) apiResponse.data).msg;
                eventBus.post(new RetakeEvent(eventType, msg));
                return;
            }
            if (code != null && code.intValue() == 107) {
                EditLogger.logFail(Strings.decode("", ""));
                EventBus eventBus = EventBus2.INSTANCE.get(RetakeEvent.class);
                EventType eventType = EventType.ERROR_SERVER_TOO_MANY_TASKS;
                String message = Strings.decode("", "");
                eventBus.post(new RetakeEvent(eventType, message));
                return;
            }
            if (code != null && code.intValue() == 114) {
                EditLogger.logFail(Strings.decode("", ""));
                EventBus eventBus = EventBus2.INSTANCE.get(RetakeEvent.class);
                EventType eventType = EventType.ERROR_NETWORK;
                String message = Strings.decode("", "");
                eventBus.post(new RetakeEvent(eventType, message));
                return;
            }
            // 200: the task was accepted, report progress and download the result
            if (code != null && code.intValue() == 200) {
                String tag = Strings.decode("", "");
                ApiError data = (ApiError) apiResponse.data;
                Logger2.log(3, tag, Strings.decode("", "") + data);
                String url = ((ApiError) apiResponse.data).url;
                UploadMagicTouchTask uploadMagicTouchTask = this.task;
                // Progress restarts from a base of 30, with the start time recorded alongside it,
                // and a random first value in the 30–40 range is posted at once.
                uploadMagicTouchTask.baseProgress = 30;
                uploadMagicTouchTask.progressStartTime = System.currentTimeMillis();
                this.task.progress = RandomHelper.nextInt(30, 40);
                EventBus eventBus = EventBus2.INSTANCE.get(RetakeEvent.class);
                EventType eventType = EventType.PROGRESS_PROJECT;
                int progress = this.task.progress;
                eventBus.post(new RetakeEvent(eventType, progress));
                EditLogger.logProcess(Strings.decode("", ""));
                UploadMagicTouchTask uploadMagicTouchTask2 = this.task;
                // Both url and imageName are checked before the download is started with them.
                NullChecks.checkNotNull(url);
                String name = this.imageName;
                NullChecks.checkNotNull(name);
                uploadMagicTouchTask2.downloadFile(url, name, this.itemNameProvider, this.callback);
                return;
            }
            // Reached for every code not handled above, including a null code.
            EditLogger.logFail(Strings.decode("", ""));
            // Only a 500 with a known imageName also sends a server-error report naming the image.
            if (code != null && code.intValue() == 500 && this.imageName != null) {
                String tag = Strings.decode("", "");
                String name = this.imageName;
                // the report goes without the format of the current image (ImageInfo.formatMagic): the provider
                // handed to this task (ItemNameProvider) keeps no images
                PathUtils2.reportServerError(tag, name, "");
            }
            EventBus eventBus = EventBus2.INSTANCE.get(RetakeEvent.class);
            EventType eventType = EventType.ERROR_NETWORK;
            String message;
            // The event carries the numeric code as text, for example code 403 posts "403"; only a
            // null code falls back to the decoded message.
            if (code == null || (message = code.toString()) == null) {
                message = Strings.decode("", "");
            }
            eventBus.post(new RetakeEvent(eventType, message));
        } catch (Exception e) {
            EditLogger.logException(Strings.decode("", ""));
            EventBus eventBus = EventBus2.INSTANCE.get(RetakeEvent.class);
            EventType eventType = EventType.ERROR_NETWORK;
            String message = Strings.decode("", "");
            eventBus.post(new RetakeEvent(eventType, message));
        }
    }
}
