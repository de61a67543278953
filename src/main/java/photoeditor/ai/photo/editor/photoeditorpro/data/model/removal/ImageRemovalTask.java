/*
 * Runs an AI object-removal job for a mask bitmap and an original bitmap. `run` compresses each
 * bitmap to a cache file and uploads it to the removal bucket, blocking up to 30 seconds per
 * upload. It then has `submitForRemoval` post both remote names as a form. `downloadWithRetry`
 * polls the result URL every 1.5 seconds for at most 40 attempts and writes the response body to
 * the result cache file. Progress values go out on the event bus in rising bands (20–25, 40–45,
 * 75–99, then 100). `finish` delivers the outcome unless the shared `cancelled` flag is set.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.removal;

import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import unnamed.BaseTask;
import unnamed.BitmapUtils;
import unnamed.CacheDirProvider;
import unnamed.CancellableTask;
import unnamed.StringBuilderUtils;
import unnamed.ApiConfig;
import unnamed.AnalyticsEvent2;
import unnamed.EditLogger;
import unnamed.EventBus2;
import unnamed.HttpParam;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.ImageSource2;
import unnamed.Logger2;
import unnamed.MessageHandler;
import unnamed.ParcelableZero;
import unnamed.PathUtils2;
import unnamed.RandomHelper;
import unnamed.RequestParams;
import unnamed.Strings;
import unnamed.TimestampFormatter;
import unnamed.UploadRequestBuilder;
import unnamed.UploadResult;
import unnamed.FileUploadTask;
import unnamed.ViewUtils2;

/**
 * Blocking work: `Tasks.await` and `Thread.sleep` are used directly, so `run` must be called off
 * the main thread.
 */
public final class ImageRemovalTask extends BaseTask {
    /**
     * Log tag used by every log call in this class.
     */
    public static final String TAG = Strings.decode("", "");
    public int errorCode;

