/*
 * A filter that rejects everything: matches returns false for any value and request, and the
 * single shared INSTANCE serves callers.
 */
package unnamed;

public final class NeverMatcher implements UrlFilter {
    public static final NeverMatcher INSTANCE = new NeverMatcher();
    public static final PriorityComparator fallback = new PriorityComparator(21);

    @Override
    public final boolean matches(Object value, FilterRequest filterRequest) {
        return false;
    }
}
