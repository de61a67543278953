/*
 * Shows a vertical list of ListItem3 entries chosen by an integer mode, and fills them from the
 * repository's featured list by matching each entry's key. onViewCreated does the whole setup: it
 * reads a title, the mode and a start index from the arguments, builds the items for that mode,
 * may close the fragment when no item got a title, moves the requested item to the top and binds
 * the list to a MediaItemAdapter. Mode 8 also shows a TabLayout with a TabSyncListener attached.
 * The fragment registers as a picker listener at the end of onViewCreated and unregisters in
 * onDestroy. While registered, onResult updates the title and onPathSelected refreshes single
 * rows; the confirm button runs onConfirm and then removes the fragment.
 */
package unnamed;
import kotlin.Lazy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ResultFragment extends BaseFragment implements View.OnClickListener, PickerListener {
    /**
     * Returned by getTrackingName; built once from a decoded constant.
     */
    public static final String tag = Strings.decode("", "");
    /**
     * Read once in onViewCreated as a Boolean. When true, a list in which every item lacks a title
     * closes the fragment instead of being shown.
     */
    public final Lazy shouldValidate = ViewUtils2.lazy(new ViewInitializer(this, 0));
    /**
     * Read in onViewCreated as a String, but only mode 5 uses it, to pick the order of its four
     * items.
     */
    public final Lazy functionName = ViewUtils2.lazy(new ViewInitializer(this, 1));
    public TextView titleView;
    public LinearLayoutManager layoutManager;
    /**
     * Holds the list actually shown. It is replaced in onViewCreated and, in mode 8, walked with
     * an ItemConsumer.
     */
    public ArrayList items = new ArrayList();
    public TabLayout tabLayout;
    public MediaItemAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Created only in mode 8 and stays null in every other mode.
     */
    public IndicatorHelper swatchHelper;
    /**
     * Defaults to 3, which falls through to the generic single-item list unless the arguments give
     * another value.
     */
    public int mode = 3;
    /**
     * Runs on the confirm click before the fragment removes itself. It may be null, in which case
     * only the removal happens.
     */
    public ActionCallback onConfirm;

    @Override
    public final String getTrackingName() {
        return tag;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dc;
    }

    @Override
    public final void onClick(View v) {
        // Ignores clicks once the fragment is detached or its activity is missing or finishing, so
        // removal is never tried on an activity that is going away.
        if (isAdded() && getActivity() != null && !requireActivity().isFinishing()) {
            if (v.getId() == R.id.sr) {
                // The callback runs first, while the fragment is still attached. Removal follows
                // through the host activity, which must be a HostActivity or the cast throws.
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                Navigator2.removeFragment((HostActivity) getActivity(), ResultFragment.class);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ResourceRepository.getInstance().getClass();
        // Pairs with addPickerListener at the end of onViewCreated, so a destroyed fragment does
        // not stay registered with the repository.
        ResourceRepository.removePickerListener(this);
    }

    @Override
    public final void onResult(NotchInfo notchInfo) {
        // Called by the repository while this fragment is registered; it passes the result on to
        // the title view.
        CommonUtils.setResult(titleView, notchInfo);
    }

    @Override
    public final void onFlagChanged(String string, boolean z) {
    }

    @Override
    public final void onItemSelected(String s) {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Fallback title used when there are no arguments; the same resource is also the default
        // when the title key is missing.
        String string = getString(R.string.bm);
        titleView = (TextView) view.findViewById(R.id.ab8);
        recyclerView = (RecyclerView) view.findViewById(R.id.q6);
        tabLayout = (TabLayout) view.findViewById(R.id.a_d);
        View view1 = view.findViewById(R.id.sr);
        if (view1 != null) {
            view1.setOnClickListener(new ClickHandler2(this, 1));
        }
        int i = 0;
        // Without arguments the defaults stay in place: the fallback title, mode 3 and start index
        // 0.
        if (getArguments() != null) {
            string = requireArguments().getString(Strings.decode("", ""), getString(R.string.bm));
            mode = requireArguments().getInt(Strings.decode("", ""), 3);
            // Index of the item to move to the top. getInt yields 0 when the key is absent, which
            // leaves the order as built.
            i = requireArguments().getInt(Strings.decode("", ""));
        }
        ViewUtils.setTextIfNotEmpty(titleView, string);
        ViewUtils.toTitleCase(titleView, appContext);
        // Vertical and not reversed; it is set on the RecyclerView only if the layout has one.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        Context appContext = this.appContext;
        // Built per mode below and assigned to items only after validation and reordering.
        ArrayList arrayList = new ArrayList();
        int mode = this.mode;
        // Resolved up front, though only mode 5 reads it.
        String str = (String) functionName.getValue();
        // Modes 1 and 2, and the one-item branches (6, 7, 17, 18 and the fallback), each create
        // one item and stop at the first featured entry whose key matches. If no entry matches,
        // the item keeps no title.
        if (mode == 1) {
            ListItem3 item = new ListItem3(R.string.nh);
            arrayList.add(item);
            // Iterates over a copy of the featured list, so the loop bound is fixed for the whole
            // scan.
            ArrayList<ItemData> resources = new ArrayList<>(ResourceRepository.getInstance().getFeaturedList());
            for (int index = 0, size = resources.size(); index < size; index++) {
                ItemData entry = resources.get(index);
                if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                    item.title = Analytics.resolveName(appContext, entry.names, entry.key);
                    item.subtitle = item.subtitle;
                    item.data = entry.data;
                    break;
                }
            }
        } else if (mode == 2) {
            ListItem3 item = new ListItem3(R.string.mo);
            arrayList.add(item);
            ArrayList<ItemData> resources = new ArrayList<>(ResourceRepository.getInstance().getFeaturedList());
            for (int index = 0, size = resources.size(); index < size; index++) {
                ItemData entry = resources.get(index);
                if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                    item.title = Analytics.resolveName(appContext, entry.names, entry.key);
                    item.subtitle = item.subtitle;
                    item.data = entry.data;
                    break;
                }
            }
        } else {
            // Modes 4 to 9 each build their own set. Any other value, including the default 3,
            // goes on to the inner switch.
            switch (mode) {
                case 4: {
                    // Three items, each with a second text resource. The scan below has no break,
                    // so it checks every entry, and a later entry with the same key overwrites an
                    // earlier match.
                    ListItem3 item1 = new ListItem3(R.string.n7);
                    item1.textRes = R.string.a8d;
                    arrayList.add(item1);
                    ListItem3 item2 = new ListItem3(R.string.n6);
                    item2.textRes = R.string.b1;
                    arrayList.add(item2);
                    ListItem3 item3 = new ListItem3(R.string.n8);
                    item3.textRes = R.string.a8b;
                    arrayList.add(item3);
                    ArrayList<ItemData> resources = new ArrayList<>(ResourceRepository.getInstance().getFeaturedList());
                    for (int index = 0, size = resources.size(); index < size; index++) {
                        ItemData entry = resources.get(index);
                        if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                            item2.title = Analytics.resolveName(appContext, entry.names, entry.key);
                            item2.subtitle = item2.subtitle;
                            item2.data = entry.data;
                        } else if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                            item1.title = Analytics.resolveName(appContext, entry.names, entry.key);
                            item1.subtitle = item1.subtitle;
                            item1.data = entry.data;
                        } else if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                            item3.title = Analytics.resolveName(appContext, entry.names, entry.key);
                            item3.subtitle = item3.subtitle;
                            item3.data = entry.data;
                        }
                    }
                    break;
                }
                case 5: {
                    // The four items are created before the scan but added only after it, in an
                    // order picked from functionName.
                    ListItem3 item1 = new ListItem3(R.string.hj, R.string.mx);
                    ListItem3 item2 = new ListItem3(R.string.hp, R.string.n0);
                    ListItem3 item3 = new ListItem3(R.string.eh, R.string.mu);
                    ListItem3 item4 = new ListItem3(R.string.hm, R.string.my);
                    ArrayList<ItemData> resources = new ArrayList<>(ResourceRepository.getInstance().getFeaturedList());
                    for (int index = 0, size = resources.size(); index < size; index++) {
                        ItemData entry = resources.get(index);
                        if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                            item1.title = Analytics.resolveName(appContext, entry.names, entry.key);
                            item1.subtitle = item1.subtitle;
                            item1.data = entry.data;
                            // Each matched item in this mode also gets its own drawable.
                            item1.icon = R.drawable.pu;
                        } else if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                            item2.title = Analytics.resolveName(appContext, entry.names, entry.key);
                            item2.subtitle = item2.subtitle;
                            item2.data = entry.data;
                            item2.icon = R.drawable.pt;
                        } else if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                            item3.title = Analytics.resolveName(appContext, entry.names, entry.key);
                            item3.subtitle = item3.subtitle;
                            item3.data = entry.data;
                            item3.icon = R.drawable.pq;
                        } else if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                            item4.title = Analytics.resolveName(appContext, entry.names, entry.key);
                            item4.subtitle = item3.subtitle;
                            item4.data = entry.data;
                            item4.icon = R.drawable.pr;
                        }
                    }
                    // The order of the entries depends on the function the screen was opened for
                    int hashCode = str.hashCode();
                    // The hashCode test only narrows the match and equals confirms it, so a name
                    // that merely collides still falls to the default order.
                    if (hashCode == -2028286861 && str.equals(Strings.decode("", ""))) {
                        arrayList.add(item4);
                        arrayList.add(item1);
                        arrayList.add(item2);
                        arrayList.add(item3);
                    } else if (hashCode == 1097519758 && str.equals(Strings.decode("", ""))) {
                        arrayList.add(item2);
                        arrayList.add(item1);
                        arrayList.add(item4);
                        arrayList.add(item3);
                    } else if (hashCode == -628815087 && str.equals(Strings.decode("", ""))) {
                        arrayList.add(item3);
                        arrayList.add(item1);
                        arrayList.add(item4);
                        arrayList.add(item2);
                    } else {
                        // Fallback order when functionName matches none of the three names: item1,
                        // item4, item2, item3.
                        arrayList.add(item1);
                        arrayList.add(item4);
                        arrayList.add(item2);
                        arrayList.add(item3);
                    }
                    break;
                }
                case 6: {
                    ListItem3 item = new ListItem3(R.string.o3);
                    arrayList.add(item);
                    ArrayList<ItemData> resources = new ArrayList<>(ResourceRepository.getInstance().getFeaturedList());
                    for (int index = 0, size = resources.size(); index < size; index++) {
                        ItemData entry = resources.get(index);
                        if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                            item.title = Analytics.resolveName(appContext, entry.names, entry.key);
                            item.subtitle = item.subtitle;
                            item.data = entry.data;
                            break;
                        }
                    }
                    break;
                }
                case 7: {
                    // Builds into a fresh one-slot list and then swaps it in for arrayList, which
                    // gives the same single item as the other one-item modes.
                    ArrayList singleList = new ArrayList(1);
                    ListItem3 item = new ListItem3(R.string.mp);
                    singleList.add(item);
                    ArrayList<ItemData> resources = new ArrayList<>(ResourceRepository.getInstance().getFeaturedList());
                    for (int index = 0, size = resources.size(); index < size; index++) {
                        ItemData entry = resources.get(index);
                        if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                            item.title = Analytics.resolveName(appContext, entry.names, entry.key);
                            item.subtitle = item.subtitle;
                            item.data = entry.data;
                            break;
                        }
                    }
                    arrayList = singleList;
                    break;
                }
                case 8: {
                    // Eight items in a fixed order, each tagged with a string resource through
                    // iconTag. The scan fills subtitle from entry.path, which onPathSelected later
                    // compares against.
                    ArrayList<ItemData> resources = new ArrayList<>(ResourceRepository.getInstance().getFeaturedList());
                    ListItem3 item1 = new ListItem3(R.string.bk, R.string.nj);
                    item1.iconTag = R.string.bk;
                    arrayList.add(item1);
                    ListItem3 item2 = new ListItem3(R.string.c8, R.string.mm);
                    item2.iconTag = R.string.c8;
                    arrayList.add(item2);
                    ListItem3 item3 = new ListItem3(R.string.nz, R.string.nm);
                    item3.iconTag = R.string.d0;
                    arrayList.add(item3);
                    ListItem3 item4 = new ListItem3(R.string.nu, R.string.np);
                    item4.iconTag = R.string.d6;
                    arrayList.add(item4);
                    ListItem3 item5 = new ListItem3(R.string.nx, R.string.nl);
                    item5.iconTag = R.string.a4i;
                    arrayList.add(item5);
                    ListItem3 item6 = new ListItem3(R.string.nv, R.string.nk);
                    item6.iconTag = R.string.cy;
                    arrayList.add(item6);
                    ListItem3 item7 = new ListItem3(R.string.o2, R.string.nq);
                    item7.iconTag = R.string.d7;
                    arrayList.add(item7);
                    ListItem3 item8 = new ListItem3(R.string.o0, R.string.nn);
                    item8.iconTag = R.string.d1;
                    arrayList.add(item8);
                    // No break, so every entry is checked and each key fills its own item. The
                    // branch order here differs from the order the items were added to the list.
                    for (int index = 0, size = resources.size(); index < size; index++) {
                        ItemData entry = resources.get(index);
                        if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                            item1.subtitle = entry.path;
                            item1.title = Analytics.resolveName(appContext, entry.names, entry.key);
                            item1.data = entry.data;
                            item1.icon = R.drawable.ns;
                        } else if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                            item2.subtitle = entry.path;
                            item2.title = Analytics.resolveName(appContext, entry.names, entry.key);
                            item2.data = entry.data;
                            item2.icon = R.drawable.p6;
                        } else if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                            item7.subtitle = entry.path;
                            item7.title = Analytics.resolveName(appContext, entry.names, entry.key);
                            item7.data = entry.data;
                            item7.icon = R.drawable.wd;
                        } else if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                            item8.subtitle = entry.path;
                            item8.title = Analytics.resolveName(appContext, entry.names, entry.key);
                            item8.data = entry.data;
                            item8.icon = R.drawable.w_;
                        } else if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                            item4.subtitle = entry.path;
                            item4.title = Analytics.resolveName(appContext, entry.names, entry.key);
                            item4.data = entry.data;
                            item4.icon = R.drawable.wc;
                        } else if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                            item3.subtitle = entry.path;
                            item3.title = Analytics.resolveName(appContext, entry.names, entry.key);
                            item3.data = entry.data;
                            item3.icon = R.drawable.w9;
                        } else if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                            item6.subtitle = entry.path;
                            item6.title = Analytics.resolveName(appContext, entry.names, entry.key);
                            item6.data = entry.data;
                            item6.icon = R.drawable.w7;
                        } else if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                            item5.subtitle = entry.path;
                            item5.title = Analytics.resolveName(appContext, entry.names, entry.key);
                            item5.data = entry.data;
                            item5.icon = R.drawable.w8;
                        }
                    }
                    break;
                }
                case 9: {
                    ArrayList<ItemData> resources = new ArrayList<>(ResourceRepository.getInstance().getFeaturedList());
                    // item1 spans 3 and gets a fixed icon with no featured entry behind it. item2
                    // spans 1 and is the only item filled from the scan.
                    ListItem3 item1 = new ListItem3(R.string.a8i, R.string.a1d);
                    item1.span = 3;
                    // (item1.iconSource is not set from Analytics.defaultIcon: that member exists nowhere and nothing reads iconSource)
                    item1.icon = R.drawable.tk;
                    arrayList.add(item1);
                    ListItem3 item2 = new ListItem3(R.string.c8, R.string.mm);
                    item2.span = 1;
                    arrayList.add(item2);
                    for (int index = 0, size = resources.size(); index < size; index++) {
                        ItemData entry = resources.get(index);
                        if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                            item2.subtitle = entry.path;
                            item2.title = Analytics.resolveName(appContext, entry.names, entry.key);
                            item2.data = entry.data;
                            item2.icon = R.drawable.p6;
                        }
                    }
                    break;
                }
                default: {
                    // Modes 16, 17 and 18 get dedicated lists. Every other value, 3 included,
                    // builds one generic item.
                    switch (mode) {
                        case 16: {
                            // Four items with fixed icons and a second text. As in mode 4, the
                            // scan runs over all entries without a break.
                            ListItem3 item1 = new ListItem3(R.string.n9);
                            item1.textRes = R.string.nd;
                            item1.icon = R.drawable.qw;
                            arrayList.add(item1);
                            ListItem3 item2 = new ListItem3(R.string.n_);
                            item2.textRes = R.string.ne;
                            item2.icon = R.drawable.m_;
                            arrayList.add(item2);
                            ListItem3 item3 = new ListItem3(R.string.na);
                            item3.textRes = R.string.nf;
                            item3.icon = R.drawable.qy;
                            arrayList.add(item3);
                            ListItem3 item4 = new ListItem3(R.string.nb);
                            item4.textRes = R.string.ng;
                            item4.icon = R.drawable.qx;
                            arrayList.add(item4);
                            ArrayList<ItemData> resources = new ArrayList<>(ResourceRepository.getInstance().getFeaturedList());
                            for (int index = 0, size = resources.size(); index < size; index++) {
                                ItemData entry = resources.get(index);
                                if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                                    item1.title = Analytics.resolveName(appContext, entry.names, entry.key);
                                    item1.subtitle = item2.subtitle;
                                    item1.data = entry.data;
                                } else if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                                    item2.title = Analytics.resolveName(appContext, entry.names, entry.key);
                                    item2.subtitle = item2.subtitle;
                                    item2.data = entry.data;
                                } else if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                                    item3.title = Analytics.resolveName(appContext, entry.names, entry.key);
                                    item3.subtitle = item2.subtitle;
                                    item3.data = entry.data;
                                } else if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                                    item4.title = Analytics.resolveName(appContext, entry.names, entry.key);
                                    item4.subtitle = item2.subtitle;
                                    item4.data = entry.data;
                                }
                            }
                            break;
                        }
                        case 17: {
                            ListItem3 item = new ListItem3(R.string.mk);
                            item.textRes = R.string.al;
                            item.icon = R.drawable.m_;
                            arrayList.add(item);
                            ArrayList<ItemData> resources = new ArrayList<>(ResourceRepository.getInstance().getFeaturedList());
                            for (int index = 0, size = resources.size(); index < size; index++) {
                                ItemData entry = resources.get(index);
                                if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                                    item.title = Analytics.resolveName(appContext, entry.names, entry.key);
                                    item.subtitle = item.subtitle;
                                    item.data = entry.data;
                                    break;
                                }
                            }
                            break;
                        }
                        case 18: {
                            // The only one-item branch that copies entry.path into subtitle, which
                            // lets onPathSelected find this row.
                            ListItem3 item = new ListItem3(R.string.p2, R.string.p3);
                            arrayList.add(item);
                            ArrayList<ItemData> resources = new ArrayList<>(ResourceRepository.getInstance().getFeaturedList());
                            for (int index = 0, size = resources.size(); index < size; index++) {
                                ItemData entry = resources.get(index);
                                if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                                    item.title = Analytics.resolveName(appContext, entry.names, entry.key);
                                    item.subtitle = entry.path;
                                    item.data = entry.data;
                                    break;
                                }
                            }
                            break;
                        }
                        default: {
                            // Reached for the default mode 3 and for any unlisted value, for
                            // example 12.
                            ListItem3 item = new ListItem3(R.string.mq);
                            arrayList.add(item);
                            ArrayList<ItemData> resources = new ArrayList<>(ResourceRepository.getInstance().getFeaturedList());
                            for (int index = 0, size = resources.size(); index < size; index++) {
                                ItemData entry = resources.get(index);
                                if (Strings.decode("", "").equalsIgnoreCase(entry.key)) {
                                    item.title = Analytics.resolveName(appContext, entry.names, entry.key);
                                    item.subtitle = item.subtitle;
                                    item.data = entry.data;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        }
        // When validation is on and not one item got a title, the fragment removes itself and
        // returns. This happens before the adapter is set and before the fragment registers as a
        // picker listener.
        if (((Boolean) shouldValidate.getValue()).booleanValue()) {
            boolean allEmpty = true;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String logTag = ResourceRepository.logTag;
                // TextUtils.isEmpty treats null and an empty string alike, so an item whose key
                // never matched counts as empty.
                if (!android.text.TextUtils.isEmpty(((ListItem3) it.next()).title)) {
                    allEmpty = false;
                }
            }
            if (allEmpty) {
                Navigator2.removeFragment(listener, ResultFragment.class);
                return;
            }
        }
        // Move the requested entry to the top of the list
        if (1 <= i && i < arrayList.size()) {
            // Index 0 is already on top, and an index at or past the size is ignored. With [a, b,
            // c, d] and i = 2, remove yields c and the list becomes [c, a, b, d].
            arrayList.add(0, (ListItem3) arrayList.remove(i));
        }
        // Keeps the field in step with the list the adapter shows.
        items = arrayList;
        adapter = new MediaItemAdapter(arrayList, 0);
        // View type 3 uses its own layout, while types 0 and 1 share one.
        adapter.addItemType(3, R.layout.g2);
        adapter.addItemType(1, R.layout.fd);
        adapter.addItemType(0, R.layout.fd);
        MediaItemAdapter adapter = this.adapter;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        // Tabs appear only in mode 8: the tab layout is shown and each item is handed to an
        // ItemConsumer before the first tab is selected.
        if (this.mode == 8) {
            ViewUtils.setVisible(tabLayout, true);
            swatchHelper = new IndicatorHelper(appContext, 2);
            items.forEach(new ItemConsumer(this, 0));
            TabLayout.Tab tabAt = null;
            if (tabLayout != null) {
                // getTabAt gives null when there is no tab at index 0; the styling step below then
                // skips.
                tabAt = tabLayout.getTabAt(0);
            }
            TabLayout tabLayout = this.tabLayout;
            if (tabLayout != null) {
                tabLayout.selectTab(tabAt, true);
            }
            if (tabAt != null) {
                // Gives the first tab the selected font weight directly, since the tab listener is
                // attached only afterwards and never sees this selection.
                setTabSelected(tabAt, true);
            }
            TabLayout tabLayout2 = this.tabLayout;
            if (tabLayout2 != null) {
                // A null color removes the ripple on tab presses.
                tabLayout2.setTabRippleColor(null);
            }
            TabLayout tabLayout3 = this.tabLayout;
            if (tabLayout3 != null) {
                // Attached last, so the programmatic selection of tab 0 above is not reported to
                // it.
                tabLayout3.addOnTabSelectedListener(new TabSyncListener(this));
            }
        }
        ResourceRepository.getInstance().getClass();
        // Registration comes last, which means the early return after validation skips it.
        ResourceRepository.addPickerListener(this);
    }

    @Override
    public final void onItemClicked(int i, String s) {
    }

    @Override
    public final void onPathSelected(String str) {
        MediaItemAdapter currentAdapter;
        // Reacts only to a non-null path that contains a decoded marker, and only once an adapter
        // exists, that is, after onViewCreated passed validation.
        if (str != null && StringUtils.contains(str, Strings.decode("", ""), false) && (currentAdapter = adapter) != null) {
            int i = 0;
            int size = currentAdapter.getData().size();
            // Linear search for the first row whose subtitle equals the path; i becomes -1 when no
            // row matches.
            while (true) {
                if (i >= size) {
                    i = -1;
                    break;
                }
                if (str.equals(((ListItem3) currentAdapter.getData().get(i)).subtitle)) {
                    break;
                }
                i++;
            }
            if (i != -1) {
                // Rebinds only the matching row instead of the whole list.
                currentAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * tab.view can be null, and then nothing happens. Otherwise the text view is looked up by the
     * platform text1 id and its weight is switched with the selected flag.
     */
    public static void setTabSelected(TabLayout.Tab tab, boolean selected) {
        View obtainView = tab.view;
        if (obtainView == null) {
            return;
        }
        TextView textView = (TextView) obtainView.findViewById(android.R.id.text1);
        ViewUtils.setFontWeight(textView, selected);
    }
}
