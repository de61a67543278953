/*
 * Constant state that wraps another drawable's state so each new drawable comes back as a
 * WrappedVectorDrawableImpl holding a fresh VectorDrawable from the delegate. Theme and
 * changing-configuration queries go straight to the delegate.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorDrawableStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;

    public VectorDrawableStateWrapper(Drawable.ConstantState constantState) {
        this.delegate = constantState;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        WrappedVectorDrawable wrappedVectorDrawable = new WrappedVectorDrawableImpl();
        // The cast requires the delegate to produce VectorDrawable instances; anything else throws
        // ClassCastException.
        wrappedVectorDrawable.vectorDrawable = (VectorDrawable) this.delegate.newDrawable();
        return wrappedVectorDrawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        WrappedVectorDrawable wrappedVectorDrawable = new WrappedVectorDrawableImpl();
        // Same as above, with the resources passed through to the delegate.
        wrappedVectorDrawable.vectorDrawable = (VectorDrawable) this.delegate.newDrawable(resources);
        return wrappedVectorDrawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        WrappedVectorDrawable wrappedVectorDrawable = new WrappedVectorDrawableImpl();
        // Same again, with both resources and theme passed through, so the inner drawable is
        // themed by the delegate.
        wrappedVectorDrawable.vectorDrawable = (VectorDrawable) this.delegate.newDrawable(resources, theme);
        return wrappedVectorDrawable;
    }
}
