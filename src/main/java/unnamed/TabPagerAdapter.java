/*
 * Supplies ViewPager2 pages from the ids in StickerPanel.stickerIds, creating one of three
 * fragment kinds for each id. For the pack page it scans the repository's default items for one
 * whose tab type matches pageType, whose kind is 0 and whose slot equals the page position. Unset
 * slots are resolved from the repository's pack-id map during the scan.
 */
package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class TabPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter implements PagerSource {
    /**
     * Compared with each item's tabType; only matching items can back a pack page.
     */
    public int pageType;

    static {
        Strings.decode("", "");
    }

    public TabPagerAdapter(BaseEditFragment2 baseEditFragment2) {
        super(baseEditFragment2);
    }

    @Override
    public final Fragment createFragment(int position) {
        RemotePackItem remotePackItem;
        String str;
        ArrayList arrayList = StickerPanel.stickerIds;
        // Out-of-range positions use the first id; an empty list makes that get throw
        // IndexOutOfBoundsException.
        if (position >= 0 && position < arrayList.size()) {
            str = (String) arrayList.get(position);
        } else {
            str = (String) arrayList.get(0);
        }
        if (TextUtils.equals(str, Strings.decode("", ""))) {
            return new CategoryGridFragment();
        }
        if (TextUtils.equals(str, Strings.decode("", ""))) {
            PackDetailFragment packDetailFragment = new PackDetailFragment();
            ResourceRepository resourceRepository = ResourceRepository.getInstance();
            // Iterates a copy, so changes to defaultItems during the scan do not affect it.
            ArrayList arrayList2 = new ArrayList(resourceRepository.defaultItems);
            int size = arrayList2.size();
            int index = 0;
            while (true) {
                if (index < size) {
                    RemotePackItem remotePackItem2 = (RemotePackItem) arrayList2.get(index);
                    int next = index + 1;
                    int tabType = remotePackItem2.tabType;
                    if (tabType == this.pageType && remotePackItem2.kind == 0) {
                        // A slot of -1 is filled from slotByPackId and written back to the item.
                        // If the map has no entry, the miss is logged and reported and the slot
                        // stays -1.
                        if (remotePackItem2.slot == -1) {
                            HashMap hashMap = resourceRepository.slotByPackId;
                            Integer num = (Integer) hashMap.get(remotePackItem2.packId);
                            if (num != null) {
                                remotePackItem2.slot = num;
                            } else {
                                String str2 = Strings.decode("", "") + remotePackItem2.packId + Strings.decode("", "") + hashMap;
                                Logger2.log(ResourceRepository.logTag, str2);
                                FeedbackUtils.reportException(new IllegalStateException(str2));
                            }
                        }
                        if (remotePackItem2.slot == position) {
                            remotePackItem = remotePackItem2;
                            break;
                        }
                        index = next;
                    } else {
                        index = next;
                    }
                } else {
                    // No match leaves pack null on the new fragment.
                    remotePackItem = null;
                    break;
                }
            }
            packDetailFragment.pack = remotePackItem;
            return packDetailFragment;
        }
        if (TextUtils.equals(str, Strings.decode("", ""))) {
            return new PhotoGridFragment();
        }
        // An id that matches none of the three gives null.
        return null;
    }

    @Override
    public final int getItemCount() {
        // The smaller list size bounds the page count, so every position indexes both lists.
        return Math.min(StickerPanel.stickerCategories.size(), StickerPanel.stickerIds.size());
    }
}
