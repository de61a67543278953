package unnamed;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.HorizontalTabPageIndicator;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.VerticalMarqueeView;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> ((ActionHandler) target).perform();
            case 1 -> {
                DialogController controller = (DialogController) target;
                Message message = null;
                if (view == controller.positiveButton && controller.positiveMessage != null) {
                    message = Message.obtain(controller.positiveMessage);
                } else if (view == controller.negativeButton && controller.negativeMessage != null) {
                    message = Message.obtain(controller.negativeMessage);
                } else if (view == controller.neutralButton && controller.neutralMessage != null) {
                    message = Message.obtain(controller.neutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
            }
            case 2 -> {
                if (ClickGuard.allow(Strings.resolve("", ""))) {
                    BaseEditFragment fragment = (BaseEditFragment) target;
                    if (!fragment.isBusy() && fragment.isAdded()) {
                        if (view == fragment.primaryButton) {
                            fragment.logEvent(Strings.resolve("", ""), null);
                            fragment.onPrimaryClick();
                        } else if (view == fragment.secondaryButton) {
                            fragment.logEvent(Strings.resolve("", ""), null);
                            fragment.onSecondaryClick();
                        } else if (view == fragment.tertiaryButton) {
                            fragment.logEvent(Strings.resolve("", ""), null);
                            fragment.onTertiaryClick();
                        }
                    }
                }
            }
            case 3 -> {
                SheetDialog dialog = (SheetDialog) target;
                if (dialog.cancelable && dialog.isShowing()) {
                    if (!dialog.closeOnTouchOutsideSet) {
                        TypedArray obtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.closeOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        dialog.closeOnTouchOutsideSet = true;
                    }
                    if (dialog.closeOnTouchOutside) {
                        dialog.cancel();
                    }
                }
            }
            case 4 -> {
                ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) target;
                if (view == progressDialogFragment.closeView) {
                    FragmentCallback callback = progressDialogFragment.callback;
                    if (callback != null) {
                        callback.getClass();
                        String tag = AiCartoonFragment.logTag;
                        ((ProgressDialogFragment) callback.owner).dismissAllowingStateLoss();
                    }
                }
            }
            case 5 -> {
                if (ClickGuard.allow(Strings.resolve("", ""))) {
                    BaseMediaFragment baseMediaFragment = (BaseMediaFragment) target;
                    if (baseMediaFragment.isAdded()) {
                        if (view == baseMediaFragment.refreshButton) {
                            baseMediaFragment.refreshView();
                        } else if (view == baseMediaFragment.prepareButton) {
                            baseMediaFragment.prepareView();
                        }
                    }
                }
            }
            case 6 -> {
                HorizontalTabItemView horizontalTabItemView = (HorizontalTabItemView) view;
                HorizontalTabPageIndicator horizontalTabPageIndicator = (HorizontalTabPageIndicator) target;
                int currentItem = -1;
                RecyclerHost viewPager = horizontalTabPageIndicator.viewPager;
                if (viewPager != null) {
                    currentItem = viewPager.getCurrentItem();
                } else {
                    ViewPager2 viewPager2 = horizontalTabPageIndicator.viewPager2;
                    if (viewPager2 == null) {
                        return;
                    }
                    currentItem = viewPager2.getCurrentItem();
                }
                int itemIndex = horizontalTabItemView.spacing;
                RecyclerHost viewPager3 = horizontalTabPageIndicator.viewPager;
                if (viewPager3 != null) {
                    viewPager3.setCurrentItem(itemIndex);
                } else {
                    ViewPager2 viewPager23 = horizontalTabPageIndicator.viewPager2;
                    if (viewPager23 != null) {
                        viewPager23.setCurrentItem(itemIndex, true);
                    }
                }
                if (currentItem == itemIndex) {
                    horizontalTabPageIndicator.getClass();
                }
            }
            case 7 -> {
                ModeSwitcher switcher = (ModeSwitcher) target;
                int i = switcher.mode;
                if (i == 2) {
                    switcher.switchMode(1);
                } else if (i == 1) {
                    switcher.switchMode(2);
                }
            }
            case 8 -> {
                PopupDialog popupDialog = (PopupDialog) target;
                if (popupDialog != null && popupDialog.isShowing()) {
                    popupDialog.dismiss();
                }
            }
            case 9 -> {
                MenuItem2 menuItem = null;
                ExpandedMenuHolder holder = ((Toolbar) target).M;
                if (holder != null) {
                    menuItem = holder.currentItem;
                }
                if (menuItem != null) {
                    menuItem.collapseActionView();
                }
            }
            default -> {
                VerticalMarqueeView verticalMarqueeView = (VerticalMarqueeView) target;
                int i2 = VerticalMarqueeView.DEFAULT_INDEX;
                verticalMarqueeView.getClass();
            }
        }
    }
}
