/*
 * Abstract base for fragments where each subclass supplies a layout id and a tracking name. The
 * base inflates that layout, writes a log line under the tracking name on attach, on view
 * destruction and on destroy, and logs a screen view on every start. onAttach casts the host
 * activity to HostActivity. On the first onStart after each view creation, the fragment registers
 * itself and that host with the shared DialogShowHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.activity.PolicyActivity;

public abstract class BaseFragment extends Fragment implements ResultListener {
    public final Context appContext;
    /**
     * Guards registration so it happens once per view: onStart sets it to true, and onViewCreated
     * clears it so a recreated view registers again.
     */
    public boolean started;
    public final DialogShowHelper registry;
    /**
     * Null until onAttach runs; onStart passes it to registry.register, so registration depends on
     * attach having happened first.
     */
    public HostActivity listener;

    public BaseFragment() {
        AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
        appContext = TransitionUtils.getAppContext();
        registry = DialogShowHelper.instance;
        started = false;
    }

    /**
     * The intent is built from the fragment's application context but started through the fragment
     * itself, so the fragment must be attached; besides n, it carries a fixed int extra.
     */
    public static void startPolicyActivity(final LegalTextFragment fragment, final int n) {
        final Intent intent = new Intent(fragment.appContext, PolicyActivity.class);
        intent.putExtra(Strings.resolve("", ""), n);
        intent.putExtra(Strings.resolve("", ""), -12434878);
        fragment.startActivity(intent);
    }

    public abstract String getTrackingName();

    public abstract int getLayoutId();

    /**
     * Nothing is logged when the tracking name or event is empty, and an empty value becomes null,
     * so logEvent("tap", "") sends (name, "tap", null).
     */
    public final void logEvent(final String event, String value) {
        final String trackingName = this.getTrackingName();
        if (!TextUtils.isEmpty(trackingName) && !TextUtils.isEmpty(event)) {
            if (TextUtils.isEmpty(value)) {
                value = null;
            }
            ViewUtils2.logEvent(trackingName, event, value);
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement HostActivity.
        this.listener = (HostActivity)activity;
        Logger2.log(this.getTrackingName(), Strings.resolve("", ""));
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(this.getLayoutId(), viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.log(this.getTrackingName(), Strings.resolve("", ""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger2.log(this.getTrackingName(), Strings.resolve("", ""));
    }

    @Override
    public void onResult(final NotchInfo notchInfo) {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!this.started) {
            this.started = true;
            this.registry.register(this.listener, this);
        }
        ViewUtils2.logScreen(this.getTrackingName());
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.started = false;
    }

}
