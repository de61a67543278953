/*
 * Lazy factory for the crop ratio fragment's list parts, chosen by kind. Kind 0 gives an
 * AspectRatioAdapter built from the host activity and ratio name, kind 1 a horizontal,
 * non-reversed LinearLayoutManager on the fragment context, and any other kind a RatioAdapter on
 * appContext.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ViewLazyInit
implements Function0 {
    public final int kind;
    public final CropRatioFragment owner;

    public ViewLazyInit(CropRatioFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        CropRatioFragment cropRatioFragment = this.owner;
        switch (kind) {
            default: {
                // (CropRatioFragment binding-property access: decompiler residue)
                return new RatioAdapter(cropRatioFragment.appContext);
            }
            case 1: {
                // (CropRatioFragment binding-property access: decompiler residue)
                Context context = cropRatioFragment.getContext();
                return new LinearLayoutManager(context, 0, false);
            }
            // Case 0 leaves the switch and runs the code below it.
            case 0: 
        }
        // (CropRatioFragment binding-property access: decompiler residue)
        HostActivity activity = cropRatioFragment.activity;
        // Throws NullPointerException when the activity is null, so kind 0 needs the fragment to
        // have it set.
        Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
        String ratioName = cropRatioFragment.ratioName;
        Strings.decode("", "");
        Strings.decode("", "");
        Strings.decode("", "");
        return new AspectRatioAdapter(activity, ratioName, false);
    }
}
