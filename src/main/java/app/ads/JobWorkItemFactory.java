/*
 * Wraps an Intent in a new JobWorkItem for enqueueing.
 */
package app.ads;

import android.app.job.JobWorkItem;
import android.content.Intent;

public final class JobWorkItemFactory {
    public static JobWorkItem createJobWorkItem(final Intent intent) {
        // No extras or limits are added beyond the intent.
        return new JobWorkItem(intent);
    }
}
