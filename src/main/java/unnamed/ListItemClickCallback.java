package unnamed;

/** A tool screen asked whether it may leave (its edit is in a state that can be applied) and for its log name. */
public interface ListItemClickCallback {
    boolean isSatisfied();

    String getScreenName2();
}
