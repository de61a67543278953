// Stand-in for com.zhpan.bannerview.BannerViewPager (zhpan BannerViewPager, not on the class path):
// the banner pager type the pro pages bind; only the members the app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleObserver;

public class BannerViewPager<T> extends RelativeLayout implements LifecycleObserver {
    private int currentItem;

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
}
