package unnamed;

/** A screen that hands out a limited number of free uses of a pro tool (BaseEditFragment2 shows how many are left). */
public interface LimitHost {
    int getLimitCount();
}
