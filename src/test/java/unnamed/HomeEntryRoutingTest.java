package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentController;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageGalleryActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.SettingActivity;

/**
 * Home's Outline, Cutout and Neon entries through the gallery's hand-back to the editor page each opens.
 * The gallery's own screen and the editor's onCreate stop at their signature checks, so the hand-back runs as
 * GalleryFragment.handleFileSelection runs it and the editor is the one of EditorTest, with the fragment host that
 * ComponentActivity.onCreate attaches above the editor's check.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeEntryRoutingTest {

    @After
    public void backHome() {
        AppState.mode = 0; // as going back home leaves it (BaseActivity.return2MainActivity)
    }

    static FragmentController attachFragmentHost(FragmentActivity activity) throws Exception {
        Field fragments = FragmentActivity.class.getDeclaredField("mFragments");
        fragments.setAccessible(true);
        FragmentController host = (FragmentController) fragments.get(activity);
        host.attachHost(null);
        return host;
    }

    @Test
    public void outlineCutoutAndNeonOpenTheirPages() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(home.getApplication()).grantPermissions("");
        RecyclerView menu = home.findViewById(R.id.main_menu);
        String photo = EditorTest.photo().getPath();
        // menu position, the entry's feature type (MenuItemAdapter.ITEMS), the editor page (UriUtils.applyLocaleExtras)
        int[][] entries = {{0, 8, 26}, {5, 10, 24}, {6, 5, 15}};
        Class<?>[] pages = {OutlineFragment.class, CutoutBgFragment.class, NeonFragment.class};
        for (int i = 0; i < entries.length; i++) {
            menu.getChildAt(entries[i][0]).findViewById(R.id.ads).performClick();
            Intent galleryIntent = Shadows.shadowOf(home).getNextStartedActivity();
            assertEquals(ImageGalleryActivity.class.getName(), galleryIntent.getComponent().getClassName());
            // the gallery picks for the feature it was opened for
            assertEquals(entries[i][1], AppState.mode);
            // the page, put last under the hidden key ("") that it shares with the feature's tag
            int page = galleryIntent.getIntExtra("", -1);
            assertEquals(entries[i][2], page);

            Activity gallery = Robolectric.buildActivity(Activity.class, galleryIntent).setup().get();
            assertTrue(BaseGalleryPresenter.openEditor(gallery, GalleryPickTest.item(photo), AppState.mode, false));
            Intent editorIntent = Shadows.shadowOf(gallery).getNextStartedActivity();
            assertEquals(EditImageActivity.class.getName(), editorIntent.getComponent().getClassName());

            EditImageActivity editor = EditorTest.editor(editorIntent);
            // onCreate reads the tag and the page below its check; under the shared hidden key the intent holds the
            // picked list, so the editor opens the page as the home entry gave it
            ToolPageHostTest.open(editor, page);
            assertNotNull(Navigator2.findFragment(editor, pages[i]));
        }
    }

    /** The settings' feature entry (SettingClickListener2 case 36 hands the fetched feature to CallbackDispatcher kind 27). */
    @Test
    public void settingsFeatureOpensTheGalleryForIt() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Shadows.shadowOf(settings.getApplication()).grantPermissions("");
        new CallbackDispatcher(settings, 27).invoke(new RemoteConfigItem(8, "", "", "", "", null));
        Intent galleryIntent = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), galleryIntent.getComponent().getClassName());
        assertEquals(26, galleryIntent.getIntExtra("", -1));
        assertEquals(8, AppState.mode);
        assertTrue(settings.isFinishing());
    }

    /** The settings' resource list (SettingClickListener2 case 36 opens it): its back button closes it (ClickListener2 kind 12). */
    @Test
    public void theSettingsResourceListClosesOnItsBackButton() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Navigator2.navigate(settings, ItemListFragment.class, null, R.id.pa, true);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ItemListFragment page = (ItemListFragment) settings.getSupportFragmentManager().findFragmentById(R.id.pa);
        assertNotNull(page);

        page.requireView().findViewById(R.id.sj).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(null, settings.getSupportFragmentManager().findFragmentById(R.id.pa));
    }
}
