/*
 * Mutable description of one timeline window: its uid, media item, live settings, microsecond and
 * millisecond times, flags and period index range. reset overwrites every field except manifest's
 * input, so one instance can be refilled instead of reallocated. equals and hashCode compare the
 * same fourteen fields and leave manifest out. The static block builds the placeholder media item
 * that replaces a null one.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TimelineWindow {
    /**
     * Plain Object, so equality with it is identity; every reset puts it back in uid.
     */
    public static final Object UID_PLACEHOLDER = new Object();
    public static final MediaTimeline PLACEHOLDER_MEDIA_ITEM;
    public long defaultPositionUs;
    public long durationUs;
    public boolean isDynamic;
    public boolean isPlaceholder;
    public boolean isSeekable;
    public LiveConfiguration liveConfiguration;
    public Object manifest;
    /**
     * reset never stores null here, which hashCode relies on since it calls mediaItem.hashCode()
     * directly.
     */
    public MediaTimeline mediaItem = PLACEHOLDER_MEDIA_ITEM;
    public long positionInFirstPeriodUs;
    public long presentationStartTimeMs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public long elapsedTimeUs;
    public Object uid = UID_PLACEHOLDER;
    public long windowStartTimeMs;

    static {
        FaceModel mediaItemBuilder = new FaceModel();
        DefaultDrmSession nullDrmConfiguration = DefaultDrmConstants.defaultSession;
        BaseModel mediaItemLiveConfiguration = BaseModel.EMPTY;
        List immutableListOfImmutableSubtitleTracks = Collections.EMPTY_LIST;
        BaseModel immutableList = BaseModel.EMPTY;
        MediaInfoBuilder liveConfigurationBuilder = new MediaInfoBuilder();
        UnsetValue mediaMetadataDefault = UnsetValue.INSTANCE;
        Uri mediaItemLocalConfiguration = Uri.EMPTY;
        // Uri.EMPTY is not null, so the local configuration is always built. -9223372036854775807L
        // is Long.MIN_VALUE + 1, the same value reset gives the three microsecond times.
        MediaPeriodInfo localConfiguration = mediaItemLocalConfiguration != null ? new MediaPeriodInfo(mediaItemLocalConfiguration, null, null, immutableListOfImmutableSubtitleTracks, immutableList, -9223372036854775807L) : null;
        PLACEHOLDER_MEDIA_ITEM = new MediaTimeline("androidx.media3.common.Timeline", new ManifestHolder(mediaItemBuilder), localConfiguration, new LiveConfiguration(liveConfigurationBuilder), ImageConfig.DEFAULT, mediaMetadataDefault);
        ListUtils.of(1, 2, 3, 4, 5);
        ListUtils.of(6, 7, 8, 9, 10);
        DefaultValues.forIndex(11);
        DefaultValues.forIndex(12);
        DefaultValues.forIndex(13);
    }

    public final boolean hasLiveConfiguration() {
        return this.liveConfiguration != null;
    }

    public final void reset(MediaTimeline mediaItem, boolean isSeekable, boolean isDynamic, LiveConfiguration liveConfiguration, long mediaItemPresentationStartTimeMs, long defaultPositionMs) {
        this.uid = UID_PLACEHOLDER;
        this.mediaItem = mediaItem != null ? mediaItem : PLACEHOLDER_MEDIA_ITEM;
        if (mediaItem != null) {
            MediaPeriodInfo localConfiguration = mediaItem.localConfiguration;
        }
        this.manifest = null;
        // The defaultPositionMs argument goes into windowStartTimeMs, not into this field, which
        // always gets the marker value.
        this.defaultPositionUs = -9223372036854775807L;
        this.durationUs = -9223372036854775807L;
        this.positionInFirstPeriodUs = -9223372036854775807L;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.presentationStartTimeMs = mediaItemPresentationStartTimeMs;
        this.windowStartTimeMs = defaultPositionMs;
        // Period indices and elapsed time restart at zero, and isPlaceholder is cleared whatever
        // it was.
        this.firstPeriodIndex = 0;
        this.lastPeriodIndex = 0;
        this.elapsedTimeUs = 0L;
        this.isPlaceholder = false;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof.
        if (obj != null && TimelineWindow.class.equals(obj.getClass())) {
            TimelineWindow window = (TimelineWindow) obj;
            if (Objects.equals(this.uid, window.uid) && Objects.equals(this.mediaItem, window.mediaItem) && Objects.equals(this.liveConfiguration, window.liveConfiguration) && this.defaultPositionUs == window.defaultPositionUs && this.durationUs == window.durationUs && this.positionInFirstPeriodUs == window.positionInFirstPeriodUs && this.isSeekable == window.isSeekable && this.isDynamic == window.isDynamic && this.isPlaceholder == window.isPlaceholder && this.presentationStartTimeMs == window.presentationStartTimeMs && this.windowStartTimeMs == window.windowStartTimeMs && this.firstPeriodIndex == window.firstPeriodIndex && this.lastPeriodIndex == window.lastPeriodIndex && this.elapsedTimeUs == window.elapsedTimeUs) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // 217 is 7 × 31, the usual seed after its first multiply. For example, a uid hash of 0
        // gives 217 × 31 = 6727.
        int result = (this.uid.hashCode() + 217) * 31;
        // 961 is 31 × 31, so the media item term gets one extra factor of 31 compared with the
        // others.
        result = (this.mediaItem.hashCode() + result) * 961;
        LiveConfiguration liveConfiguration = this.liveConfiguration;
        result = (result + (liveConfiguration == null ? 0 : liveConfiguration.hashCode())) * 31;
        // Folds the long to an int by XOR of its high and low halves, as Long.hashCode does; 1L <<
        // 32 gives 1. Int overflow simply wraps.
        result = (result + (int) (this.defaultPositionUs ^ (this.defaultPositionUs >>> 32))) * 31;
        result = (result + (int) (this.durationUs ^ (this.durationUs >>> 32))) * 31;
        result = (result + (int) (this.positionInFirstPeriodUs ^ (this.positionInFirstPeriodUs >>> 32))) * 31;
        // Booleans add 1 when true and 0 when false.
        result = (result + (this.isSeekable ? 1 : 0)) * 31;
        result = (result + (this.isDynamic ? 1 : 0)) * 31;
        result = (result + (this.isPlaceholder ? 1 : 0)) * 31;
        result = (result + (int) (this.presentationStartTimeMs ^ (this.presentationStartTimeMs >>> 32))) * 31;
        result = (result + (int) (this.windowStartTimeMs ^ (this.windowStartTimeMs >>> 32))) * 31;
        result = (result + this.firstPeriodIndex) * 31;
        result = (result + this.lastPeriodIndex) * 31;
        return result + (int) (this.elapsedTimeUs ^ (this.elapsedTimeUs >>> 32));
    }
}
