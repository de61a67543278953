/*
 * Orders BaseTask instances for sorting or a priority queue. Tasks without flag 4 come before
 * those with it. Tasks that agree on the flag are ordered by ascending timestamp and then by
 * sequenceNumber.
 */
package unnamed;

public final class PrioritizedTask extends BaseTask implements Comparable
{
    /**
     * The tie-breaker when timestamps are equal. Two tasks with the same flag state, timestamp and
     * number compare as 0.
     */
    public long sequenceNumber;

    public PrioritizedTask(final int i) {
        super(i);
    }

    @Override
    public final int compareTo(final Object o) {
        final PrioritizedTask prioritizedTask = (PrioritizedTask)o;
        if (this.hasFlag(4) != prioritizedTask.hasFlag(4)) {
            // With different flags, the task lacking flag 4 sorts first. When this task has the
            // flag, control falls through to return 1.
            if (!this.hasFlag(4)) {
                return -1;
            }
        }
        else {
            long n;
            if ((n = this.timestamp - prioritizedTask.timestamp) == 0L) {
                n = this.sequenceNumber - prioritizedTask.sequenceNumber;
                if (n == 0L) {
                    return 0;
                }
            }
            // The sign of the difference gives the result. For example, timestamps 5 and 9 give
            // -4, so this task sorts first.
            if (n <= 0L) {
                return -1;
            }
        }
        return 1;
    }
}
