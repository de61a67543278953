/*
 * Runs automatic cutout matting on a bitmap owned by a CutoutBgFragment and hands the resulting
 * mask to the editor. onPreExecute dismisses the confirm dialog and locks editor touch.
 * doInBackground fills an ALPHA_8 mask through MattingHelper. onPostExecute unlocks touch when the
 * editor view exists, whether or not a mask came back. A valid mask also goes to a
 * PhotoResultFragment if one is found.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.CutoutBgEditorView;

public final class AutoCutoutTask extends BackgroundTask2 {
    public final CutoutBgFragment owner;
    public final Bitmap bitmap;

    public AutoCutoutTask(CutoutBgFragment owner, Bitmap bitmap) {
        super();
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final Object doInBackground(Object[] o) {
        Void[] voids = (Void[]) o;
        CutoutBgFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(voids, "voids");
        Bitmap source = this.bitmap;
        if (source != null) {
            try {
                if (!source.isRecycled()) {
                    // The mask has the source's width and height but holds one alpha byte per
                    // pixel. runMatting writes into it, and any status other than 0 counts as
                    // failure.
                    Bitmap bmpTemp = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ALPHA_8);
                    Intrinsics.checkNotNullExpressionValue(bmpTemp, "createBitmap(...)");
                    int status = MattingHelper.runMatting(fragment.appContext, source, bmpTemp);
                    if (status != 0) {
                        FeedbackUtils.showMsg(fragment.getString(R.string.w7));
                        return null;
                    }
                    // An invalid mask falls through to the null return, as does a null or recycled
                    // source.
                    if (BitmapUtils.isValid(bmpTemp)) {
                        return bmpTemp;
                    }
                }
            } catch (Exception e) {
                // Any exception is logged and reported with the same message as a non-zero status,
                // and the task then returns null.
                Logger2.log(Strings.combine("", ""), Strings.combine("", "") + e);
                FeedbackUtils.showMsg(fragment.getString(R.string.w7));
            }
        }

        return null;
    }

    @Override
    public final void onPostExecute(Object o) {
        Bitmap it = (Bitmap) o;
        // A null result only re-enables touch, so the editor is not left locked after a failed
        // run.
        if (it == null && this.owner.getEditorView() != null) {
            this.owner.getEditorView().setForbidTouch(false);
        }
        if (it != null) {
            CutoutBgFragment fragment = this.owner;
            CutoutBgEditorView editorView = fragment.getEditorView();
            if (editorView != null) {
                editorView.setForbidTouch(false);
                CutoutBgEditorView editor = fragment.getEditorView();
                Intrinsics.checkNotNull(editor);
                // setAutoAiCutout installs the mask, and invalidate then redraws the editor with
                // it.
                editor.setAutoAiCutout(it);
                View editorAsView = fragment.getEditorView();
                Intrinsics.checkNotNull(editorAsView);
                editorAsView.invalidate();
            }

            // Only a PhotoResultFragment found through the owner's activity receives the mask; any
            // other fragment, or none, is skipped.
            Fragment resultFragment = Navigator2.findFragment(fragment.activity, PhotoResultFragment.class);
            PhotoResultFragment photoResultFragment;
            if (resultFragment instanceof PhotoResultFragment) {
                photoResultFragment = (PhotoResultFragment) resultFragment;
            } else {
                photoResultFragment = null;
            }

            if (photoResultFragment != null) {
                photoResultFragment.setResultBitmap(it);
            }
        }

    }

    @Override
    public final void onPreExecute() {
        this.owner.dismissConfirmDialog();
        CutoutBgEditorView editorView = this.owner.getEditorView();
        if (editorView != null) {
            Intrinsics.checkNotNull(editorView);
            editorView.setForbidTouch(true);
        }

    }
}
