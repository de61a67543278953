/*
 * Passes one event-bus value to the Magic Vibes fragment according to the kind fixed at
 * construction. Job events go through onJobEvent: it ignores them unless the page is showing,
 * reposts progress, and on a finished job with a bitmap shows and applies the bitmap. A failure's
 * error code picks a promo dialog page, and any other failure gets the no-face dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Magic Vibes page's (FaceEditFragment2) observers of the event bus, as its twin pages (ImpressionFragment,
 * RetakeFragment, FaceRefineFragment) have them: 0 the AI job (progress, the new face or a failure), 1 "leave the
 * task" (the page closes), 2 a style was unlocked (the chosen style is made now).
 */
public final class FaceEditEventHandler implements Function1<Object, Object> {
    public final FaceEditFragment2 fragment;
    /**
     * Any kind other than 0 or 1 takes the default branch.
     */
    public final int kind;

    public FaceEditEventHandler(FaceEditFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        FaceEditFragment2 fragment = this.fragment;
        switch (kind) {
            case 0:
                onJobEvent(fragment, (RetakeEvent) value);
                break;
            case 1:
                fragment.finishEditing();
                break;
            default:
                // Only with a selected position and an adapter is downloadFaceAt called, with
                // true, for that position.
                int position = fragment.getSelectedPosition();
                if (position >= 0 && fragment.getAdapter() != null) {
                    fragment.downloadFaceAt(position, true);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    private static void onJobEvent(FaceEditFragment2 fragment, RetakeEvent event) {
        // Both checks keep late job events from reaching a page that is hidden or detached from
        // its activity.
        if (!FragmentVisibility.isFragmentVisible(fragment.host, FaceEditFragment2.class) || !fragment.isAdded()) {
            return;
        }
        if (event.type == EventType.PROGRESS) {
            // Progress is reposted as a ParcelableZero carrying the event's data, and the progress
            // dialog stays open.
            EventBus2.instance.get(ParcelableZero.class).post(new ParcelableZero(event.data));
            return;
        }
        // Every non-progress event ends the wait, whether it succeeded or failed.
        fragment.dismissProgressDialog();
        // COMPLETED and RESULT both count as success only with a bitmap; without one the event
        // takes the error path.
        if ((event.type == EventType.COMPLETED || event.type == EventType.RESULT) && event.bitmap != null) {
            MagicVibesAdapter adapter = fragment.getAdapter();
            if (adapter != null && fragment.getSelectedPosition() >= 0) {
                // The adapter's highlight is moved to the fragment's selection before the list
                // redraws.
                adapter.selectedIndex = fragment.getSelectedPosition();
                adapter.notifyDataSetChanged();
            }
            if (fragment.getFaceEditorView() != null) {
                fragment.getFaceEditorView().setBitmap(event.bitmap);
            }
            ViewUtils.setVisible(fragment.getCropContainer(), true);
            fragment.onApplyClicked();
            return;
        }
        // A missing or unparsable error code gives null, which leads to the no-face dialog.
        Integer code = event.errorCode != null ? NumberParserUtils.parseIntOrNull(event.errorCode) : null;
        // For example, "10001" maps to promo page 1, "114" to page 0, and any other code to -1.
        int page = code == null ? -1 : code == 10001 ? 1 : code == 114 ? 0 : -1;
        if (page != -1) {
            // While the page is paused the dialog is not shown; the page index and a flag are
            // stored so it can be shown later.
            if (fragment.getPaused()) {
                fragment.setPendingIndex(page);
                fragment.setPendingAdShow(true);
            } else if (!FragmentVisibility.isFragmentVisible(fragment.host, PromoDialogFragment.class)) {
                PromoDialogFragment.newInstance(page).showSafely(fragment.getChildFragmentManager());
            }
            return;
        }
        // Any failure that does not map to a promo page ends here.
        fragment.showNoFaceDialog();
    }
}
