/*
 * Wraps an EmojiTextHelper for a TextView and forwards the MiscUtils hooks to it only once
 * EmojiCompatState.instance is set. Until then, input filters and transformation methods pass
 * through unchanged, shadow changes are dropped, and the enabled flag is just stored on the
 * delegate.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EnabledTextViewHelper extends MiscUtils {
    public final EmojiTextHelper delegate;

    public EnabledTextViewHelper(TextView textView) {
        this.delegate = new EmojiTextHelper(textView);
    }

    @Override // unnamed.MiscUtils
    public final boolean isReady() {
        return this.delegate.enabled;
    }

    @Override // unnamed.MiscUtils
    public final void setHasShadow(boolean z) {
        if ((EmojiCompatState.instance != null ? 1 : 0) == 0) {
            return;
        }
        this.delegate.setHasShadow(z);
    }

    @Override // unnamed.MiscUtils
    public final void setEnabledState(boolean z) {
        // Without an instance the flag is still recorded, so isReady reports it even though the
        // delegate's own setEnabledState is not run.
        if ((EmojiCompatState.instance != null ? 1 : 0) == 0) {
            this.delegate.enabled = z;
        } else {
            this.delegate.setEnabledState(z);
        }
    }

    @Override // unnamed.MiscUtils
    public final InputFilter[] applyInputFilters(InputFilter[] inputFilterArr) {
        if ((EmojiCompatState.instance != null ? 1 : 0) == 0) {
            return inputFilterArr;
        }
        return this.delegate.applyInputFilters(inputFilterArr);
    }

    @Override // unnamed.MiscUtils
    public final TransformationMethod applyTransformation(TransformationMethod transformationMethod) {
        if ((EmojiCompatState.instance != null ? 1 : 0) == 0) {
            return transformationMethod;
        }
        return this.delegate.applyTransformation(transformationMethod);
    }
}
