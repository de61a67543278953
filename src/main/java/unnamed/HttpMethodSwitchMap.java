package unnamed;

public abstract class HttpMethodSwitchMap {
    // Maps HttpMethod ordinals to switch case indices
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[HttpMethod.values().length];
        mapping[HttpMethod.GET.ordinal()] = 1;
        mapping[HttpMethod.POST.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
