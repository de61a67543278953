/*
 * Turns a (Boolean, StickerState) callback into a result for the stored callback. A null state, a
 * nonzero index or a missing points list makes the callback receive null. Otherwise the points
 * list and the stored bitmap go to a BitmapCoroutine, launched on the main dispatcher in the
 * fragment's lifecycle scope. Only one such job is tracked at a time, through
 * ValueNormalizer.secondCurve.
 */
package unnamed;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.graphics.Bitmap;

import java.util.ArrayList;

public final class CoroutineResultHandler implements Function2 {
    public final Function1 callback;
    public final EffectSelectFragment fragment;
    public final Bitmap bitmap;

    public CoroutineResultHandler(Function1 callback0, EffectSelectFragment effectSelectFragment, Bitmap bitmap) {
        this.callback = callback0;
        this.fragment = effectSelectFragment;
        this.bitmap = bitmap;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        StickerState stickerState = (StickerState) obj2;
        // A null state is treated like index 1, so it takes the failure branch below.
        int errorCode = stickerState != null ? stickerState.index : 1;
        Function1 callback0 = this.callback;
        if (errorCode != 0) {
            callback0.invoke(null);
        } else if (stickerState != null) {
            ArrayList arrayList = stickerState.points;
            if (arrayList != null) {
                Job jobHolder = ValueNormalizer.secondCurve;
                // The previous job is cancelled before the new one is stored, so only the newest
                // launch keeps running.
                if (jobHolder != null) {
                    jobHolder.cancel(null);
                }
                ValueNormalizer.secondCurve = Strings.launch(MiscUtils.lifecycleScope(this.fragment), Dispatchers.getMain(), null, new BitmapCoroutine(callback0, arrayList, this.bitmap, null), 2);
            } else {
                callback0.invoke(null);
            }
        } else {
            callback0.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
