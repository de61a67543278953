/*
 * Maps classes to encoders, starting with String, Boolean and Date, and lets registerEncoder add
 * encoders for further types. Each put into one map is paired with a remove from the other, so
 * these methods leave a class in at most one of the two maps.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class EncoderRegistry implements EncoderSetup
{
    public static final TypedEncoder option = new TypedEncoder(0);
    public static final BasicValueEncoder optionKey = new BasicValueEncoder(0);
    public static final BasicValueEncoder booleanEncoder = new BasicValueEncoder(1);
    public static final DateEncoder sequentialUpdates = new DateEncoder();
    public final HashMap utils;
    public final HashMap typedSparseArrays;
    public final TypedEncoder javaDateFormatter;
    public boolean strict;
    
    public EncoderRegistry() {
        this.typedSparseArrays = new HashMap();
        this.utils = new HashMap();
        // Starts as the shared static option encoder.
        this.javaDateFormatter = EncoderRegistry.option;
        this.strict = false;
        this.utils.put(String.class, EncoderRegistry.optionKey);
        this.typedSparseArrays.remove(String.class);
        this.utils.put(Boolean.class, EncoderRegistry.booleanEncoder);
        this.typedSparseArrays.remove(Boolean.class);
        this.utils.put(Date.class, EncoderRegistry.sequentialUpdates);
        this.typedSparseArrays.remove(Date.class);
    }
    
    /**
     * Replaces any earlier typed mapping for the class and returns this so that calls can be
     * chained.
     */
    public final EncoderSetup registerEncoder(final Class clazz, final Encoder2 encoder2) {
        this.typedSparseArrays.put(clazz, encoder2);
        this.utils.remove(clazz);
        return this;
    }
}
