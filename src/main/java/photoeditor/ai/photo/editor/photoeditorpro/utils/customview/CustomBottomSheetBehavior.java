package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import unnamed.BottomSheetBehaviorListener;
import unnamed.Strings;

/**
 * The bottom-sheet behaviour of the editor's panels (sticker store, text panel): material's BottomSheetBehavior whose
 * listeners are kept in a list the panels add to and clear ({@link #callbacks}, also named {@link #stateCallbacks}).
 */
public class CustomBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public static final String TAG = Strings.decode("", "");

    public final ArrayList<BottomSheetBehaviorListener> callbacks = new ArrayList<>();
    public final ArrayList<BottomSheetBehaviorListener> stateCallbacks = callbacks;

    public CustomBottomSheetBehavior() {
        super();
        forwardCallbacks();
    }

    public CustomBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        forwardCallbacks();
    }

    private void forwardCallbacks() {
        addBottomSheetCallback(new BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                for (BottomSheetBehaviorListener listener : new ArrayList<>(callbacks)) {
                    listener.onBehaviorStateChanged(bottomSheet, newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                for (BottomSheetBehaviorListener listener : new ArrayList<>(callbacks)) {
                    listener.onBehaviorSlide(bottomSheet, slideOffset);
                }
            }
        });
    }

    /** The list the sheet scrolls with (the shown page's list when the sheet holds a ViewPager2). */
    public java.lang.ref.WeakReference<View> scrollingChildRef;

    /** The page's list becomes the one the sheet drags with (material keeps it in nestedScrollingChildRef). */
    public void setScrollingChild(View child) {
        scrollingChildRef = new java.lang.ref.WeakReference<>(child);
        try {
            java.lang.reflect.Field field = BottomSheetBehavior.class.getDeclaredField("nestedScrollingChildRef");
            field.setAccessible(true);
            field.set(this, scrollingChildRef);
        } catch (ReflectiveOperationException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** The first nested-scrolling view under view; for a ViewPager2, searched in its shown page only. */
    public View findScrollingChild(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (androidx.core.view.ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof androidx.viewpager2.widget.ViewPager2) {
            androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) view;
            View inner = pager.getChildAt(0);
            if (inner instanceof androidx.recyclerview.widget.RecyclerView) {
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
                        ((androidx.recyclerview.widget.RecyclerView) inner).findViewHolderForAdapterPosition(pager.getCurrentItem());
                return holder != null ? findScrollingChild(holder.itemView) : null;
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = findScrollingChild(group.getChildAt(i));
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** Lowers the sheet to its peek height. */
    public void collapse() {
        setState(STATE_COLLAPSED);
    }

    /** The behaviour of a child of a CoordinatorLayout whose layout_behavior is this class. */
    @SuppressWarnings("unchecked")
    public static <V extends View> CustomBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException(Strings.decode("", ""));
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof CustomBottomSheetBehavior)) {
            throw new IllegalArgumentException(Strings.decode("", ""));
        }
        return (CustomBottomSheetBehavior<V>) behavior;
    }
}
