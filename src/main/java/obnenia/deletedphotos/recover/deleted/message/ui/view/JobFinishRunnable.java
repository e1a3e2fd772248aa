/*
 * Runnable that tells the job scheduler service a job has finished, passing false so JobService
 * does not reschedule it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class JobFinishRunnable implements Runnable {
    public final JobInfoSchedulerService service;
    public final JobParameters params;

    @Override
    public final void run() {
        service.jobFinished(params, false);
    }

    public JobFinishRunnable(JobInfoSchedulerService service, JobParameters params) {
        this.service = service;
        this.params = params;
    }
}
