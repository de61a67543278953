/*
 * Coroutine body that loads albums from the owner's cache, sends them through the owner's
 * batchEvents, and can then run face detection in the given scope. It works as a state machine
 * keyed on label. Each suspension point stores the next label and returns the suspended marker,
 * and the next invokeSuspend call resumes from that label. Any exception is reported through
 * ViewUtils2 and ends the body with Unit.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public final class RetryLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Coroutine scope handed to create; it is cleared to null before each suspension.
     */
    public Object scope;
    public int label;
    /**
     * When false, the body ends after the albums are sent and logs a level 4 warning instead of
     * detecting faces.
     */
    public final boolean ask;
    public final CoroutineScope cs;
    public final AlbumManager owner;

    public RetryLoadCoroutine(AlbumManager albumManager, boolean z, CoroutineScope coroutineScope2, Continuation continuation2) {
        super(2, continuation2);
        this.owner = albumManager;
        this.ask = z;
        this.cs = coroutineScope2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        RetryLoadCoroutine retryLoadCoroutine = new RetryLoadCoroutine(this.owner, this.ask, this.cs, continuation2);
        retryLoadCoroutine.scope = obj;
        return retryLoadCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        AlbumManager albumManager = this.owner;
        // label 0 loads and publishes the albums, label 1 resumes after publishing, label 2 after detection
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            try {
                albumManager.albums = albumManager.cache.load();
                // If AnimatorFactory.isActive reports the scope inactive, the loaded albums stay
                // on the owner but are not sent.
                if (!AnimatorFactory.isActive(coroutineScope2)) {
                    return unit;
                }
                SeekableState seekableState = albumManager.batchEvents;
                ArrayList albums = albumManager.albums;
                this.scope = null;
                // The label is set before the call so that a suspended send resumes at state 1.
                this.label = 1;
                // When send finishes without suspending, control falls through to the
                // face-detection step below, the same path a resumed state 1 takes.
                if (seekableState.send(albums, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e) {
                ViewUtils2.reportError(Logger2.formatError(Ac.j("", ""), Ac.j("", ""), e));
                return unit;
            }
        } else if (i == 1) {
            try {
                ResultKt.throwOnFailure(obj);
            } catch (Exception e3) {
                ViewUtils2.reportError(Logger2.formatError(Ac.j("", ""), Ac.j("", ""), e3));
                return unit;
            }
        } else if (i == 2) {
            try {
                ResultKt.throwOnFailure(obj);
            } catch (Exception e4) {
                ViewUtils2.reportError(Logger2.formatError(Ac.j("", ""), Ac.j("", ""), e4));
            }
            return unit;
        } else {
            // Any other label means the body was resumed in an unknown state.
            throw new IllegalStateException(Ac.j("", ""));
        }
        try {
            if (!this.ask) {
                ViewUtils2.reportError(Logger2.formatWarning(4, Ac.j("", ""), Ac.j("", "")));
                return unit;
            }
            CoroutineScope coroutineScope22 = this.cs;
            this.scope = null;
            this.label = 2;
            // A result that did not suspend ends the body at once; a suspension returns the marker
            // below and later resumes at state 2, which only checks for failure.
            if (AlbumManager.detectFaces(albumManager, coroutineScope22, this) != coroutineSingletons) {
                return unit;
            }
        } catch (Exception e2) {
            ViewUtils2.reportError(Logger2.formatError(Ac.j("", ""), Ac.j("", ""), e2));
            return unit;
        }
        return coroutineSingletons;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Always starts a fresh copy from state 0 with the given scope.
        return ((RetryLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
