package unnamed;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.CustomBottomSheetBehavior;

public final class StickerPanelPageListener extends ViewPager2.OnPageChangeCallback {
    public final StickerStoreFragment owner;

    public StickerPanelPageListener(StickerStoreFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        ArrayList tagList = StickerPanel.stickerTags;
        String key;
        if (position >= 0 && position < tagList.size()) {
            key = (String) tagList.get(position);
        } else {
            key = (String) tagList.get(0);
        }

        Intrinsics.checkNotNullExpressionValue(key, "getStickerPanelLabel(...)");
        String logTag = StickerStoreFragment.LOG_TAG;
        StickerStoreFragment fragment = this.owner;
        switch (key.hashCode()) {
            case -1850529456:
                if (key.equals(StringCipher.decode("", ""))) {
                    if (Intrinsics.areEqual(fragment.stickerKey, StringCipher.decode("", ""))) {
                        fragment.stickerKey = key;
                    }
                    break;
                }

                fragment.stickerKey = key;
                break;
            case 63476558:
                if (key.equals(StringCipher.decode("", ""))) {
                    if (Intrinsics.areEqual(fragment.stickerKey, StringCipher.decode("", ""))) {
                        fragment.stickerKey = key;
                    }
                    break;
                }

                fragment.stickerKey = key;
                break;
            case 2011110042:
                if (key.equals(StringCipher.decode("", ""))) {
                    if (Intrinsics.areEqual(fragment.stickerKey, StringCipher.decode("", ""))) {
                        fragment.stickerKey = key;
                    }
                    break;
                }

                fragment.stickerKey = key;
                break;
            default:
                fragment.stickerKey = key;
        }

        CustomBottomSheetBehavior bottomSheetBehavior = fragment.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            ViewPager2 pagerView = fragment.viewPager;
            bottomSheetBehavior.scrollingChildRef = new WeakReference<>(bottomSheetBehavior.findScrollingChild(pagerView));
        }

    }
}
