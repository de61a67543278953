/*
 * Drives the impression flow. upload posts the chosen image to the impression endpoint with an
 * UploadImpressionTask$1 callback, and on a 200 reply that callback seeds remainingRetries and
 * progress and calls loadImageWithRetry. loadImageWithRetry polls the result URL after a 1.5
 * second sleep per attempt. Each failed fetch decrements remainingRetries and publishes a
 * recomputed PROGRESS event. A 200 fetch decodes the bitmap, saves it and posts a RESULT event,
 * and when retries reach zero the failure is reported with an ERROR event. The stopped flag aborts
 * both upload and polling, and running is cleared by cancel or by the callback's first response.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.impression;

import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BitmapLoader;
import unnamed.ContainsUtils;
import unnamed.RequestParams;
import unnamed.ApiConfig;
import unnamed.EventBus;
import unnamed.EventTracker;
import unnamed.EventType;
import okhttp3.Response;
import unnamed.ImageItem;
import unnamed.ImpressionTask;
import unnamed.Logger4;
import unnamed.RandomUtils;
import unnamed.HttpParam;
import okhttp3.ResponseBody;
import unnamed.ResultEvent;
import unnamed.StringDecoder;
import unnamed.ValueHolder;

public final class ImpressionLoader {
    public static final String logTag = StringDecoder.decode("", "");
    /**
     * Last progress value published. The upload callback sets it from randomBetween(30, 40), and
     * each failed poll recomputes it with a cap of 99.
     */
    public int progress;
    /**
     * Polling attempts left. The upload callback sets it to 10 before the first poll, and
     * loadImageWithRetry gives up once it reaches 0.
     */
    public int remainingRetries;
    public volatile AtomicBoolean running;
    public boolean stopped;

    /**
     * Creates the task's ValueHolder on first use with label, index and filename. Later calls
     * update only count and value, so the first label stays.
     */
    public static void recordImpression(String label, int index, String filename, ImpressionTask impressionTask) {
        ValueHolder current = impressionTask.valueHolder;
        if (current == null) {
            ValueHolder valueHolder = new ValueHolder();
            valueHolder.label = label;
            valueHolder.count = index;
            valueHolder.value = filename;
            impressionTask.valueHolder = valueHolder;
            return;
        }
        current.count = index;
        current.value = filename;
    }

    // Polls the result URL until the image arrives or the retries run out
    public final void loadImageWithRetry(String resultUrl, String imageName, ImpressionTask impressionTask, RequestParams impressionGcParams) {
        SparseArray items = impressionTask.items;
        if (remainingRetries > 0) {
            Logger4.info(logTag, StringDecoder.decode("", "") + resultUrl);
            try {
                Thread.sleep(1500L);
                if (stopped) {
                    Logger4.info(logTag, StringDecoder.decode("", ""));
                    return;
                }
                String baseUrl;
                // The last remaining attempt switches to retryResultUrl as its base. With
                // remainingRetries 10, the first nine fetches go to resultUrl and the tenth to
                // retryResultUrl.
                if (remainingRetries == 1) {
                    baseUrl = (String) impressionGcParams.retryResultUrl;
                } else {
                    baseUrl = (String) impressionGcParams.resultUrl;
                }
                Response response = OkHttpUtils.get(baseUrl + resultUrl);
                ResponseBody body = response.body();

                if (response.code() != 200 || body == null) {
                    if (body != null) {
                        body.close();
                    }
                    remainingRetries--;
                    // Computed after the decrement. With 9 left it is 1 × randomBetween(9, 11) +
                    // 39, about 48 to 50. With 2 left it is 8 × randomBetween(2, 11) + 39, which
                    // Math.min caps at 99.
                    progress = Math.min(99, (10 - remainingRetries) * RandomUtils.randomBetween(remainingRetries, 11) + 39);
                    EventBus.instance.forClass(ResultEvent.class)
                            .post(new ResultEvent(EventType.PROGRESS, progress));
                    // Each failed fetch recurses with one fewer retry, so the depth is bounded by
                    // the retries left.
                    loadImageWithRetry(resultUrl, imageName, impressionTask, impressionGcParams);
                    return;
                }
                BufferedInputStream byteStream = new BufferedInputStream(body.byteStream());
                Bitmap bitmap = BitmapFactory.decodeStream(byteStream);
                try {
                    byteStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A stop request, or progress below the 30 floor the upload callback seeds,
                // discards the decoded bitmap without posting any event.
                if (stopped || progress < 30) {
                    Logger4.info(logTag, StringDecoder.decode("", ""));
                    return;
                }
                EventTracker.logDebug("ImpressionProcess");
                ImageItem imageItem = (ImageItem) items.get(impressionTask.index);

                BitmapLoader.saveRawBitmap(bitmap, imageItem.imageName);
                EventBus.instance.forClass(ResultEvent.class).post(new ResultEvent(EventType.RESULT, bitmap));
            } catch (InterruptedException e2) {
                e2.printStackTrace();
                loadImageWithRetry(resultUrl, imageName, impressionTask, impressionGcParams);
            }
        } else {
            // Retries are exhausted here. The failure report carries the image name, the result
            // URL and the current item's imagePath.
            ContainsUtils.reportFailure(StringDecoder.decode("", ""), imageName, resultUrl, ((ImageItem) items.get(impressionTask.index)).imagePath);
            EventTracker.logNotice("Impression_Fail");
            Logger4.info(logTag, StringDecoder.decode("", ""));
            EventBus.instance.forClass(ResultEvent.class)
                    .post(new ResultEvent(EventType.ERROR, StringDecoder.decode("", "")));
        }
    }

    /**
     * Only the first call while running posts an ERROR event. After the upload callback clears
     * running on a response, cancel does nothing.
     */
    public final void cancel() {
        if (running.get()) {
            running.set(false);
            EventBus.instance.forClass(ResultEvent.class).post(new ResultEvent(EventType.ERROR, StringDecoder.decode("", "")));
        }
    }

    public final void upload(ImpressionTask impressionTask) {
        if (stopped) {
            String message = StringDecoder.decode("", "");
            Logger4.info(logTag, message);
        } else {
            ValueHolder valueHolder = impressionTask.valueHolder;
            String imageName = valueHolder != null ? valueHolder.value : null;
            // The three form fields are the ValueHolder's value (null if recordImpression never
            // ran), the current item's imagePath and the configured formValue. The callback
            // receives the same params for later polling.
            HttpParam[] requestParams = new HttpParam[3];
            RequestParams params = ApiConfig.impressionGcParams;
            requestParams[0] = new HttpParam(StringDecoder.decode("", ""), imageName);
            requestParams[1] = new HttpParam(StringDecoder.decode("", ""), ((ImageItem) impressionTask.items.get(impressionTask.index)).imagePath);
            requestParams[2] = new HttpParam(StringDecoder.decode("", ""), (String) params.formValue);
            String url = params.uploadUrl();
            OkHttpUtils.postForm(url, new UploadImpressionTask$1(this, imageName, impressionTask, params), requestParams);
        }
    }
}
