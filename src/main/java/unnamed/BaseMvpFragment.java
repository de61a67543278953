/*
 * Base fragment for screens that pair a view with a presenter and hand the fragment lifecycle on
 * to it. The presenter is built and attached in onViewCreated. Later callbacks then pass it the
 * host activity's start intent, the arguments and saved state on activity creation, and the
 * resume, state-save, restore and destroy events. Every forwarding callback except the restore
 * step skips work while no presenter exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public abstract class BaseMvpFragment<V extends MvpView, P extends Presenter> extends BaseOverlayFragment implements MvpView {
    static {
        StringDecoder.decode("", "");
    }

    /**
     * Null until onViewCreated runs, then replaced each time the view is recreated.
     */
    public P presenter;

    /**
     * Called once per onViewCreated, so each new view gets a new presenter instance.
     */
    public abstract Presenter createPresenter();

    // screen hooks the screens answer (TextAlignmentFragment, TransformFragment, WrinkleEditFragment, ...)
    public boolean shouldAutoHideMenu() { return false; }

    public boolean isBannerAllowed() { return false; }

    public boolean hasPreviewSize() { return false; }

    public boolean usesPreviewLayout() { return false; }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LifecyclePresenter presenter = this.presenter;
        // The presenter exists only after onViewCreated, so this check skips forwarding when no
        // view was created.
        if (presenter != null) {
            Activity activity = this.host;
            // A detached fragment has no host, so the presenter then receives a null intent.
            Intent startIntent = activity != null ? activity.getIntent() : null;
            presenter.onCreate(startIntent, getArguments(), savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.getClass();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.getClass();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LifecyclePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger4.log(getScreenName(), StringDecoder.decode("", ""));
        LifecyclePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any earlier presenter is overwritten; the cast from Presenter to P is unchecked.
        this.presenter = (P) createPresenter();
        this.presenter.attachView(this);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Logger4.log(getScreenName(), StringDecoder.decode("", ""));
        // Restore runs only when saved state exists and relies on onViewCreated having set the
        // presenter.
        if (savedInstanceState != null) {
            this.presenter.onRestoreInstanceState(savedInstanceState);
        }
    }
}
