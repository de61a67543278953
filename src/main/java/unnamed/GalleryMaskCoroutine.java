/*
 * Coroutine that waits for a fragment's face bitmap and skin-colour filter to be ready, then hands
 * masks to Effect.EffectSetSkinSegMask and EffectSetOccuMask. create stores the scope passed in.
 * invokeSuspend loops, suspending 50 ms between checks, and ends early if the scope stops being
 * active, the fragment is detached or has no view, or masks are already loaded. Once ready it sets
 * the masks, marks the fragment loaded, hides loading and handles a pending request.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

import com.garnobex.effectsdk.Effect;

public final class GalleryMaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Scope given to create; it is saved back before each delay so a resumed call reads the same
     * scope.
     */
    public Object scope;
    public final FaceliftFragment2 fragment;

    public GalleryMaskCoroutine(FaceliftFragment2 fragment, Continuation $completion) {
        super(2, $completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        GalleryMaskCoroutine coroutine = new GalleryMaskCoroutine(fragment, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GalleryMaskCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            // Case 1, a resumption after a delay, falls into the same loop as a fresh start, so
            // each wake-up rechecks every condition from the top.
            case 0:
            case 1:
                ResultUtils.throwOnFailure(result);
                // Poll every 50 ms until the masks are ready to be applied
                while (true) {
                    if (!AnimatorFactory.isActive(scope)) {
                        return Unit.INSTANCE;
                    }

                    // Returning here ends the coroutine with Unit without setting any mask.
                    if (!fragment.isAdded() || fragment.getView() == null || fragment.isMaskLoaded()) {
                        return Unit.INSTANCE;
                    }

                    // The loop is left only when the face bitmap is valid and the second filter
                    // exists with skinColorIntensity above 0; otherwise it waits again.
                    if (BitmapUtils.isValid(fragment.getFaceBitmap())) {
                        BeautyEffectFilter filter = fragment.getBeautyEffectFilter2().secondFilter;
                        if (filter != null) {
                            if (filter.skinColorIntensity > 0) {
                                break;
                            }
                        }
                    }

                    this.scope = scope;
                    this.label = 1;
                    // label 1 before the delay makes the resumed invokeSuspend re-enter the loop;
                    // the suspended marker goes back to the caller.
                    if (DelayHelper.delay(50L, (Continuation) this) == suspended) {
                        return suspended;
                    }
                }

                FilterGroupFilter filterGroup = fragment.getBeautyEffectFilter2();
                Bitmap skinMask = fragment.getFaceBitmap();
                BeautyEffectFilter skinFilter = filterGroup.secondFilter;
                // Unlike the loop, this check also needs effectInitialized, and it rereads the
                // filter from a freshly fetched filter group.
                if (skinFilter != null && skinFilter.effectInitialized && skinFilter.skinColorIntensity > 0) {
                    Effect.EffectSetSkinSegMask(skinMask);
                }

                filterGroup = fragment.getBeautyEffectFilter2();
                // EffectSetOccuMask receives the fragment's preview bitmap, under the same three
                // filter conditions as the first mask.
                Bitmap occlusionMask = fragment.getPreviewBitmap();
                BeautyEffectFilter occlusionFilter = filterGroup.secondFilter;
                if (occlusionFilter != null && occlusionFilter.effectInitialized && occlusionFilter.skinColorIntensity > 0) {
                    Effect.EffectSetOccuMask(occlusionMask);
                }

                // Marking the masks loaded makes any later run of this coroutine return at its
                // first check.
                fragment.setMaskLoaded(true);
                fragment.hideLoading();
                // a tone chosen while the masks were made is applied now
                if (fragment.isAiRequested()) {
                    // The pending request is cleared only when all three conditions hold;
                    // otherwise it stays set.
                    if (BitmapUtils.isValid(fragment.getFaceBitmap()) && fragment.isFaceDetected() && fragment.isMaskLoaded()) {
                        fragment.refreshSkinToneState();
                        fragment.setAiRequested(false);
                    }
                }

                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(Strings.decode("", ""));
        }
    }
}
