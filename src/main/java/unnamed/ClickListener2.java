package unnamed;

import android.app.Dialog;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.activity.FileExplorerActivity;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.HintFloatFlagView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;

/**
 * Click listener shared by many screens; kind selects the action on target: 4 (the feedback page's attach menu: cancel
 * closes it), 9 (CropRatioFragment: its picker button starts the photo's colour picker), 12 (ItemListFragment: back
 * closes the page), 13 (FrameEditorFragment: the none button takes the frame off), 14 and 18 (ColorAdjustFragment and
 * ColorAdjustFragment2: the editor's reset button puts the page's colours back and applies them as a slider does), 20
 * (InfoFragment: back closes the dialog), 21 (FileExplorerActivity: toolbar navigation goes back), 25
 * (HintFloatFlagView: a tap dismisses the hint) and 29 (PromoDialogFragment: its button closes it).
 * Kind 1 (NotchDialogFragment's button) has no case: nothing opens NotchDialogFragment.
 * Kind 6 (ContentFragment: a tap on its dimmed screen) has no case: nothing opens ContentFragment.
 * Kinds 5 and 7 belong to the text field's end-icon delegates (PasswordToggleDelegate, DropdownEndIconDelegate),
 * copies of the Material library that are not built.
 */
public final class ClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                // the feedback page's attach menu: cancel closes it
                ((Dialog) target).dismiss();
                return;
            case 9: {
                // the crop ratio page's picker button (CropBinding.c): a colour picked on the photo becomes the
                // background (TypedHolder2.onProgress -> CropRatioFragment.onColorPicked), on the collage's view or the editor's
                CropRatioFragment page = (CropRatioFragment) target;
                ItemView photoView = page.imageFreeView != null ? page.imageFreeView : page.itemView;
                if (photoView != null) {
                    photoView.startColorPicking(new TypedHolder2(page, 9), true);
                }
                return;
            }
            case 12:
                // the settings' resource list page (ItemListFragment): its back button (R.id.sj) closes it
                ((ItemListFragment) target).onClick(view);
                return;
            case 13: {
                // the frame page's none button (R.id.gj): the chosen frame comes off, the reverse of onFrameClicked;
                // the frame view draws no frame for the none name (FrameEditorView.applyFrame)
                FrameEditorFragment page = (FrameEditorFragment) target;
                if (page.thumbAdapter != null) {
                    page.thumbAdapter.selectedIndex = -1;
                    page.thumbAdapter.notifyDataSetChanged();
                }
                page.selectedIndex = -1;
                page.frameLocked = false;
                page.pendingFrameName = null;
                page.hideOverlays();
                view.setSelected(true);
                if (page.frameEditor != null) {
                    page.frameEditor.applyFrame(null, null, Strings.decode("", ""), true);
                }
                return;
            }
            case 14: {
                // the HSL page's reset button (R.id.h_, shown while a colour is shifted): every colour goes back to no
                // shift and reaches the photo and the adjust page's preview as a slider change does (onProgressChanged);
                // the bars show the channel as the page lists it again and the button hides (updateVisibility)
                ColorAdjustFragment page = (ColorAdjustFragment) target;
                ColorChannelListFragment presenter = page.presenter;
                FilterProperty settings = presenter.settings;
                settings.channelAdjust = new ChannelAdjust();
                if (presenter.session2 != null) {
                    try {
                        FilterProperty copy = settings.clone();
                        presenter.session2.editParams.filterProperty = copy;
                        FilterEditFragment2 adjustPage = (FilterEditFragment2) Navigator2.findFragment(page.activity, FilterEditFragment2.class);
                        if (adjustPage != null) {
                            adjustPage.onFilterParamsChanged(copy);
                        }
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                presenter.buildColorItems(settings.toneSettings);
                page.showItem(page.adapter.getItem(page.adapter.selectedPosition));
                page.updateVisibility();
                return;
            }
            case 18: {
                // the colour page's reset button (R.id.h_, shown while its tones are changed): the tones go back to
                // none and are saved on the layer as a released slider saves them (onStopTrackingTouch); the bars show
                // the channel as the page lists it again and the button hides (refreshState)
                ColorAdjustFragment2 page = (ColorAdjustFragment2) target;
                ColorSchemeFragment presenter = page.presenter;
                FilterProperty current = presenter.currentState;
                current.toneSettings = new ToneSettings();
                if (presenter.layer != null) {
                    try {
                        FilterProperty copy = current.clone();
                        presenter.startSaveTask(copy);
                        presenter.layer.editParams.filterProperty = copy;
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                presenter.applyColorScheme(current.channelAdjust);
                page.selectItem(page.adapter.getItem(page.adapter.selectedPosition));
                page.refreshState();
                return;
            }
            case 20:
                ((InfoFragment) target).dismissSafely();
                return;
            case 21:
                ((FileExplorerActivity) target).onBackPressed();
                return;
            case 25:
                // a tap on the floating hint (HintFloatFlagView) dismisses it for good
                ((HintFloatFlagView) target).dismiss();
                return;
            case 29:
                // the promo dialog's one button (PromoDialogFragment) closes it
                ((PromoDialogFragment) target).dismissSafely();
                return;
            default:
                Logger2.log(Strings.decode("", ""), Strings.decode("", "") + kind);
        }
    }
}
