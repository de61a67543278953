package unnamed;

/** One style of the AI cartoon tool: its name (sent to the server) and whether the server answers with several results. */
public final class CartoonStyle {
    public final String name;
    public final boolean multipleResults;

    public CartoonStyle(String name, boolean multipleResults) {
        this.name = name;
        this.multipleResults = multipleResults;
    }

    public String getName() {
        return name;
    }

    public boolean hasMultipleResults() {
        return multipleResults;
    }
}
