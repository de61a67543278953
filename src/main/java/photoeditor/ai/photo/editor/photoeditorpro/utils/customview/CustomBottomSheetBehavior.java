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
