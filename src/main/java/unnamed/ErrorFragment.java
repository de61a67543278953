/*
 * Shows a fallback screen. onCreateView returns a full-size FrameLayout. It adds a centred red
 * message only when AnalyticsTracker.remoteConfig is null or CutoutHelper.isTabletLayout() is
 * false, and otherwise leaves the frame empty. Once the view exists, onViewCreated asks
 * AnalyticsTracker.dispatcher, if it is set, to load one key with strict mode off and
 * Callback3.INSTANCE as the callback.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class ErrorFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        FrameLayout frameLayout = new FrameLayout(requireContext());
        // -1 is MATCH_PARENT for both axes, so the frame fills its container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        frameLayout.setLayoutParams(params);


        AnalyticsTracker.instance.getClass();
        if (AnalyticsTracker.remoteConfig == null || !CutoutHelper.isTabletLayout()) {
            TextView errorView = new TextView(getContext());
            errorView.setText(errorView.getText());
            // -65536 is opaque red (0xFFFF0000). Unit 2 below is sp, so the text size follows the
            // user's font scale.
            errorView.setTextColor(-65536);
            errorView.setTextSize(2, 15.0f);
            // 17 is Gravity.CENTER. It centres the text inside the view and, through the layout
            // params, centres the wrap-content (-2) view in the frame.
            int gravity = 17;
            errorView.setGravity(gravity);

            FrameLayout.LayoutParams errorParams = new FrameLayout.LayoutParams(-2, -2);
            errorParams.gravity = gravity;
            String message = Strings.decode(
                    "", ""
            );
            errorView.setText(message);
            errorView.setLayoutParams(errorParams);

            frameLayout.addView(errorView);
        }
        return frameLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);


        AnalyticsTracker instance = AnalyticsTracker.instance;
        instance.getClass();

        CacheStore cacheStore = AnalyticsTracker.dispatcher;
        if (cacheStore != null) {

            Callback3 callback3 = Callback3.INSTANCE;
            boolean strictMode = false;

            String key = Strings.decode(
                    "", ""
            );
            cacheStore.load(key, strictMode, callback3);
        }
    }
}
