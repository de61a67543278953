package unnamed;

public abstract class LazyHolder {

    public static final Scheduler lazyTwo;

    public static final Scheduler lazyThree;

    public static final Scheduler lazyOne = CommonUtils2.callScheduler(new ConstantCallable(3));

    static {
        CommonUtils2.callScheduler(new ConstantCallable(0));
        lazyTwo = CommonUtils2.callScheduler(new ConstantCallable(1));
        // Reading this field initialises SchedulerInit before the last scheduler is made
        int marker = SchedulerInit.marker;
        lazyThree = CommonUtils2.callScheduler(new ConstantCallable(2));
    }
}
