/*
 * Holds a period id together with the period created for it, in two final fields.
 */
package unnamed;

public final class MediaPeriodPair {
    public final KeyType periodId;
    public final State mediaPeriod;

    public MediaPeriodPair(KeyType periodId, State mediaPeriod) {
        this.periodId = periodId;
        this.mediaPeriod = mediaPeriod;
    }
}
