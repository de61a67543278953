/*
 * Runs one of three actions on an effect screen, chosen by a mode fixed at construction. Each
 * branch returns at once if the fragment is no longer added. Mode 0 opens a screen through
 * Navigator2 at most once, governed by a preference flag. Mode 1 applies the selected effect and
 * refreshes the compare view. Any other mode marks the save status and starts processing through
 * the presenter.
 */
package unnamed;

import android.os.Bundle;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.DragCompareView;

public final class FragmentTask implements Runnable {
    public final int mode;
    public final EffectFragment fragment;

    public FragmentTask(EffectFragment effectFragment, int mode) {
        this.mode = mode;
        this.fragment = effectFragment;
    }

    @Override
    public final void run() {
        EffectFragment effectFragment = this.fragment;
        switch (this.mode) {
            case 0:
                if (!effectFragment.isAdded()) {
                    return;
                }
                // The flag defaults to true and is cleared right after the screen is opened, so
                // the screen opens only while the flag is still true.
                if (SettingsStore.getPreferences(effectFragment.appContext).getBoolean(StringDecoder.decode("", ""), true)) {
                    HostActivity host = effectFragment.host;
                    Bundle bundle = new Bundle();
                    bundle.putString(EffectFragment.KEY_BUNDLE, effectFragment.effectKey);
                    bundle.putInt(StringDecoder.decode("", ""), 5);
                    bundle.putString(StringDecoder.decode("", ""), effectFragment.getString(R.string.hj));
                    bundle.putBoolean(StringDecoder.decode("", ""), true);
                    Navigator2.open(host, bundle);
                    // apply writes to disk asynchronously, but the in-memory value changes at
                    // once, so a second run sees false.
                    SettingsStore.getPreferences(effectFragment.appContext).edit().putBoolean(StringDecoder.decode("", ""), false).apply();
                    return;
                }
                return;
            case 1:
                if (!effectFragment.isAdded()) {
                    return;
                }
                String key = effectFragment.effectKey;
                // The effect key must be set before mode 1 runs, and the compare view then reloads
                // the cached image for that same key.
                Preconditions3.checkNotNull(key);
                effectFragment.applyEffectByKey(key);
                DragCompareView dragCompareView = effectFragment.compareView;
                if (dragCompareView != null) {
                    dragCompareView.loadImage(CacheDirProvider.getCachePath(effectFragment.effectKey));
                }
                if (ViewUtils.isShowing(effectFragment.getItemView())) {
                    effectFragment.onHideItem();
                    return;
                }
                return;
            default:
                if (!effectFragment.isAdded()) {
                    return;
                }
                effectFragment.prepareForProcessing();
                // Save status is set to SAVING before the presenter starts, so anything that reads
                // it during processing sees the in-progress state.
                Analytics2.setSaveStatus(SaveStatus.SAVING);
                ((EffectPresenter) effectFragment.presenter).startProcessing();
                return;
        }
    }
}
