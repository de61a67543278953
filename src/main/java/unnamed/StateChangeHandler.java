/*
 * Applies a chosen font to the editor's current text sticker and refreshes the view. Type 1 resets
 * the sticker's style. Any other type applies the style, launches a background job on the IO
 * dispatcher in the given lifecycle scope, and notifies the parent fragment. Both paths then mark
 * the sticker modified and signal a scale change.
 */
package unnamed;
import kotlinx.coroutines.Dispatchers;

public final class StateChangeHandler extends PresenterBase2 {
    public static final int DEFAULT_FLAGS;

    public final void updateState(final FontInfo fontInfo, final boolean b, final androidx.lifecycle.LifecycleCoroutineScope lifecycleJobScope) {
        final TextSticker textSticker = EditorUtils.getCurrentTextSticker();
        final String tag = EditorUtils.logTag;
        // With no current sticker, nothing changes.
        if (textSticker != null) {
            if (fontInfo.type == 1) {
                textSticker.resetStyle(false);
            }
            else {
                textSticker.applyStyle(fontInfo, b, true);
                final Dispatchers dispatcher = Dispatchers.INSTANCE;
                final kotlinx.coroutines.CoroutineDispatcher dispatcherHolder = Dispatchers.getIO();
                final LifecycleLaunchContinuation playbackStartJob = new LifecycleLaunchContinuation(this, null);
                Strings.launch(lifecycleJobScope, dispatcherHolder, null, playbackStartJob, 2);
                final FontView fontView = (FontView) this.view;
                if (fontInfo.id != 0) {
                }
                ((FontListFragment) fontView).notifyParentFragment();
            }
            // Set on both branches after styling, so the change is recorded whichever path ran.
            textSticker.modified = true;
            ((BaseEditFragment2) (FontView) this.view).onScaleChanged(1);
        }
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
