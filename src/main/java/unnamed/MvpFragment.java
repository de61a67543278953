/*
 * Base fragment that acts as the view for a presenter and forwards lifecycle events to it. The
 * presenter is created and attached in onViewCreated and initialised with the activity intent,
 * arguments and saved state in onActivityCreated. After that it restores state in
 * onViewStateRestored, saves in onSaveInstanceState, resumes in onResume and is destroyed in
 * onDestroy. Most forwarders skip a null presenter, but onActivityCreated and onViewStateRestored
 * call it directly, so they depend on onViewCreated having run first.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class MvpFragment<V extends ClassCallback, P extends BaseActivity2> extends BaseFragment implements ClassCallback {

    static {
        StringResolver.resolve("", "");
    }

    public P presenter;

    public abstract P createPresenter(MvpFragment<V, P> thiz);

    @Override
    public void onClass(Class cls) {
        Navigator2.startActivity(getActivity(), cls);
    }

    /**
     * Closes this page: it is removed from its activity, which gets RESULT_OK when the page ended with success
     * ({@code ok}: e.g. something was bought).
     */
    public void finishWithResult(boolean ok) {
        // Only FragmentActivity hosts are handled; any other host, or none at all, returns without
        // setting a result or removing anything.
        Activity activity = getActivity();
        if (!(activity instanceof androidx.fragment.app.FragmentActivity)) {
            return;
        }
        if (ok) {
            activity.setResult(Activity.RESULT_OK);
        }
        // The fragment is removed by its class. With ok false no result is set, so the activity
        // keeps whatever result it already had.
        Navigator2.removeFragment((androidx.fragment.app.FragmentActivity) activity, getClass());
    }

    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Activity activity = getActivity();
        this.presenter.init(activity == null ? null : activity.getIntent(), this.getArguments(), bundle);
    }

    public void onDestroy() {
        super.onDestroy();
        P p = this.presenter;
        if (p != null) {
            p.destroy();
        }
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A new presenter is made on every view creation and replaces any presenter from an
        // earlier view.
        this.presenter = this.createPresenter(this);
        this.presenter.attach(this);
    }

    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Logger2.log(this.getTrackingName(), StringResolver.resolve("", ""));
        if (savedInstanceState != null) {
            this.presenter.restoreState(savedInstanceState);
        }

    }

    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger2.log(this.getTrackingName(), StringResolver.resolve("", ""));
        P p = this.presenter;
        if (p != null) {
            p.saveState(outState);
        }
    }

    public void onPause() {
        super.onPause();
        P p = this.presenter;
        if (p != null) {
            p.getClass();
        }
    }

    public void onResume() {
        super.onResume();
        P p = this.presenter;
        if (p != null) {
            p.resume();
        }
    }

    public void onStart() {
        super.onStart();
        P p = this.presenter;
        if (p != null) {
            p.getClass();
        }
    }

    public void onStop() {
        super.onStop();
        P p = this.presenter;
        if (p != null) {
            p.getClass();
        }
    }
}
