// Stand-in for datatransport's JobInfoSchedulerService (jar not added).
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobService

/** datatransport's scheduling job service. */
abstract class JobInfoSchedulerService : JobService()
