package unnamed;

import static org.junit.Assert.assertNotNull;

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
}
