package photoeditor.ai.photo.editor.photoeditorpro.activity;

import android.os.Bundle;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import unnamed.BaseActivity2;
import unnamed.Strings;

// Picks photos from the phone's gallery. Opened for a result by the editor (requests 10 and 17), the stitch
// screen (16657), the cut-out background (2) and the home screen; the picking itself is done by the gallery
// fragment (unnamed.GalleryFragment, named in the layout), which reads this activity's intent and sets its result.
public final class ImageGalleryActivity extends BaseActivity {

    public static final String TAG = Strings.decode("", "");

    // Presenter of the activity, when one is set up; read by the activity's posted tasks (DispatchRunnable4).
    public BaseActivity2 delegate;

    // Banner slot at the bottom; LoggerDelegate shows it once an ad is loaded.
    public View adContainer;

    @Override
    public final String getTAG() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);
        adContainer = findViewById(R.id.d0);
    }
}
