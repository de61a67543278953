package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of the presenters of MVP screens: attached to its view (the fragment) and told of the fragment's life.
 * The saved-state calls go to the onSaveState / onRestoreState hooks.
 */
public abstract class Presenter implements LifecyclePresenter {
    /** The application context. */
    public Context context = AppContext.get();
    /** The attached screen. */
    public MvpView view;

    /** The attached screen (Kotlin callers name it attachedView). */
    public MvpView getAttachedView() {
        return view;
    }

    public void attachView(MvpView view) {
        this.view = view;
    }

    @Override
    public void onCreate(Intent intent, Bundle arguments, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    public void onDestroy() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        onSaveState(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        onRestoreState(savedInstanceState);
    }

    public void onSaveState(Bundle outState) {
    }

    public void onRestoreState(Bundle savedInstanceState) {
    }

    /** Log tag of the presenter. */
    public String getTag() {
        return getClass().getSimpleName();
    }

    /**
     * The screen is about to close (back pressed): the presenter undoes what it set up.
     * @return true when it handled the back press itself.
     */
    public boolean isAvailable() {
        return false;
    }
}
