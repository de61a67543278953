package photoeditor.ai.photo.editor.photoeditorpro.data.model.facelift;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;
import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils;
import unnamed.EventChannels;
import unnamed.HttpParam;
import unnamed.ProcessEvent;
import unnamed.ProcessState;
import unnamed.RequestParams;
import unnamed.StringCipher;

/**
 * The AI facelift job (one at a time, hence a singleton): sends the photo to the app's image server
 * (UploadFaceliftTask$requestFaceliftProcessing$1 reads the answer), polls the result and reports each state
 * as a ProcessEvent on the event bus.
 */
public final class UploadFaceliftTask {
    public static final UploadFaceliftTask INSTANCE = new UploadFaceliftTask();
    /** The facelift endpoint of the app's server. */
    public static final RequestParams params = new RequestParams(StringCipher.decrypt("", ""), StringCipher.decrypt("", ""),
            StringCipher.decrypt("", ""), StringCipher.decrypt("", ""), StringCipher.decrypt("", ""), StringCipher.decrypt("", ""));
    private static final int MAX_POLLS = 40;

    public static String imageId;
    public static volatile boolean failed;
    public static int progress;
    public static int progressStep;

    private UploadFaceliftTask() {
    }

    /** Sends the photo to the server for the facelift. */
    public final void requestFaceliftProcessing(Bitmap photo, String photoId) {
        imageId = photoId;
        failed = false;
        progress = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        String encoded = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        OkHttpUtils.postForm(params.uploadUrl(), new UploadFaceliftTask$requestFaceliftProcessing$1(),
                new HttpParam(StringCipher.decrypt("", ""), photoId), new HttpParam(StringCipher.decrypt("", ""), (String) params.formValue),
                new HttpParam(StringCipher.decrypt("", ""), encoded));
    }

    /** Polls the result address for the given key until the image is there; reports progress, result or failure. */
    public static void queryResult(String resultKey) {
        for (int poll = 0; poll < MAX_POLLS && !failed; poll++) {
            String baseUrl = (String) (poll == MAX_POLLS - 1 ? params.retryResultUrl : params.resultUrl);
            try {
                Response response = OkHttpUtils.get(baseUrl + resultKey);
                ResponseBody body = response.body();
                if (response.code() == 200 && body != null) {
                    Bitmap result;
                    try (InputStream stream = body.byteStream()) {
                        result = BitmapFactory.decodeStream(stream);
                    }
                    if (result != null) {
                        INSTANCE.notifyState(ProcessState.SUCCESS, result, null, 100);
                        return;
                    }
                } else if (body != null) {
                    body.close();
                }
                progress = Math.min(99, progress + progressStep / 10 + 1);
                INSTANCE.notifyState(ProcessState.PROGRESS, null, null, progress);
                Thread.sleep(1500L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            } catch (Exception e) {
                break;
            }
        }
        if (!failed) {
            INSTANCE.notifyState(ProcessState.FAILED, null, StringCipher.decrypt("", ""), 100);
        }
    }

    /** Posts the job's state on the event bus: the result with SUCCESS, a message with a failure, else the progress. */
    public final void notifyState(ProcessState state, Bitmap result, String message, int percent) {
        ProcessEvent event;
        if (result != null) {
            event = new ProcessEvent(state, result);
        } else if (message != null) {
            event = new ProcessEvent(state, message);
        } else {
            event = new ProcessEvent(state, percent);
        }
        event.progress = percent;
        EventChannels.INSTANCE.get(ProcessEvent.class).post(event);
    }
}
