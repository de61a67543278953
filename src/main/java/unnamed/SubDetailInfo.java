package unnamed;

/** Detail of a subscription's status as the server reports it: two texts and a number. */
public final class SubDetailInfo {
    public final String first;
    public final String second;
    public final int number;

    public SubDetailInfo(String first, String second, int number) {
        this.first = first;
        this.second = second;
        this.number = number;
    }
}
