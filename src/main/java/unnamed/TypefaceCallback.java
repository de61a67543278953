/*
 * Applies a font result to the holder's FontTarget: a ready font is applied, a failed retrieval
 * falls back to the typeface given at construction, and the layout is refreshed only when
 * updateTypeface reports a change.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallback extends DatabaseFactory {
    /**
     * While true, both callbacks ignore their results.
     */
    public boolean pending;
    public final Typeface typeface;
    public final TaggedDelegate holder;

    public TypefaceCallback(TaggedDelegate holder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public final void onRetrievalFailed(int reason) {
        if (!this.pending) {
            FontTarget target = (FontTarget) this.holder.target;
            if (target.updateTypeface(this.typeface)) {
                target.refreshLayout(false);
            }
        }
    }

    @Override
    public final void onFontReady(Typeface typeface, boolean isLegacyApi) {
        if (!this.pending) {
            FontTarget target = (FontTarget) this.holder.target;
            if (target.updateTypeface(typeface)) {
                target.refreshLayout(false);
            }
        }
    }
}
