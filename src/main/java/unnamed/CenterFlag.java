/*
 * Flowable subclass with two shared instances, both built from value 17.
 */
package unnamed;

public final class CenterFlag extends Flowable {

    public static final CenterFlag DEFAULT_CENTER = new CenterFlag(17);

    public static final CenterFlag ALT_CENTER = new CenterFlag(17);

    public CenterFlag(int i) {
        super(i);
    }
}
