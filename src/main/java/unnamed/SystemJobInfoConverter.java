/*
 * Builds, once at construction, a ComponentName for WorkManager's SystemJobService and keeps it
 * with a passed-in config object and flag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {

    public static final String TAG = pg0.h("SystemJobInfoConverter");

    public final ComponentName componentName;
    public final sL0 config;
    public final boolean isEnabled;

    public SystemJobInfoConverter(
            Context context,
            sL0 config,
            boolean isEnabled) {

        this.config = config;
        // The application context keeps the component from holding on to the caller's context.
        Context appContext = context.getApplicationContext();
        this.componentName = new ComponentName(appContext, SystemJobService.class);
        this.isEnabled = isEnabled;
    }
}
