/*
 * Collects unrelated helpers in one class: tab indicator geometry for a TabLayout, a TabFragment
 * factory, a synchronized session registry, an elapsed-time clock, a value mapper and a toString
 * keyed by sharingMode. Only toString reads instance state; the indicator methods work purely from
 * the views and drawable passed in.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.play_billing.zzhe;
import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.ConcurrentHashMap;

public class TabIndicatorUtils implements ContextKey, Emitter, Clock, ValueMapper {
    /**
     * A null view gives an empty rect. A TabIndicatorView, while the layout's D flag is false,
     * gets a rect centred on the tab, using its content width widened to at least 24 dp, with the
     * top half the content height above the centre; any other view gets its own frame.
     */
    public static RectF getIndicatorBounds(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (!tabLayout.D && (view instanceof TabIndicatorView)) {
            TabIndicatorView tabView = (TabIndicatorView) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            // Example: if dpToPx returns 48 and the content width is 30, width becomes 48 and the
            // rect spans centerX - 24 to centerX + 24.
            int minWidth = (int) DimensionUtils.dpToPx(tabView.getContext(), 24);
            int width = contentWidth < minWidth ? minWidth : contentWidth;
            int left = tabView.getLeft();
            int centerX = (tabView.getRight() + left) / 2;
            int top = tabView.getTop();
            int centerY = (tabView.getBottom() + top) / 2;
            int halfWidth = width / 2;
            int boundsTop = centerY - contentHeight / 2;
            int boundsBottom = centerX / 2 + centerY;
            return new RectF(centerX - halfWidth, boundsTop, halfWidth + centerX, boundsBottom);
        }
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    public final int sharingMode;

    @Override
    public Object apply(Object from) {
        return ((zzhe) from).zzc();
    }

    public static TabFragment newInstance(int i) {
        // The int is stored under a decoded key in the new fragment's argument Bundle.
        Bundle bundle = new Bundle();
        bundle.putInt(Strings.decode("", ""), i);
        TabFragment fragment = new TabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the drawable's horizontal edges move: left and right come from Interpolation.lerp with
     * fraction f over the two tabs' indicator rects, while top and bottom keep the drawable's
     * current values.
     */
    public void updateIndicatorBounds(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF indicatorBounds = getIndicatorBounds(tabLayout, view);
        RectF indicatorBounds2 = getIndicatorBounds(tabLayout, view2);
        int left = Interpolation.lerp(f, (int) indicatorBounds.left, (int) indicatorBounds2.left);
        int top = drawable.getBounds().top;
        int right = Interpolation.lerp(f, (int) indicatorBounds.right, (int) indicatorBounds2.right);
        drawable.setBounds(left, top, right, drawable.getBounds().bottom);
    }

    public TabIndicatorUtils(int i) {
        this.sharingMode = i;
    }

    /**
     * Holds SessionRegistry's class lock while looking up the entity's key, creating and storing a
     * SessionHolder only when none exists, then adds the callback to that holder. A null entity
     * skips registration, but the timer is still notified when set, outside the lock.
     */
    public void registerSession(Context context, AdError2 adErrorEntity, ResultCallback5 callback) {
        ConcurrentHashMap sessions = SessionRegistry.sessions;
        synchronized (SessionRegistry.class) {
            if (adErrorEntity != null) {
                ConcurrentHashMap registry = SessionRegistry.sessions;
                SessionHolder sessionHolder = (SessionHolder) registry.get(adErrorEntity.getKey());
                if (sessionHolder == null) {
                    sessionHolder = new SessionHolder(context, adErrorEntity);
                    registry.put(adErrorEntity.getKey(), sessionHolder);
                    adErrorEntity.getLabel();
                    adErrorEntity.getKey();
                }

                sessionHolder.addCallback(callback);
                adErrorEntity.getLabel();
                adErrorEntity.getKey();
            }
        }
        PendingTask timer = DelayHelper.timer;
        if (timer != null) {
            ((SessionTimer) timer).onSessionContentShow();
        }
    }

    @Override
    public long elapsedTime() {
        // Monotonic time since boot, so wall-clock changes do not shift it.
        return SystemClock.elapsedRealtime();
    }

    public boolean isHtmlText(CharSequence charSequence) {
        return charSequence instanceof HtmlText;
    }

    @Override
    public String toString() {
        // Only mode 1 has a custom name; any other mode falls back to Object.toString.
        switch (sharingMode) {
            case 1:
                return "SharingStarted.Eagerly";
            default:
                return super.toString();
        }
    }

}
