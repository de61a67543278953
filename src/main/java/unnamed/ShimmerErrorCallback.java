/*
 * Lottie failure listener that stops and then hides the given shimmer layout; the error itself is
 * not inspected.
 */
package unnamed;

import com.airbnb.lottie.LottieListener;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerErrorCallback implements LottieListener {
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerErrorCallback(ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a Throwable or this cast throws.
        Throwable error = (Throwable) obj;
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.hideShimmer();
    }
}
