package unnamed;

import java.util.Map;

/** Upload schedule of transport events: the clock and, per priority, the delay, the longest allowed delay and the
 *  device conditions to wait for (ConfigValue). */
public final class SchedulingConfig {
    public final WallClock clock;
    public final Map<EventPriority, ConfigValue> values;

    public SchedulingConfig(WallClock clock, Map<EventPriority, ConfigValue> values) {
        this.clock = clock;
        this.values = values;
    }

    public ConfigValue get(EventPriority priority) {
        return values.get(priority);
    }
}
