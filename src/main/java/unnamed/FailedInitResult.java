/*
 * An Audience Network InitResult that always reports failure. Its message is built from the stored
 * Throwable by DynamicLoaderFactory.createErrorMessage.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class FailedInitResult implements AudienceNetworkAds.InitResult {

  /**
   * The cause of the failed initialization; it is read only when getMessage is called.
   */
  public final Throwable mThrowable;

  public FailedInitResult(Throwable th) {
    this.mThrowable = th;
  }

  @Override // com.facebook.ads.AudienceNetworkAds.InitResult
  public final String getMessage() {
    return DynamicLoaderFactory.createErrorMessage(this.mThrowable);
  }

  @Override // com.facebook.ads.AudienceNetworkAds.InitResult
  public final boolean isSuccess() {
    return false;
  }
}
