package photoeditor.ai.photo.editor.photoeditorpro.data.model.expand;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.UUID;

import okhttp3.Response;
import okhttp3.ResponseBody;
import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils;
import unnamed.HttpParam;
import unnamed.RequestParams;
import unnamed.Strings;

/**
 * The AI expand job of the crop screen: sends the scaled photo and the canvas it is to be expanded to
 * (ExpandCanvasInvoker) to the app's image server, waits for the expanded image and hands it to the screen's
 * handler (message 7: arg1 = 1 on success, arg2 = the server's error code, obj = the bitmap).
 */
public final class ExpandTask implements Runnable {
    /** The expand endpoint of the app's server. */
    public static final RequestParams params = new RequestParams(Strings.decode("", ""), Strings.decode("", ""),
            Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""));
    public static final int MSG_EXPAND_FINISHED = 7;
    private static final int MAX_POLLS = 40;

    public final Bitmap bitmap;
    public final Handler handler;
    public final String canvasInfo;
    public volatile boolean cancelled;
    public volatile boolean failed;
    public int errorCode;

    public ExpandTask(Bitmap bitmap, Handler handler, String canvasInfo) {
        this.bitmap = bitmap;
        this.handler = handler;
        this.canvasInfo = canvasInfo;
    }

    /** Uploads the photo with its canvas; ImageExpandGCTask$1 gets the server's answer. */
    @Override
    public void run() {
        if (cancelled || failed) {
            return;
        }
        String imageName = UUID.randomUUID().toString();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        String photo = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        OkHttpUtils.postForm(params.uploadUrl(), new ImageExpandGCTask$1(this, imageName, params),
                new HttpParam(Strings.decode("", ""), imageName), new HttpParam(Strings.decode("", ""), canvasInfo),
                new HttpParam(Strings.decode("", ""), (String) params.formValue), new HttpParam(Strings.decode("", ""), photo));
    }

    /** Polls the result address until the expanded image is there, then finishes with it. */
    public final void saveExpandedImage(String resultUrl, String imageName, RequestParams params) {
        for (int poll = 0; poll < MAX_POLLS; poll++) {
            if (cancelled || failed) {
                return;
            }
            String baseUrl = (String) (poll == MAX_POLLS - 1 ? params.retryResultUrl : params.resultUrl);
            try {
                Response response = OkHttpUtils.get(baseUrl + resultUrl);
                ResponseBody body = response.body();
                if (response.code() == 200 && body != null) {
                    Bitmap result;
                    try (InputStream stream = body.byteStream()) {
                        result = BitmapFactory.decodeStream(stream);
                    }
                    if (result != null) {
                        finishExpand(result, imageName, true);
                        return;
                    }
                } else if (body != null) {
                    body.close();
                }
                Thread.sleep(1500L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            } catch (Exception e) {
                break;
            }
        }
        finishExpand(null, null, false);
    }

    /** Tells the screen the expand is over (unless it was cancelled or failed meanwhile). */
    public final void finishExpand(Bitmap result, String imageName, boolean success) {
        if (cancelled || failed) {
            return;
        }
        Message message = handler.obtainMessage();
        message.what = MSG_EXPAND_FINISHED;
        message.arg1 = success ? 1 : 0;
        message.arg2 = errorCode;
        message.obj = result;
        handler.sendMessage(message);
    }
}
