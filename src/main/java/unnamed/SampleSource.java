/*
 * Declares three int-returning queries about samples, implemented elsewhere.
 */
package unnamed;

public interface SampleSource {
    int getSampleCount();

    int getSampleSize();

    int readNextSampleSize();
}
