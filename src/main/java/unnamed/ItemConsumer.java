package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.util.function.Consumer;

/** kind 0: adds a tab for each entry of the result page (ResultFragment) to its tab strip, named by the entry's tab text. */
public final class ItemConsumer implements Consumer {
    public final ResultFragment fragment;
    public final int kind;

    public ItemConsumer(ResultFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ListItem3 item = (ListItem3) value;
        TabLayout tabLayout = fragment.tabLayout;
        if (tabLayout != null && item.iconTag != 0) {
            tabLayout.addTab(tabLayout.newTab().setText(item.iconTag), false);
        }
    }
}
