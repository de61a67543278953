package unnamed;

/** The second native-ad slot of the language guide (VeilLoadingFragment): the same as {@link NativeAdSlot}. */
public final class NativeAdSlot2 extends NativeAdSlot {
    public static final RemoteConfigEntry adKey = new RemoteConfigEntry(Strings.decode("", ""), Strings.decode("", ""));
    public static final NativeAdSlot2 callbackHolder = new NativeAdSlot2();
    public static final NativeAdLoader loader = newLoader(adKey, callbackHolder);
}
