/*
 * Runs one cartoon job per instance. upload compresses the source bitmap to a 95-quality JPEG,
 * Base64-encodes it and posts it as a form with the image id, the style name and a fixed value;
 * the answer goes to UploadImgTask2$1. queryResult polls with blocking GETs and sleeps 1.5 seconds
 * between tries, so it has to run off the main thread. progress and progressStep carry the
 * percentage across polls. cancelled is volatile, so another thread can stop the loop without a
 * failure event.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.aicartoon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Response;
import okhttp3.ResponseBody;
import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils;
import unnamed.CartoonStyle;
import unnamed.EventChannels;
import unnamed.HttpParam;
import unnamed.ProcessEvent;
import unnamed.ProcessState;
import unnamed.RequestParams;
import unnamed.StringCipher;
import unnamed.TaskCallback;

/**
 * The AI cartoon job (second server): uploads the photo with the chosen style, then (UploadImgTask2$1) polls the
 * result and posts ProcessEvents (progress, result or failure) on the event bus.
 */
public final class UploadImgTask2 {
    /** The cartoon endpoint of the app's server. */
    public static final RequestParams params = new RequestParams(StringCipher.decrypt("", ""), StringCipher.decrypt("", ""),
            StringCipher.decrypt("", ""), StringCipher.decrypt("", ""), StringCipher.decrypt("", ""), StringCipher.decrypt("", ""));
    /**
     * Forty polls at 1.5 s each bound the wait to about one minute, plus request time.
     */
    private static final int MAX_POLLS = 40;

    /** The photo sent, and the name the server knows it by. */
    public static final class Source {
        public final Bitmap bitmap;
        public final String imageId;

        public Source(Bitmap bitmap, String imageId) {
            this.bitmap = bitmap;
            this.imageId = imageId;
        }
    }

    public final Source source;
    /**
     * Guards upload: only the first call flips it to true, and later calls return at once, since
     * nothing in this class sets it back.
     */
    public final AtomicBoolean uploading = new AtomicBoolean(false);
    public volatile boolean cancelled;
    /**
     * The percentage last posted; progressStep sets how much it grows per poll (see queryResult).
     */
    public int progress;
    public int progressStep;

    public UploadImgTask2(Source source) {
        this.source = source;
    }

    /** Sends the photo and the style to the server; UploadImgTask2$1 gets the answer. */
    public final void upload(CartoonStyle style, TaskCallback callback) {
        if (!uploading.compareAndSet(false, true)) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        source.bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        String photo = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        OkHttpUtils.postForm(params.uploadUrl(), new UploadImgTask2$1(this, style, callback),
                new HttpParam(StringCipher.decrypt("", ""), source.imageId), new HttpParam(StringCipher.decrypt("", ""), style.getName()),
                new HttpParam(StringCipher.decrypt("", ""), (String) params.formValue), new HttpParam(StringCipher.decrypt("", ""), photo));
    }

    /** Polls the result address for the cartoon of the given key; posts progress, then the result or the failure. */
    public final void queryResult(String resultKey, CartoonStyle style, TaskCallback callback) {
        for (int poll = 0; poll < MAX_POLLS && !cancelled; poll++) {
            // The last of the 40 polls (poll 39) asks retryResultUrl instead of resultUrl.
            String baseUrl = (String) (poll == MAX_POLLS - 1 ? params.retryResultUrl : params.resultUrl);
            try {
                Response response = OkHttpUtils.get(baseUrl + resultKey);
                ResponseBody body = response.body();
                // A 200 whose body decodes to null falls through to the progress step and the next
                // poll; the try-with-resources closes the body's stream either way.
                if (response.code() == 200 && body != null) {
                    Bitmap result;
                    try (InputStream stream = body.byteStream()) {
                        result = BitmapFactory.decodeStream(stream);
                    }
                    if (result != null) {
                        EventChannels.INSTANCE.get(ProcessEvent.class).post(new ProcessEvent(ProcessState.SUCCESS, result));
                        if (callback != null) {
                            callback.onResult(Boolean.TRUE);
                        }
                        return;
                    }
                } else if (body != null) {
                    // Other codes close the body here, so the connection is released before the
                    // next poll.
                    body.close();
                }
                // Each miss adds progressStep / 5 + 1, capped at 99 so the job never shows 100
                // before a result; with progressStep 10 and progress 0 the posts read 3, 6, 9 and
                // so on.
                progress = Math.min(99, progress + progressStep / 5 + 1);
                EventChannels.INSTANCE.get(ProcessEvent.class).post(new ProcessEvent(ProcessState.PROGRESS, progress));
                Thread.sleep(1500L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            } catch (Exception e) {
                break;
            }
        }
        // A cancelled job ends quietly, with no FAILED event and no callback.
        if (cancelled) {
            return;
        }
        EventChannels.INSTANCE.get(ProcessEvent.class).post(new ProcessEvent(ProcessState.FAILED, StringCipher.decrypt("", "")));
        if (callback != null) {
            callback.onResult(Boolean.FALSE);
        }
    }
}