    @Override
    public final void run() {
        // The mask bitmap comes from the base class. An invalid one is reported through
        // `deliverResult` directly, so `cancelled` is not set here, unlike the failure paths that
        // go through `finish`.
        Bitmap bitmap = this.bitmap;
        if (!BitmapUtils.isValid(bitmap)) {
            Logger2.log(TAG, Strings.decode("", ""));
            deliverResult(null, null, false);
            return;
        }
        AnalyticsEvent2.PV.getClass();
        EditLogger.logStart("AIRemoveProcess");
        // Cancellation is checked before any file or network work; a cancelled task returns
        // without delivering anything.
        if (this.cancelled) {
            Logger2.log(TAG, Strings.decode("", ""));
            return;
        }
        // Both the mask and the original are uploaded under this same bucket root.
        UploadRequestBuilder root = ImageSource2.forBucket((String) ApiConfig.removal.bucket).root();
        String maskName = this.remoteName;
        String uploadName;
        FileUploadTask maskUpload;
        // An empty `remoteName` means no mask is on the server yet, so the mask is compressed and
        // uploaded. Otherwise that name is reused and no mask upload starts.
        if (TextUtils.isEmpty(maskName)) {
            boolean saved = BitmapUtils.saveCompressed(bitmap, 9437184, 3000, CacheDirProvider.maskPath());
            File file = new File(CacheDirProvider.maskPath());
            // A mask file left in the cache from an earlier run is accepted even if this save
            // failed.
            if (!saved && !file.exists()) {
                Logger2.log(TAG, Strings.decode("", ""));
                ViewUtils2.logEvent("AIRemove_Fail", Strings.decode("", ""));
                Strings.decode("", "");
                finish(null, null, false);
                return;
            }
            // The remote name joins a prefix, a formatted current timestamp and a random UUID, so
            // repeated runs within the same second still get distinct names.
            uploadName = StringBuilderUtils.build(new StringBuilder().append(Strings.decode("", ""))
                    .append(TimestampFormatter.format(TimestampFormatter.fromMillis(System.currentTimeMillis()), Strings.decode("", ""),
                            Strings.decode("", ""), Strings.decode("", "")))
                    .append(Strings.decode("", "")).append(UUID.randomUUID()), "", "");
            maskUpload = root.child(uploadName).upload(Uri.fromFile(new File(CacheDirProvider.maskPath())));
        } else {
            uploadName = null;
            maskUpload = null;
        }
        // The original is compressed with the same limits as the mask, to its own cache path.
        boolean savedOriginal = BitmapUtils.saveCompressed(this.originalBitmap, 9437184, 3000, CacheDirProvider.originalPath());
        File originalFile = new File(CacheDirProvider.originalPath());
        // Unlike the mask check, a zero-length original file also counts as failure, even if a
        // file exists.
        if ((!savedOriginal && !originalFile.exists()) || originalFile.length() == 0L) {
            Logger2.log(TAG, Strings.decode("", ""));
            Strings.decode("", "");
            finish(null, null, false);
            ViewUtils2.logEvent("AIRemove_Fail", Strings.decode("", ""));
            return;
        }
        String originalName = StringBuilderUtils.build(new StringBuilder().append(Strings.decode("", ""))
                .append(TimestampFormatter.format(TimestampFormatter.fromMillis(System.currentTimeMillis()), Strings.decode("", ""),
                        Strings.decode("", ""), Strings.decode("", "")))
                .append(Strings.decode("", "")).append(UUID.randomUUID()), "", "");
        // This upload starts before the mask upload is awaited, so the two transfers run
        // concurrently.
        CancellableTask originalUpload = root.child(originalName).upload(Uri.fromFile(new File(CacheDirProvider.originalPath())));
        // First progress step, a random value in the 20–25 band, posted once both uploads are
        // under way.
        EventBus2.instance.get(ParcelableZero.class).post(new ParcelableZero(RandomHelper.nextInt(20, 25)));
        try {
            // A reused mask name only needs logging. An uploaded mask becomes usable only if its
            // task yields a non-null result within 30 seconds; otherwise `maskName` becomes null.
            if (!TextUtils.isEmpty(maskName)) {
                Logger2.log(TAG, Strings.decode("", "") + maskName);
            } else if (maskUpload != null) {
                // A timeout or upload failure throws out of `Tasks.await` and lands in the catch
                // block below.
                UploadResult uploadResult = (UploadResult) Tasks.await(maskUpload, 30L, TimeUnit.SECONDS);
                if (uploadResult != null && uploadResult.result != null) {
                    maskName = uploadName;
                } else {
                    maskName = null;
                }
            } else {
                maskName = null;
            }
            // Throwing here routes a missing mask through the same catch path as upload
            // exceptions.
            if (TextUtils.isEmpty(maskName)) {
                ViewUtils2.logEvent("AIRemove_Fail", Strings.decode("", ""));
                throw new IllegalArgumentException(Strings.decode("", ""));
            }
            // The original is awaited only after the mask name is known to be valid.
            UploadResult uploadResult2 = (UploadResult) Tasks.await(originalUpload, 30L, TimeUnit.SECONDS);
            if (uploadResult2 != null && uploadResult2.result != null) {
                submitForRemoval(maskName, originalName);
                return;
            }
            // The original upload returned no result: report failure and delete the removal cache
            // directory.
            Logger2.log(TAG, Strings.decode("", ""));
            Strings.decode("", "");
            finish(null, null, false);
            EditLogger.logUploadFailure("AIRemove_Fail");
            PathUtils2.deletePath(CacheDirProvider.removalDir());
        } catch (Exception e) {
            // Stops a still-pending mask upload so it doesn't continue after the job has failed.
            if (maskUpload != null) {
                maskUpload.cancel(new int[]{256, 32}, true);
            }
            AnalyticsEvent2.PV.getClass();
            EditLogger.logUploadFailure("AIRemove_Fail");
            Logger2.log(TAG, Strings.decode("", "") + e.getMessage());
            Strings.decode("", "");
            finish(null, null, false);
        }
    }


    /**
     * Reports the outcome at most once per live task. When already cancelled it only logs. A
     * failure is delivered first and then sets `cancelled`, which silences any later `finish` call
     * and stops pending retries at their cancellation checks.
     */
    public final void finish(String remoteFileName, String localFileName, boolean success) {
        if (this.cancelled) {
            StringBuilder sb = new StringBuilder();
            StringBuilderUtils.appendFlag("", "", sb, success);
            String message = StringBuilderUtils.build(sb, "", "");
            Logger2.log(TAG, message);
            return;
        }
        deliverResult(remoteFileName, localFileName, success);
        if (!success) {
            this.cancelled = true;
        }
    }

    /**
     * Called from `run` with the mask name as `remoteFileName` and the original's name as
     * `localFileName`.
     */
    public final void submitForRemoval(final String remoteFileName, final String localFileName) {
        if (this.cancelled) {
            Logger2.log(TAG, Strings.decode("", ""));
            return;
        }
        // Second progress step, in the 40–45 band.
        EventBus2.instance.get(ParcelableZero.class).post(new ParcelableZero(RandomHelper.nextInt(40, 45)));
        Logger2.log(TAG, Strings.decode("", "") + remoteFileName + Strings.decode("", "")
                + localFileName);
        HttpParam[] params = new HttpParam[3];
        RequestParams requestParams = ApiConfig.removal;
        String n = requestParams.uploadUrl();
        // The callback is given this task, the mask name and the config.
        ImageRemovalGCTask$1 callback = new ImageRemovalGCTask$1(this, remoteFileName, requestParams);
        // The form carries the mask name, the original's name and the config's form value, in that
        // order.
        params[0] = new HttpParam(Strings.decode("", ""), remoteFileName);
        params[1] = new HttpParam(Strings.decode("", ""), localFileName);
        params[2] = new HttpParam(Strings.decode("", ""), (String) requestParams.formValue);
        OkHttpUtils.postForm(n, callback, params);
    }

