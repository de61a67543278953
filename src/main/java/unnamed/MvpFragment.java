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
        Navigator2.startActivity(this.hostActivity, cls);
    }

    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Activity activity = this.hostActivity;
        this.presenter.i(activity == null ? null : activity.getIntent(), this.getArguments(), bundle);
    }

    public void onDestroy() {
        super.onDestroy();
        P p = this.presenter;
        if (p != null) {
            p.m();
        }
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.presenter = this.createPresenter(this);
        this.presenter.g(this);
    }

    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Logger2.log(this.getLogTag(), StringResolver.resolve("", ""));
        if (savedInstanceState != null) {
            this.presenter.j(savedInstanceState);
        }

    }

    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger2.log(this.getLogTag(), StringResolver.resolve("", ""));
        P p = this.presenter;
        if (p != null) {
            p.l(outState);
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
            p.n();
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
