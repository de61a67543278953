/*
 * A Glide URL whose toStringUrl strips one of three prefixes from the given address. It tests them
 * in order and returns the first match's result, or the address unchanged.
 */
package unnamed;

public final class StoreUrlNormalizer extends com.bumptech.glide.load.model.GlideUrl {

    /**
     * The raw string passed in, kept here for toStringUrl to rewrite.
     */
    public final String url2;

    public StoreUrlNormalizer(String str) {
        super(str);
        Strings.decode("", "");
        this.url2 = str;
    }

    @Override
    public final String toStringUrl() {
        String sessionKeyBase = AppConstants.STORE_BASE_URL;
        NullChecks.checkExpressionValue(sessionKeyBase, "STORE_BASE_URL");
        String url = this.url2;
        // The store base URL prefix is simply removed, leaving the rest of the address.
        if (StringUtils.startsWith(url, sessionKeyBase, false)) {
            String base1 = AppConstants.STORE_BASE_URL;
            NullChecks.checkExpressionValue(base1, "STORE_BASE_URL");
            return StringUtils.replacePrefix(url, base1, "");
        }

        if (StringUtils.startsWith(url, Strings.decode("", ""), false)) {
            String replaced = StringUtils.replacePrefix(url, Strings.decode("", ""), "");
            // For the other two prefixes, the text before a marker found by StringSearch.indexOf
            // is also dropped, so the result starts at that marker.
            String substring = replaced.substring(StringSearch.indexOf(replaced, Strings.decode("", ""), 0, false, 6));
            NullChecks.checkExpressionValue(substring, "substring(...)");
            return substring;
        }

        if (StringUtils.startsWith(url, Strings.decode("", ""), false)) {
            String replaced = StringUtils.replacePrefix(url, Strings.decode("", ""), "");
            String substring = replaced.substring(StringSearch.indexOf(replaced, Strings.decode("", ""), 0, false, 6));
            NullChecks.checkExpressionValue(substring, "substring(...)");
            return substring;
        }

        return url;
    }
}
