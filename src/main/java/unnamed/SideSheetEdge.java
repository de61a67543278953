/*
 * Supplies the side-specific geometry a SideSheetBehavior uses to drag, settle and hide a sheet:
 * edge positions, drag fraction, swipe direction, dismiss and hide tests, and margin updates. Each
 * method switches on side and reads fields of the shared behavior on every call, so results follow
 * any change the behavior makes to them. Nothing is cached here.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Edge calculations for a side sheet; side 0 is anchored to the left edge, any other value to the right edge.
 */
public final class SideSheetEdge extends DelayHelper {
    public final SideSheetBehavior behavior;
    public final int side;

    public SideSheetEdge(SideSheetBehavior sideSheetBehavior, int i) {
        super(0);
        this.side = i;
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final int getCollapsedEdge() {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (this.side) {
            case 0:
                return -sideSheetBehavior.l;
            default:
                return getExpandedEdge();
        }
    }

    @Override
    public final int getDirection() {
        switch (this.side) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final float getDragFraction(int i) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (this.side) {
            case 0:
                // Left example: with l=300, o=16 and n=0, the hidden edge is -316 and the expanded
                // edge is 16, so i=-150 gives (-150+316)/(16+316) = 0.5.
                float f = getHiddenEdge();
                return (i - f) / (getExpandedEdge() - f);
            default:
                // Right example: with m=1080, l=300 and o=16, the expanded edge is 764, so i=922
                // gives (1080-922)/(1080-764) = 0.5; i at the expanded edge gives 1 and i at m
                // gives 0.
                float f2 = sideSheetBehavior.m;
                return (f2 - i) / (f2 - getExpandedEdge());
        }
    }

    @Override
    public final int getExpandedEdge() {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (this.side) {
            case 0:
                // Both sides are clamped at 0, so a negative sum never yields a negative edge.
                return Math.max(0, sideSheetBehavior.n + sideSheetBehavior.o);
            default:
                return Math.max(0, (sideSheetBehavior.m - sideSheetBehavior.l) - sideSheetBehavior.o);
        }
    }

    @Override
    public final int getHiddenEdge() {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (this.side) {
            case 0:
                int i = -sideSheetBehavior.l;
                return i - sideSheetBehavior.o;
            default:
                return sideSheetBehavior.m;
        }
    }

    @Override
    public final int getInnerEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.side) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int getOuterEdge(View view) {
        int right;
        int i;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (this.side) {
            case 0:
                right = view.getRight();
                i = sideSheetBehavior.o;
                return right + i;
            default:
                return view.getLeft() - sideSheetBehavior.o;
        }
    }

    @Override
    public final int getSettledEdge() {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (this.side) {
            case 0:
                return sideSheetBehavior.o;
            default:
                return sideSheetBehavior.m;
        }
    }

    @Override
    public final boolean isDismissVelocity(float f, float f2) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (this.side) {
            case 0:
                if (Math.abs(f) > Math.abs(f2)) {
                    f = Math.abs(f);
                    sideSheetBehavior.getClass();
                    if (f > 500) {
                        return true;
                    }
                }
                return false;
            default:
                if (Math.abs(f) > Math.abs(f2)) {
                    float abs = Math.abs(f);
                    sideSheetBehavior.getClass();
                    if (abs > 500) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final boolean isSwipeDirection(float f) {
        switch (this.side) {
            case 0:
                return f > 0.0f;
            default:
                return f < 0.0f;
        }
    }

    @Override
    public final void setMarginForOffset(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (this.side) {
            case 0:
                if (i <= sideSheetBehavior.m) {
                    marginLayoutParams.leftMargin = i2;
                    break;
                }
                break;
            default:
                int i3 = sideSheetBehavior.m;
                if (i <= i3) {
                    marginLayoutParams.rightMargin = i3 - i;
                    return;
                }
                return;
        }
    }

    @Override
    public final void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        switch (this.side) {
            case 0:
                marginLayoutParams.leftMargin = i;
                return;
            default:
                marginLayoutParams.rightMargin = i;
                return;
        }
    }

    @Override
    public final boolean shouldHide(View view) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (this.side) {
            case 0:
                // Hides once the sheet is past the midpoint. With the left-side numbers above, (16
                // - (-316))/2 = 166 is the right-edge threshold; on the right, (764 + 1080)/2 =
                // 922 is the left-edge threshold.
                return view.getRight() < (getExpandedEdge() - getHiddenEdge()) / 2;
            default:
                return view.getLeft() > (getExpandedEdge() + sideSheetBehavior.m) / 2;
        }
    }

    @Override
    public final boolean shouldSettleHidden(View view, float f) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (this.side) {
            case 0:
                float left = view.getLeft() + (sideSheetBehavior.k * f);
                sideSheetBehavior.getClass();
                return Math.abs(left) > 0.5f;
            default:
                float right = view.getRight() + (sideSheetBehavior.k * f);
                sideSheetBehavior.getClass();
                return Math.abs(right) > 0.5f;
        }
    }
}
