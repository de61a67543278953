package unnamed;

import android.content.Context;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.blemish.AcneView;

public final class AcneFragment extends ImageEditPresenter implements SaveRequest, SaveListener {
    public static final String tag = Strings.decode("", "");
    public boolean succeeded;

    public final boolean startBlemishDetection() {
        BlemishSession blemishSession = ((BlemishFragment)(AcneEditView) view).session;
        if (blemishSession != null && ((CacheDirPath) blemishSession.state).exists()) {
            AcneView acneView = ((BlemishFragment)(AcneEditView) view).acneView;
            if (acneView != null) {
                Context context = appContext;
                if (BlemishDetector.instance == null) {
                    BlemishDetector.instance = new BlemishDetector(context, 32);
                } else {
                    ImageSaver.maxSize = 32;
                }
                BlemishDetector detector = BlemishDetector.instance;
                detector.outputPath = BitmapFileUtils.createDefaultFilePath();
                detector.targetView = acneView;
                detector.enabled = true;
                detector.start(this, this);
                return true;
            }
            return false;
        } else {
            ((BaseEditFragment2)(AcneEditView) view).openPage(BlemishFragment.class);
            return false;
        }
    }


    @Override
    public void onFinished(int n, String string2) {
        ((BaseEditFragment2)(AcneEditView) view).onUndo();
        ((AcneEditView) view).getClass();
        ((BlemishFragment)(AcneEditView) view).setControlsEnabled(true);
        if (n == 0) {
            succeeded = true;
            Context context = appContext;
            if (BlemishDetector.instance == null) {
                BlemishDetector.instance = new BlemishDetector(context, 32);
            } else {
                ImageSaver.maxSize = 32;
            }
            BlemishDetector.instance.targetView = null;
            String string3 = EditorUtils.logTag;
            EditorManager.getInstance().acneApplied = true;
            ((BaseEditFragment2)(AcneEditView) view).openPage(BlemishFragment.class);
        } else {
            FeedbackUtils.showMessageOnUiThread(1, appContext.getString(R.string.a30));
        }
    }

    @Override
    public void onStart(boolean succeeded) {
        if (succeeded) {
            ((BlemishFragment)(AcneEditView) view).setControlsEnabled(false);
            ((BaseEditFragment2) (AcneEditView) view).hideOverlay();
            ((BaseEditFragment2) (AcneEditView) view).onDoodleHide();
            ((AcneEditView) view).getClass();
        }
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public boolean isAvailable() {
        if (succeeded) {
            Session.getDefault().post(new EditEvent(0));
        }
        ((BaseEditFragment2)(AcneEditView) view).onScaleChanged(1);
        return true;
    }

    @Override
    public String getDirPath() {
        return CacheDirProvider.getDefaultPath();
    }

    @Override
    public String getFileName() {
        return Strings.decode("", "");
    }
}
