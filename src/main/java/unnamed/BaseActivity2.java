package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Presenter of a ContentActivity screen (free collage, stitch, editor): attached to its activity (the view),
 * initialised from the intent, and told of the activity's life. The activity is held as a plain Activity
 * (callers cast it to their screen) so the base does not depend on the screens.
 */
public abstract class BaseActivity2 {
    public android.app.Activity activity;
    public Context context;
    public Object view;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void attach(android.app.Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.view = activity;
    }

    /** Attaches the presenter to a fragment screen (MvpFragment): the fragment is its view. */
    public final void attach(androidx.fragment.app.Fragment fragment) {
        this.view = fragment;
        this.context = fragment.getContext();
        this.activity = fragment.getActivity();
    }

    public final void init(Intent intent, Bundle arguments, Bundle savedInstanceState) {
        onInit(intent, arguments, savedInstanceState);
    }

    public void onInit(Intent intent, Bundle arguments, Bundle savedInstanceState) {
    }

    public String getScreenName() {
        return getClass().getSimpleName();
    }

    /** @return true when the presenter handled the back press. */
    public boolean onBackPressed() {
        return false;
    }

    public void saveState(Bundle outState) {
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    public void resume() {
        ViewUtils2.logScreen(getScreenName());
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
