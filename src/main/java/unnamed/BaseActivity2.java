package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ContentActivity;

/**
 * Presenter of a ContentActivity screen (free collage, stitch, editor): attached to its activity (the view),
 * initialised from the intent, and told of the activity's life.
 */
public abstract class BaseActivity2 {
    public ContentActivity activity;
    public Context context;
    public Object view;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void attach(ContentActivity activity) {
        this.activity = activity;
        this.context = activity;
        this.view = activity;
    }

    /** Attaches the presenter to a fragment screen (MvpFragment): the fragment is its view. */
    public final void attach(androidx.fragment.app.Fragment fragment) {
        this.view = fragment;
        this.context = fragment.getContext();
        if (fragment.getActivity() instanceof ContentActivity) {
            this.activity = (ContentActivity) fragment.getActivity();
        }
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
