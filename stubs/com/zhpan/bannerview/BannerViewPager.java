// Stand-in for com.zhpan.bannerview.BannerViewPager (zhpan BannerViewPager, not on the class path):
// the banner pager type the pro pages bind; only the members the app calls. It keeps the pages handed to
// create(), the current page and the options the app sets, and tells the registered page callbacks when the
// current page changes; it draws no pages of its own.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the pages, the current page and the options in fields and draws nothing; unlike the
 * library, the indicator, auto play, loop and interval settings change no view, and the lifecycle
 * is stored without this view being added as its observer.
 */
public class BannerViewPager<T> extends RelativeLayout implements LifecycleObserver {
    private int currentItem;
    private Object adapter;
    private Lifecycle lifecycle;
    private final List<ViewPager2.OnPageChangeCallback> pageCallbacks = new ArrayList<>();
    private final List<T> data = new ArrayList<>();
    private int indicatorStyle;
    private int indicatorSlideMode;
    private int indicatorGap;
    private int indicatorNormalWidth;
    private int indicatorCheckedWidth;
    private int indicatorHeight;
    private int indicatorGravity;
    private int indicatorNormalColor;
    private int indicatorCheckedColor;
    private final int[] indicatorMargin = new int[4];
    private int scrollDuration;
    private boolean autoPlay;
    private boolean canLoop;
    private int interval;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public BannerViewPager<T> setAdapter(Object adapter) {
        this.adapter = adapter;
        return this;
    }

    public Object getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        pageCallbacks.add(callback);
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorStyle = style;
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int mode) {
        indicatorSlideMode = mode;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorGap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorNormalWidth = normalWidth;
        indicatorCheckedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        indicatorMargin[0] = left;
        indicatorMargin[1] = top;
        indicatorMargin[2] = right;
        indicatorMargin[3] = bottom;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicatorHeight = height;
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorNormalColor = normalColor;
        indicatorCheckedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int duration) {
        scrollDuration = duration;
        return this;
    }

    /** Auto play turns looping on, as the library does. */
    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            canLoop = true;
        }
        return this;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** The pages to show; the first one becomes current. */
    public void create(List<? extends T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        setCurrentItem(0, false);
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Clamps item to the page range and calls every registered callback on each call, even when
     * the page does not change; smoothScroll is ignored, so no scroll animation runs.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (data.isEmpty()) {
            currentItem = 0;
            return;
        }
        currentItem = Math.max(0, Math.min(item, data.size() - 1));
        for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(pageCallbacks)) {
            callback.onPageSelected(currentItem);
        }
    }
}
