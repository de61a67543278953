package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Pair;
import kotlin.text.StringsKt;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils;

/**
 * The server side of the retouch page's AI tools (RetouchPageFragment): sends the photo to the app's image server
 * for the given job type, waits for the processed picture and keeps it in its folder under the photo's id, so the
 * same photo is not sent twice. {@code errorCode} tells why the last call gave nothing: 10001 no network, 114 the
 * server is busy, 0 anything else.
 */
public final class RemoteProcessor {
    /** The retouch endpoint of the app's server. */
    public static final RequestParams params = new RequestParams(Strings.decode("", ""), Strings.decode("", ""),
            Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""));
    private static final int MAX_POLLS = 40;

    public final String dir;
    public int errorCode;

    public RemoteProcessor(String dir) {
        this.dir = dir;
    }

    /** The photo processed by the server's {@code type} job, or null (see errorCode). Runs on a background thread. */
    public Bitmap process(String type, String imageId, Bitmap bitmap) {
        errorCode = 0;
        File cached = new File(dir, imageId);
        if (cached.isFile()) {
            Bitmap kept = BitmapFactory.decodeFile(cached.getAbsolutePath());
            if (kept != null) {
                return kept;
            }
        }
        if (!BitmapUtils.isValid(bitmap)) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            String photo = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            Pair<Response, Long> answer = OkHttpUtils.post(params.uploadUrl(), new HttpParam(Strings.decode("", ""), type),
                    new HttpParam(Strings.decode("", ""), imageId), new HttpParam(Strings.decode("", ""), photo));
            ResponseBody body = answer.getFirst().body();
            if (body == null) {
                return null;
            }
            ApiResult result = ApiResult.parse(new JSONObject(body.string()), answer.getSecond());
            Integer status = result != null && result.code != null ? StringsKt.toIntOrNull(String.valueOf(result.code)) : null;
            if (status == null || status != 200) {
                if (status != null && status == 114) {
                    errorCode = 114;
                }
                return null;
            }
            String resultUrl = ((ApiError) result.data).resultUrl;
            for (int poll = 0; poll < MAX_POLLS; poll++) {
                String baseUrl = (String) (poll == MAX_POLLS - 1 ? params.retryResultUrl : params.resultUrl);
                Response response = OkHttpUtils.get(baseUrl + resultUrl);
                ResponseBody resultBody = response.body();
                if (response.code() == 200 && resultBody != null) {
                    Bitmap processed;
                    try (InputStream stream = resultBody.byteStream()) {
                        processed = BitmapFactory.decodeStream(stream);
                    }
                    if (processed != null) {
                        keep(processed, cached);
                        return processed;
                    }
                } else if (resultBody != null) {
                    resultBody.close();
                }
                Thread.sleep(1500L);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            if (e instanceof NetworkException || e instanceof IOException) {
                errorCode = 10001;
            }
            e.printStackTrace();
        }
        return null;
    }

    private static void keep(Bitmap bitmap, File file) {
        File folder = file.getParentFile();
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
