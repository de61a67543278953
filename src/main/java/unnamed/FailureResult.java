/*
 * Represents a failure outcome whose output data is always Data.b, since the constructor sets that
 * final field. Equality and hashing depend only on the exact class and that data.
 */
package unnamed;

public final class FailureResult extends Result2 {

    public final Data outputData;

    public FailureResult() {
        super();

        Data data = Data.b;
        outputData = data;
    }

    @Override
    public int hashCode() {
        // Folds in the class name's hash, so two failures with equal data hash the same, as equals
        // requires.
        return (31 * FailureResult.class.getName().hashCode() + outputData.hashCode());
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;

        } else if (obj == null) {
            return false;

        } else if (FailureResult.class != obj.getClass()) {
            return false;
        }

        FailureResult failure = (FailureResult) obj;
        return outputData.equals(failure.outputData);
    }

    @Override
    public String toString() {
        return "Failure {mOutputData=" + outputData + "}";
    }
}
