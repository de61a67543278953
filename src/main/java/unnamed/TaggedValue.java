/*
 * Immutable pair of a tag, which must be non-null at construction, and a value that may be null.
 */
package unnamed;

    public final class TaggedValue {

        public final String tag;

        public final String value;

        public TaggedValue(String tag, String value) {
            NullChecks.requireParam(tag, "tag");
            this.tag = tag;
            this.value = value;
        }
    }
