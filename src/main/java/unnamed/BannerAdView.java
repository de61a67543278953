/*
 * Abstract ad container that asks for no particular ad size, since its size getter returns null,
 * and accepts every ad size it is given.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public abstract class BannerAdView extends AdContainerView {
	public BannerAdView(Context context) {
		super(context);
		Intrinsics.checkNotNull(context, "context");
	}

	@Override
	public AdSizeSpec getAdSizeForAdRequest() {
		return null;
	}

	@Override
	public boolean isValidAdSize(AdSizeSpec adSize) {
		return true;
	}
}
