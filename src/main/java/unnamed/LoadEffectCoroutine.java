/*
 * Loads an effect file into the fragment's renderer. It reads the bytes on the IO dispatcher, then
 * resumes to create a native effect item and either applies or resets the fragment's effect
 * session. The generation captured at launch is compared with the fragment's loadGeneration, along
 * with isAdded and getView, so a result from a superseded or detached load changes nothing.
 */
package unnamed;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.util.Log;

import com.garnobex.effectsdk.Effect;

import java.io.File;

public final class LoadEffectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Coroutine state: 0 before the file read and 1 after resuming from it; any other value
     * throws.
     */
    public int label;
    public final BlurEditFragment fragment;
    /**
     * Value of the fragment's loadGeneration when this load began.
     */
    public final int generation;
    public final String effectKey;
    public final ListEntry requestId;
    public final File file;

    public LoadEffectCoroutine(BlurEditFragment blurEditFragment, int generation, String effectKey, ListEntry listEntry, File file, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = blurEditFragment;
        this.generation = generation;
        this.effectKey = effectKey;
        this.requestId = listEntry;
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadEffectCoroutine(this.fragment, this.generation, this.effectKey, this.requestId, this.file, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean initEffect;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(Strings.decode("", ""));
            }
            ResultUtils.throwOnFailure(obj);
        } else {
            ResultUtils.throwOnFailure(obj);
            Dispatchers dispatcher = Dispatchers.INSTANCE;
            kotlinx.coroutines.CoroutineDispatcher dispatcherHolder2 = Dispatchers.getIO();
            ReadFileBlock readFileBlock = new ReadFileBlock(this.file, null);
            // label is set before withContext, so that if the call suspends, the resumed call
            // takes the label 1 branch and goes straight to using the bytes.
            this.label = 1;
            obj = Strings.withContext(dispatcherHolder2, readFileBlock, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        byte[] bArr = (byte[]) obj;
        BlurEditFragment blurEditFragment = this.fragment;
        boolean z = blurEditFragment.isAdded() && blurEditFragment.getView() != null && this.generation == blurEditFragment.loadGeneration;
        Unit unit = Unit.INSTANCE;
        if (!z) {
            return unit;
        }
        // A null read result resets the session instead of applying anything.
        if (bArr == null) {
            blurEditFragment.resetEffectSession();
            return unit;
        }
        EffectFilter effectController = blurEditFragment.getEffectController();
        String str2 = this.effectKey;
        BeautyEffectRenderer beautyEffectRenderer = effectController.effectHandle;
        if (beautyEffectRenderer == null) {
            initEffect = false;
        } else {
            // The renderer context is initialised on demand; if it is still not ready after
            // loadModel, the load reports failure.
            if (!beautyEffectRenderer.contextReady) {
                beautyEffectRenderer.initEffect();
            }
            beautyEffectRenderer.loadModel();
            if (beautyEffectRenderer.contextReady) {
                int i2 = beautyEffectRenderer.renderPasses;
                // A positive handle means the item was created. Example: with old handle 3 and new
                // handle 5, handle 3 is destroyed and 5 is stored; if the new handle were also 3,
                // nothing would be destroyed.
                int EffectCreateItem = Effect.EffectCreateItem(bArr);
                if (EffectCreateItem > 0) {
                    if (i2 > 0 && i2 != EffectCreateItem) {
                        Effect.EffectDestroyItem(i2);
                    }
                    beautyEffectRenderer.renderPasses = EffectCreateItem;
                    beautyEffectRenderer.renderTextures[1] = EffectCreateItem;
                    beautyEffectRenderer.currentKey = str2;
                    beautyEffectRenderer.updateLandmarks();
                    initEffect = true;
                } else {
                    // A handle of zero or less logs an error that includes the effect key and
                    // reports failure.
                    Log.e(BeautyEffectRenderer.LOG_TAG, ExceptionFactory.buildMessage("", "", str2, new StringBuilder()));
                    initEffect = false;
                }
            } else {
                initEffect = false;
            }
        }
        // The same liveness and generation check runs again before the fragment is touched.
        if (blurEditFragment.isAdded() && blurEditFragment.getView() != null && this.generation == blurEditFragment.loadGeneration) {
            if (initEffect) {
                ListEntry listEntry = this.requestId;
                // On success the session flag follows isCustomEffect for the entry; any failure
                // above resets the session instead.
                blurEditFragment.hasEffectSession = BlurEditFragment.isCustomEffect(listEntry);
                blurEditFragment.applyEffectSession(listEntry, str2);
            } else {
                blurEditFragment.resetEffectSession();
            }
        }
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadEffectCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
