package unnamed;

public final class StartupConfig {
    /** The options of the start-up set-up; read by BaseActivity so that this class is set up with it. */
    public static final StartupOptions current = new StartupOptions();

    // Runs the setup once, when the class is loaded.
    static {
        SdkInfo.init();

        DrmConstant constant = DefaultDrmConstants.defaultConstant;

        SdkInfo.builder(BaseModel.defaultValue).build();
    }
}
