/*
 * Presents the effect editing screen over a MultiLayerEditor session: it toggles a mirrored mode
 * on the photo mask items, cancels back to the effect picker, and acts as both the save request
 * (cache directory and file name) and the save listener. onStart locks the controls when a save
 * begins, and onFinished records the outcome, setting saved and storing path in preferences on
 * success. onCreate clears the current photo's rotation and flips. isAvailable later reapplies the
 * stored rotation and flips, and posts a message when saved is set.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class EditorPresenter extends ImageEditPresenter
	implements SaveListener, SaveRequest {

	public static final String TAG22 =
		Strings.decode("", "");
	/**
	 * Path added to the preferences string set after a successful save; null or empty skips that
	 * step.
	 */
	public String path;
	public boolean saved;
	public boolean mirrored;
	/** The name (pack) of the effect the screen shows, "" without one. */
	public String effectName = "";

	/**
	 * Does nothing if the value is unchanged or there is no session; in the second case mirrored
	 * keeps its old value.
	 */
	public final void setMirrored(final boolean mirrored) {
		if (this.mirrored == mirrored) {
			return;
		}
		final MultiLayerEditor session = this.session;
		if (session == null) {
			return;
		}
		this.mirrored = mirrored;
		// Every item is cast to PhotoMaskView, so the session must hold only such items here.
		for (int i = 0; i < session.items.size(); i++) {
			final PhotoMaskView mv = (PhotoMaskView) session.items.get(i);
			mv.enabled = mirrored;
		}

		// The background layer is shown only while not mirrored.
		ViewUtils.setVisible(
			((BaseEditFragment2) view)
				.getBackgroundLayer(),
			!mirrored);


		((BaseEditFragment2) view).onScaleChanged(1);
	}

	public final boolean cancelEdit() {
		final PhotoMaskView mv = EditorUtils.currentPhoto();
		if (mv != null) {
			mv.enabled = true;
			((BaseEditFragment2) view).onScaleChanged(1);
		}
		// put back the items kept before editing started
		EditorUtils.restoreItems(EditorManager.getInstance().savedItems);
		((BaseEditFragment2) view).openPage(EffectSelectFragment.class);
		// Returns false on every path, after reopening the effect picker.
		return false;
	}

	@Override
	public final void onFinished(final int result, final String data) {

		Logger2.debug(
			TAG22,
			MessageBuilder.build(
				"",
				"",
				new StringBuilder(),
				result));
		((BaseEditFragment2) view).onUndo();
		((BaseEditFragment2) view).onShowItem();
		view.getClass();
		// A result of 0 is treated as success; any other value re-enables the controls and shows
		// an error toast.
		if (result == 0) {
			this.saved = true;
			final String prefsTag = SettingsStore.LOG_TAG;
			if (!TextUtils.isEmpty(path)) {
				final Set<String> stringSet = SettingsStore.getPreferences(context)
					.getStringSet(Strings.decode("", ""), null);
				final Set<String> set;
				if (stringSet == null) {
					set = new HashSet<>();
				} else {
					// The stored set is copied before adding, since a set from getStringSet must
					// not be changed in place; a path already present leaves the set unchanged.
					set = new HashSet<>(stringSet);
				}
				set.add(path);
				SettingsStore.getPreferences(context).edit()
					.putStringSet(Strings.decode("", ""), set).apply();
			}
			final String editorTag = EditorUtils.TAG;
			EditorManager.getInstance().resultSaved = true;
			EffectImageSaver.with(context).scene = null;
			((BaseEditFragment2) view).openPage(EffectSelectFragment.class);
		} else {
			((EffectSelectFragment) view).setControlsEnabled(true);
			FeedbackUtils.showToast(1, context.getString(R.string.a30));
		}
	}

	@Override
	public final void onStart(final boolean success) {
		if (success) {
			((EffectSelectFragment) view).setControlsEnabled(false);
			((BaseEditFragment2) view).hideOverlay();
			((BaseEditFragment2) view).onDoodleHide();
			view.getClass();
		}
	}

	@Override
	public final String getTag() {
		return TAG22;
	}

	@Override
	public final void onCreate(
		final Intent intent,
		final Bundle savedState,
		final Bundle bundle) {
		if (!hasSession()) {
			return;
		}

		((BaseEditFragment2) view).setHintVisible(false);
		EditorUtils.setAllItemsFlag(true);

		final PhotoMaskView mv = EditorUtils.currentPhoto();
		if (mv != null) {
			mv.setRotation(0.0F);
			mv.flipH = false;
			mv.flipV = false;
			mv.resetMatrix();
			mv.refresh();
		}

		((BaseEditFragment2) view).onHideBackground();
		((BaseEditFragment2) view).onDoodleHide();
		((BaseEditFragment2) view).setItemFreezed(false);
		((BaseEditFragment2) view)
			.onLayerChanged(
				2,
				true,
				true);

		((BaseEditFragment2) view).onBackPressed();
	}

	@Override
	public final boolean isAvailable() {
		// return to editor
		if (!hasSession()) {
			// Without a session nothing is restored, and true is still returned.
			return true;
		}

		((BaseEditFragment2) view).setHintVisible(true);
		((BaseEditFragment2) view).onHideDoodle();
		resetCrop(
			false,
			7,
			ViewUtils
				.getCanvasRect(context));
		// count is the number of quarter turns, so a count of 1 rotates by 90 degrees.
		final int count = EditorUtils.getRotationQuarter(true);
		rotate(count * 90);
		if (EditorUtils.isFlippedH(true)) {
			// For an odd count (90 or 270 degrees) the horizontal flip is applied as a vertical
			// one: count 3 rotates 270 and then calls flipVertical. The next block swaps the other
			// way.
			if ((count % 2) == 1) {
				flipVertical();
			} else {
				flipHorizontal();
			}
		}
		if (EditorUtils.isFlipped(true)) {
			if ((count % 2) == 1) {
				flipHorizontal();
			} else {
				flipVertical();
			}
		}
		final PhotoMaskView mv = EditorUtils.currentPhoto();
		if (mv != null) {
			mv.resetSavedState();
		}

		// saved is set only by a successful onFinished.
		if (saved) {
			Session.getInstance().post(
				new MessageEvent(13, R.string.a74));
			((BaseEditFragment2) view).onApply();
		}
		AppPrefs.refresh(context);

		EditorUtils.setAllItemsFlag(false);
		final PhotoMaskView mv1 = EditorUtils.currentPhoto();
		if (mv1 != null) {
			mv1.enabled = true;
		}
		EditorUtils.deselect();
		((BaseEditFragment2) view).onBackPressed();
		return true;
	}

	@Override
	public final String getDirPath() {
		return CacheDirProvider.getCacheDir();
	}

	@Override
	public final String getFileName() {
		return Strings.decode("", "");
	}
}
