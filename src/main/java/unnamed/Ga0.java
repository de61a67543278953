/*
 * Contract for running Ca0 jobs and cancelling a pending job by its id.
 */
package unnamed;

public interface Ga0 {
    void cancelPendingJob(String jobId);

    void execute(Ca0 job);
}
