package unnamed;

import java.util.ArrayList;

public final class RetryLoadCoroutine extends NQ0 implements LW {
    public Object scope;
    public int label;
    public final boolean ask;
    public final us cs;
    public final AlbumManager owner;

    public RetryLoadCoroutine(AlbumManager albumManager, boolean z, us coroutineScope2, Ur continuation2) {
        super(2, continuation2);
        this.owner = albumManager;
        this.ask = z;
        this.cs = coroutineScope2;
    }

    @Override
    public final Ur f(Ur continuation2, Object obj) {
        RetryLoadCoroutine retryLoadCoroutine = new RetryLoadCoroutine(this.owner, this.ask, this.cs, continuation2);
        retryLoadCoroutine.scope = obj;
        return retryLoadCoroutine;
    }

    @Override
    public final Object i(Object obj) {
        us coroutineScope2 = (us) this.scope;
        vs coroutineSingletons = vs.COROUTINE_SUSPENDED;
        int i = this.label;
        OX0 unit = OX0.a;
        AlbumManager albumManager = this.owner;
        // label 0 loads and publishes the albums, label 1 resumes after publishing, label 2 after detection
        if (i == 0) {
            cz0.T(obj);
            try {
                albumManager.albums = albumManager.cache.load();
                if (!AnimatorFactory.isActive(coroutineScope2)) {
                    return unit;
                }
                SeekableState seekableState = albumManager.batchEvents;
                ArrayList albums = albumManager.albums;
                this.scope = null;
                this.label = 1;
                if (seekableState.send(albums, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e) {
                ViewUtils2.reportError(Logger2.formatError(Ac.j("", ""), Ac.j("", ""), e));
                return unit;
            }
        } else if (i == 1) {
            try {
                cz0.T(obj);
            } catch (Exception e3) {
                ViewUtils2.reportError(Logger2.formatError(Ac.j("", ""), Ac.j("", ""), e3));
                return unit;
            }
        } else if (i == 2) {
            try {
                cz0.T(obj);
            } catch (Exception e4) {
                ViewUtils2.reportError(Logger2.formatError(Ac.j("", ""), Ac.j("", ""), e4));
            }
            return unit;
        } else {
            throw new IllegalStateException(Ac.j("", ""));
        }
        try {
            if (!this.ask) {
                ViewUtils2.reportError(Logger2.formatWarning(4, Ac.j("", ""), Ac.j("", "")));
                return unit;
            }
            us coroutineScope22 = this.cs;
            this.scope = null;
            this.label = 2;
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
        return ((RetryLoadCoroutine) f((Ur) obj2, (us) obj)).i(OX0.a);
    }
}
