package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of the presenters of MVP screens: attached to its view (the fragment) and told of the fragment's life.
 * The saved-state calls go to the onSaveState / onRestoreState hooks. It is the screen presenter base
 * (BaseActivity2) under the names its subclasses use: context, view, activity and handler are the base's.
 */
public abstract class Presenter extends BaseActivity2 implements LifecyclePresenter {
    public Presenter() {
        // the application context until a screen attaches (subclass field initialisers already use it)
        context = AppContext.get();
    }

    /** The attached screen (Kotlin callers name it attachedView). */
    public MvpView getAttachedView() {
        return (MvpView) view;
    }

    public void attachView(MvpView view) {
        this.view = view;
    }

    /** The base's init hook: goes to onCreateInit, which goes to onCreate. */
    @Override
    public void onInit(Intent intent, Bundle arguments, Bundle savedInstanceState) {
        onCreateInit(intent, arguments, savedInstanceState);
    }

    public void onCreateInit(Intent intent, Bundle arguments, Bundle savedInstanceState) {
        onCreate(intent, arguments, savedInstanceState);
    }

    @Override
    public void onCreate(Intent intent, Bundle arguments, Bundle savedInstanceState) {
    }

    @Override
    public void resume() {
        super.resume();
        onResume();
    }

    @Override
    public void destroy() {
        super.destroy();
        onDestroy();
    }

    @Override
    public void saveState(Bundle outState) {
        onSaveInstanceState(outState);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public String getScreenName() {
        return getTag();
    }

    @Override
    public boolean onBackPressed() {
        return isAvailable();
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
