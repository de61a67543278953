/*
 * Either passes the task straight to the loader's request step, or first streams the face's file
 * to Firebase Storage under a fresh random key. It waits for that upload on this thread, records
 * each stage on the task, then continues to the request. Any failure is logged as an event,
 * recorded as state 0 and cancels the loader. The file stream is closed in every case.
 */
package unnamed;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import photoeditor.ai.photo.editor.photoeditorpro.data.model.impression.ImpressionLoader;

/**
 * The AI impression job of one face (ImpressionFragment.selectFace), run off the main thread: mode 0 asks the server
 * for the result (the face's picture is uploaded already); mode 1 first uploads the face's picture to the storage,
 * records it in the task and then asks for the result (as CartoonTask does for the AI cartoon).
 */
public final class ProcessRunnable implements Runnable {
    public final ImpressionLoader loader;
    public final ImpressionTask task;
    public final int mode;

    public ProcessRunnable(ImpressionLoader loader, ImpressionTask task, int mode) {
        this.loader = loader;
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            loader.upload(task);
            return;
        }
        // A stopped loader means the job was abandoned, so no upload starts.
        if (loader.stopped) {
            Logger4.info(ImpressionLoader.logTag, StringDecoder.decode("", ""));
            return;
        }
        FirebaseStorage imageSource = FirebaseStorage.getInstance((String) ApiConfig.DEFAULT.bucket);
        AppInitializer.ensureInitialized();
        StorageReference builder = imageSource.getReference();
        String facePath = null;
        FileInputStream fis = null;
        try {
            // facePath stays null if this lookup throws, so the failure record then carries no
            // path.
            facePath = task.getResultPath(-1);
            File file = new File(facePath);
            fis = new FileInputStream(file);
            String key = StringDecoder.decode("", "") + UUID.randomUUID() + StringDecoder.decode("", "");
            UploadTask uploadTask = builder.child(key).putStream(fis);
            // State 1 marks the upload as started before the wait; state 2 with the storage key
            // follows on success.
            ImpressionLoader.recordImpression(facePath, 1, null, task);
            // Blocks for up to 30 seconds; a timeout or upload error throws and lands in the catch
            // below.
            UploadTask.TaskSnapshot result = Tasks.await(uploadTask, 30, TimeUnit.SECONDS);
            if (result != null && result.getMetadata() != null) {
                ImpressionLoader.recordImpression(facePath, 2, key, task);
                // If the loader stopped running during the upload, the key is still recorded but
                // no progress or request follows.
                if (loader.running.get()) {
                    // A random starting progress is posted so the page shows movement before the
                    // request step reports its own.
                    loader.progress = RandomUtils.nextInt(20, 30);
                    EventBus.instance.forClass(ResultEvent.class).post(new ResultEvent(EventType.PROGRESS, loader.progress));
                    loader.upload(task);
                }
            } else {
                EventTracker.logNotice("Impression_Fail");
                ImpressionLoader.recordImpression(facePath, 0, null, task);
                loader.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventTracker.logNotice("Impression_Fail");
            ImpressionLoader.recordImpression(facePath, 0, null, task);
            loader.cancel();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
