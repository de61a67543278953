/*
 * Immutable value holder for five session settings and cache metadata. Every field is a nullable
 * boxed type, so an unset value stays null rather than taking a default. equals, hashCode and
 * toString all cover the five fields in declaration order.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

/**
 * @param sessionEnabled        是否启用
 * @param sessionSamplingRate   采样率
 * @param sessionRestartTimeout 会话刷新间隔
 * @param cacheDuration         缓存时长
 * @param cacheUpdatedTime      缓存更新时间
 */
public final class SessionConfigs {
  /**
   * 是否启用
   **/
  public final Boolean sessionEnabled;

  /**
   * 采样率
   **/
  public final Double sessionSamplingRate;

  /**
   * 会话刷新间隔
   **/
  public final Integer sessionRestartTimeout;

  /**
   * 缓存时长
   **/
  public final Integer cacheDuration;

  /**
   * 缓存更新时间
   **/
  public final Long cacheUpdatedTime;

  /**
   * @param sessionEnabled        是否启用
   * @param sessionSamplingRate   采样率
   * @param sessionRestartTimeout 会话刷新间隔
   * @param cacheDuration         缓存时长
   * @param cacheUpdatedTime      缓存更新时间
   */
  public SessionConfigs(Boolean sessionEnabled, Double sessionSamplingRate,
      Integer sessionRestartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
    this.sessionEnabled = sessionEnabled;
    this.sessionSamplingRate = sessionSamplingRate;
    this.sessionRestartTimeout = sessionRestartTimeout;
    this.cacheDuration = cacheDuration;
    this.cacheUpdatedTime = cacheUpdatedTime;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // The class is final, so instanceof admits only other SessionConfigs objects.
    if (!(other instanceof SessionConfigs)) return false;
    SessionConfigs that = (SessionConfigs) other;

    // Intrinsics.areEqual counts two nulls as equal and otherwise uses equals. For the Double
    // field this means NaN equals NaN while 0.0 and -0.0 differ.
    if (!Intrinsics.areEqual(this.sessionEnabled, that.sessionEnabled)) return false;
    if (!Intrinsics.areEqual(this.sessionSamplingRate, that.sessionSamplingRate)) return false;
    if (!Intrinsics.areEqual(this.sessionRestartTimeout, that.sessionRestartTimeout)) return false;
    if (!Intrinsics.areEqual(this.cacheDuration, that.cacheDuration)) return false;
    if (!Intrinsics.areEqual(this.cacheUpdatedTime, that.cacheUpdatedTime)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Null fields add 0, and each step multiplies by 31, so an object with all fields null hashes
    // to 0. Objects that are equal always get equal hashes, because both methods read the same
    // fields.
    int result = sessionEnabled == null ? 0 : sessionEnabled.hashCode();
    result = 31 * result + (sessionSamplingRate == null ? 0 : sessionSamplingRate.hashCode());
    result = 31 * result + (sessionRestartTimeout == null ? 0 : sessionRestartTimeout.hashCode());
    result = 31 * result + (cacheDuration == null ? 0 : cacheDuration.hashCode());
    result = 31 * result + (cacheUpdatedTime == null ? 0 : cacheUpdatedTime.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Produces text such as SessionConfigs(sessionEnabled=true, sessionSamplingRate=0.5,
    // sessionRestartTimeout=null, cacheDuration=null, cacheUpdatedTime=null).
    return "SessionConfigs(" +
        "sessionEnabled=" + this.sessionEnabled + ", " +
        "sessionSamplingRate=" + this.sessionSamplingRate + ", " +
        "sessionRestartTimeout=" + this.sessionRestartTimeout + ", " +
        "cacheDuration=" + this.cacheDuration + ", " +
        "cacheUpdatedTime=" + this.cacheUpdatedTime + ')';
  }
}
