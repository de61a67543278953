package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.aiface.FaceEditorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Button of the subscription page's message dialogs (AlertDialogFragment.listener): kind 0 "no products",
 * kind 1 "loading failed". Either way the page closes: nothing can be bought now. Kind 18: the button of the AI
 * cartoon page's face message dialog (target), which closes it.
 */
public final class DialogCallback implements Function1, OnItemClickListener {
    public final Object target;
    public final int kind;

    public DialogCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog) {
        if (kind == 18) {
            // The AI cartoon page's face message (ProgressDialogFragment): its button closes it.
            ((DialogFragment) target).dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }
        SubscriptionFragment fragment = (SubscriptionFragment) target;
        fragment.dialog = null;
        fragment.finishWithResult(false);
        return Unit.INSTANCE;
    }

    /**
     * Kind 19: a tap on a cell of the AI cartoon page's style list (target): the original photo or a style whose
     * result is there is shown at once; another style is asked of the server (when online), and shown once it comes.
     */
    @Override
    public void onItemClick(RecyclerView parent, RecyclerView.ViewHolder holder, int position, View view) {
        if (kind != 19 || position < 0) {
            return;
        }
        AiCartoonFragment fragment = (AiCartoonFragment) target;
        CartoonAdapter adapter = fragment.adapter;
        if (adapter == null || fragment.cartoonDialog != null || adapter.selectedPosition == position) {
            return;
        }
        FaceEditorView editorView = fragment.faceEditorView;
        TaskInfo processor = fragment.processor;
        String path = position == 0 || processor == null ? null : processor.getResultPath(position);
        if (position == 0 || (path != null && new File(path).exists())) {
            int previous = adapter.selectedPosition;
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(previous);
            adapter.notifyItemChanged(position);
            if (editorView != null) {
                editorView.setBitmap(position == 0 ? fragment.originalBitmap : BitmapIo.load(path));
            }
            return;
        }
        if (!ConfigurationUtils.isNetworkAvailable(fragment.getContext())) {
            fragment.showNetworkErrorDialog();
            return;
        }
        fragment.savedSelection = position;
        fragment.startCartoonProcess(position, !NetworkUtils.isPremium(fragment.requireContext()));
    }
}
