/*
 * Runs a native matting model over a bitmap inside a coroutine and returns an ALPHA_8 mask the
 * size of the bitmap, or null. invoke builds a fresh copy through create and runs invokeSuspend,
 * which never suspends. It resolves a model path among the app's private files and reads a JSON
 * config from assets. It then asks MattingUtils for a handle, and on a usable handle runs the
 * model into the mask and releases the handle.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

import a.bd.jniutils.MattingUtils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;

public final class MattingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final Context context;

    public MattingJob(Bitmap bitmap, Context context, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MattingJob(this.bitmap, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((MattingJob) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        Bitmap source = this.bitmap;
        Context context = this.context;
        // An unusable source bitmap skips all work and yields null.
        if (BitmapUtils.isUsable(source)) {
            String modelPath = null;

            long handle;
            created: {
                fallback: {
                    try {
                        // If resolving the path throws, control jumps to the second attempt with
                        // modelPath still null.
                        modelPath = context.getFileStreamPath(Strings.decode("", "")).getAbsolutePath();
                    } catch (Exception e) {
                        break fallback;
                    }

                    try {
                        // A missing model file ends the job with null before any native call.
                        if (!MattingHelper.fileExists(context, Strings.decode("", ""))) {
                            return null;
                        }
                        MattingUtils utils = MattingUtils.a;
                        String config = MiscUtils.getAllJson(context.getAssets(), Strings.decode("", ""));
                        handle = utils.a(context, config, modelPath);
                        // A successful first attempt skips the second attempt.
                        break created;
                    } catch (Exception e) {
                        // falls through to a second attempt below
                    }
                }

                // Reached when the path lookup or the first handle creation threw, so modelPath
                // may be null here.
                try {
                    MattingUtils utils = MattingUtils.a;
                    String config = MiscUtils.getAllJson(context.getAssets(), Strings.decode("", ""));
                    handle = utils.a(context, config, modelPath);
                } catch (Exception e) {
                    // only an IOException is handled here, anything else propagates
                    if (!(e instanceof IOException)) {
                        throw e;
                    }
                    e.printStackTrace();
                    // An IOException, such as an unreadable config asset, leaves the handle at 0,
                    // which the check below rejects.
                    handle = 0L;
                }
            }

            // zero and these negative values are not usable handles
            if (!ListUtils2.asList(new Long[]{0L, -1L, -100L, -101L, -102L, -103L}).contains(handle)) {
                Bitmap mask;
                try {
                    // ALPHA_8 stores one byte per pixel, so the mask holds only coverage values.
                    mask = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ALPHA_8);
                } catch (OutOfMemoryError e) {
                    return null;
                }

                MattingUtils.a.run(handle, source, mask);
                // The handle is released right after one run, so each job creates and uses its own
                // handle.
                MattingUtils.a.release(handle);
                return mask;
            }
        }

        return null;
    }
}
