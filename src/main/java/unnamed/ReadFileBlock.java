package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;

import java.io.File;

/**
 * Reads a downloaded effect file into memory off the main thread (LoadEffectCoroutine runs it on the IO
 * dispatcher). Gives null when the file is missing or cannot be read, so the caller resets the effect session.
 */
public final class ReadFileBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public ReadFileBlock(File file, Continuation completion) {
        super(2, completion);
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReadFileBlock(this.file, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReadFileBlock) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        File source = this.file;
        if (source == null || !source.isFile()) {
            return null;
        }
        try {
            return FilesKt.readBytes(source);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
