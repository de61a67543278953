/*
 * Value key made of a taxonomy version, a model version and a topic code. equals compares all
 * three fields, and hashCode is built from the same three, so equal keys hash alike.
 */
package unnamed;

public final class TopicVersionKey {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    public TopicVersionKey(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TopicVersionKey)) return false;
        TopicVersionKey that = (TopicVersionKey) other;
        return taxonomyVersion == that.taxonomyVersion && modelVersion == that.modelVersion && topicCode == that.topicCode;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds taxonomyVersion into an int; modelVersion goes in through
        // HashUtils.combine, and topicCode is added last.
        int result = HashUtils.combine(Long.hashCode(taxonomyVersion) * 31, 31, modelVersion);
        return Integer.hashCode(topicCode) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TaxonomyVersion=").append(taxonomyVersion)
                .append(", ModelVersion=").append(modelVersion)
                .append(", TopicCode=");
        return StringConcat.concat("Topic { ", BuilderUtils.appendWithSuffix(topicCode, " }", builder));
    }
}
