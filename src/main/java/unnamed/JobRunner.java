/*
 * Single-method contract that receives a job's extras bundle and the scheduler and returns an int
 * result.
 */
package unnamed;

import android.os.Bundle;

public interface JobRunner {
    int onRunJob(Bundle extras, JobScheduler scheduler);
}
