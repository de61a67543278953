/*
 * Exposes a single static WindowHost, constructed with 24, as an interface constant.
 */
package unnamed;

public interface ConstantsHolder {
    static final WindowHost SHARED_BUFFER = new WindowHost(24);
}
