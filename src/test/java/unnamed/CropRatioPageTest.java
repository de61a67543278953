package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;

/** The crop ratio page (CropRatioFragment) below its screen: its picker button and the photo's view it works on. */
@RunWith(RobolectricTestRunner.class)
public class CropRatioPageTest {

    @Test
    public void thePickerButtonStartsTheColourPickerOnThePhoto() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ItemView itemView = new ItemView(host, null);
        host.setContentView(itemView);
        itemView.layout(0, 0, 200, 200);
        CropRatioFragment page = new CropRatioFragment();
        page.itemView = itemView; // as BaseEditFragment2.onCreateView: the editor's R.id.s8

        new ClickListener2(page, 9).onClick(new View(host)); // as onViewCreated sets it on the button

        assertNotNull(itemView.colorPickListener);
        assertNotNull(itemView.pickPoint);
    }

    /** Two crop states (ImageEditState) of the same photo, with no crop rect, that differ in zoom are not equal. */
    @Test
    public void cropStatesThatDifferInZoomAreNotEqual() {
        ImageEditState state = new ImageEditState();
        state.originalUri = Uri.parse("file:///photo.jpg");
        ImageEditState zoomed = new ImageEditState();
        zoomed.originalUri = Uri.parse("file:///photo.jpg");
        zoomed.zoom = 2.0f;
        assertFalse(state.equals(zoomed));
    }
}
