/*
 * Runs a codec over a fixed pool of ten input buffers and two output buffers. A caller dequeues
 * one input buffer, fills it and queues it back. Queuing stamps the buffer with a sequence number
 * and appends it to the pending queue, unless it falls before the output start time.
 * dequeueOutputBuffer drains pending buffers whose timeUs is at or before positionUs. It hands
 * each to the subclass's decodeInputBuffer and returns an output buffer once isOutputReady is true
 * or an end-of-stream flag 4 appears. Every consumed input buffer is cleared and returned to the
 * free pool.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class AsyncCodecBase implements AsyncCodec {
    public final ArrayDeque availableInputBuffers;
    public final ArrayDeque availableOutputBuffers;
    public PrioritizedTask currentInputBuffer;
    public long lastResetPositionUs;
    public long outputIndex;
    public final ArrayDeque pendingOutputBuffers;
    public long positionUs;

    public AsyncCodecBase() {
        ArrayDeque arrayDeque = new ArrayDeque();
        this.availableInputBuffers = arrayDeque;
        // Ten input buffers bound how much input can wait in the pending queue; once all are out,
        // dequeueInputBuffer returns null.
        for (int i = 0; i < 10; i++) {
            arrayDeque.add(new PrioritizedTask(1));
        }
        this.availableOutputBuffers = new ArrayDeque();
        for (int i2 = 0; i2 < 2; i2++) {
            // Each output buffer gets an owner built from this codec.
            OwnerCallback ownerCallback = new OwnerCallback(this, 1);
            OutputBuffer outputBuffer = new OutputBuffer();
            outputBuffer.owner = ownerCallback;
            this.availableOutputBuffers.add(outputBuffer);
        }
        this.pendingOutputBuffers = new ArrayDeque();
        // -9223372036854775807L is Long.MIN_VALUE + 1, used as "no start time". queueInputBuffer
        // discards nothing by time until setOutputStartTimeUs sets a real value.
        this.lastResetPositionUs = -9223372036854775807L;
    }

    @Override // unnamed.AsyncCodec
    public void flush() {
        // The sequence numbering restarts at 0 after a flush.
        this.outputIndex = 0L;
        this.positionUs = 0L;
        // Pending input buffers are cleared and returned to the free pool. Output buffers already
        // handed out are not reclaimed here.
        while (!this.pendingOutputBuffers.isEmpty()) {
            DecoderInputBuffer decoderInputBuffer = (PrioritizedTask) this.pendingOutputBuffers.poll();
            String str = DefaultValues.NAME;
            decoderInputBuffer.clear();
            this.availableInputBuffers.add(decoderInputBuffer);
        }
        DecoderInputBuffer decoderInputBuffer2 = this.currentInputBuffer;
        if (decoderInputBuffer2 != null) {
            decoderInputBuffer2.clear();
            this.availableInputBuffers.add(decoderInputBuffer2);
            this.currentInputBuffer = null;
        }
    }

    @Override // unnamed.AsyncCodec
    public final Object dequeueInputBuffer() {
        // Only one input buffer may be held at a time; queueInputBuffer must return it before
        // another can be dequeued.
        Checks.checkState(this.currentInputBuffer == null);
        if (this.availableInputBuffers.isEmpty()) {
            return null;
        }
        PrioritizedTask prioritizedTask = (PrioritizedTask) this.availableInputBuffers.pollFirst();
        this.currentInputBuffer = prioritizedTask;
        return prioritizedTask;
    }

    public abstract void decodeInputBuffer(PrioritizedTask prioritizedTask);

    public abstract DecoderOutput createOutputBuffer();

    @Override // unnamed.AsyncCodec
    public OutputBuffer dequeueOutputBuffer() {
        // With both output buffers in use, nothing is decoded and pending input stays queued for a
        // later call.
        if (this.availableOutputBuffers.isEmpty()) {
            return null;
        }
        while (!this.pendingOutputBuffers.isEmpty()) {
            DecoderInputBuffer decoderInputBuffer = (PrioritizedTask) this.pendingOutputBuffers.peek();
            String str = DefaultValues.NAME;
            // The pending queue is in queue order, not time order, so draining stops at the first
            // buffer ahead of the position. For example, with positionUs 1000 and a head buffer at
            // 1500, the call returns null even if later buffers are earlier.
            if (decoderInputBuffer.timeUs > this.positionUs) {
                break;
            }
            PrioritizedTask prioritizedTask = (PrioritizedTask) this.pendingOutputBuffers.poll();
            // Flag 4 yields an output buffer carrying only that flag and no decoded output.
            if (prioritizedTask.hasFlag(4)) {
                OutputBuffer outputBuffer = (OutputBuffer) this.availableOutputBuffers.pollFirst();
                outputBuffer.addFlag(4);
                prioritizedTask.clear();
                this.availableInputBuffers.add(prioritizedTask);
                return outputBuffer;
            }
            decodeInputBuffer(prioritizedTask);
            // The subclass may need several inputs before it has output. Inputs it has consumed
            // without output are recycled at the bottom of the loop, and draining continues.
            if (isOutputReady()) {
                DecoderOutput decoderOutputCreateOutputBuffer = createOutputBuffer();
                OutputBuffer outputBuffer2 = (OutputBuffer) this.availableOutputBuffers.pollFirst();
                long j = prioritizedTask.timeUs;
                outputBuffer2.outputTimeUs = j;
                outputBuffer2.decoderOutput = decoderOutputCreateOutputBuffer;
                // offsetUs is set to the input's timeUs, just like outputTimeUs.
                outputBuffer2.offsetUs = j;
                prioritizedTask.clear();
                this.availableInputBuffers.add(prioritizedTask);
                return outputBuffer2;
            }
            prioritizedTask.clear();
            this.availableInputBuffers.add(prioritizedTask);
        }
        return null;
    }

    public abstract boolean isOutputReady();

    @Override // unnamed.AsyncCodec
    public void release() {
    }

    @Override // unnamed.AsyncCodec
    public final void setOutputStartTimeUs(long j) {
        this.lastResetPositionUs = j;
    }

    @Override // unnamed.AsyncCodec
    public final void setPositionUs(long j) {
        this.positionUs = j;
    }

    @Override // unnamed.AsyncCodec
    public final void queueInputBuffer(BaseTask baseTask) {
        Checks.checkArgument(baseTask == this.currentInputBuffer);
        PrioritizedTask prioritizedTask = (PrioritizedTask) baseTask;
        long j = prioritizedTask.timeUs;
        // End-of-stream buffers, and buffers timed at Long.MIN_VALUE, are never discarded by the
        // start-time check.
        if (!prioritizedTask.hasFlag(4) && j != Long.MIN_VALUE) {
            long j2 = this.lastResetPositionUs;
            // This drops input before the output start. For example, with a start of 5000 and
            // timeUs 4000, the buffer is recycled without a sequence number and never decoded.
            if (j2 != -9223372036854775807L && j < j2) {
                prioritizedTask.clear();
                this.availableInputBuffers.add(prioritizedTask);
                this.currentInputBuffer = null;
                return;
            }
        }
        long j3 = this.outputIndex;
        // outputIndex serves as the running sequence counter, so queued buffers are numbered 0, 1,
        // 2 and so on.
        this.outputIndex = 1 + j3;
        prioritizedTask.sequenceNumber = j3;
        this.pendingOutputBuffers.add(prioritizedTask);
        this.currentInputBuffer = null;
    }
}
