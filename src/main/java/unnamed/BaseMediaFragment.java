/*
 * Abstract base for editor fragments that share the host activity's undo, redo and save buttons
 * and its root, progress and overlay views. onViewCreated looks these views up in the host, shows
 * the root, hides progress and overlay, and routes undo and redo clicks to a single
 * ClickDispatcher. onDestroyView detaches the listeners and hides the views again. Subclasses
 * supply prepareView and refreshView, and a back press asks an ImageFreeActivity host to refresh
 * its views.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;

public abstract class BaseMediaFragment<V, P extends ImageFreeBaseFragment> extends BaseEditFragment2<V, P> {

    public View rootView;
    public AppCompatImageView undoButton;
    public AppCompatImageView redoButton;
    public AppCompatImageView saveButton;
    public View overlayView2;
    public View progressView;

    public final ClickDispatcher clickListener = new ClickDispatcher(this, 5);


    @Override
    public final void openPage(Class cls) {
        Navigator2.closeFragment(this.host, cls);
    }

    @Override
            public final void onBackPressed() {
        if (this.host instanceof ImageFreeActivity) {
            ((ImageFreeActivity) this.host).refreshViews();
        }
    }

    @Override
            public void onDestroyView() {
        super.onDestroyView();
        // Listeners are cleared so that the host's long-lived buttons stop calling into this
        // fragment after its view is gone. ViewUtils skips null views, so a button that was never
        // found causes no error.
        ViewUtils.setClickListener(this.redoButton, null);
        ViewUtils.setClickListener(this.undoButton, null);
        ViewUtils.setClickListener(this.saveButton, null);
        ViewUtils.setVisible(this.rootView, false);
        ViewUtils.setVisible(this.progressView, false);
        ViewUtils.setVisible(this.overlayView2, false);
        this.overlayView2 = null;
    }

    public abstract void prepareView();

    @Override
            public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // These views come from the host activity rather than from the fragment's own layout, so
        // they outlive this fragment and have to be reset in onDestroyView.
        this.rootView = this.host.findViewById(R.id.uz);
        this.undoButton = this.host.findViewById(R.id.so);
        this.redoButton = this.host.findViewById(R.id.sn);
        TextView textView = this.host.findViewById(R.id.acr);
        this.saveButton = this.host.findViewById(R.id.sp);
        ViewUtils.setVisible(this.rootView, true);
        ViewUtils.setClickListener(this.undoButton, this.clickListener);
        ViewUtils.setClickListener(this.redoButton, this.clickListener);
        this.progressView = this.host.findViewById(R.id.w_);
        ViewUtils.setVisible(this.progressView, false);
        AppCompatImageView imageView = this.host.findViewById(R.id.hu);
        AppCompatImageView imageView2 = this.host.findViewById(R.id.gw);
        this.overlayView2 = this.host.findViewById(R.id.hr);
        ViewUtils.setVisible(this.overlayView2, false);
    }

    public abstract void refreshView();

    @Override
            public final void onSelectable(boolean z) {
    }
}
