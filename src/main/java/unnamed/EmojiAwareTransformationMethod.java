/*
 * Wraps another TransformationMethod so that text first goes through the delegate. The result then
 * goes through EmojiProcessor.process over its full length, but only when the processor reports
 * load state 1. A null delegate leaves the text as given, and focus changes are forwarded only
 * when a delegate exists.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Emoji-aware {@link TransformationMethod} wrapper.
 */
public final class EmojiAwareTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public EmojiAwareTransformationMethod(TransformationMethod transformationMethod) {
        delegate = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence text, View view) {
        // In layout-editor previews the text is returned untouched, skipping both the delegate and
        // emoji processing.
        if (view.isInEditMode()) {
            return text;
        }
        CharSequence transformed = text;
        if (delegate != null) {
            transformed = delegate.getTransformation(text, view);
        }
        // A null result from the delegate, or any other load state, returns the delegate's output
        // unchanged.
        if (transformed != null && EmojiProcessor.get().getLoadState() == 1) {
            EmojiProcessor emojiProcessor = EmojiProcessor.get();
            return emojiProcessor.process(transformed, 0, transformed.length());
        }
        return transformed;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
                                     Rect previouslyFocusedRect) {
        if (delegate != null) {
            delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
