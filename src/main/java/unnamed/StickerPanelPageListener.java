/*
 * Keeps a StickerStoreFragment in step with its pager. On each page change it takes the tag at
 * that position from StickerPanel.stickerTags and stores it as the fragment's sticker key under
 * the rules below. It then points the bottom-sheet behavior's scrolling child at the pager's
 * scrolling child.
 */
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
        // An out-of-range position falls back to the first tag; an empty tag list would throw on
        // get(0).
        if (position >= 0 && position < tagList.size()) {
            key = (String) tagList.get(position);
        } else {
            key = (String) tagList.get(0);
        }

        Intrinsics.checkNotNullExpressionValue(key, "getStickerPanelLabel(...)");
        String logTag = StickerStoreFragment.Companion.getLOG_TAG();
        StickerStoreFragment fragment = this.owner;
        // Three special tags replace the key only when the current key equals one specific decoded
        // value; otherwise the key is left unchanged. Every other tag replaces the key
        // unconditionally, including one that merely shares a special tag's hash.
        switch (key.hashCode()) {
            case -1850529456:
                if (key.equals(StringCipher.decode("", ""))) {
                    if (Intrinsics.areEqual(fragment.getStickerKey(), StringCipher.decode("", ""))) {
                        fragment.setStickerKey(key);
                    }
                    break;
                }

                fragment.setStickerKey(key);
                break;
            case 63476558:
                if (key.equals(StringCipher.decode("", ""))) {
                    if (Intrinsics.areEqual(fragment.getStickerKey(), StringCipher.decode("", ""))) {
                        fragment.setStickerKey(key);
                    }
                    break;
                }

                fragment.setStickerKey(key);
                break;
            case 2011110042:
                if (key.equals(StringCipher.decode("", ""))) {
                    if (Intrinsics.areEqual(fragment.getStickerKey(), StringCipher.decode("", ""))) {
                        fragment.setStickerKey(key);
                    }
                    break;
                }

                fragment.setStickerKey(key);
                break;
            default:
                fragment.setStickerKey(key);
        }

        CustomBottomSheetBehavior bottomSheetBehavior = fragment.getBottomSheetBehavior();
        // Without a bottom-sheet behavior the scroll target is left as it was.
        if (bottomSheetBehavior != null) {
            ViewPager2 pagerView = fragment.getViewPager();
            bottomSheetBehavior.setScrollingChild(bottomSheetBehavior.findScrollingChild(pagerView));
        }

    }
}
