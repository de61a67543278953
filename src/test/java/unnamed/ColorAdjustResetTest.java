package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

/**
 * The editor's reset button (R.id.h_) on the colour sub-pages that the adjust pages open over the editor
 * (Navigator2.addFragment into R.id.ef): it shows while the page's adjustment differs from none and a tap takes it back.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorAdjustResetTest {

    @After
    public void closeEditor() {
        EditorManager.getInstance().selectedItem = null;
    }

    /**
     * The sub-page opened over the editor with its photo, as the adjust page's list opens it, up to its presenter's
     * onCreate, which takes the editor's page as its session (ImageEditPresenter.hasSession).
     */
    private static <T> T open(EditImageActivity editor, Class<T> page) throws Exception {
        FragmentController host = HomeEntryRoutingTest.attachFragmentHost(editor);
        host.dispatchCreate();
        Navigator2.addFragment(editor, page, null, R.id.ef, true);
        host.execPendingActions();
        host.dispatchActivityCreated();
        host.execPendingActions();
        return page.cast(Navigator2.findFragment(editor, page));
    }

    /** A drag of the bar to the progress, as the bar hands it to its listeners (SeekBarChangeHandler). */
    private static void drag(IndicatorSeekBar bar, int progress) {
        SeekBar seekBar = bar.seekBar;
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(progress - bar.minValue);
        listener.onProgressChanged(seekBar, seekBar.getProgress(), true);
        listener.onStopTrackingTouch(seekBar);
    }

    /**
     * The HSL page (ColorAdjustFragment, from FilterEditFragment2): its colours go back to no shift. Its presenter takes
     * the look of the editor's photo layer in onCreate, and that layer cannot be made (PhotoMaskView's hidden colour),
     * so the look, with orange shifted before, is given as onCreate gives it; with no layer the slider and the reset
     * hand the look to nothing (onProgressChanged: session2).
     */
    @Test
    public void theHslPagesResetTakesTheColoursBack() throws Exception {
        EditImageActivity editor = EditorTest.editorWithPhoto();
        ColorAdjustFragment page = open(editor, ColorAdjustFragment.class);
        ColorChannelListFragment presenter = page.presenter;
        FilterProperty look = new FilterProperty();
        look.channelAdjust.orange = new float[] {0f, 10f, 0f};
        presenter.settings = look;
        presenter.settingsBackup = look.clone();
        presenter.buildColorItems(look.toneSettings);
        page.updateVisibility();
        shadowOf(Looper.getMainLooper()).idle(); // the first channel on the bars (ActionRunnable2)
        View reset = editor.findViewById(R.id.h_);
        assertEquals(View.VISIBLE, reset.getVisibility());

        drag(page.primarySeekBar, 50);
        assertEquals(0.15f, presenter.settings.channelAdjust.red[0], 1e-6f);

        reset.performClick();
        assertTrue(presenter.settings.channelAdjust.isDefault());
        assertEquals(0, page.primarySeekBar.getProgress());
        assertEquals(View.GONE, reset.getVisibility());
    }

    /** The colour page (ColorAdjustFragment2, from AdjustFilterFragment): its tones go back to none, on the layer too. */
    @Test
    public void theColourPagesResetTakesItsTonesBack() throws Exception {
        EditImageActivity editor = EditorTest.editorWithPhoto();
        FilterLayer layer = new FilterLayer();
        EditorManager.getInstance().selectedItem = layer;
        ColorAdjustFragment2 page = open(editor, ColorAdjustFragment2.class);
        shadowOf(Looper.getMainLooper()).idle(); // the first channel on the bars (ActionRunnable2)
        View reset = editor.findViewById(R.id.h_);
        assertEquals(View.GONE, reset.getVisibility());

        drag(page.primarySeekBar, 50);
        ColorSchemeFragment presenter = page.presenter;
        presenter.currentTask.future.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(layer.filterParams.filterProperty.toneSettings.isIdentity());
        assertEquals(View.VISIBLE, reset.getVisibility());

        reset.performClick();
        presenter.currentTask.future.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(presenter.currentState.toneSettings.isIdentity());
        assertTrue(layer.filterParams.filterProperty.toneSettings.isIdentity());
        assertTrue(layer.editParams.filterProperty.toneSettings.isIdentity());
        assertEquals(0, page.primarySeekBar.getProgress());
        assertEquals(View.GONE, reset.getVisibility());
    }

    /** The adjust page's bar set back from the settings when the page shows again is no edit of the photo. */
    @Test
    public void theAdjustBarSetFromTheSettingsLeavesThePhotoUnmodified() {
        AdjustFragment page = new AdjustFragment();
        page.presenter = new SplashActivity2();
        page.valueText = new android.widget.TextView(page.appContext);
        page.valueSeekBar = new SeekBar(page.appContext);
        page.panel = new View(page.appContext);
        page.valueSeekBar.setProgress(50);
        page.valueSeekBar.setOnSeekBarChangeListener(page);
        EditorManager.getInstance().modified = false;
        page.syncSeekBarWithSettings();
        assertEquals(0, page.valueSeekBar.getProgress());
        assertFalse(EditorManager.getInstance().modified);
    }
}
