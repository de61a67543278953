/*
 * Runs one step of an AI cartoon job for a model task, chosen by mode. Mode 0 hands the source
 * TaskInfo to the model's upload, or posts a LOADING RetakeEvent when there is no source. Any
 * other mode uploads the source's first result file to the configured storage bucket under a
 * timestamped, UUID-based key. It records state on the model through setParams: 1 while uploading,
 * 2 with the key on success, and 0 on failure. On success it posts a SUCCESS event and continues
 * with the model's upload, while a failure logs an AICartoon_Fail alert and cancels the model.
 */
package unnamed;

import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;


public final class CartoonTask implements Runnable {
    public final int mode;
    /**
     * The model task that receives state updates and carries the job on; it shares this class's
     * simple name, hence the fully qualified type.
     */
    public final photoeditor.ai.photo.editor.photoeditorpro.data.model.aicartoon.CartoonTask cartoonModel;
    public final TaskInfo source;

    public CartoonTask(photoeditor.ai.photo.editor.photoeditorpro.data.model.aicartoon.CartoonTask cartoonModel, TaskInfo source, int mode) {
        this.mode = mode;
        this.cartoonModel = cartoonModel;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                photoeditor.ai.photo.editor.photoeditorpro.data.model.aicartoon.CartoonTask cartoonModel = this.cartoonModel;
                TaskInfo callback = this.source;
                if (callback != null) {
                    cartoonModel.upload(callback);
                    return;
                } else {
                    // getClass throws NullPointerException for a null model before the event is
                    // posted.
                    cartoonModel.getClass();
                    EventBus2.INSTANCE.channel(RetakeEvent.class).post(new RetakeEvent(EventType.LOADING, Strings.decode("", "")));
                    return;
                }

            default:
                photoeditor.ai.photo.editor.photoeditorpro.data.model.aicartoon.CartoonTask cartoonModel2 = this.cartoonModel;
                TaskInfo callback2 = this.source;
                cartoonModel2.getClass();
                // A cancelled model skips the upload and only logs a warning.
                if (cartoonModel2.cancelled) {
                    Logger2.warn(photoeditor.ai.photo.editor.photoeditorpro.data.model.aicartoon.CartoonTask.TAG, Strings.decode("", ""));
                } else {
                    AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                    AppInitializer.ensureInitialized();
                    // the photo goes to the cartoon service's storage bucket (Firebase Storage)
                    com.google.firebase.storage.StorageReference root = com.google.firebase.storage.FirebaseStorage.getInstance((String) ApiConfig.DEFAULT.bucket).getReference();
                    String exportPath = null;
                    FileInputStream fis = null;
                    try {
                        exportPath = callback2.getResultPath(0);
                        File file = new File(exportPath);
                        String suffix = Strings.decode("", "");
                        // A missing or empty result file takes its suffix from the source instead
                        // of the default. The stream is still opened on that file, so a missing
                        // file ends in the catch block below.
                        if (!file.exists() || file.length() == 0) {
                            suffix = callback2.getSuffix();
                        }
                        fis = new FileInputStream(file);
                        // The key joins a prefix, the current time formatted by
                        // TimestampFormatter, a separator, a random UUID and the suffix, so two
                        // uploads in the same instant still get distinct keys.
                        String key = new StringBuilder(Strings.decode("", "")).append(TimestampFormatter.format(TimestampFormatter.toDate(System.currentTimeMillis()), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""))).append(Strings.decode("", "")).append(UUID.randomUUID()).append(suffix).toString();
                        com.google.firebase.storage.UploadTask uploadTask = root.child(key).putStream(fis);

                        // State 1 marks the upload as in progress before the thread blocks on it.
                        cartoonModel2.setParams(1, exportPath, null);
                        // Blocks for up to 30 seconds; a timeout or a failed upload throws and is
                        // handled by the catch block.
                        com.google.firebase.storage.UploadTask.TaskSnapshot result = Tasks.await(uploadTask, 30, TimeUnit.SECONDS);
                        if (result != null && result.getMetadata() != null) {
                            cartoonModel2.setParams(2, exportPath, key);
                            // A model stopped during the upload keeps state 2 but gets no
                            // progress, event or follow-up request.
                            if (cartoonModel2.running.get()) {
                                // The starting progress shown after the upload is drawn by
                                // RandomHelper from the range 20 to 30.
                                cartoonModel2.progress = RandomHelper.nextInRange(20, 30);
                                EventBus2.INSTANCE.channel(RetakeEvent.class).post(new RetakeEvent(EventType.SUCCESS, cartoonModel2.progress));
                                cartoonModel2.upload(callback2);
                            }
                        } else {
                            AnalyticsEvent2 eventType = AnalyticsEvent2.PV;
                            EditLogger.logAlert("AICartoon_Fail");
                            cartoonModel2.setParams(0, exportPath, null);
                            cartoonModel2.cancel();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AnalyticsEvent2 eventType2 = AnalyticsEvent2.PV;
                        EditLogger.logAlert("AICartoon_Fail");
                        // The path is cleared here because the exception may come before it was
                        // read.
                        cartoonModel2.setParams(0, null, null);
                        cartoonModel2.cancel();
                    } finally {
                        // The stream is closed on every path, and a failure to close is only
                        // printed.
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }
        }
    }
}
