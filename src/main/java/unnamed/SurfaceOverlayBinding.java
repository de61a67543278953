/*
 * Holds the eight views of an overlay screen as public final fields, each set once in the
 * constructor, so callers reach every view directly; getRoot serves the ViewBinding interface.
 */
package unnamed;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of the legal text page over a video surface: the views the binding factory found, the first being the root. */
public final class SurfaceOverlayBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View contentPanel;
    public final View footerPanel;
    public final TextView actionButton;
    public final TextView legalText;
    public final TextView secondaryPanel;
    public final TextView titleText;
    public final SurfaceView videoView;

    /**
     * Takes the views in field order and checks none of them; a null passed here stays null in its
     * field.
     */
    public SurfaceOverlayBinding(ConstraintLayout rootLayout, View contentPanel, View footerPanel, TextView actionButton, TextView legalText, TextView secondaryPanel, TextView titleText, SurfaceView videoView) {
        this.rootLayout = rootLayout;
        this.contentPanel = contentPanel;
        this.footerPanel = footerPanel;
        this.actionButton = actionButton;
        this.legalText = legalText;
        this.secondaryPanel = secondaryPanel;
        this.titleText = titleText;
        this.videoView = videoView;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the layout passed first to the constructor, the same object on every call.
        return rootLayout;
    }
}
