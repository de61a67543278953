package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Presenter of the selective-adjust screen: keeps the photo being edited, its look when the screen opened
 * (originalProperty, restored on cancel) and the look being edited (editedProperty, kept on apply).
 */
public class SelectiveAdjustPresenter extends ImageEditPresenter {
    public PhotoMaskView photo;
    public FilterProperty originalProperty;
    public FilterProperty editedProperty;

    @Override
    public void onCreate(Intent intent, Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(intent, arguments, savedInstanceState);
        photo = session != null ? session.getSelectedPhoto() : null;
        if (photo != null) {
            originalProperty = photo.editParams.filterProperty;
            try {
                editedProperty = originalProperty.clone();
            } catch (CloneNotSupportedException e) {
                editedProperty = originalProperty;
            }
        }
    }
}