    /**
     * Each call is one poll attempt. Entering with `retryCount` above 39 fails the job, so counts
     * 0 through 39 allow 40 attempts, spaced by a 1.5-second sleep.
     */
    public final void downloadWithRetry(String remoteFileName, String localFileName, RequestParams requestParams) {
        if (this.cancelled) {
            Logger2.log(TAG, Strings.decode("", ""));
            return;
        } else if (this.retryCount > 39) {
            String message = Strings.decode("", "");
            PathUtils2.logFailure(24, message, localFileName, remoteFileName, null);
            AnalyticsEvent2.PV.getClass();
            EditLogger.logTimeout("AIRemove_Fail");
            Strings.decode("", "");
            finish(null, null, false);
            return;
        } else {
            int i = this.retryCount;
            this.retryCount = i + 1;
            try {
                Thread.sleep(1500L);
                if (this.cancelled) {
                    Logger2.log(TAG, Strings.decode("", ""));
                    return;
                }
                // `retryCount` is already incremented here. Attempts entered with counts 38 and 39
                // (the last two) therefore poll `retryResultUrl`, and earlier ones poll
                // `resultUrl`.
                String str = this.retryCount >= 39 ? (String) requestParams.retryResultUrl + remoteFileName : (String) requestParams.resultUrl + remoteFileName;
                Logger2.log(TAG, Strings.decode("", "") + str);
                Response e = OkHttpUtils.get(str);
                ResponseBody responseBody = e.body();
                // A missing body or any status other than 200 means the result isn't ready. The
                // body is closed before the next attempt starts, through a recursive call.
                if (responseBody == null || e.code() != 200) {
                    if (responseBody != null) {
                        responseBody.close();
                    }
                    // Polling progress is `retryCount` times a random factor plus 75, capped at
                    // 99. For example, with count 1 and factor 9 it is 84; with count 5 and factor
                    // 5 it would be 100, which is clamped to 99.
                    EventBus2.instance.get(ParcelableZero.class).post(new ParcelableZero(Math.min(99, this.retryCount * RandomHelper.nextInt(10 - this.retryCount, 11) + 75)));
                    downloadWithRetry(remoteFileName, localFileName, requestParams);
                    return;
                }
                // The result is streamed in 8 KiB chunks into the result cache file, creating
                // parent directories first.
                File file = new File(CacheDirProvider.resultPath());
                byte[] bArr = new byte[8192];
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    inputStream = responseBody.byteStream();
                    File parentFile = file.getParentFile();
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    fileOutputStream = new FileOutputStream(file);
                    while (true) {
                        int read = inputStream.read(bArr);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                    fileOutputStream.flush();
                    AnalyticsEvent2.PV.getClass();
                    EditLogger.logSuccess("AIRemoveProcess");
                    Strings.decode("", "");
                    // Success is reported only after the whole body has been written and flushed.
                    finish(localFileName, remoteFileName, true);
                } catch (Exception e4) {
                    Logger2.log(TAG, e4.toString());
                    AnalyticsEvent2.PV.getClass();
                    EditLogger.logException("AIRemove_Fail");
                    Strings.decode("", "");
                    finish(null, null, false);
                } finally {
                    // Progress reaches 100 whether the copy succeeded or failed. Both streams are
                    // then closed independently, so an error closing one doesn't skip the other.
                    EventBus2.instance.get(ParcelableZero.class).post(new ParcelableZero(100));
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e6) {
                            e6.printStackTrace();
                        }
                    }
                }
            } catch (InterruptedException | NullPointerException e9) {
                Logger2.log(TAG, Strings.decode("", "") + e9.getMessage());
                this.retryCount++;
                downloadWithRetry(remoteFileName, localFileName, requestParams);
            }
        }
    }


    /**
     * All four arguments are stored by the base class, which also holds the fields `run` reads.
     */
    public ImageRemovalTask(Bitmap bitmap, Bitmap originalBitmap, String localBackupFileName, MessageHandler messageHandler) {
        super(bitmap, originalBitmap, localBackupFileName, messageHandler);
    }
}
