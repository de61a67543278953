/*
 * Handles two callbacks from the product list of the Pro page, and both read and write the
 * fragment's timestamp and retryCount. onViewEvent moves the ColorAdapter selection, logs the
 * chosen sku, and shows or hides the promo row, which is enabled only for products with a trial.
 * It then updates the summary and counts quick repeated taps on position 0. onItemClick on
 * position 0 turns on AppState.hiddenModeEnabled when that count is exactly 5 and the last tap was
 * less than 2000 ms ago; it then resets the count.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/** The product list of the Pro page (ProUnlockFragment): a row click selects its product. */
public final class PanelItemListener implements OnItemClickListener, ViewEventListener {
    public final ProUnlockFragment fragment;

    public PanelItemListener(ProUnlockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ConfigMarker[] delegate = ProUnlockFragment.delegates;
        if (position == 0) {
            long currentTimestamp = System.currentTimeMillis();
            // Both conditions use values written by onViewEvent; the count is reset on every click
            // at position 0, whether or not the mode was turned on.
            if (currentTimestamp - this.fragment.timestamp < 2000L && this.fragment.retryCount == 5) {
                AppState.hiddenModeEnabled = true;
                FeedbackUtils.showMessage(Strings.decode("", ""));
            }
            this.fragment.retryCount = 0;
        }
    }

    @Override
    public void onViewEvent(BaseAdapter2 adapter, View view, int position) {
        ConfigMarker[] delegate = ProUnlockFragment.delegates;
        ColorAdapter colorAdapter = this.fragment.adapter;
        // The selection is swapped in the adapter, and only the rows that changed are redrawn; -1
        // on either side stands for no row and is not notified.
        int previousSelected = colorAdapter.selectedPosition;
        if (previousSelected != position) {
            colorAdapter.selectedPosition = position;
            if (previousSelected != -1) {
                colorAdapter.notifyItemChanged(previousSelected);
            }
            if (position != -1) {
                colorAdapter.notifyItemChanged(position);
            }
        }
        ProductItem item = (ProductItem) ListHelper.getOrNull(position, colorAdapter.items);
        // Without a product at this position, the listener stops after the selection update;
        // logging, the promo row, the summary and the tap count are all skipped.
        if (item == null) {
            return;
        }

        ProUnlockFragment fragment = this.fragment;
        String key = Strings.decode("", "");
        String name = item.sku;
        fragment.logEvent(key, name);
        boolean enabled = item.hasTrial();

        BaseBundle args = this.fragment.getArguments();
        String sourceKey = args != null ? args.getString(Strings.decode("", "")) : null;
        String expected = Strings.decode("", "");
        // The promo row appears only when the fragment's argument string equals the expected value
        // and unlockCount is positive.
        boolean isPromoEligible = Intrinsics.areEqual(sourceKey, expected)
                && this.fragment.unlockCount > 0;

        if (isPromoEligible) {
            View promoLayout = this.fragment.promoView;
            // promoView and checkBox are uninitialised properties until the fragment sets them.
            // throwUninitializedPropertyAccessException throws, so the throw null after it is
            // never reached.
            if (promoLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException(Strings.decode("", ""));
                throw null;
            }
            promoLayout.setVisibility(View.VISIBLE);

            // A product with a trial shows the promo at full opacity, with the checkbox enabled
            // and matching fragment.selected. Otherwise the promo is dimmed to 0.4, and the
            // checkbox is disabled and cleared.
            if (enabled) {
                View promo = this.fragment.promoView;
                if (promo == null) { Intrinsics.throwUninitializedPropertyAccessException(Strings.decode("", "")); throw null; }
                promo.setAlpha(1.0f);

                View chk = this.fragment.checkBox;
                if (chk == null) { Intrinsics.throwUninitializedPropertyAccessException(Strings.decode("", "")); throw null; }
                chk.setEnabled(true);

                ImageView checkBoxImage = this.fragment.checkBox;
                if (checkBoxImage == null) { Intrinsics.throwUninitializedPropertyAccessException(Strings.decode("", "")); throw null; }
                checkBoxImage.setSelected(this.fragment.selected);
            } else {
                View promo = this.fragment.promoView;
                if (promo == null) { Intrinsics.throwUninitializedPropertyAccessException(Strings.decode("", "")); throw null; }
                promo.setAlpha(0.4f);

                View chk = this.fragment.checkBox;
                if (chk == null) { Intrinsics.throwUninitializedPropertyAccessException(Strings.decode("", "")); throw null; }
                chk.setEnabled(false);

                ImageView checkBoxImage = this.fragment.checkBox;
                if (checkBoxImage == null) { Intrinsics.throwUninitializedPropertyAccessException(Strings.decode("", "")); throw null; }
                checkBoxImage.setSelected(false);
            }

            this.fragment.updateButtonLabel();
        } else {
            View promoLayout = this.fragment.promoView;
            if (promoLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException(Strings.decode("", ""));
                throw null;
            }
            promoLayout.setVisibility(View.GONE);
        }

        this.fragment.updateSummary(item);

        // Taps on position 0 less than 1000 ms apart add one to retryCount, and passing 5 wraps it
        // to 0; a slower tap restarts it at 1, and a tap on any other row resets it to 0. Five
        // quick taps therefore leave the count at 5, which onItemClick looks for.
        if (position == 0) {
            long now = System.currentTimeMillis();
            if (now - this.fragment.timestamp > 1000L) {
                this.fragment.retryCount = 1;
            } else {
                this.fragment.retryCount++;
                if (this.fragment.retryCount > 5) {
                    this.fragment.retryCount = 0;
                }
            }
            this.fragment.timestamp = now;
        } else {
            this.fragment.retryCount = 0;
        }
    }
}
