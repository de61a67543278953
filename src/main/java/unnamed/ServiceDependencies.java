/*
 * Plain holder grouping a Context with two ServiceProvider instances, fixed at construction and
 * exposed as public final fields.
 */
package unnamed;

import android.content.Context;

public final class ServiceDependencies {
    public final Context context;
    public final ServiceProvider firstProvider;
    public final ServiceProvider secondProvider;

    public ServiceDependencies(Context context, ServiceProvider firstProvider, ServiceProvider secondProvider) {
        this.context = context;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
