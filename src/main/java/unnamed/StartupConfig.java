package unnamed;

public final class StartupConfig {

    // Runs the setup once, when the class is loaded.
    static {
        SdkInfo.init();

        DrmConstant constant = DefaultDrmConstants.defaultConstant;

        SdkInfo.builder(BaseModel.defaultValue).build();
    }
}
