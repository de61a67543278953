/*
 * Keeps a TabLayout in step with a ViewPager2. attach links page changes to tab scrolling, tab
 * selection to paging, and adapter changes to a rebuild through populateTabs, which asks
 * configurator to set up each new tab. The pager needs its adapter before attach, and attach
 * cannot be called twice without detach in between. detach removes all three links so the mediator
 * can be attached again.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutMediator {

    public final TabConfigurator configurator;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public RecyclerView.Adapter adapter;
    public TabLayoutPageChangeListener pageListener;
    public TabSelectedListener tabListener;
    public AdapterObserver adapterObserver;
    public boolean attached;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager2, TabConfigurator configurator) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
        this.configurator = configurator;
    }

    public final void attach() {
        // attached is set only after the adapter check passes, so a failed attach can be retried
        // once an adapter exists.
        if (attached) throw new IllegalStateException("TabLayoutMediator is already attached");

        ViewPager2 viewPager = this.viewPager;
        RecyclerView.Adapter adapter1 = viewPager.getAdapter();
        this.adapter = adapter1;
        if (adapter1 == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        this.attached = true;
        TabLayout tabLayout = this.tabLayout;
        TabLayoutPageChangeListener pageChangeCallback = new TabLayoutPageChangeListener(tabLayout);
        this.pageListener = pageChangeCallback;
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        TabSelectedListener listener = new TabSelectedListener(viewPager, 4);
        this.tabListener = listener;
        tabLayout.addOnTabSelectedListener(listener);

        AdapterObserver observer = new AdapterObserver(this);
        this.adapterObserver = observer;
        RecyclerView.Adapter adapter2 = this.adapter;
        // The observer is registered before the first populateTabs, so any adapter change from
        // then on rebuilds the tabs.
        adapter2.registerAdapterDataObserver(observer);
        populateTabs();
        // Moves the tab indicator to the pager's current page without waiting for a page event.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0f, true, true, true);
    }

    public final void detach() {
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            AdapterObserver observer = this.adapterObserver;
            adapter.unregisterAdapterDataObserver(observer);
            this.adapterObserver = null;
        }
        TabSelectedListener listener1 = this.tabListener;
        TabLayout tabLayout = this.tabLayout;
        // The tab listener is removed directly from the layout's selectedListeners list.
        tabLayout.selectedListeners.remove(listener1);
        TabLayoutPageChangeListener listener2 = this.pageListener;
        ViewPager2 viewPager = this.viewPager;
        viewPager.unregisterOnPageChangeCallback(listener2);
        this.tabListener = null;
        this.pageListener = null;
        this.adapter = null;
        this.attached = false;
    }

    /**
     * Rebuilds all tabs from scratch, one per adapter item, each configured by its position and
     * added unselected. With no adapter the layout is left empty.
     */
    public final void populateTabs() {
        TabLayout tabLayout = this.tabLayout;
        tabLayout.removeAllTabs();
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();

        int position = 0;

        while (position < itemCount) {
            TabHolder newTab = tabLayout.newTab();
            TabConfigurator configurator1 = this.configurator;
            configurator1.configure(newTab, position);

            boolean setSelected = false;

            tabLayout.addTab(newTab, setSelected);
            position++;
        }

        if (itemCount > 0) {

            // Index of the last tab. The current page is capped to it, so page 5 with 3 items
            // selects tab 2.
            int tabCount = tabLayout.getTabCount() - 1;
            ViewPager2 viewPager = this.viewPager;
            int min = Math.min(viewPager.getCurrentItem(), tabCount);

            int selectedTabPosition = tabLayout.getSelectedTabPosition();

            // selectTab is called only when the wanted tab is not already selected.
            if (min != selectedTabPosition) {
                TabHolder tabHolder = tabLayout.getTabAt(min);
                tabLayout.selectTab(tabHolder, true);
            }
        }
    }
}
