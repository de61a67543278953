/*
 * Reads, writes and compares one accessibility property of a View through compat helpers, chosen
 * by kind: 0 screen-reader focusable, 1 pane title, 2 state description, anything else heading.
 * The same kind value selects the matching branch in all three methods. Values are cast to Boolean
 * for kind 0 and the default, and to CharSequence for kinds 1 and 2.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.Objects;

public final class ViewPropertyAccessor extends ViewProperty {
    public final int kind;

    public ViewPropertyAccessor(int tagKey, Class type, int contentChangeType, int minSdk, int kind) {
        super(0);
        this.kind = kind;
        this.tagKey = tagKey;
        this.type = type;
        this.contentChangeType = contentChangeType;
        this.minSdk = minSdk;
    }

    @Override
    public final Object getValue(View view) {
        return switch (this.kind) {
            case 0 -> ViewAccessibilityCompat.isScreenReaderFocusable(view);
            case 1 -> ViewAccessibilityCompat.getPaneTitle(view);
            case 2 -> ViewStateDescriptionCompat.getStateDescription(view);
            default -> ViewAccessibilityCompat.isHeading(view);
        };
    }

    @Override
    public final void setValue(View view, Object value) {
        // A value of the wrong type for the kind fails with ClassCastException.
        int i = this.kind;
        switch (i) {
            case 0:
                ViewAccessibilityCompat.setScreenReaderFocusable(view, (Boolean) value);
                break;
            case 1:
                ViewAccessibilityCompat.setPaneTitle(view, (CharSequence) value);
                break;
            case 2:
                ViewStateDescriptionCompat.setStateDescription(view, (CharSequence) value);
                break;
            default:
                ViewAccessibilityCompat.setHeading(view, (Boolean) value);
                break;
        }
    }

    @Override
    public final boolean areValuesDifferent(Object a, Object b) {
        int i = this.kind;
        switch (i) {
            case 0:
                Boolean boolA = (Boolean) a;
                // A null Boolean counts as false, so null against false is no change, while null
                // against true is one.
                return !Objects.equals(boolA != null ? boolA.booleanValue() : false, (Boolean) b != null ? ((Boolean) b).booleanValue() : false);
            case 1:
                // TextUtils.equals is null-safe: two nulls are equal, but null and empty text are
                // not.
                return !TextUtils.equals((CharSequence) a, (CharSequence) b);
            case 2:
                return !TextUtils.equals((CharSequence) a, (CharSequence) b);
            default:
                Boolean boolA2 = (Boolean) a;
                return !Objects.equals(boolA2 != null ? boolA2.booleanValue() : false, (Boolean) b != null ? ((Boolean) b).booleanValue() : false);
        }
    }
}
