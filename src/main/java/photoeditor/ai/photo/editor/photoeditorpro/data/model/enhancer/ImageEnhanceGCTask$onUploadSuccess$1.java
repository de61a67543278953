/*
 * Handles the server's reply to an enhancement upload, deciding whether the owning
 * ImageEnhanceTask goes on to download its result or ends. A transport error sets the owner's mode
 * to 10001 for a NetworkException and to 0 otherwise, then ends the task with finishTask(...,
 * false). A response body is parsed into an ApiResult, and its code string, read as an integer,
 * picks the path. Code 200 posts a DataEvent and hands the result URL to downloadWithRetry. Codes
 * 114 and 500, any other code, and a parse failure each end the task as unsuccessful, with mode
 * written before finishing.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.enhancer;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback;

import unnamed.ApiError;
import okhttp3.Request;
import unnamed.ApiResult;
import unnamed.ContainsUtils;
import unnamed.DataEvent;
import unnamed.RequestParams;
import unnamed.EventBus;
import unnamed.EventTracker;
import okhttp3.Response;
import unnamed.ImageEnhanceTask;
import kotlin.text.StringsKt;
import unnamed.NetworkException;
import unnamed.Logger4;
import unnamed.Preconditions3;
import unnamed.RandomUtils;
import okhttp3.ResponseBody;
import unnamed.StringBuilders;
import unnamed.StringDecoder;

public final class ImageEnhanceGCTask$onUploadSuccess$1 implements OkHttpUtils$ResultCallback {
    /**
     * The task whose mode, enhanceType, finishTask and downloadWithRetry this callback drives.
     * imageName and params are passed unchanged to the download step.
     */
    public final ImageEnhanceTask owner;
    public final String imageName;
    public final RequestParams params;

    public ImageEnhanceGCTask$onUploadSuccess$1(ImageEnhanceTask owner, String imageName, RequestParams params) {
        this.owner = owner;
        this.imageName = imageName;
        this.params = params;
    }

    @Override
    public final void onError(Request request, Exception e) {
        Preconditions3.checkParameter(request, "request");
        Preconditions3.checkParameter(e, "");
        String tag = StringDecoder.decode("", "");
        StringBuilders.buildMessage("", "", new StringBuilder(), e.getMessage(), tag);
        // mode separates network failures (10001) from every other exception type (0) before the
        // task is finished as unsuccessful.
        if (e instanceof NetworkException) {
            this.owner.mode = 10001;
        } else {
            this.owner.mode = 0;
        }
        this.owner.finishTask(StringDecoder.decode("", ""), false);
        EventTracker.logWarning(ImageEnhanceTask.resolveTypeName(this.owner.enhanceType));
        // the reminder this cancels is scheduled nowhere in the tree (its scheduler stands nowhere): kept as it was, not compiled
        /* ContainsUtils.cancel(AlarmScheduler.enhanceAlarm()); */
    }

    @Override
    public final void onResponse(Response response, long uptime) {
        Preconditions3.checkParameter(response, "response");
        ApiResult aGcResponse;
        Integer status = null;
        ResponseBody body = response.body();
        // A missing body returns without calling finishTask, so this callback neither finishes the
        // task nor moves it on.
        if (body == null) {
            return;
        }
        try {
            aGcResponse = ApiResult.parse(new JSONObject(body.string()), uptime);
            this.owner.mode = 0;
            // code is a string, and toIntOrNull yields null for non-numeric text. For example
            // "200" gives 200 while "ok" gives null, and a null status falls through to the final
            // else branch.
            String code = (aGcResponse != null) ? (String) aGcResponse.code : null;
            if (code != null) {
                status = StringsKt.toIntOrNull(code);
            }
            if (status != null && status.intValue() == 200) {
                this.owner.mode = 0;
                Preconditions3.checkNotNull(aGcResponse);
                ApiError data = (ApiError) aGcResponse.data;
                String resultUrl = data.resultUrl;
                // Posts a progress value from RandomUtils.randomBetween(55, 75) before the
                // download starts.
                EventBus.instance.forClass(DataEvent.class)
                        .post(new DataEvent(RandomUtils.randomBetween(55, 75)));
                EventTracker.logEvent(ImageEnhanceTask.resolveTypeKey(this.owner.enhanceType));
                Preconditions3.checkNotNull(resultUrl);

                this.owner.downloadWithRetry(resultUrl, this.imageName, this.params);
            } else if (status != null && status.intValue() == 114) {
                String tag3 = StringDecoder.decode("", "");
                Logger4.info(tag3, StringDecoder.decode("", "") + aGcResponse);
                // Only code 114 is copied into mode. The other failing codes leave it at the 0 set
                // right after parsing.
                this.owner.mode = 114;
                EventTracker.logInfo(ImageEnhanceTask.resolveTypeName(this.owner.enhanceType));
                this.owner.finishTask(StringDecoder.decode("", ""), false);
            } else if (status != null && status.intValue() == 500) {
                String tag2 = StringDecoder.decode("", "");
                Logger4.info(tag2, StringDecoder.decode("", "") + aGcResponse);
                String imageName = this.imageName;
                // A 500 reply also records the image name and enhance type through
                // ContainsUtils.logFailure before the task ends. Unlike 114, it leaves mode at 0.
                ContainsUtils.logFailure(StringDecoder.decode("", ""), imageName, this.owner.enhanceType);
                EventTracker.logInfo(ImageEnhanceTask.resolveTypeName(this.owner.enhanceType));
                this.owner.finishTask(StringDecoder.decode("", ""), false);
            } else {
                if (aGcResponse != null) {
                    String tag5 = StringDecoder.decode("", "");
                    Logger4.info(tag5, StringDecoder.decode("", "") + aGcResponse);
                }
                EventTracker.logInfo(ImageEnhanceTask.resolveTypeName(this.owner.enhanceType));
                this.owner.finishTask(StringDecoder.decode("", ""), false);
            }
        } catch (Exception exception) {
            // Catches failures from reading the body, from JSON parsing and from the success path,
            // such as a NullPointerException when data is null or anything thrown by
            // downloadWithRetry. mode is set back to 0 whatever the try set earlier.
            String tag4 = StringDecoder.decode("", "");
            Logger4.info(tag4, StringDecoder.decode("", "") + exception);
            this.owner.mode = 0;
            EventTracker.logError(ImageEnhanceTask.resolveTypeName(this.owner.enhanceType));
            this.owner.finishTask(StringDecoder.decode("", ""), false);
        }
        // the reminder this cancels is scheduled nowhere in the tree (its scheduler stands nowhere): kept as it was, not compiled
        /* ContainsUtils.cancel(AlarmScheduler.enhanceAlarm()); */
    }
}
