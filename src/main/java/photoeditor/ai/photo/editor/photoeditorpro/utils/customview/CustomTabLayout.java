/*
 * Adds nothing to TabLayout: each of its three constructors passes straight to the matching super
 * constructor, so code-built, XML-inflated and styled instances behave just as TabLayout does.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/** The app's tab row (the editor's adjust tabs): Material's TabLayout. */
public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
