/*
 * Runs blemish detection for the blemish editing screen and reacts to its result.
 * startBlemishDetection sets up the shared BlemishDetector with a fresh output path and the
 * screen's AcneView, then starts it with this object as both the save request and the listener.
 * onStart disables the screen's controls and hides its overlays. onFinished undoes, re-enables the
 * controls and, on code 0, records success, releases the detector's view, flags acne as applied in
 * EditorManager and reopens BlemishFragment. isAvailable posts an EditEvent only after a
 * successful run, and getDirPath and getFileName give the request its directory and file name.
 */
package unnamed;

import android.content.Context;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.blemish.AcneView;

public final class AcneFragment extends ImageEditPresenter implements SaveRequest, SaveListener {
    public static final String tag = Strings.decode("", "");
    /**
     * Set to true only in onFinished on result code 0 and never reset in this class; isAvailable
     * reads it to decide whether to post an EditEvent.
     */
    public boolean succeeded;

    public final boolean startBlemishDetection() {
        BlemishSession blemishSession = ((BlemishFragment)(BlemishViewContract) view).session;
        // Detection needs a session whose history exists; otherwise BlemishFragment is opened and
        // false is returned without starting anything.
        if (blemishSession != null && blemishSession.history.exists()) {
            AcneView acneView = ((BlemishFragment)(BlemishViewContract) view).acneView;
            if (acneView != null) {
                Context context = this.context;
                // The detector is a lazily created shared instance built with 32; when it already
                // exists, the 32 goes to the static ImageSaver.maxSize instead of building it
                // again.
                if (BlemishDetector.instance == null) {
                    BlemishDetector.instance = new BlemishDetector(context, 32);
                } else {
                    ImageSaver.maxSize = 32;
                }
                BlemishDetector detector = BlemishDetector.instance;
                // Each run gets a new default file path. The path, target view and autoOpen must
                // be set before startSave, because startSave begins the run.
                detector.outputPath = BitmapFileUtils.createDefaultFilePath();
                detector.targetView = acneView;
                detector.autoOpen = true;
                detector.startSave(this, this);
                return true;
            }
            // Reached when a session with history exists but there is no AcneView, so nothing is
            // started.
            return false;
        } else {
            ((BaseEditFragment2)(BlemishViewContract) view).openPage(BlemishFragment.class);
            return false;
        }
    }


    @Override
    public void onFinished(int n, String string2) {
        ((BaseEditFragment2)(BlemishViewContract) view).onUndo();
        ((BlemishViewContract) view).getClass();
        ((BlemishFragment)(BlemishViewContract) view).setControlsEnabled(true);
        // Only 0 counts as success; any other code just shows the R.string.a30 message on the UI
        // thread and leaves succeeded unchanged.
        if (n == 0) {
            succeeded = true;
            Context context = this.context;
            if (BlemishDetector.instance == null) {
                BlemishDetector.instance = new BlemishDetector(context, 32);
            } else {
                ImageSaver.maxSize = 32;
            }
            // Clears the shared detector's reference to the AcneView once the run has succeeded,
            // so the singleton no longer holds the view.
            BlemishDetector.instance.targetView = null;
            String string3 = EditorUtils.logTag;
            EditorManager.getInstance().acneApplied = true;
            ((BaseEditFragment2)(BlemishViewContract) view).openPage(BlemishFragment.class);
        } else {
            FeedbackUtils.showMessageOnUiThread(1, context.getString(R.string.a30));
        }
    }

    @Override
    public void onStart(boolean succeeded) {
        // The parameter shadows the field. Controls are disabled only when the start flag is true,
        // and onFinished enables them again.
        if (succeeded) {
            ((BlemishFragment)(BlemishViewContract) view).setControlsEnabled(false);
            ((BaseEditFragment2) (BlemishViewContract) view).hideOverlay();
            ((BaseEditFragment2) (BlemishViewContract) view).onDoodleHide();
            ((BlemishViewContract) view).getClass();
        }
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public boolean isAvailable() {
        // The event is posted only after a successful run, but the scale reset to 1 and the true
        // result happen on every call.
        if (succeeded) {
            Session.getInstance().post(new EditEvent(0));
        }
        ((BaseEditFragment2)(BlemishViewContract) view).onScaleChanged(1);
        return true;
    }

    @Override
    public String getDirPath() {
        return CacheDirProvider.getCacheDir();
    }

    @Override
    public String getFileName() {
        return Strings.decode("", "");
    }
}
