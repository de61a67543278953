/*
 * Holds the suspended state of PhotoDownloadWorker.requestAnalysis; on resume it stores the result
 * and re-enters requestAnalysis with itself.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The state of PhotoDownloadWorker.requestAnalysis while the uploaded photo is analysed. */
public final class AnalysisContinuation extends ContinuationImpl {
    public final PhotoDownloadWorker owner;
    public Object result;
    public int label;

    public AnalysisContinuation(PhotoDownloadWorker owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed, so requestAnalysis reuses it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestAnalysis(null, this);
    }
}
