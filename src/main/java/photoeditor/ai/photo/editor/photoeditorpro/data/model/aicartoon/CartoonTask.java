/*
 * Uploads a photo for cartoon processing and then polls for the result, reporting outcomes as
 * RetakeEvent posts on EventBus2. setParams must have run before upload, which reads params.value
 * directly. upload posts a form and hands the reply to UploadImgTask$1, which on success sets
 * retryCount and progress and calls downloadResult. downloadResult recurses once per failed
 * attempt until an image arrives, cancelled is set, or retryCount reaches zero.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.aicartoon;

import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ApiConfig;
import unnamed.BitmapIo;
import unnamed.EditLogger;
import unnamed.EventBus2;
import unnamed.EventType;
import unnamed.HttpParam;
import okhttp3.Response;
import unnamed.Logger2;
import unnamed.PathUtils2;
import unnamed.RandomHelper;
import unnamed.RequestParams;
import okhttp3.ResponseBody;
import unnamed.RetakeEvent;
import unnamed.StringPair;
import unnamed.Strings;
import unnamed.TaskInfo;
import unnamed.ValueHolder;

public final class CartoonTask {
    public static final String TAG = Strings.decode("", "");
    public boolean cancelled;
    /**
     * Reported progress percentage; downloadResult only delivers an image when this is at least
     * 30.
     */
    public int progress;
    /**
     * Remaining poll attempts, set by the upload callback and decremented after each unsuccessful
     * poll.
     */
    public int retryCount;
    public ValueHolder params;
    /**
     * Cleared by the upload callback when a reply arrives and by cancel, which posts FAILED only
     * while it is still set.
     */
    public volatile AtomicBoolean running;

    // Polls for the processed image, retrying until retryCount runs out
    public final void downloadResult(String resultAccessKey, TaskInfo taskInfo, RequestParams requestConfig) {
        if (retryCount > 0) {
            try {
                // Each attempt sleeps 1500 ms first, so 20 attempts add about 30 seconds of
                // waiting, each on a new stack frame.
                Thread.sleep(1500L);
                boolean isCancelled = cancelled;
                if (isCancelled) {
                    String cancelMsg = Strings.decode("", "");
                    Logger2.debug(TAG, cancelMsg);
                    return;
                }
                // The last attempt (retryCount 1) queries the retry result URL instead of the
                // usual one.
                String baseUrl = retryCount == 1
                        ? (String) requestConfig.retryResultUrl
                        : (String) requestConfig.resultUrl;
                String requestUrl = baseUrl + resultAccessKey;

                Response response = OkHttpUtils.get(requestUrl);
                ResponseBody body = response.body();
                if (response.code() == 200 && body != null) {
                    BufferedInputStream inputStream = new BufferedInputStream(body.byteStream());
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A late cancel or a progress below 30 drops the decoded image without posting
                    // any event.
                    if (cancelled || progress < 30) {
                        Logger2.debug(TAG, Strings.decode("", ""));
                        return;
                    }
                    if (taskInfo != null) {
                        // The current entry's first value is the save path, while upload sends the
                        // second value as the photo.
                        StringPair pair = (StringPair) taskInfo.entries.get(taskInfo.current);
                        String savePath = pair != null ? pair.first : "";
                        BitmapIo.save(bitmap, savePath);
                    }
                    EditLogger.logDebug("AICartoonProcess");
                    EventBus2.INSTANCE.of(RetakeEvent.class).post(new RetakeEvent(EventType.COMPLETED, bitmap));
                } else {
                    if (body != null) {
                        body.close();
                    }
                    retryCount--;
                    // Example: after the first failed poll retryCount is 19, so the random value
                    // is multiplied by 1 and added to 39. As retryCount falls the multiplier
                    // grows, and the result is capped at 99.
                    progress = Math.min(99, 39 + RandomHelper.nextInt(retryCount, 21) * (20 - retryCount));
                    EventBus2.INSTANCE.of(RetakeEvent.class).post(new RetakeEvent(EventType.PROGRESS, progress));
                    // The body was closed above, so the connection is not held across the next
                    // wait.
                    downloadResult(resultAccessKey, taskInfo, requestConfig);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupted sleep retries without decrementing retryCount, so that attempt is
                // repeated.
                downloadResult(resultAccessKey, taskInfo, requestConfig);
            }
        } else {
            String errorMsg = Strings.decode("", "");
            // Attempts are used up, so a timeout is reported with the query, key and source photo
            // path, and then FAILED is posted.
            String query = params.value;
            StringPair pair = (StringPair) taskInfo.entries.get(taskInfo.current);
            String subPath = pair != null ? pair.second : "";
            PathUtils2.reportTimeout(errorMsg, query, resultAccessKey, subPath);
            EditLogger.logNotice("AICartoon_Fail");
            EventBus2.INSTANCE.of(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED, Strings.decode("", "")));
        }
    }

    public final void cancel() {
        // Once the upload response has cleared running, cancel posts nothing.
        if (running.get()) {
            running.set(false);
            EventBus2.INSTANCE.of(RetakeEvent.class).post(new RetakeEvent(EventType.FAILED, Strings.decode("", "")));
        }
    }

    public final void setParams(int mode, String key, String query) {
        // The first call fixes label to key; later calls change only mode and query and keep the
        // original key.
        if (params == null) {
            ValueHolder holder = new ValueHolder();
            holder.label = key;
            holder.count = mode;
            holder.value = query;
            params = holder;
        } else {
            params.count = mode;
            params.value = query;
        }
    }

    public final void upload(final TaskInfo taskInfo) {
        if (cancelled) {
            String cancelMsg = Strings.decode("", "");
            Logger2.debug(TAG, cancelMsg);
        } else {
            // Five form fields are sent: the query, the task id, the current entry's photo path, a
            // fixed type value and a value from the cartoon config.
            HttpParam paramA = new HttpParam(Strings.decode("", ""), params.value);
            HttpParam paramB = new HttpParam(Strings.decode("", ""), String.valueOf(taskInfo.id));
            StringPair pair = (StringPair) taskInfo.entries.get(taskInfo.current);
            String photoPath = pair == null ? "" : pair.second;
            HttpParam paramPhoto = new HttpParam(Strings.decode("", ""), photoPath);
            HttpParam paramType = new HttpParam(Strings.decode("", ""), Strings.decode("", ""));
            RequestParams configParams = ApiConfig.cartoonParams;
            HttpParam paramExtra = new HttpParam(Strings.decode("", ""), (String) configParams.formValue);

            String url = configParams.uploadUrl();

            OkHttpUtils.postForm(url, new UploadImgTask$1(this, taskInfo, configParams),
                    new HttpParam[]{paramA, paramB, paramPhoto, paramType, paramExtra});
        }
    }
}
