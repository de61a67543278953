/*
 * Coroutine body that loads a comparison bitmap on the IO dispatcher and shows it in the
 * fragment's DragCompareView. label drives the state machine: at 0 it starts LoadBitmapBlock
 * through withContext and may suspend, and at 1 it resumes with the loaded bitmap as its input.
 * Results are dropped when the fragment is detached or a newer request has replaced this one. A
 * null bitmap falls back to loading the image by path.
 */
package unnamed;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

import java.util.WeakHashMap;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.DragCompareView;

public final class DragCompareBitmapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $fileKey;
    public final Pair $source;
    /**
     * Compared with the fragment's lastClickTime after loading, so only the most recent request
     * updates the view.
     */
    public final long $requestId;
    public int label;
    public final EffectFragment this$0;

    public DragCompareBitmapContinuation(EffectFragment enhanceFragment, long j, String str, Pair pair2, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = enhanceFragment;
        this.$requestId = j;
        this.$fileKey = str;
        this.$source = pair2;
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh instance that carries the same captured fragment, request id,
        // key and source.
        return new DragCompareBitmapContinuation(this.this$0, this.$requestId, this.$fileKey, this.$source, completion);
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        String fileKey = this.$fileKey;
        EffectFragment enhanceFragment = this.this$0;
        // A resume must come with label 1, where obj already holds the loaded bitmap. Any other
        // label throws.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            ResultUtils.throwOnFailure(obj);
        } else {
            ResultUtils.throwOnFailure(obj);
            Dispatchers main = Dispatchers.INSTANCE;
            CoroutineDispatcher io = Dispatchers.getIO();
            LoadBitmapBlock block = new LoadBitmapBlock(enhanceFragment, fileKey, this.$source, null);
            // The label is set before the call so that, if it suspends, the resumed call takes the
            // label-1 branch and goes no further.
            this.label = 1;
            obj = StringDecoder.withContext(io, block, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        Bitmap bitmap = (Bitmap) obj;
        // A stale result returns Unit without touching the view.
        if (!enhanceFragment.isAdded() || this.$requestId != enhanceFragment.lastClickTime) {
            return Unit.INSTANCE;
        }
        if (bitmap != null) {
            DragCompareView dragCompareView = enhanceFragment.compareView;
            if (dragCompareView != null) {
                Intrinsics.checkNotNull(fileKey);
                if (BitmapUtils.isValid(bitmap)) {
                    dragCompareView.rightBitmap = bitmap;
                    dragCompareView.imagePath = fileKey;
                    int i2 = dragCompareView.viewWidth;
                    // The split starts at half the width. For a 1080x1920 view, splitX is 540,
                    // leftClipRect is (540, 0, 1080, 1920) and rightClipRect is (0, 0, 540, 1920).
                    // A view that has not been measured yet keeps its old rectangles.
                    if (i2 > 0 && dragCompareView.viewHeight > 0) {
                        dragCompareView.splitX = i2 / 2;
                        dragCompareView.leftClipRect.set(dragCompareView.splitX, 0, i2, dragCompareView.viewHeight);
                        dragCompareView.rightClipRect.set(0, 0, dragCompareView.splitX, dragCompareView.viewHeight);
                    }
                    dragCompareView.postInvalidateOnAnimation();
                }
            }
        } else {
            // When no bitmap came back, the view is asked to load the file key itself.
            DragCompareView dragCompareView2 = enhanceFragment.compareView;
            if (dragCompareView2 != null) {
                dragCompareView2.loadImage(fileKey);
            }
        }
        return Unit.INSTANCE;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance for this call and runs it straight away from its first state.
        return ((DragCompareBitmapContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
