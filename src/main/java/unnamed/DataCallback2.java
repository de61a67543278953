/*
 * Callback object with two roles, chosen by which constructor built it. When built around a
 * SampleQueue, accept encodes a chunk and writes it to the queue's output as one sample. When
 * built around an Owner, invoke adds a time and a count to per-session totals. The same flags and
 * timestamp fields serve both roles: sample flags and base time in one, count increment and time
 * increment in the other. Calling the method that belongs to the other role fails the cast on
 * callback.
 */
package unnamed;

import java.util.HashMap;
import java.util.Objects;

public final class DataCallback2 implements Consumer3, StatsUpdater {
    public final Object callback;
    public final int flags;
    public final long timestamp;

    public DataCallback2(Owner owner, int flags, long timestamp, long extra) {
        this.callback = owner;
        this.flags = flags;
        this.timestamp = timestamp;
    }

    public DataCallback2(SampleQueue sampleQueue, long timestamp, int flags) {
        this.callback = sampleQueue;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public void accept(Object storage) {
        Chunk chunk = (Chunk) storage;
        SampleQueue sampleQueue = (SampleQueue) this.callback;
        Matrices.checkNotNull(sampleQueue.format);
        // The encoded bytes go into the scratch buffer and are written to the output before the
        // metadata, and the metadata repeats bytes.length as the sample size.
        byte[] bytes = ResourceOptions.encode(chunk.content, chunk.durationUs);
        ByteScratchBuffer scratch = sampleQueue.scratch;
        scratch.reset(bytes, bytes.length);
        int length = bytes.length;
        SampleOutput output = sampleQueue.output;
        output.writeData(scratch, length, 0);
        long startTimeUs = chunk.startTimeUs;
        long sampleTimeUs = this.timestamp;
        // The sentinel start time requires that no format offset is set (offset is
        // Long.MAX_VALUE), and then timestamp is used as is. Example: timestamp 1000 and start 500
        // with no offset gives 1500. With an offset of 200 it gives 700, and timestamp is ignored.
        if (startTimeUs == -9223372036854775807L) {
            Matrices.checkState(sampleQueue.format.offsetUs == Long.MAX_VALUE);
        } else {
            long offsetUs = sampleQueue.format.offsetUs;
            if (offsetUs == Long.MAX_VALUE) {
                sampleTimeUs += startTimeUs;
            } else {
                sampleTimeUs = startTimeUs + offsetUs;
            }
        }
        // Bit 1 is always added to the stored flags before the sample metadata is written.
        int sampleFlags = this.flags | 1;
        sampleQueue.output.writeMetadata(sampleTimeUs, sampleFlags, bytes.length, 0, null);
    }

    @Override
    public void invoke(Object obj) {
        Counters counters = (Counters) obj;
        Objects.requireNonNull(counters);
        Owner owner = (Owner) callback;
        KeyType keyType = owner.key;
        // With no key nothing is recorded. Missing totals start at 0. For example, a stored time
        // of 40 plus a timestamp of 10 becomes 50, and the count grows by flags.
        if (keyType != null) {
            KeyScope scope = owner.scope;
            String key = counters.sessions.getSessionId(scope, keyType);
            HashMap totalTimes = counters.totalTimes;
            Long time = (Long) totalTimes.get(key);
            HashMap totalCounts = counters.totalCounts;
            Long count = (Long) totalCounts.get(key);
            totalTimes.put(key, (time == null ? 0L : time.longValue()) + timestamp);
            totalCounts.put(key, (count != null ? count.longValue() : 0L) + flags);
        }
    }
}
