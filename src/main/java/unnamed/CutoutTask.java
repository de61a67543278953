/*
 * Runs subject matting on a bitmap off the main thread and hands the alpha mask to the fragment's
 * cutout editor view and to any PhotoResultFragment on the same activity. doInBackground returns
 * the mask or null, and onPostExecute applies it.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.CutoutBgEditorView;

/**
 * The automatic cutout of CutoutBgFragment2 (as AutoCutoutTask does it for CutoutBgFragment): the subject's mask is
 * computed from the photo in the background (MattingHelper) and handed to the editor view and the result page.
 */
public final class CutoutTask extends BackgroundTask2 {
    public final CutoutBgFragment2 owner;
    public final Bitmap bitmap;

    public CutoutTask(CutoutBgFragment2 owner, Bitmap bitmap) {
        super();
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Bitmap source = this.bitmap;
        // A missing or recycled source returns null without a message.
        if (source == null || source.isRecycled()) {
            return null;
        }
        try {
            // The mask is an ALPHA_8 bitmap the size of the source, which MattingHelper fills; a
            // status other than 0 means the matting failed.
            Bitmap mask = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ALPHA_8);
            int status = MattingHelper.runMatting(owner.appContext, source, mask);
            if (status != 0) {
                FeedbackUtils.showMsg(owner.getString(R.string.w7));
                return null;
            }
            return BitmapUtils.isValid(mask) ? mask : null;
        } catch (Exception e) {
            Logger2.log(CutoutBgFragment2.TAG27, String.valueOf(e));
            // A failed status and an exception both show the same message and return null, so
            // nothing is applied.
            FeedbackUtils.showMsg(owner.getString(R.string.w7));
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        Bitmap mask = (Bitmap) result;
        // On null the editor is left unchanged, and its touch is not turned back on here.
        if (mask == null) {
            return;
        }
        CutoutBgEditorView editorView = owner.cutoutEditorView;
        if (editorView != null) {
            // Touch is turned back on only when a mask has arrived.
            editorView.setForbidTouch(false);
            editorView.setAutoAiCutout(mask);
            editorView.invalidate();
        }
        // If the result page is present, it gets the same mask bitmap as the editor view.
        Fragment found = Navigator2.findFragment(owner.getActivity(), PhotoResultFragment.class);
        if (found instanceof PhotoResultFragment) {
            ((PhotoResultFragment) found).setResultBitmap(mask);
        }
    }
}
