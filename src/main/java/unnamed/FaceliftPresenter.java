package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * Presenter of the facelift page (FaceliftFragment, view ActionListener): it lays the page out again when the page
 * comes back from saved state (ActionRunnable2 kind 2) and hears the apply's saver (FaceliftProcessor, started by
 * FaceliftFragment.initData).
 */
public final class FaceliftPresenter extends ImageEditPresenter implements SaveRequest, SaveListener {
    public static final String TAG = Strings.decode("", "");

    @Override
    public void onCreate(Intent intent, Bundle savedInstance, Bundle carried) {
        super.onCreate(intent, savedInstance, carried);
        ((BaseEditFragment2) this.view).onHideBackground();
        ((BaseEditFragment2) this.view).onHideMenu();
        if (carried != null) {
            View pageView = ((FaceliftFragment) this.view).getView();
            if (pageView != null) {
                pageView.post(new ActionRunnable2(this, 2));
            }
        }
    }

    @Override
    public void onStart(boolean active) {
        if (active) {
            ((BaseEditFragment2) this.view).hideOverlay();
        }
    }

    @Override
    public void onFinished(int resultCode, String tag) {
        if (resultCode == 0) {
            ((BaseEditFragment2) this.view).openPage(FaceliftFragment.class);
        } else {
            FeedbackUtils.showMessageOnUiThread(1, this.context.getString(R.string.a30));
        }
    }

    @Override
    public String getTag() {
        return TAG;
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
