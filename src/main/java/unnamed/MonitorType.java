/*
 * Lists three monitor kinds as enum constants with no fields or behavior.
 */
package unnamed;

public enum MonitorType {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI;

}
