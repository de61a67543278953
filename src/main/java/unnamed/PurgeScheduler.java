/*
 * A static initializer reads two system properties: whether purging is on (default on) and its
 * period in seconds (default 1, also when the value fails to parse). When purging is on, it
 * installs a shared one-thread scheduled executor in purgeService and schedules a periodic task on
 * it.
 */
package unnamed;

import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PurgeScheduler {
    public static final AtomicReference purgeService = new AtomicReference();
    public static final ConcurrentHashMap wrappers = new ConcurrentHashMap();

    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;

    static {
        Properties properties = System.getProperties();

        if (properties.containsKey("rx2.purge-enabled")) {
            purgeEnabled = Boolean.parseBoolean(properties.getProperty("rx2.purge-enabled"));
        } else {
            purgeEnabled = true;
        }

        int purgePeriod = 1;
        // The period is read only when purging is enabled; otherwise it stays 1.
        if (purgeEnabled && properties.containsKey("rx2.purge-period-seconds")) {
            try {
                purgePeriod = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
            } catch (NumberFormatException ex) {
                purgePeriod = 1;
            }
        }

        purgePeriodSeconds = purgePeriod;

        if (purgeEnabled) {
            AtomicReference<ScheduledExecutorService> ref = purgeService;

            // Installs one shared purge executor; a thread that loses the race shuts its own down
            install:
            while (true) {
                ScheduledExecutorService current = ref.get();
                if (current != null) {
                    break;
                }

                ScheduledExecutorService creation = Executors.newScheduledThreadPool(1, new NamedThreadFactory("RxSchedulerPurge"));
                do {
                    // The swap succeeds only while the reference still holds the null seen above,
                    // so only the executor that was installed gets the task. A period of 5 runs it
                    // first after 5 s and then every 5 s.
                    if (ref.compareAndSet(current, creation)) {
                        PeriodicTask task = new PeriodicTask(2);
                        long period = purgePeriodSeconds;
                        creation.scheduleAtFixedRate(task, period, period, TimeUnit.SECONDS);
                        break install;
                    }
                } while (ref.get() == current);

                creation.shutdownNow();
            }
        }
    }
}
