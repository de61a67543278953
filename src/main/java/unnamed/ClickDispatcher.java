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
            // kept as it was, not compiled: nothing constructs kinds 0 and 1; kind 1 is AppCompat's AlertController button handler (library copy)
            /*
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
            */
            case 2 -> {
                if (ClickGuard.allow(Strings.resolve("", ""))) {
                    BaseEditFragment fragment = (BaseEditFragment) target;
                    if (!fragment.isCanvasBusy() && fragment.isAdded()) {
                        if (view == fragment.undoButton) {
                            fragment.logEvent(Strings.resolve("", ""), null);
                            fragment.onUndo();
                        } else if (view == fragment.redoButton) {
                            fragment.logEvent(Strings.resolve("", ""), null);
                            fragment.onRedo();
                        } else if (view == fragment.saveButton) {
                            fragment.logEvent(Strings.resolve("", ""), null);
                            fragment.onApply();
                        }
                    }
                }
            }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 3: the dialog's cancel-on-touch-outside of a library dialog; nothing constructs it)
            /*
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
            */
            case 4 -> {
                ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) target;
                if (view == progressDialogFragment.actionView) {
                    DialogCallback callback = progressDialogFragment.callback;
                    if (callback != null) {
                        callback.getClass();
                        String tag = AiCartoonFragment.logTag;
                        ((ProgressDialogFragment) callback.target).dismissAllowingStateLoss();
                    }
                }
            }
            case 5 -> {
                if (ClickGuard.allow(Strings.resolve("", ""))) {
                    BaseMediaFragment baseMediaFragment = (BaseMediaFragment) target;
                    if (baseMediaFragment.isAdded()) {
                        if (view == baseMediaFragment.undoButton) {
                            baseMediaFragment.refreshView();
                        } else if (view == baseMediaFragment.redoButton) {
                            baseMediaFragment.prepareView();
                        }
                    }
                }
            }
            case 6 -> {
                HorizontalTabItemView horizontalTabItemView = (HorizontalTabItemView) view;
                HorizontalTabPageIndicator horizontalTabPageIndicator = (HorizontalTabPageIndicator) target;
                int currentItem = -1;
                androidx.viewpager.widget.ViewPager viewPager = horizontalTabPageIndicator.viewPager;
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
                androidx.viewpager.widget.ViewPager viewPager3 = horizontalTabPageIndicator.viewPager;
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
            // kept as it was, not compiled: nothing constructs kinds 7 and 8 (mode switcher, popup dismiss); kind 9 is AppCompat Toolbar's collapse button (library copy)
            /*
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
            */
            default -> {
                VerticalMarqueeView verticalMarqueeView = (VerticalMarqueeView) target;
                int i2 = VerticalMarqueeView.DEFAULT_INDEX;
                verticalMarqueeView.getClass();
            }
        }
    }
}
