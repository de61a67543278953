/*
 * Keys are compared by the native handle of a FaceModel. Loading the class builds one FaceModel
 * and one key, then calls DefaultValues.verify for indices 0 through 7.
 */
package unnamed;

public class SessionKey {

    public final long rawValue;

    static {
        FaceModel model = new FaceModel();
        new SessionKey(model);
        DefaultValues.verify(0);
        DefaultValues.verify(1);
        DefaultValues.verify(2);
        DefaultValues.verify(3);
        DefaultValues.verify(4);
        DefaultValues.verify(5);
        DefaultValues.verify(6);
        DefaultValues.verify(7);
    }

    public SessionKey(FaceModel model) {
        String label = DefaultValues.label;
        this.rawValue = model.nativeHandle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SessionKey)) return false;

        SessionKey that = (SessionKey) o;
        return rawValue == that.rawValue;
    }

    @Override
    public final int hashCode() {
        long value = this.rawValue;
        // (int) 0L * 31 is 0, so the result is the usual long fold times 923521. A rawValue of 1
        // gives 923521.
        return ((int) 0L * 31 + (int) (value ^ value >>> 32)) * 923521;
    }
}
