/*
 * Handles the server's reply to an expand upload for its ExpandTask owner. The owner either saves
 * the expanded image or ends with finishExpand(null, null, false). Failures set the owner's
 * errorCode: 10001 for a NetworkException, 114 for server code 114, and 0 otherwise. Most failures
 * also record an AIExpand_Fail event. The body is logged as JSON and parsed into an ApiResult, and
 * its numeric code routes control: 200 hands the result URL to saveExpandedImage, and anything
 * else ends the task.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.expand;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils$ResultCallback;

import unnamed.ApiError;
import okhttp3.Request;
import unnamed.ApiResult;
import unnamed.ContainsUtils;
import unnamed.RequestParams;
import unnamed.EventTracker;
import okhttp3.Response;
import kotlin.text.StringsKt;
import unnamed.Logger4;
import unnamed.NetworkException;
import unnamed.Preconditions3;
import okhttp3.ResponseBody;
import unnamed.StringDecoder;

class ImageExpandGCTask$1 implements OkHttpUtils$ResultCallback {
    /**
     * Receives errorCode before each finishExpand call. imageName and params are forwarded to
     * saveExpandedImage on success.
     */
    public final ExpandTask owner;
    public final String imageName;
    public final RequestParams params;

    public ImageExpandGCTask$1(ExpandTask owner, String imageName, RequestParams params) {
        this.owner = owner;
        this.imageName = imageName;
        this.params = params;
    }

    @Override
    public final void onError(Request request, Exception e) {
        String tag = StringDecoder.decode("", "");
        Logger4.info(tag, StringDecoder.decode("", "") + e.getMessage());
        if (e instanceof NetworkException) {
            this.owner.errorCode = 10001;
        } else {
            this.owner.errorCode = 0;
        }
        StringDecoder.decode("", "");
        this.owner.finishExpand(null, null, false);
        EventTracker.logWarning("AIExpand_Fail");
        // the reminder this cancels is scheduled nowhere in the tree (its scheduler stands nowhere): kept as it was, not compiled
        /* ContainsUtils.cancel(AlarmScheduler.expandAlarm()); */
    }

    @Override
    public final void onResponse(Response response, long uptime) {
        ResponseBody body = response.body();
        // A missing body still ends the task, with errorCode 0 and no tracking event.
        if (body == null) {
            this.owner.errorCode = 0;
            StringDecoder.decode("", "");
            this.owner.finishExpand(null, null, false);
            return;
        }
        try {
            JSONObject json = new JSONObject(body.string());
            String tag2 = StringDecoder.decode("", "");
            Logger4.info(tag2, StringDecoder.decode("", "") + json.toString());

            ApiResult aGcResponse = ApiResult.parse(json, uptime);
            this.owner.errorCode = 0;
            String code = (aGcResponse != null) ? (String) aGcResponse.code : null;
            // A missing or non-numeric code gives a null status, which takes the final else
            // branch.
            Integer status = (code != null) ? StringsKt.toIntOrNull(code) : null;
            if (status != null && status.intValue() == 200) {
                // If data is null here, the NullPointerException is caught below and the task ends
                // as failed with errorCode 0.
                ApiError data = (ApiError) aGcResponse.data;
                String resultUrl = data.resultUrl;
                EventTracker.logEvent("AIExpandProcess");
                this.owner.saveExpandedImage(resultUrl, this.imageName, this.params);
            } else if (status != null && status.intValue() == 114) {
                EventTracker.logInfo("AIExpand_Fail");
                this.owner.errorCode = 114;
                StringDecoder.decode("", "");
                this.owner.finishExpand(null, null, false);
            } else {
                EventTracker.logInfo("AIExpand_Fail");
                if (aGcResponse != null) {
                    String tag5 = StringDecoder.decode("", "");
                    Logger4.info(tag5, StringDecoder.decode("", "") + aGcResponse);

                    // Code 500 is handled inside the generic failure branch and additionally logs
                    // the image name through ContainsUtils.logFailure. A null aGcResponse skips
                    // both the log and this check.
                    if (status != null && status.intValue() == 500) {
                        String tag4 = StringDecoder.decode("", "");
                        String imageName = this.imageName;
                        Preconditions3.checkParameter(imageName, "imageName");
                        ContainsUtils.logFailure(tag4, imageName, "");
                    }
                }
                StringDecoder.decode("", "");
                this.owner.finishExpand(null, null, false);
            }
        } catch (Exception exception) {
            // Covers bad JSON, parse errors and anything thrown by saveExpandedImage or
            // finishExpand. errorCode is reset to 0 even if 114 was set inside the try.
            this.owner.errorCode = 0;
            EventTracker.logError("AIExpand_Fail");
            String tag3 = StringDecoder.decode("", "");
            Logger4.info(tag3, StringDecoder.decode("", "") + exception);
            StringDecoder.decode("", "");
            this.owner.finishExpand(null, null, false);
        }
        // the reminder this cancels is scheduled nowhere in the tree (its scheduler stands nowhere): kept as it was, not compiled
        /* ContainsUtils.cancel(AlarmScheduler.expandAlarm()); */
    }
}
