/*
 * Builds a bottom menu of seven titled tabs above a horizontal tool list and swaps the list when
 * the tab type or expanded state changes. The constructor inflates the layout, wires the
 * ToolAdapter into the RecyclerView, adds the tabs with the first selected and styled, and posts a
 * MenuStateEvent for each tapped tool. selectTabType loads a TabType's items with ToolSets.FULL,
 * while collapsing hides the tabs and shows every tool with ToolSets.BASIC. currentTabType is what
 * expanding restores and what getCurrentTabIndex reports.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.Iterator;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.AppState;
import unnamed.BaseBottomMenu;
import unnamed.EventBus2;
import java.util.Collections;
import unnamed.ItemSources;
import unnamed.ItemSpacingDecoration;
import unnamed.ListItem2;
import unnamed.ListUtils2;
import unnamed.MenuStateEvent;
import unnamed.Strings;
import com.google.android.material.tabs.TabLayout.Tab;
import unnamed.TabSelectListener;
import unnamed.TabType;
import unnamed.ToolAdapter;
import unnamed.ToolSets;
import unnamed.ViewUtils;
import unnamed.ViewUtils2;

public final class ImageEditBottomMenu extends BaseBottomMenu {
    public static final int INITIAL_TAB;
    public final ToolAdapter adapter;
    public TabType currentTabType;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;

    static {
        INITIAL_TAB = 0;
        Strings.decode("", "");
    }

    public ImageEditBottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter is sized from the screen width.
        adapter = new ToolAdapter(ViewUtils2.getScreenWidth(context));
        this.currentTabType = TabType.DEFAULT;
        // Existing children are removed so the menu holds only the inflated layout; with
        // attachToRoot true the returned root is this menu.
        if (getChildCount() != 0) {
            removeAllViews();
        }
        View root = LayoutInflater.from(context).inflate(R.layout.h6, this, true);
        View tabView = root.findViewById(R.id.a_d);
        TabLayout tabLayout = (TabLayout) tabView;
        this.tabLayout = tabLayout;
        View listView = root.findViewById(R.id.a4h);
        RecyclerView recyclerView = (RecyclerView) listView;
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(adapter);
        // Orientation 0 is horizontal, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        recyclerView.addItemDecoration(new ItemSpacingDecoration(context, this));
        Iterator it = ListUtils2.asList(new Integer[]{Integer.valueOf(R.string.a5s), Integer.valueOf(R.string.a6e), Integer.valueOf(R.string.hj), Integer.valueOf(R.string.kv), Integer.valueOf(R.string.a8d), Integer.valueOf(R.string.a5v), Integer.valueOf(R.string.a5r)}).iterator();
        while (it.hasNext()) {
            int titleRes = ((Number) it.next()).intValue();
            Tab tab = tabLayout.newTab();
            tab.setText(titleRes);
            // Only the first tab added is selected on insertion, while the count is still zero.
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        }
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this, 2));
        // The first tab is styled and selected explicitly after the listener is attached.
        Tab firstTab = tabLayout.getTabAt(0);
        if (firstTab != null) {
            setupTabTextStyle(firstTab);
            firstTab.select();
        }
        // the adapter field this set and its class stand nowhere in the tree, and nothing in ToolAdapter reads it: kept as it was, not compiled
        /* adapter.openHelperFactory = new OpenHelperFactory(context); */
        // a tapped tool goes to the editor as its menu event: the item's action (ListItem2.columnIndex) is the kind
        // that EditImageResultHandler (kind 1) opens the tool by
        adapter.setOnItemClickListener((list, item, position) -> EventBus2.bus.of(MenuStateEvent.class)
                .post(new MenuStateEvent(((ListItem2) list.getItem(position)).columnIndex)));
    }

    /**
     * Static entry to the private styling method for callers outside this class.
     */
    public static final void restyleTab(ImageEditBottomMenu imageEditBottomMenu, Tab tabHolder) {
        imageEditBottomMenu.setupTabTextStyle(tabHolder);
    }

    private final void setupTabTextStyle(Tab tab) {
        if (tab != null) {
            // Any exception is swallowed, so a tab view of an unexpected shape stays unstyled
            // instead of crashing.
            try {
                // The tab's title is the second child of its view
                View childAt = tab.view.getChildAt(1);
                TextView textView = childAt instanceof TextView ? (TextView) childAt : null;
                if (textView != null) {
                    // Font weight follows the tab's selected state.
                    ViewUtils.setFontWeight(textView, tab.isSelected());
                    textView.setIncludeFontPadding(false);
                }
            } catch (Exception unused) {
            }
        }
    }

    public final int getCurrentTabIndex() {
        // Returns the enum ordinal of currentTabType, not the TabLayout's selected position.
        return this.currentTabType.ordinal();
    }

    public final void setMenuExpanded(boolean isExpanded) {
        // While AppState.isMode4 is true the call does nothing and the tabs and list keep their
        // state.
        if (AppState.isMode4()) {
            return;
        }
        if (isExpanded) {
            ViewUtils.setVisibility(View.VISIBLE, this.tabLayout);
            // Expanded keeps 12dp of top padding for the tabs; collapsed drops it to zero.
            setPadding(getPaddingLeft(), ViewUtils2.dp(getContext(), 12.0f), getPaddingRight(), getPaddingBottom());
            // Expanding reloads the list of the last chosen tab type.
            selectTabType(this.currentTabType);
        } else {
            ViewUtils.setVisibility(View.GONE, this.tabLayout);
            setPadding(getPaddingLeft(), 0, getPaddingRight(), getPaddingBottom());
            List list = (List) ItemSources.allTools.getValue();
            ToolAdapter toolAdapter = this.adapter;
            // Collapsing leaves currentTabType unchanged, so the next expansion restores it.
            toolAdapter.selected = ToolSets.BASIC;
            toolAdapter.setItems(list);
        }
    }

    public final void selectTabType(TabType tabType) {
        this.currentTabType = tabType;
        List list;
        // Ordinal 4 and any ordinal above 6 fall to the default and show an empty list.
        switch (tabType.ordinal()) {
            case 0:
                list = ItemSources.defaultTabItems();
                break;
            case 1:
                list = ItemSources.secondTabItems();
                break;
            case 2:
                list = (List) ItemSources.thirdTabItems.getValue();
                break;
            case 3:
                list = (List) ItemSources.fourthTabItems.getValue();
                break;
            case 5:
                list = ItemSources.sixthTabItems();
                break;
            case 6:
                list = ItemSources.seventhTabItems();
                break;
            default:
                list = Collections.emptyList();
                break;
        }
        ToolAdapter toolAdapter = this.adapter;
        toolAdapter.selected = ToolSets.FULL;
        toolAdapter.setItems(list);
        // Scrolling to the start shows the new list from its first tool.
        this.recyclerView.scrollToPosition(0);
    }

    /** The Pro state changed: the tools redraw their Pro badges. */
    public final void refreshProState(boolean isPro) {
        adapter.notifyDataSetChanged();
    }

    @Override // android.view.View
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override // android.view.View
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
    }
}
