/*
 * Turns the impression upload reply into ResultEvent posts for an ImpressionLoader. A transport
 * error posts ERROR, carrying "10001" for a NetworkException. A response first clears the loader's
 * running flag, then parses the JSON body into an ApiResult whose numeric code selects the event.
 * Code 106 posts the server message as MESSAGE, 107 a NOTICE, 114 an ERROR, and 200 seeds
 * remainingRetries and progress on the loader and starts loadImageWithRetry. Any other code, a
 * missing body or a parse failure ends in an ERROR event.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.impression;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback;

import unnamed.ApiError;
import okhttp3.Request;
import unnamed.ApiResult;
import unnamed.ContainsUtils;
import unnamed.RequestParams;
import unnamed.EventBus;
import unnamed.EventTracker;
import unnamed.EventType;
import okhttp3.Response;
import unnamed.ImageItem;
import unnamed.ImpressionTask;
import kotlin.text.StringsKt;
import unnamed.Logger4;
import unnamed.NetworkException;
import unnamed.RandomUtils;
import okhttp3.ResponseBody;
import unnamed.ResultEvent;
import unnamed.StringDecoder;

class UploadImpressionTask$1 implements OkHttpUtils$ResultCallback {
    public final ImpressionLoader owner;
    public final String imageName;
    public final ImpressionTask task;
    public final RequestParams params;

    public UploadImpressionTask$1(ImpressionLoader owner, String imageName, ImpressionTask task, RequestParams params) {
        this.owner = owner;
        this.imageName = imageName;
        this.task = task;
        this.params = params;
    }

    /**
     * onError leaves running set, so a later cancel() can still post its own ERROR event.
     */
    @Override
    public final void onError(Request request, Exception e) {
        EventTracker.logWarning("Impression_Fail");
        if (e instanceof NetworkException) {
            EventBus.instance.forClass(ResultEvent.class)
                    .post(new ResultEvent(EventType.ERROR, String.valueOf(10001)));
        } else {
            EventBus.instance.forClass(ResultEvent.class)
                    .post(new ResultEvent(EventType.ERROR, StringDecoder.decode("", "")));
        }
    }

    @Override
    public final void onResponse(Response response, long uptime) {
        // Cleared before anything else, so cancel() has no effect once any response arrives, even
        // a failing one.
        this.owner.running.set(false);

        ApiResult aGcResponse;
        Integer status;
        try {
            ResponseBody body = response.body();
            if (body == null) {
                EventBus.instance.forClass(ResultEvent.class)
                        .post(new ResultEvent(EventType.ERROR, StringDecoder.decode("", "")));
                return;
            }
            String responseBody = body.string();
            JSONObject json = new JSONObject(responseBody);
            Logger4.log(3, StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + responseBody);
            aGcResponse = ApiResult.parse(json, uptime);
            String code = (aGcResponse != null) ? (String) aGcResponse.code : null;
            // A missing or non-numeric code gives a null status and goes to the final branch.
            status = (code != null) ? StringsKt.toIntOrNull(code) : null;
            if (status != null && status == 106) {
                EventTracker.logInfo("Impression_Fail");
                EventBus.instance.forClass(ResultEvent.class).post(new ResultEvent(EventType.MESSAGE, ((ApiError) aGcResponse.data).message));
            }
            else if (status != null && status == 107) {
                EventTracker.logInfo("Impression_Fail");
                EventBus.instance.forClass(ResultEvent.class).post(new ResultEvent(EventType.NOTICE, String.valueOf(107)));
            }
            else if (status != null && status == 114) {
                EventTracker.logInfo("Impression_Fail");
                EventBus.instance.forClass(ResultEvent.class).post(new ResultEvent(EventType.ERROR, String.valueOf(114)));
            }
            else if (status != null && status == 200) {
                String resultUrl = ((ApiError) aGcResponse.data).resultUrl;
                // Both values must be set before polling. loadImageWithRetry stops at zero retries
                // and discards its bitmap while progress is below 30.
                this.owner.remainingRetries = 10;
                this.owner.progress = RandomUtils.randomBetween(30, 40);
                EventBus.instance.forClass(ResultEvent.class).post(new ResultEvent(EventType.PROGRESS, this.owner.progress));
                EventTracker.logEvent("ImpressionProcess");
                // Polling runs inside this callback and sleeps 1.5 seconds per attempt, so this
                // call returns only after the image arrives or the retries run out.
                this.owner.loadImageWithRetry(resultUrl, this.imageName, this.task, this.params);
            }
            else {
                EventTracker.logInfo("Impression_Fail");
                // A 500 also logs the image name and the current item's path. The ERROR event
                // carries the numeric code, or StringDecoder text when the status is null.
                if (status != null && status == 500) {
                    String tag = StringDecoder.decode("", "");
                    String imageName = this.imageName;
                    ContainsUtils.logFailure(tag, imageName, ((ImageItem) this.task.items.get(this.task.index)).imagePath);
                }
                EventBus.instance.forClass(ResultEvent.class)
                        .post(new ResultEvent(EventType.ERROR, status != null ? String.valueOf(status) : StringDecoder.decode("", "")));
            }
        } catch (Exception e) {
            // Covers JSON errors, parse failures, a null data on 106 or 200, and exceptions thrown
            // while polling.
            EventTracker.logError("Impression_Fail");
            EventBus.instance.forClass(ResultEvent.class)
                    .post(new ResultEvent(EventType.ERROR, StringDecoder.decode("", "")));
        }
    }
}
