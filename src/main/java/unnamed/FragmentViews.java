package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/** The fragment's view for a view binding: the fragment may not be null, nor its view. */
public final class FragmentViews {
    private FragmentViews() {
    }

    public static View requireView(Fragment fragment, String parameterName, String expression) {
        Intrinsics.checkNotNullParameter(fragment, parameterName);
        View view = fragment.requireView();
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }
}
