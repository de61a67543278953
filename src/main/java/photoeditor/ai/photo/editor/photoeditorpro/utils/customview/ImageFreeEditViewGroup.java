/*
 * Moves a middle layout and a bottom layout together vertically with a Rebound spring, so that
 * while a collage is shown a panel can be dragged or flung between resting position 0 and a
 * computed top dock position. Touches pass through dispatchTouchEvent, which records where a
 * gesture began, then through onInterceptTouchEvent and onTouchEvent, which feed a GestureDetector
 * whose callbacks classify the drag and store its delta and fling velocity. Drags add to the
 * spring's current value, release picks its end value, and each spring callback turns that value
 * into a negative translationY. recyclerView and multiSelectView are only found in onMeasure, so
 * the padding and scroll-offset logic does nothing before the first measure pass.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;


import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

import unnamed.Strings;
import unnamed.GalleryMultiCheckAdapter;
import unnamed.Logger2;
import unnamed.ViewUtils2;
import unnamed.ExceptionFactory;
import unnamed.CutoutHelper;

// ViewGroup class that handles swipe up for collages
public class ImageFreeEditViewGroup extends LinearLayout implements GestureDetector.OnGestureListener, SpringListener {
    public static final String TAG = Strings.resolve("", "");
    /**
     * Height in pixels forced on the bottom layouts in onMeasure; zero or less leaves their normal
     * measurement untouched.
     */
    public int containerHeight;
    public final GestureDetector gestureDetector;
    public final int minMargin;
    public GalleryMultiSelectGroupView multiSelectView;
    public RecyclerView recyclerView;
    public View middleLayout;
    public View bottomLayoutParent;
    public View bottomLayout;
    public int bottomMargin;
    public boolean horizontalScroll = false;
    public boolean verticalScroll = false;
    /**
     * Its value is the upward offset in pixels: 0 is the resting position and a positive value
     * moves both layouts up by that amount.
     */
    public final Spring spring;
    public boolean collageShown;
    /**
     * Shared scratch rect: dispatchTouchEvent leaves the feed view's bounds here in this group's
     * coordinates, and onSingleTapUp later tests taps against them.
     */
    public Rect hitRect = new Rect();
    public final int collapseMargin;
    public float velocityY;
    /**
     * Last incremental distanceY from onScroll, which is positive when the finger moves up, so
     * adding it to the spring raises the panel.
     */
    public float scrollDeltaY;
    public boolean scrollListenerAdded = false;
    /** While the photo list scrolls the panel's spring follows its dock position. */
    public final androidx.recyclerview.widget.RecyclerView.OnScrollListener scrollListener;
    /**
     * Either 0 or the top dock position; zero versus nonzero decides the grid padding in
     * updateRecyclerPadding.
     */
    public float targetPosition = 0.0f;
    public float downRawY;
    public boolean touchActive;
    /**
     * Set on ACTION_DOWN and cleared on UP or CANCEL; the intercept and disallow-intercept logic
     * reads them for the rest of the gesture.
     */
    public boolean downOnContent;
    public boolean downOnBottom;
    public boolean movedOutside;
    public int notchHeight;
    public final int statusBarHeight;

    public ImageFreeEditViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        scrollListener = new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(androidx.recyclerview.widget.RecyclerView view, int dx, int dy) {
                updateSpringTarget();
            }
        };
        setOrientation(LinearLayout.VERTICAL);

        middleLayout = findViewById(R.id.ib);
        bottomLayoutParent = findViewById(R.id.bottom_layout_parent);
        bottomLayout = findViewById(R.id.pk);
        hitRect = new Rect();
        gestureDetector = new GestureDetector(context, this);

        SpringSystem springSystem = SpringSystem.create();
        Spring newSpring = springSystem.createSpring();
        spring = newSpring;
        newSpring.setOvershootClampingEnabled(true);
        minMargin = ViewUtils2.dpToPx(context, 48.0f);
        collapseMargin = ViewUtils2.dpToPx(context, 50.0f);
        statusBarHeight = CutoutHelper.computeGridItemSize(getContext());
    }

    /**
     * Returns 0 when no feed view is found; otherwise it returns containerHeight minus 50.0f
     * converted by ViewUtils2.dpToPx, the same expression getTopDockPosition compares against.
     */
    private float getContentEdge() {
        GalleryMultiSelectGroupView feedView = findViewById(R.id.po);
        return feedView == null
                ? 0.0f
                : containerHeight - ViewUtils2.dpToPx(getContext(), 50.0f);
    }

    /**
     * Approximates how far the grid has scrolled. Example: first child top -30, child height 200,
     * first visible position 9 gives 30 + 200 * (9 / 4) = 30 + 400 = 430. Integer division by 4
     * treats each group of four items as one row, and 0 means the grid is at its top or cannot be
     * measured.
     */
    private int getScrollOffset() {
        ViewGroup recyclerView = this.recyclerView;
        if (recyclerView == null) return 0;

        View recyclerViewFirstChild = recyclerView.getChildAt(0);
        LinearLayoutManager gridLayoutManager = (GridLayoutManager) this.recyclerView.getLayoutManager();
        GalleryMultiCheckAdapter checkAdapter = (GalleryMultiCheckAdapter) this.recyclerView.getAdapter();
        if (recyclerViewFirstChild == null || gridLayoutManager == null || checkAdapter == null) return 0;

        return -recyclerViewFirstChild.getTop() + (recyclerViewFirstChild.getHeight()
                * (gridLayoutManager.findFirstVisibleItemPosition() / 4));
    }

    /**
     * Chooses where a released drag settles and, as side effects, updates grid padding and
     * requests layout. With no fling it docks only past one eighth of the middle height (height
     * 800 makes the threshold 100, so 150 docks and 90 returns). An upward fling (negative
     * velocity) always docks, and a downward fling always returns to 0.
     */
    private float getTargetPosition() {

        if (Float.compare(velocityY, 0.0f) == 0) {
            if (Double.compare(spring.getCurrentValue(), (double) (middleLayout.getHeight() / 8.0f)) > 0) {
                targetPosition = getTopDockPosition();
                updateRecyclerPadding();
                super.requestLayout();
                return targetPosition;
            }
        } else if (Float.compare(velocityY, 0.0f) < 0) {
            targetPosition = getTopDockPosition();
            updateRecyclerPadding();
            super.requestLayout();
            return targetPosition;
        }

        targetPosition = 0.0f;
        updateRecyclerPadding();
        super.requestLayout();
        return targetPosition;
    }

    /**
     * Clamps the overlap between the middle layout and the content edge to the range from 0 to the
     * middle height minus notch, status bar and bottom margin. Example: middle 800, edge 1450,
     * height 2000, minMargin 144 gives 394; the cap 800 - 0 - 60 - 100 = 640 leaves 394.
     */
    private float getTopDockPosition() {
        float contentEdge = this.getContentEdge();
        if (contentEdge < containerHeight - ViewUtils2.dpToPx(this.getContext(), 50.0f))
            return 0.0f;

        return Math.min(Math.max(middleLayout.getHeight() + contentEdge - (getHeight() - this.minMargin), 0.0f),
                middleLayout.getHeight() - this.notchHeight - this.statusBarHeight - this.bottomMargin);
    }

    /**
     * Negates the spring value so that upward movement becomes negative translation. While a
     * collage is shown it also lifts both views by statusBarHeight, and the bottom one by
     * bottomMargin as well.
     */
    private void setChildViewTranslationY(int n) {
        if (!this.collageShown) {
            this.middleLayout.setTranslationY((float) (-n));
            this.bottomLayoutParent.setTranslationY((float) (-n));
            return;
        }
        this.middleLayout.setTranslationY((float) (-n - this.statusBarHeight));
        this.bottomLayoutParent.setTranslationY((float) (-n - this.statusBarHeight - this.bottomMargin));
    }

    @Override
    public final void onSpringAtRest(Spring spring) {
        if (spring == this.spring) {
            this.setChildViewTranslationY((int) spring.getCurrentValue());
            this.updateSpringTarget();
        }
    }

    @Override
    public final void onSpringUpdate(Spring spring) {
        if (spring == this.spring) {
            this.setChildViewTranslationY((int) spring.getCurrentValue());
        }
    }

    @Override
    public final void onSpringActivate(Spring spring) {
        if (spring == this.spring) {
            this.setChildViewTranslationY((int) spring.getCurrentValue());
        }
    }

    @Override
    public final void onSpringEndStateChange(Spring spring) {
    }

    /**
     * Reports a nonzero end value, meaning the panel is headed to or resting at the dock, not
     * whether the spring is currently moving.
     */
    public final boolean isAnimating() {
        return Double.compare(this.spring.getEndValue(), 0.0) != 0;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        final View recyclerView = this.findViewById(R.id.abo);
        final View feedView = this.findViewById(R.id.po);
        if (!collageShown || recyclerView == null || feedView == null) {
            return super.dispatchTouchEvent(event);
        }

        // Only the top-left corner of the bottom parent is kept, to shift the feed view's
        // parent-relative rect into this group's coordinates.
        this.bottomLayoutParent.getHitRect(this.hitRect);
        final int parentLeft = this.hitRect.left;
        final int parentTop = this.hitRect.top;
        this.middleLayout.getHitRect(this.hitRect);

        final boolean inMiddleLayout = this.hitRect.contains((int) event.getX(), (int) event.getY());
        feedView.getHitRect(this.hitRect);
        // the feed view lives inside the bottom layout parent
        this.hitRect.offset(parentLeft, parentTop);

        final boolean inFeedView = this.hitRect.contains((int) event.getX(), (int) event.getY());
        final int actionMasked = event.getActionMasked();
        // 1 and 3 are ACTION_UP and ACTION_CANCEL, 0 is ACTION_DOWN and 2 is ACTION_MOVE;
        // releasing clears every per-gesture flag.
        if (actionMasked != 1 && actionMasked != 3) {
            if (actionMasked == 0) {
                // The scroll listener is attached lazily on the first press after recyclerView
                // exists, and only once.
                if (this.recyclerView != null && !this.scrollListenerAdded) {
                    this.scrollListenerAdded = true;
                    this.recyclerView.addOnScrollListener(this.scrollListener);
                }

                this.touchActive = true;
                this.downOnContent = inFeedView;
                this.downOnBottom = inMiddleLayout;
            } else if (actionMasked == 2) {
                // The flag latches: once the finger leaves the feed view during a gesture it stays
                // true until release.
                if (!this.movedOutside) {
                    this.movedOutside = !inFeedView;
                }

                return super.dispatchTouchEvent(event);
            }
        } else {
            this.touchActive = false;
            this.downOnContent = false;
            this.movedOutside = false;
            this.downOnBottom = false;
        }

        return super.dispatchTouchEvent(event);
    }

    public final void setContainerHeight(int value) {
        this.containerHeight = value;
        super.requestLayout();
    }

    /**
     * Moves the spring's end value to the current dock position only while no finger is down and
     * the panel is already docked. Skipping an equal end value avoids restarting the spring on
     * every grid scroll.
     */
    public final void updateSpringTarget() {
        if (!this.touchActive && this.isAnimating()) {
            final double dockPosition = this.getTopDockPosition();
            if (Double.compare(this.spring.getEndValue(), dockPosition) != 0)
                this.spring.setEndValue(dockPosition);
        }
    }

    /**
     * When the grid is visible, targetPosition 0 gives it bottom padding of containerHeight minus
     * collapseMargin minus computeGridItemSize, clamped at 0 (1600 - 150 - 60 = 1390) and snaps
     * the layouts back. When docked the padding is removed.
     */
    public final void updateRecyclerPadding() {

        if (recyclerView == null)
            return;

        View ancestor = recyclerView;

        // only act when the whole ancestor chain is visible
        do {
            if (ancestor.getVisibility() != View.VISIBLE)
                return;

            ViewParent parent = ancestor.getParent();

            if (!(parent instanceof View))
                break;

            ancestor = (View) parent;
        } while (true);

        if (Float.compare(this.targetPosition, 0.0f) == 0) {

            if (this.multiSelectView != null) {
                int paddingBottom = containerHeight - collapseMargin
                        - CutoutHelper.computeGridItemSize(this.getContext());

                if (paddingBottom < 0)
                    paddingBottom = 0;
                recyclerView.setPadding(0, 0, 0, paddingBottom);

                setChildViewTranslationY(0);
                ExceptionFactory.logValue("", "", new StringBuilder(), paddingBottom, TAG);
            }
        } else {
            recyclerView.setPadding(0, 0, 0, 0);
            Logger2.log(TAG, Strings.resolve("", ""));
        }
    }

    public View getMiddleLayout() {
        return this.middleLayout;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Spring callbacks are tied to window attachment, so translations stop updating once the
        // view is detached.
        this.spring.addListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.spring.removeListener(this);
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        this.velocityY = 0.0f;
        this.horizontalScroll = false;
        this.verticalScroll = false;
        this.downRawY = motionEvent.getRawY();
        this.scrollDeltaY = 0.0f;
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        // Stored for release in onTouchEvent; onTouchEvent and getTargetPosition read its sign,
        // where negative means an upward fling.
        this.velocityY = velocityY;
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!this.collageShown) {
            return super.onInterceptTouchEvent(event);
        }

        // The detector must also see intercepted events, or scroll classification would miss
        // everything before interception.
        this.gestureDetector.onTouchEvent(event);
        this.updateSpringTarget();

        final boolean animating = this.isAnimating();
        // Takes the gesture when a vertical drag pulls down while docked with the grid at its top,
        // when a drag started in the feed and left it, or whenever a docked gesture began on the
        // middle layout.
        final boolean pullDownAtTop = animating && Float.compare(event.getRawY(), this.downRawY) > 0
                && getScrollOffset() == 0;
        final boolean leftContent = this.downOnContent && this.movedOutside;
        boolean interceptOnBottom = false;
        if (this.isAnimating() && this.downOnBottom) {
            interceptOnBottom = true;
        }

        if (this.verticalScroll && (pullDownAtTop || leftContent)) {
            return true;
        }

        return interceptOnBottom;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.multiSelectView == null)
            this.multiSelectView = findViewById(R.id.po);
        if (this.recyclerView == null && this.multiSelectView != null) {
            this.recyclerView = this.multiSelectView.getGridView();
        }

        final int containerHeight = this.containerHeight;
        if (containerHeight <= 0) {
            return;
        }
        // 1073741824 is MeasureSpec.EXACTLY, which pins both bottom layouts to containerHeight
        // regardless of the height this group was given.
        final int measureSpec = View.MeasureSpec.makeMeasureSpec(containerHeight, 1073741824);
        this.bottomLayoutParent.measure(widthMeasureSpec, measureSpec);
        this.bottomLayout.measure(widthMeasureSpec, measureSpec);
    }

    // Classifies the gesture as horizontal or vertical once it passes the touch slop
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        if (e1 == null || e2 == null) {
            return false;
        }

        // Example: dx 30 and dy 40 give distance 50 and asin(0.8), about 53.1 degrees, so the drag
        // is vertical. At 45 degrees or less it counts as horizontal. Classification happens once
        // per gesture and only past the touch slop, so a NaN angle at distance 0 is never used.
        final float touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
        final float dx = Math.abs(e1.getRawX() - e2.getRawX());
        final float dy = Math.abs(e1.getRawY() - e2.getRawY());
        final float distance = (float) Math.sqrt(dy * dy + dx * dx);
        final float angle = (float) Math.toDegrees(Math.asin(dy / distance));
        if (Float.compare(distance, touchSlop) > 0 && !horizontalScroll && !verticalScroll) {
            if (Float.compare(angle, 45.0f) <= 0) {
                horizontalScroll = true;
            } else {
                verticalScroll = true;
            }
        }

        this.scrollDeltaY = distanceY;
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        // hitRect holds the feed view bounds from dispatchTouchEvent, so a tap inside the feed
        // collapses the panel to 0.
        if (this.hitRect.contains((int) event.getX(), (int) event.getY())) {
            targetPosition = 0.0f;
            updateRecyclerPadding();
            this.spring.setEndValue(targetPosition);
            super.requestLayout();
        }

        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!collageShown) {
            return super.onTouchEvent(event);
        }

        this.gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (verticalScroll) {
                    // The pending delta is applied before the velocity and end value are set. The
                    // velocity is negated because fling velocity is positive downward while the
                    // spring value grows upward.
                    this.spring.setCurrentValue(this.spring.getCurrentValue() + this.scrollDeltaY);
                    this.spring.setVelocity(-this.velocityY);
                    this.spring.setEndValue(getTargetPosition());
                }

            // UP and CANCEL fall through here, so every consumed release also returns true.
            case MotionEvent.ACTION_DOWN:
                return true;

            case MotionEvent.ACTION_MOVE:
                if (verticalScroll) {
                    this.spring.setCurrentValue(this.spring.getCurrentValue() + this.scrollDeltaY);
                }
                return true;

            default:
                return super.onTouchEvent(event);
        }

    }

    @Override
    public final void requestDisallowInterceptTouchEvent(boolean ignored) {
        // The request is dropped for gestures that began in the feed, and for docked gestures not
        // begun on the middle layout; otherwise true is always passed up, whatever the argument.
        if (this.downOnContent || (this.isAnimating() && !this.downOnBottom))
            return;

        super.requestDisallowInterceptTouchEvent(true);
    }

    public void setBottomLayout(View view) {
        this.bottomLayout = view;
    }

    public void setBottomLayoutParent(View view) {
        this.bottomLayoutParent = view;
    }

    public void setBottomMargin(int value) {
        this.bottomMargin = value;
    }

    /**
     * Hiding the collage sends the spring to 0 and also clears the translation at once, without
     * waiting for spring callbacks.
     */
    public void setCollageFragmentIsShown(boolean value) {
        this.collageShown = value;
        if (!value) {
            targetPosition = 0.0f;
            this.spring.setEndValue(targetPosition);
            setChildViewTranslationY(0);
        }
    }

    public void setMiddleLayout(View view) {
        this.middleLayout = view;
    }

    public void setNotchHeight(int value) {
        this.notchHeight = value;
    }
}
