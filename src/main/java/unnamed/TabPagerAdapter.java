package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class TabPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter implements PagerSource {
    public int pageType;

    static {
        Strings.decode("", "");
    }

    public TabPagerAdapter(BaseEditFragment2 baseEditFragment2) {
        super(baseEditFragment2);
    }

    @Override
    public final Fragment createFragment(int i) {
        RemotePackItem remotePackItem;
        String str;
        ArrayList arrayList = StickerPanel.stickerIds;
        if (i >= 0 && i < arrayList.size()) {
            str = (String) arrayList.get(i);
        } else {
            str = (String) arrayList.get(0);
        }
        if (TextUtils.equals(str, Strings.decode("", ""))) {
            return new CategoryGridFragment();
        }
        if (TextUtils.equals(str, Strings.decode("", ""))) {
            PackDetailFragment packDetailFragment = new PackDetailFragment();
            ResourceRepository resourceRepository = ResourceRepository.getInstance();
            ArrayList arrayList2 = new ArrayList(resourceRepository.defaultItems);
            int size = arrayList2.size();
            int i2 = 0;
            while (true) {
                if (i2 < size) {
                    RemotePackItem remotePackItem2 = (RemotePackItem) arrayList2.get(i2);
                    int i3 = i2 + 1;
                    int i4 = remotePackItem2.tabType;
                    if (i4 == this.pageType && remotePackItem2.kind == 0) {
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
                        if (remotePackItem2.slot == i) {
                            remotePackItem = remotePackItem2;
                            break;
                        }
                        i2 = i3;
                    } else {
                        i2 = i3;
                    }
                } else {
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
        return null;
    }

    @Override
    public final int getItemCount() {
        return Math.min(StickerPanel.stickerCategories.size(), StickerPanel.stickerIds.size());
    }
}
