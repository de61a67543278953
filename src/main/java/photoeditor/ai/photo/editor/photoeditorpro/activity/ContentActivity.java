/*
 * Base screen that pairs each subclass with a presenter it creates, attaches and drives through
 * the activity lifecycle. onCreate attaches the presenter and inflates the subclass layout unless
 * the screen is an ImageFreeActivity, then calls presenter.init with the launch intent and saved
 * state. If inflation throws, it is retried once after clearing Glide's memory cache, removing the
 * ad and requesting garbage collection. A second failure is reported, sets mIsLoadXmlError and
 * shows LoadErrorDialog. Saved state carries AppState.mode beside the presenter's own state, and
 * each resume reattaches the presenter before resuming it.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity;

import android.os.Bundle;
import android.os.Looper;

import unnamed.LoadErrorDialog;
import unnamed.AppState;
import unnamed.BaseActivity2;
import unnamed.FeedbackUtils;
import unnamed.IdleTask;
import unnamed.Logger2;
import unnamed.Strings;

public abstract class ContentActivity extends BaseActivity {

    public static final String TAG;
    public BaseActivity2 presenter;
    public IdleTask idleHandler;

    static {
        TAG = Strings.decode("", "");
    }

    public abstract BaseActivity2 createPresenter();

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created and attached before any layout is set, so it exists for every
        // later lifecycle callback in this class.
        presenter = createPresenter();
        presenter.attach(this);
        if (!isImageFreeActivity()) {
            try {
                setContentView(getLayoutId());
            } catch (Throwable t) {
                t.printStackTrace();
                // Free as much memory as possible, then retry inflating the layout once.
                com.bumptech.glide.Glide.get(getApplicationContext()).clearMemory();
                removeAd();
                System.gc();
                try {
                    setContentView(getLayoutId());
                } catch (Throwable t2) {
                    t2.printStackTrace();
                    FeedbackUtils.report(t2);
                    // After this second failure onCreate still goes on to presenter.init and the
                    // idle handler, only with the error flag set and the dialog shown.
                    mIsLoadXmlError = true;
                    String msg = Strings.decode("", "");
                    Logger2.log(TAG, msg);
                    new LoadErrorDialog(this).show();
                }
            }
        }
        presenter.init(getIntent(), null, savedInstanceState);
        // The null check keeps one idle handler per activity instance; the message queue runs it
        // once this thread has no pending messages.
        if (idleHandler == null) {
            idleHandler = new IdleTask(this, 0);
            Looper.myQueue().addIdleHandler(idleHandler);
        }
    }

    public boolean isImageFreeActivity() {
        return this instanceof ImageFreeActivity;
    }

    public final boolean isEditRequested() {
        return getIntent() != null && getIntent().getBooleanExtra(Strings.decode("", ""), false);
    }

    public final boolean isPreviewRequested() {
        return getIntent() != null && getIntent().getBooleanExtra(Strings.decode("", ""), false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The static AppState.mode goes into the bundle so onRestoreInstanceState can put it back
        // after the activity is recreated.
        outState.putInt(Strings.decode("", ""), AppState.mode);
        presenter.saveState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundles without the key leave AppState.mode as it is, rather than resetting it to the
        // getInt default of 0.
        if (savedInstanceState != null && savedInstanceState.containsKey(Strings.decode("", ""))) {
            AppState.mode = savedInstanceState.getInt(Strings.decode("", ""));
        }
        presenter.restoreState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseActivity2 imgFreePresenter = presenter;
        // Attaching again on every resume rebinds the presenter to this instance before resume is
        // called on it.
        imgFreePresenter.attach(this);
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        BaseActivity2 imgFreePresenter = presenter;
        imgFreePresenter.getClass();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseActivity2 imgFreePresenter = presenter;
        imgFreePresenter.getClass();
        presenter.destroy();
    }
}
