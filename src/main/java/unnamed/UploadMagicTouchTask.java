package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Response;
import okhttp3.ResponseBody;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.magictouch.UploadMagicTouchTask$uploadTask$1;
import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils;

/**
 * The AI magic-touch job: sends the photo to the app's image server (UploadMagicTouchTask$uploadTask$1 reads the
 * answer), then downloads the result; progress, result and errors go out as RetakeEvents on the event bus.
 */
public final class UploadMagicTouchTask {
    /** The magic-touch endpoint of the app's server. */
    public static final RequestParams params = new RequestParams(Strings.decode("", ""), Strings.decode("", ""),
            Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""));
    private static final int MAX_POLLS = 40;

    public final AtomicBoolean isUploading = new AtomicBoolean(false);
    public volatile boolean cancelled;
    public int baseProgress;
    public long progressStartTime;
    public int progress;

    /** Sends the photo under the given name; the items' provider is handed on to the answer. */
    public final void uploadTask(Bitmap photo, String imageName, ItemNameProvider itemNameProvider) {
        if (!isUploading.compareAndSet(false, true)) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        String encoded = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        OkHttpUtils.postForm(params.uploadUrl(), new UploadMagicTouchTask$uploadTask$1(this, imageName, itemNameProvider, params),
                new HttpParam(Strings.decode("", ""), imageName), new HttpParam(Strings.decode("", ""), (String) params.formValue),
                new HttpParam(Strings.decode("", ""), encoded));
    }

    /** Polls the result address until the image is there; posts the progress, then the result or the error. */
    public final void downloadFile(String url, String imageName, ItemNameProvider itemNameProvider, RequestParams requestParams) {
        for (int poll = 0; poll < MAX_POLLS && !cancelled; poll++) {
            String baseUrl = (String) (poll == MAX_POLLS - 1 ? requestParams.retryResultUrl : requestParams.resultUrl);
            try {
                Response response = OkHttpUtils.get(baseUrl + url);
                ResponseBody body = response.body();
                if (response.code() == 200 && body != null) {
                    Bitmap result;
                    try (InputStream stream = body.byteStream()) {
                        result = BitmapFactory.decodeStream(stream);
                    }
                    if (result != null) {
                        EventBus2.INSTANCE.get(RetakeEvent.class).post(new RetakeEvent(EventType.RESULT, result));
                        return;
                    }
                } else if (body != null) {
                    body.close();
                }
                long seconds = (System.currentTimeMillis() - progressStartTime) / 1000L;
                progress = (int) Math.min(99L, baseProgress + seconds * 2);
                EventBus2.INSTANCE.get(RetakeEvent.class).post(new RetakeEvent(EventType.PROGRESS_PROJECT, progress));
                Thread.sleep(1500L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            } catch (Exception e) {
                break;
            }
        }
        if (!cancelled) {
            EventBus2.INSTANCE.get(RetakeEvent.class).post(new RetakeEvent(EventType.ERROR_NETWORK, Strings.decode("", "")));
        }
    }
}
