/*
 * Serves either as a click listener for an info dialog or as a callback for the impression page.
 * The constructor decides which object it serves, and variant picks the behaviour. invoke routes
 * dialog buttons and page events to the ImpressionFragment. onResult then applies an AI job event:
 * progress is forwarded, a result bitmap updates the selected face and the editor, and error codes
 * open a promo page or the exit dialog.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class DismissClickListener implements View.OnClickListener, Function1 {
    public final int variant;
    public final InfoDialogFragment host;
    public final ImpressionFragment impression;

    public DismissClickListener(InfoDialogFragment host, int variant) {
        this.variant = variant;
        this.host= host;
        this.impression = null;
    }

    public DismissClickListener(ImpressionFragment impression, int variant) {
        this.variant = variant;
        this.host = null;
        this.impression = impression;
    }

    /**
     * The AI impression page: kinds 0-3 are its message dialogs' button (0, 1, 2: the page closes; 3: the dialog only
     * closes), kinds 4-6 follow its events: 4 the AI job (progress, the new face or a failure), 5 "leave the task"
     * (the page closes), 6 a style was unlocked (the chosen style is made now).
     */
    @Override
    public final Object invoke(Object value) {
        // Set only by the ImpressionFragment constructor, so invoke needs that constructor.
        ImpressionFragment fragment = impression;
        switch (variant) {
            case 0:
            case 1:
            case 2:
                // The callback value is the dialog whose button was pressed. It is dismissed with
                // state loss allowed, so this works even after the page has saved its state.
                if (value instanceof DialogFragment) {
                    ((DialogFragment) value).dismissAllowingStateLoss();
                }
                fragment.finishEditing();
                return Boolean.TRUE;
            case 3:
                return Boolean.TRUE;
            case 4:
                onResult(fragment, (ResultEvent) value);
                return Unit.INSTANCE;
            case 5:
                fragment.finishEditing();
                return Unit.INSTANCE;
            default:
                // Kind 6 and any higher variant land here. The pending face is made only if an
                // index was chosen and the face list exists.
                if (fragment.pendingFaceIndex >= 0 && fragment.faceAdapter != null) {
                    fragment.selectFace(fragment.pendingFaceIndex);
                }
                return Unit.INSTANCE;
        }
    }

    private static void onResult(ImpressionFragment fragment, ResultEvent event) {
        // Events that arrive while the page is hidden or detached are dropped, so nothing touches
        // its views or child fragment manager.
        if (!FragmentChecker.isFragmentVisible(fragment.getHostActivity(), ImpressionFragment.class) || !fragment.isAdded()) {
            return;
        }
        // Progress leaves the loading dialog open and is only rebroadcast on the event bus.
        if (event.type == EventType.PROGRESS) {
            EventBus2.instance.get(ParcelableZero.class).post(new ParcelableZero(event.payload));
            return;
        }
        // Every non-progress outcome, whether success or failure, closes the loading dialog.
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismissAllowingStateLoss();
        }
        fragment.loadingDialog = null;
        // A result counts as success only if it carries a bitmap. Otherwise it falls through to
        // the error handling below.
        if (event.type == EventType.RESULT && event.bitmap != null) {
            int index = fragment.pendingFaceIndex;
            ItemAdapter adapter = fragment.faceAdapter;
            if (index >= 0 && adapter != null) {
                adapter.setSelectedPosition(index);
                ImpressionTask state = fragment.getCurrentFaceState();
                if (state != null) {
                    state.selectedIndex = index;
                }
                fragment.updateSaveState();
            }
            if (fragment.editorView != null) {
                fragment.editorView.setCurFaceBitmap(event.bitmap);
            }
            fragment.updateFaceSwitchVisibility();
            return;
        }
        // The error code maps to a promo page: "10001" gives page 1, "114" gives page 0, and
        // anything else, including a missing or unparsable code, gives -1.
        Integer code = event.code != null ? NumberParserUtils.parseIntOrNull(event.code) : null;
        int page = code == null ? -1 : code == 10001 ? 1 : code == 114 ? 0 : -1;
        if (page != -1) {
            // While the page is paused, the promo page is stored with a flag so it can be shown
            // later rather than committing a fragment now.
            if (fragment.paused) {
                fragment.pendingPageId = page;
                fragment.pendingNavigation = true;
            } else if (!FragmentChecker.isFragmentVisible(fragment.getHostActivity(), PromoDialogFragment.class)) {
                // Skipped when a promo dialog is already visible, which stops duplicates from
                // stacking.
                PromoDialogFragment.newInstance(page).showSafely(fragment.getChildFragmentManager());
            }
            return;
        }
        // Failures with no mapped code end in the exit dialog.
        fragment.showExitDialog();
    }

    @Override
    public final void onClick(View view) {
        // Set only by the InfoDialogFragment constructor. Both switch branches behave the same.
        androidx.fragment.app.DialogFragment dialog = host;
        switch (variant) {
            case 0: {
                int arg = InfoDialogFragment.DEFAULT_VALUE;
                int id = view.getId();
                // Only the acv and st views dismiss the dialog. A failure to dismiss is printed
                // and swallowed.
                if (id == R.id.acv || id == R.id.st) {
                    try {
                        dialog.dismiss();
                    } catch(Exception exp) {
                        exp.printStackTrace();
                    }
                }
                break;
            }
            default: {
                int arg = InfoDialogFragment.DEFAULT_VALUE;
                int id = view.getId();
                if (id == R.id.acv || id == R.id.st) {
                    try {
                        dialog.dismiss();
                    } catch(Exception exp) {
                        exp.printStackTrace();
                    }
                }
            }
        }
    }
}
