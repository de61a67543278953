/*
 * Coroutine body that starts a download through NetworkModule.download for the first entry of
 * remoteOverlayDatas. The key, url and path come from that entry, cast to DownloadTask2. The
 * DownloadCallback it passes holds the effect type, the ResourceCache, the save folder and the
 * whole list. create copies the four captured values into a new instance. invoke runs the body and
 * returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class DownloadCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final ResourceCache this$0;
    public final String val$resSaveFolder;
    public final List val$remoteOverlayDatas;
    public final int val$effectResType;

    public DownloadCoroutine(ResourceCache resourceCache, String resSaveFolder, List remoteOverlayDatas, int effectResType, Continuation continuation) {
        super(2, continuation);
        this.this$0 = resourceCache;
        this.val$resSaveFolder = resSaveFolder;
        this.val$remoteOverlayDatas = remoteOverlayDatas;
        this.val$effectResType = effectResType;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DownloadCoroutine(this.this$0, this.val$resSaveFolder, this.val$remoteOverlayDatas, this.val$effectResType, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        ResourceCache resourceCache = this.this$0;
        Unit unit = Unit.INSTANCE;
        List remoteOverlayDatas = this.val$remoteOverlayDatas;
        DownloadCallback callback = new DownloadCallback(this.val$effectResType, resourceCache, this.val$resSaveFolder, remoteOverlayDatas);
        // The list must not be empty: get(0) throws on an empty list. Only this first entry is
        // requested here, while the callback receives the full list.
        DownloadTask2 task = (DownloadTask2) remoteOverlayDatas.get(0);
        String key = task.key;
        String url = task.url;
        String path = task.path;
        NetworkModule.download(key, url, path, true, callback);
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DownloadCoroutine coroutine = (DownloadCoroutine) this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded and invoke always answers Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
