/*
 * Runs one face's AI retake step off the main thread. Mode 0 calls session.upload with the request
 * straight away. Any other mode first streams the face's picture file to Firebase Storage under a
 * random key and waits up to 30 seconds for it. Along the way it records the upload on the request
 * through RetakeSession.recordTask: state 1 before the wait, 2 with the key after success, 0 on
 * failure. After a successful upload, if the session is still running, it posts a progress event
 * and then calls session.upload. Missing metadata or any exception records a failure and cancels
 * the whole session.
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

import photoeditor.ai.photo.editor.photoeditorpro.data.model.retake.RetakeSession;

/**
 * The AI retake job of one face (RetakeFragment.startRetake), run off the main thread: mode 0 asks the server for the
 * result (the face's picture is uploaded already); mode 1 first uploads the face's picture to the storage, records
 * it in the request and then asks for the result (as CartoonTask does for the AI cartoon).
 */
public final class RetakeRunnable implements Runnable {
    public final RetakeSession session;
    public final RetakeRequest request;
    public final int mode;

    public RetakeRunnable(RetakeSession session, RetakeRequest request, int mode) {
        this.session = session;
        this.request = request;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            session.upload(request);
            return;
        }
        // The cancel check happens only in upload mode, so a cancelled session stops here before
        // touching storage.
        if (session.cancelled) {
            Logger.debug(RetakeSession.TAG, Strings.decode("", ""));
            return;
        }
        FirebaseStorage imageSource = FirebaseStorage.getInstance((String) ApiConfig.DEFAULT.bucket);
        AppInitializer.ensureInitialized();
        StorageReference builder = imageSource.getReference();
        String facePath = null;
        FileInputStream fis = null;
        try {
            // Position -1 picks the face's own picture, which getPath writes on first use. If that
            // save fails, the path is null, new File(null) throws, and the catch below handles it.
            facePath = request.getResultPath(-1);
            File file = new File(facePath);
            fis = new FileInputStream(file);
            String key = Strings.decode("", "") + UUID.randomUUID() + Strings.decode("", "");
            UploadTask uploadTask = builder.child(key).putStream(fis);
            RetakeSession.recordTask(facePath, 1, null, request);
            // This call blocks the worker thread. A timeout or a failed upload makes it throw, and
            // the catch records the failure.
            UploadTask.TaskSnapshot result = Tasks.await(uploadTask, 30, TimeUnit.SECONDS);
            if (result != null && result.getMetadata() != null) {
                RetakeSession.recordTask(facePath, 2, key, request);
                // running may have been cleared during the upload. In that case the key is still
                // recorded on the request, but no result request is sent.
                if (session.running.get()) {
                    // Progress is set to a value from RandomHelper between 20 and 30, stored on
                    // the session and also posted to the screens.
                    session.progress = RandomHelper.nextInRange(20, 30);
                    EventBusProvider.bus.channel(RetakeEvent.class).post(new RetakeEvent(EventType.PROGRESS, session.progress));
                    session.upload(request);
                }
            } else {
                Analytics.logTimeout("AIRetake_Fail");
                RetakeSession.recordTask(facePath, 0, null, request);
                session.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Analytics.logTimeout("AIRetake_Fail");
            RetakeSession.recordTask(facePath, 0, null, request);
            session.cancel();
        } finally {
            // The stream is closed on every path, including timeout and failure.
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
