/*
 * Singleton two-argument function that builds a channel segment. From a numeric id and a previous
 * segment, it returns a new ol made from the id, the previous segment, that segment's e field and
 * a final 0.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ChannelSegmentCreator extends AbstractCallableReference implements Function2 {
    public static final ChannelSegmentCreator INSTANCE = new ChannelSegmentCreator(2, ChannelSegmentKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        ol channelSegment = (ol) obj2;
        ol nullSegment = ChannelSegmentKt.NULL_SEGMENT;
        Th channel = channelSegment.e;
        // The previous segment's e field must be set; a null value throws here, before any segment
        // is created.
        Intrinsics.checkNotNull(channel);
        return new ol(longValue, channelSegment, channel, 0);
    }

    public ChannelSegmentCreator(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
