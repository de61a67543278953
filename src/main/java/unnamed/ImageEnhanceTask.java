/*
 * Runs one image-enhance job. run() compresses the bitmap and uploads it to a Firebase Storage
 * bucket under a timestamp-and-UUID path. uploadImage() then posts a form naming that path to the
 * endpoint chosen by enhanceType, and downloadWithRetry() polls for the result file and writes it
 * to the cache. uploadImage and downloadWithRetry check the inherited cancelled flag before doing
 * work, and outcomes go through finishTask(). finishTask sends a result Message to the handler
 * and, on failure or cancellation, one session event carrying the shared static sessionId.
 * Progress percentages go out on EventBus2 as ParcelableZero events.
 */
package unnamed;
import kotlin.Pair;
import okhttp3.Request;
import okhttp3.OkHttpClient;
import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils;
import okhttp3.ResponseBody;
import okhttp3.Response;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.enhancer.ImageEnhanceGCTask$onRequestCanceled$1;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.enhancer.ImageEnhanceGCTask$onUploadSuccess$1;

    public final class ImageEnhanceTask extends BitmapTask2 {
        /**
         * Shared tag for every Logger2 and ExceptionFactory call in this class.
         */
        public static final String logTag = StringCodec.decode("", "");
        /**
         * Static, so all instances share it. Each uploadImage call overwrites it with a fresh
         * UUID, and sendSessionEvent sends whichever value was written last by any task. While it
         * is null or empty, no session event is sent.
         */
        public static String sessionId;
        public String enhanceType;
        public String requestId;
        /**
         * Only read here, where it becomes arg2 of the result Message.
         */
        public int mode;
        /**
         * Flipped once by compareAndSet in sendSessionEvent, so the session event goes out at most
         * once per task even when several failure paths reach it.
         */
        public final AtomicBoolean requestStarted;

        public ImageEnhanceTask(Bitmap bitmap, Handler handler, String enhanceType) {
            super(bitmap, handler);
            NullChecks.requireParam(enhanceType, StringCodec.decode("", ""));
            this.enhanceType = enhanceType;
            this.requestStarted = new AtomicBoolean(false);
        }

        /**
         * Maps the four known enhance types to a key for EditLogger. The hashCode switch only
         * narrows the case and equals() confirms it, so an unknown type, or a different string
         * with a colliding hash, falls to the final default. A null type throws
         * NullPointerException.
         */
        public static String resolveTypeKey(String type) {
            switch (type.hashCode()) {
                case -2028286861:
                    if (!type.equals(StringCodec.decode("", ""))) {
                        break;
                    }
                    return StringCodec.decode("", "");
                case -1754224017:
                    if (type.equals(StringCodec.decode("", ""))) {
                        return StringCodec.decode("", "");
                    }
                    break;
                case -628815087:
                    if (!type.equals(StringCodec.decode("", ""))) {
                        break;
                    }
                    return StringCodec.decode("", "");
                case 1097519758:
                    if (!type.equals(StringCodec.decode("", ""))) {
                        break;
                    }
                    return StringCodec.decode("", "");
                default:
                    break;
            }
            return StringCodec.decode("", "");
        }

        /**
         * Same four-way lookup as resolveTypeKey, but returns the name used in failure and timeout
         * logs. Unknown types get the trailing default.
         */
        public static String resolveTypeName(String type) {
            switch (type.hashCode()) {
                case -2028286861:
                    if (!type.equals(StringCodec.decode("", ""))) {
                        break;
                    }
                    return StringCodec.decode("", "");
                case -1754224017:
                    if (type.equals(StringCodec.decode("", ""))) {
                        return StringCodec.decode("", "");
                    }
                    break;
                case -628815087:
                    if (!type.equals(StringCodec.decode("", ""))) {
                        break;
                    }
                    return StringCodec.decode("", "");
                case 1097519758:
                    if (!type.equals(StringCodec.decode("", ""))) {
                        break;
                    }
                    return StringCodec.decode("", "");
                default:
                    break;
            }
            return StringCodec.decode("", "");
        }

        /**
         * Posts what=3 with arg1 set to 1 for success or 0 for failure, arg2 the mode and obj the
         * enhance type. It does nothing without a handler or once messageSent is set, so the first
         * reported outcome wins and a later finishTask cannot overturn it.
         */
        public final void sendResultMessage(boolean success) {
            Handler handler = this.handler;
            if (handler == null || this.messageSent) {
                return;
            }
            Message obtainMessage = handler.obtainMessage();
            NullChecks.requireValue(obtainMessage, "obtainMessage(...)");
            obtainMessage.arg1 = success ? 1 : 0;
            obtainMessage.arg2 = this.mode;
            obtainMessage.obj = this.enhanceType;
            obtainMessage.what = 3;
            handler.sendMessage(obtainMessage);
            this.messageSent = true;
        }

        public final void sendSessionEvent() {
            // Skips when no session id has been written or this task already sent its event.
            // compareAndSet makes the check and the set one atomic step across threads.
            if (TextUtils.isEmpty(sessionId) || !this.requestStarted.compareAndSet(false, true)) {
                return;
            }
            OkHttpClient engine = OkHttpUtils.engine;
            String url = ApiConfig.cancelParams.uploadUrl();
            ImageEnhanceGCTask$onRequestCanceled$1 callback = new ImageEnhanceGCTask$onRequestCanceled$1();
            String key = StringCodec.decode("", "");
            String str = sessionId;
            String value = str == null ? "" : str;
            HttpParam[] params = {new HttpParam(key, value)};
            NullChecks.requireParam(url, "url");
            // buildRequest returns the Request paired with a long, and both go into
            // RequestCallback. The call is enqueued, so this method returns without waiting for
            // the network.
            Pair requestPair = OkHttpUtils.buildRequest(url, params);
            Request request = (Request) requestPair.getFirst();
            long longValue = ((Number) requestPair.getSecond()).longValue();
            OkHttpUtils.engine.newCall(request).enqueue(new RequestCallback(request, callback, false, longValue));
        }

        public final void uploadImage(String fileName) {
            // A cancelled task only reports the session event and stops before any form is posted.
            if (this.cancelled) {
                sendSessionEvent();
                Logger2.log(logTag, StringCodec.decode("", ""));
                return;
            }
            String type = this.enhanceType;
            int hashCode = type.hashCode();
            RequestParams requestParams;
            // Three types have their own params. Every other type uses defaultParams, including
            // the type that only fills optionValue below.
            if (hashCode != -2028286861) {
                if (hashCode != -628815087) {
                    if (hashCode == 1097519758 && type.equals(StringCodec.decode("", ""))) {
                        requestParams = ApiConfig.thirdVariantParams;
                    } else {
                        requestParams = ApiConfig.defaultParams;
                    }
                } else if (type.equals(StringCodec.decode("", ""))) {
                    requestParams = ApiConfig.secondVariantParams;
                } else {
                    requestParams = ApiConfig.defaultParams;
                }
            } else if (type.equals(StringCodec.decode("", ""))) {
                requestParams = ApiConfig.firstVariantParams;
            } else {
                requestParams = ApiConfig.defaultParams;
            }
            String selectedType = this.enhanceType;
            String optionValue = "";
            String variantValue;
            String presetValue;
            String flagValue;
            // Each known type fills its own form fields and leaves the rest empty. For example,
            // the last case sets both variantValue and presetValue, while an unknown type sends
            // all four as empty strings.
            switch (selectedType.hashCode()) {
                case -2028286861:
                    if (!selectedType.equals(StringCodec.decode("", ""))) {
                        variantValue = "";
                        presetValue = "";
                        flagValue = "";
                        break;
                    }
                    flagValue = StringCodec.decode("", "");
                    variantValue = "";
                    presetValue = "";
                    break;
                case -1754224017:
                    if (selectedType.equals(StringCodec.decode("", ""))) {
                        optionValue = StringCodec.decode("", "");
                        presetValue = "";
                        flagValue = "";
                        variantValue = "";
                        break;
                    }
                    variantValue = "";
                    presetValue = "";
                    flagValue = "";
                    break;
                case -628815087:
                    if (!selectedType.equals(StringCodec.decode("", ""))) {
                        variantValue = "";
                        presetValue = "";
                        flagValue = "";
                        break;
                    }
                    presetValue = StringCodec.decode("", "");
                    variantValue = "";
                    flagValue = "";
                    break;
                case 1097519758:
                    if (!selectedType.equals(StringCodec.decode("", ""))) {
                        variantValue = "";
                        presetValue = "";
                        flagValue = "";
                        break;
                    }
                    variantValue = StringCodec.decode("", "");
                    presetValue = StringCodec.decode("", "");
                    flagValue = "";
                    break;
                default:
                    variantValue = "";
                    presetValue = "";
                    flagValue = "";
                    break;
            }
            // The id is written before posting, so any cancellation from here on makes
            // sendSessionEvent report this id.
            sessionId = UUID.randomUUID().toString();
            OkHttpClient engine = OkHttpUtils.engine;
            // Sends six fields: the storage path, the three type-specific values, the params'
            // fixed formValue and the flag. The success callback receives this task, the path and
            // the chosen params.
            OkHttpUtils.postForm(requestParams.uploadUrl(), new ImageEnhanceGCTask$onUploadSuccess$1(this, fileName, requestParams),
                    new HttpParam(StringCodec.decode("", ""), fileName), new HttpParam(StringCodec.decode("", ""), optionValue),
                    new HttpParam(StringCodec.decode("", ""), variantValue), new HttpParam(StringCodec.decode("", ""), presetValue),
                    new HttpParam(StringCodec.decode("", ""), (String) requestParams.formValue), new HttpParam(StringCodec.decode("", ""), flagValue));
        }

        public final void downloadWithRetry(String fileName, String jobId, RequestParams requestParams) {
            // Checked again because the task may have been cancelled between the form post and
            // this poll, or between two polls.
            if (this.cancelled) {
                sendSessionEvent();
                Logger2.log(logTag, StringCodec.decode("", ""));
                return;
            }
            int i = this.attempts;
            // Gives up once the count exceeds 39. It logs, records the job id and file name, then
            // fails through finishTask.
            if (i > 39) {
                EditLogger.logNotice(resolveTypeName(this.enhanceType));
                AppUtils.record(16, StringCodec.decode("", ""), jobId, fileName, this.enhanceType);
                finishTask(StringCodec.decode("", ""), false);
                return;
            }
            // The counter is bumped before sleeping, so the URL choice below sees the count that
            // includes this attempt.
            this.attempts = i + 1;
            try {
                // Waits 1.5 s between polls, so about forty attempts take roughly a minute. A
                // cancel arriving during the wait is caught by the check that follows.
                Thread.sleep(1500L);
                if (this.cancelled) {
                    sendSessionEvent();
                    Logger2.log(logTag, StringCodec.decode("", ""));
                    return;
                }
                String url;
                // After the increment, counts below 39 poll resultUrl and counts 39 and 40 poll
                // retryResultUrl. For example, a call entering with 38 becomes 39 and uses
                // retryResultUrl.
                if (this.attempts < 39) {
                    StringBuilder sb = new StringBuilder();
                    sb.append((String) requestParams.resultUrl);
                    sb.append(fileName);
                    url = sb.toString();
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append((String) requestParams.retryResultUrl);
                    sb2.append(fileName);
                    url = sb2.toString();
                }
                OkHttpClient engine = OkHttpUtils.engine;
                Response response = OkHttpUtils.get(url);
                InputStream byteStream = null;
                ResponseBody responseBody = response != null ? response.body() : null;
                // A missing body or any status other than 200 means the result is not ready yet.
                if (responseBody == null || response.code() != 200) {
                    int attempt = this.attempts;
                    // Progress grows with the attempt and is capped at 99, keeping 100 for the
                    // end. On attempt 2, if nextInt returns 9, 2*9+75 = 93. On attempt 4, a return
                    // of 8 gives 107, which is capped to 99.
                    EventBus2.bus.forType(ParcelableZero.class).post(new ParcelableZero(Math.min(99, attempt * RandomUtils.nextInt(10 - attempt, 11) + 75)));
                    if (responseBody != null) {
                        // The body is closed before retrying so the connection is released while
                        // the next attempt sleeps.
                        responseBody.close();
                    }
                    // Retries recurse instead of looping, so each failed poll adds a stack frame
                    // until it succeeds or reaches the attempt limit.
                    downloadWithRetry(fileName, jobId, requestParams);
                    return;
                }
                // The target path comes from CacheDirProvider for this type, and any missing
                // parent directories are created before the stream opens.
                File file = new File(CacheDirProvider.getCachePath(this.enhanceType));
                byte[] buffer = new byte[8192];
                FileOutputStream fileOutputStream = null;
                try {
                    byteStream = responseBody.byteStream();
                    File parentFile = file.getParentFile();
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    fileOutputStream = new FileOutputStream(file);
                    // Copies the body in 8 KB chunks until read returns -1 at end of stream.
                    while (true) {
                        int read = byteStream.read(buffer);
                        if (read == -1) {
                            break;
                        } else {
                            fileOutputStream.write(buffer, 0, read);
                        }
                    }
                    fileOutputStream.flush();
                    EditLogger.logDebug(resolveTypeKey(this.enhanceType));
                    finishTask(StringCodec.decode("", ""), true);
                } catch (Exception e) {
                    Logger2.log(logTag, e.toString());
                    EditLogger.logVerbose(resolveTypeName(this.enhanceType));
                    finishTask(StringCodec.decode("", ""), false);
                } finally {
                    // Progress 100 is posted whether or not the copy succeeded. Each stream is
                    // closed in its own try, so a failing close does not skip the other.
                    EventBus2.bus.forType(ParcelableZero.class).post(new ParcelableZero(100));
                    if (byteStream != null) {
                        try {
                            byteStream.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            } catch (InterruptedException e) {
                String message = e.getMessage();
                ExceptionFactory.appendAndLog("", "", new StringBuilder(), message, logTag);
                // An interrupted sleep or a NullPointerException counts as two attempts: one here
                // and one at the next call's increment.
                this.attempts++;
                downloadWithRetry(fileName, jobId, requestParams);
            } catch (NullPointerException e) {
                String message = e.getMessage();
                ExceptionFactory.appendAndLog("", "", new StringBuilder(), message, logTag);
                this.attempts++;
                downloadWithRetry(fileName, jobId, requestParams);
            }
        }

    /**
     * Common exit for every outcome. If the task is already cancelled, it only fires the session
     * event and logs the flag. Otherwise the result goes to the handler, and on failure the task
     * is marked cancelled, so later stages stop, and the session event fires.
     */
    public final void finishTask(String reason, boolean success) {
        if (this.cancelled) {
            sendSessionEvent();
            StringBuilder builder = new StringBuilder();
            ColorMath.appendFlag("", "", builder, success);
            String text = ColorMath.buildString(builder, "", "");
            Logger2.log(logTag, text);
            return;
        }
        sendResultMessage(success);
        if (success) {
            return;
        }
        this.cancelled = true;
        sendSessionEvent();
    }

    @Override // java.lang.Runnable
        public final void run() {
            // An unusable bitmap is reported as failure straight to the handler, without
            // finishTask, so no session event is sent.
            Bitmap bitmap = this.bitmap;
            if (!BitmapUtils.isValid(bitmap)) {
                Logger2.log(logTag, StringCodec.decode("", ""));
                sendResultMessage(false);
                return;
            }
            EditLogger.logFatal(resolveTypeKey(this.enhanceType));
            // An empty requestId means nothing is in storage yet. When it is already set, the
            // storage upload is skipped and run() goes straight to uploadImage with the stored
            // path.
            if (TextUtils.isEmpty(this.requestId)) {
                if (this.cancelled) {
                    Logger2.log(logTag, StringCodec.decode("", ""));
                    return;
                }
                String newTempName = CacheDirProvider.newTempName();
                // Queues DeferredTask2 of kind 8 with the new temp name on the shared executor,
                // separately from the upload below.
                ExecutorHolder.executor.execute(new DeferredTask2(8, this.target, newTempName));
                Uri compressImageToFile;
                try {
                    if (false) {
                        // Makes the IOException handler below legal for the compiler.
                        throw (IOException) null;
                    }
                    AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                    Context context = TransitionUtils.getAppContext();
                    NullChecks.requireValue(bitmap, "mBmpOrg");
                    compressImageToFile = TransitionUtils.compressImageToFile(1536, context, bitmap);
                } catch (IOException e) {
                    String message = e.getMessage();
                    ExceptionFactory.appendAndLog("", "", new StringBuilder(), message, logTag);
                    finishTask(StringCodec.decode("", ""), false);
                    FeedbackUtils.reportException(new IllegalStateException(StringCodec.decode("", "")));
                    return;
                } catch (OutOfMemoryError e) {
                    String message = e.getMessage();
                    ExceptionFactory.appendAndLog("", "", new StringBuilder(), message, logTag);
                    finishTask(StringCodec.decode("", ""), false);
                    return;
                }
                // Same enhanceType-to-params choice as in uploadImage; here the params supply the
                // storage bucket.
                String type = this.enhanceType;
                int hashCode = type.hashCode();
                RequestParams requestParams;
                if (hashCode != -2028286861) {
                    if (hashCode != -628815087) {
                        if (hashCode == 1097519758 && type.equals(StringCodec.decode("", ""))) {
                            requestParams = ApiConfig.thirdVariantParams;
                        } else {
                            requestParams = ApiConfig.defaultParams;
                        }
                    } else if (type.equals(StringCodec.decode("", ""))) {
                        requestParams = ApiConfig.secondVariantParams;
                    } else {
                        requestParams = ApiConfig.defaultParams;
                    }
                } else if (type.equals(StringCodec.decode("", ""))) {
                    requestParams = ApiConfig.firstVariantParams;
                } else {
                    requestParams = ApiConfig.defaultParams;
                }
                com.google.firebase.storage.StorageReference rootRequest = com.google.firebase.storage.FirebaseStorage.getInstance((String) requestParams.bucket).getReference();
                String format = TimestampFormatter.format(TimestampFormatter.toDate(System.currentTimeMillis()), StringCodec.decode("", ""),
                        StringCodec.decode("", ""), StringCodec.decode("", ""));
                UUID randomUUID = UUID.randomUUID();
                StringBuilder builder = new StringBuilder();
                ExceptionFactory.appendAll("", "", format, builder);
                // The object path is a formatted current timestamp, a separator and a random UUID.
                // It is stored in requestId before uploading, so a later run() skips straight to
                // uploadImage.
                String path = ColorMath.buildString(builder.append(StringCodec.decode("", "")).append(randomUUID), "", "");
                this.requestId = path;
                NullChecks.requireNonNull(path);
                com.google.firebase.storage.StorageReference build = rootRequest.child(path);
                // An early random progress value is posted once the path is known, before the file
                // upload starts.
                EventBus2.bus.forType(ParcelableZero.class).post(new ParcelableZero(RandomUtils.nextInt(20, 45)));
                com.google.firebase.storage.UploadTask upload = build.putFile(compressImageToFile);
                try {
                    // Blocks for up to 30 seconds. A snapshot with metadata means the file is
                    // stored and the enhance form can be posted.
                    com.google.firebase.storage.UploadTask.TaskSnapshot uploadResult = Tasks.await(upload, 30L, TimeUnit.SECONDS);
                    if (uploadResult != null && uploadResult.getMetadata() != null) {
                        String id = this.requestId;
                        NullChecks.requireNonNull(id);
                        uploadImage(id);
                        return;
                    }
                    // A result without metadata fails the task, reports it and deletes the temp
                    // directory.
                    EditLogger.logAlert(resolveTypeName(this.enhanceType));
                    Logger2.log(logTag, StringCodec.decode("", ""));
                    finishTask(StringCodec.decode("", ""), false);
                    FeedbackUtils.reportException(new IllegalStateException(StringCodec.decode("", "")));
                    AppUtils.delete(new File(CacheDirProvider.tempDir()));
                    return;
                } catch (Exception e) {
                    // Timeouts, upload failures and interrupts all land here, and the pending
                    // upload is cancelled before the task fails.
                    upload.cancel();
                    EditLogger.logAlert(resolveTypeName(this.enhanceType));
                    String message = e.getMessage();
                    ExceptionFactory.appendAndLog("", "", new StringBuilder(), message, logTag);
                    finishTask(StringCodec.decode("", ""), false);
                    return;
                }
            }
            String id = this.requestId;
            NullChecks.requireNonNull(id);
            uploadImage(id);
        }
    }
