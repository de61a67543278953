/*
 * Shows one tab per page of an attached ViewPager or ViewPager2 in a horizontal scroller and keeps
 * the highlighted tab and the pager's page in step. setViewPager or setViewPager2 detaches the
 * previous pager, registers for page changes and calls populateTabs, which rebuilds the tab views
 * from the adapter count and the lists held in StickerPanel. onPageSelected routes to
 * setCurrentItem, which moves the pager, marks the matching tab selected and posts a DispatchTask4
 * for that tab. The other page callbacks are only forwarded to the listener given to
 * setOnPageChangeListener. The posted task is kept in pendingScroll so that attaching and
 * detaching can repost or drop it.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.Shimmer;
import com.skydoves.androidveil.VeilLayout;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.ClickDispatcher;
import unnamed.DispatchTask4;
import unnamed.GlideRequestListenerAdapter;
import unnamed.HorizontalTabItemView;
import unnamed.OnTabReselectedListener;
import unnamed.PageChangeListener;
import unnamed.StickerPanel;
import unnamed.Strings;
import unnamed.PagerSource;
import unnamed.TabStrip;
import unnamed.ViewPager2Callback;
import unnamed.ViewUtils;

public class HorizontalTabPageIndicator extends HorizontalScrollView implements PageChangeListener {
    public static final int INITIAL_INDEX;
    /**
     * Last index passed to setCurrentItem or setSelectedTabIndex; populateTabs reapplies it to the
     * rebuilt tabs.
     */
    public int selectedIndex;
    public final TabStrip tabContainer;
    public final ClickDispatcher tabClickListener = new ClickDispatcher(this, 6);
    /**
     * The most recently posted task, kept so it can be removed before a newer one replaces it and
     * handled again on attach and detach.
     */
    public DispatchTask4 pendingScroll;
    public PageChangeListener pageChangeListener;
    /**
     * Recomputed on each measure before the children are measured; see onMeasure for the values.
     */
    public int tabWidth;
    public ViewPager viewPager;
    public ViewPager2 viewPager2;
    public ViewPager2Callback viewPager2Callback;

    static {
        INITIAL_INDEX = 0;
        Strings.decode("", "");
    }

    public HorizontalTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        TabStrip tabStrip = new TabStrip(context);
        // The attribute set is null, so only the theme style behind R.attr.ahi supplies values:
        // index 0 is the divider drawable, 2 the divider padding and 1 the tab mode.
        TypedArray typedArray = context.obtainStyledAttributes(null, TabStrip.TAB_ATTRS, R.attr.ahi, 0);
        tabStrip.setDividerDrawable(typedArray.getDrawable(0));
        tabStrip.dividerPadding = typedArray.getDimensionPixelSize(2, 0);
        tabStrip.tabMode = typedArray.getInteger(1, 0);
        typedArray.recycle();
        this.tabContainer = tabStrip;
        // The strip is the scroll view's only child, as HorizontalScrollView allows just one.
        addView(this.tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final void populateTabs() {
        int count;
        // Clearing first lets repeated calls rebuild the tabs without duplicating them.
        this.tabContainer.removeAllViews();
        ViewPager recyclerHost = this.viewPager;
        PagerSource tabAdapter = null;
        // A ViewPager takes precedence; the setters normally leave only one of the two pagers set.
        if (recyclerHost != null) {
            PagerAdapter adapter = recyclerHost.getAdapter();
            if (adapter == null) {
                // With no adapter the strip stays empty and the selection is not reapplied.
                return;
            }
            if (adapter instanceof PagerSource) {
                tabAdapter = (PagerSource) adapter;
            }
            count = adapter.getCount();
        } else {
            ViewPager2 viewPager2 = this.viewPager2;
            if (viewPager2 == null) {
                return;
            }
            RecyclerView.Adapter adapter = viewPager2.getAdapter();
            if (adapter == null) {
                return;
            }
            if (adapter instanceof PagerSource) {
                PagerSource tabAdapter2 = (PagerSource) adapter;
                // For a PagerSource adapter the tab count is the shorter of StickerPanel's
                // category and id lists, not the adapter's item count: 12 categories and 10 ids
                // give 10 tabs.
                count = Math.min(StickerPanel.stickerCategories.size(), StickerPanel.stickerIds.size());
                tabAdapter = tabAdapter2;
            } else {
                count = adapter.getItemCount();
            }
        }
        for (int index = 0; index < count; index++) {
            Object icon = null;
            boolean boolValue = false;
            // Icon and arrow flag are looked up only for a PagerSource adapter, and each lookup is
            // bounds checked, so a shorter list leaves a null icon or a false flag.
            if (tabAdapter != null) {
                ArrayList categories = StickerPanel.stickerCategories;
                if (index >= 0 && index < categories.size()) {
                    icon = categories.get(index);
                }
                ArrayList flags = StickerPanel.stickerPaths;
                if (index >= 0 && index < flags.size()) {
                    // Entries must be Boolean because they are cast and unboxed.
                    boolValue = (Boolean) flags.get(index);
                }
            }
            HorizontalTabItemView horizontalTabItemView = new HorizontalTabItemView(this, getContext());
            horizontalTabItemView.spacing = index;
            horizontalTabItemView.setFocusable(true);
            // All tabs share one click dispatcher; the tab index is stored on each item view just
            // above.
            horizontalTabItemView.setOnClickListener(this.tabClickListener);
            ImageView imageView = horizontalTabItemView.iconView;
            // Image loading is skipped when the item's context is a finishing Activity, so no load
            // starts for a closing screen.
            if (imageView != null && horizontalTabItemView.getContext() != null
                    && (!(horizontalTabItemView.getContext() instanceof Activity)
                    || !((Activity) horizontalTabItemView.getContext()).isFinishing())) {
                if (icon != null) {
                    // An Integer is treated as a drawable resource id and set at once, so the veil
                    // is removed straight away.
                    if (icon instanceof Integer) {
                        imageView.setImageResource((Integer) icon);
                        VeilLayout veilLayout = horizontalTabItemView.veilLayout;
                        veilLayout.stopShimmer();
                        veilLayout.unVeil();
                    } else {
                        VeilLayout veilLayout = horizontalTabItemView.veilLayout;
                        // Any other icon is loaded by Glide while a shimmer veil covers the item;
                        // the request's result goes to GlideRequestListenerAdapter.
                        Shimmer.ColorHighlightBuilder shimmerBuilder = new Shimmer.ColorHighlightBuilder();
                        shimmerBuilder.setBaseColor(Color.parseColor(Strings.decode("", "")));
                        Shimmer.ColorHighlightBuilder baseBuilder = shimmerBuilder.setBaseAlpha(1.0f);
                        baseBuilder.setHighlightColor(Color.WHITE);
                        veilLayout.setShimmer(baseBuilder.setDropoff(0.2f).build());
                        // Veiling only an unveiled layout avoids restarting it.
                        if (!veilLayout.isVeiled()) {
                            veilLayout.veil();
                            veilLayout.invalidate();
                        }
                        RequestBuilder glideRequest = Glide.with(horizontalTabItemView.getContext()).as(Drawable.class).load(icon);
                        ((RequestBuilder) glideRequest.fitCenter())
                                .listener(new GlideRequestListenerAdapter(horizontalTabItemView, 2)).into(imageView);
                    }
                } else {
                    // A missing icon clears the image.
                    imageView.setImageBitmap(null);
                }
            }
            // The arrow shows only when the flag for this index is true.
            int arrowVisibility = boolValue ? View.VISIBLE : View.GONE;
            ImageView arrowView = horizontalTabItemView.arrowView;
            if (arrowView != null) {
                arrowView.setVisibility(arrowVisibility);
            }
            ViewUtils.setVisible(horizontalTabItemView.badgeView, false);
            View containerView = horizontalTabItemView.containerView;
            // The cast requires the container's parent to give it FrameLayout parameters.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerView.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            containerView.setLayoutParams(layoutParams);
            // Each tab wraps its content width and fills the strip's height.
            this.tabContainer.addView(horizontalTabItemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // An index past the count is pulled back to the last tab: selectedIndex 5 with 3 tabs
        // becomes 2.
        if (this.selectedIndex > count) {
            this.selectedIndex = count - 1;
        }
        // Reapplying the selection marks the new tab views and moves the pager.
        setCurrentItem(this.selectedIndex);
        requestLayout();
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        DispatchTask4 dispatchTask4 = this.pendingScroll;
        if (dispatchTask4 != null) {
            // Reposting the pending task on attach lets a selection made before attachment still
            // act on its tab.
            post(dispatchTask4);
        }
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DispatchTask4 dispatchTask4 = this.pendingScroll;
        if (dispatchTask4 != null) {
            // Removing it on detach stops the task from running for a view no longer on screen.
            removeCallbacks(dispatchTask4);
        }
    }

    @Override // android.widget.HorizontalScrollView, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        boolean exactly = mode == View.MeasureSpec.EXACTLY;
        // Filling the viewport only for an exact width lets the strip stretch to the full width.
        setFillViewport(exactly);
        int childCount = this.tabContainer.getChildCount();
        // tabWidth is -1 for zero or one tab or an unbounded width; for three or more tabs it is
        // 40 percent of the width, otherwise half: 1000px gives 400 with five tabs and 500 with
        // two.
        if (childCount <= 1 || !(mode == View.MeasureSpec.EXACTLY || mode == View.MeasureSpec.AT_MOST)) {
            this.tabWidth = -1;
        } else if (childCount > 2) {
            this.tabWidth = (int) (View.MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
        } else {
            this.tabWidth = View.MeasureSpec.getSize(widthMeasureSpec) / 2;
        }
        int measuredWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth2 = getMeasuredWidth();
        // When an exact width changes, the selection is reapplied so the selected tab's task runs
        // against the new layout.
        if (exactly && measuredWidth != measuredWidth2) {
            setCurrentItem(this.selectedIndex);
        }
    }

    @Override // unnamed.PageChangeListener
    public final void onPageScrollStateChanged(int state) {
        PageChangeListener pageChangeListener = this.pageChangeListener;
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override // unnamed.PageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        PageChangeListener pageChangeListener = this.pageChangeListener;
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override // unnamed.PageChangeListener
    public final void onPageSelected(int position) {
        // Tabs are updated before the outside listener hears of the selection.
        setCurrentItem(position);
        PageChangeListener pageChangeListener = this.pageChangeListener;
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    public void setCurrentItem(int item) {
        // A pager must be attached first; setSelectedTabIndex, by contrast, only stores the index.
        if (this.viewPager == null && this.viewPager2 == null) {
            throw new IllegalStateException(Strings.decode("", ""));
        }
        this.selectedIndex = item;
        ViewPager recyclerHost = this.viewPager;
        if (recyclerHost != null) {
            recyclerHost.setCurrentItem(item);
        } else {
            ViewPager2 viewPager2 = this.viewPager2;
            if (viewPager2 != null) {
                // ViewPager2 is told to scroll smoothly; the ViewPager call uses its default.
                viewPager2.setCurrentItem(item, true);
            }
        }
        TabStrip tabStrip = this.tabContainer;
        int childCount = tabStrip.getChildCount();
        // Only the child whose index equals item is selected, so an index out of range selects
        // none and posts nothing.
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View childAt = tabStrip.getChildAt(childIndex);
            boolean selected = childIndex == item;
            childAt.setSelected(selected);
            if (selected) {
                View childAt2 = tabStrip.getChildAt(item);
                DispatchTask4 dispatchTask4 = this.pendingScroll;
                if (dispatchTask4 != null) {
                    // The previous task is removed so only the latest selection's task runs.
                    removeCallbacks(dispatchTask4);
                }
                DispatchTask4 dispatchTask42 = new DispatchTask4(22, this, childAt2);
                this.pendingScroll = dispatchTask42;
                post(dispatchTask42);
            }
        }
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
    }

    /**
     * Takes effect at the next populateTabs or setCurrentItem.
     */
    public void setSelectedTabIndex(int index) {
        this.selectedIndex = index;
    }

    public void setViewPager(ViewPager viewPager) {
        ViewPager recyclerHost = this.viewPager;
        // Reattaching the same pager returns before any rebuild.
        if (recyclerHost == viewPager) {
            return;
        }
        if (recyclerHost != null) {
            recyclerHost.setOnPageChangeListener(null);
        }
        ViewPager2 viewPager2 = this.viewPager2;
        if (viewPager2 != null) {
            ViewPager2Callback viewPager2Callback = this.viewPager2Callback;
            // The ViewPager2 and its callback are cleared only when a callback was registered.
            if (viewPager2Callback != null) {
                viewPager2.unregisterOnPageChangeCallback(viewPager2Callback);
                this.viewPager2Callback = null;
                this.viewPager2 = null;
            }
        }
        // The pager must be non-null and have an adapter, otherwise this throws before the pager
        // is stored.
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException(Strings.decode("", ""));
        }
        this.viewPager = viewPager;
        // This view becomes the pager's page listener, so callers who want page events register
        // through setOnPageChangeListener on this view.
        viewPager.setOnPageChangeListener(this);
        populateTabs();
    }

    public void setViewPager2(ViewPager2 viewPager2) {
        ViewPager2 viewPager22 = this.viewPager2;
        if (viewPager22 == viewPager2) {
            return;
        }
        if (viewPager22 != null) {
            ViewPager2Callback viewPager2Callback = this.viewPager2Callback;
            if (viewPager2Callback != null) {
                viewPager22.unregisterOnPageChangeCallback(viewPager2Callback);
            }
        }
        ViewPager recyclerHost = this.viewPager;
        if (recyclerHost != null) {
            recyclerHost.setOnPageChangeListener(null);
            this.viewPager = null;
        }
        if (viewPager2.getAdapter() == null) {
            throw new IllegalStateException(Strings.decode("", ""));
        }
        this.viewPager2 = viewPager2;
        // A new callback per attachment is stored so it can be unregistered when the pager is
        // replaced.
        ViewPager2Callback viewPager2Callback2 = new ViewPager2Callback(this);
        this.viewPager2Callback = viewPager2Callback2;
        viewPager2.registerOnPageChangeCallback(viewPager2Callback2);
        populateTabs();
    }
}
