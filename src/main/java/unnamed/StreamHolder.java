package unnamed;

/** Holds the current format of a media stream; update replaces it (null = none yet). */
public class StreamHolder {
    public Object format;

    public void update(Object format) {
        this.format = format;
    }
}
