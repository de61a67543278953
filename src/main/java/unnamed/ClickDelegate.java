/*
 * Forwards a click to a WrinkleEditFragment. Both switch branches do the same thing: they read
 * TAG4 and pass the view to the fragment's onClick, so the stored variant does not change the
 * outcome.
 */
package unnamed;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {

        public final int variant;
        public final WrinkleEditFragment target;

        public ClickDelegate(WrinkleEditFragment delegate, int variant) {
            super();
            this.variant = variant;
            this.target = delegate;
        }

        /**
         * A variant other than 0 falls into the default branch, which makes the same call as case
         * 0.
         */
        @Override
        public final void onClick(View v) {
            int kind = variant;
            WrinkleEditFragment delegate = target;
            switch (kind) {
                case 0: {
                    String tag = WrinkleEditFragment.TAG4;
                    delegate.onClick(v);
                    return;
                }
                default: {
                    String tag = WrinkleEditFragment.TAG4;
                    delegate.onClick(v);
                    return;
                }
            }
        }
    }
