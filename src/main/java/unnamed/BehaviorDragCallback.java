/*
 * Drives drag gestures for one of four targets chosen by mode: a BottomSheetBehavior, a
 * CustomBottomSheetBehavior, a DragFrameLayout or a SideSheetBehavior. Each override switches on
 * mode, casts target to the matching type, and then does one of two things. It either reads that
 * target's offsets and flags to bound or permit a drag, or passes results back to it: new
 * positions, drag-state changes and the rest state picked when the view is released. Bottom sheets
 * move only vertically and side sheets only horizontally. The DragFrameLayout mode reverses child
 * order, logs, and refuses every capture.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

import ltd.hardstone.baseutils.widget.DragFrameLayout;

import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.CustomBottomSheetBehavior;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditViewGroup;

public final class BehaviorDragCallback extends MathUtils {

    // 0: BottomSheetBehavior, 1: CustomBottomSheetBehavior, 2: DragFrameLayout, otherwise SideSheetBehavior
    public final int mode;
    /**
     * Cast on every call to the type that mode names; a mismatch throws ClassCastException at the
     * first callback that casts it.
     */
    public final Object target;

    /**
     * mode is not validated. Methods that cast to SideSheetBehavior do so in their default branch,
     * so they take any value other than 0 to 2. The exceptions are getHorizontalDragRange and
     * onDragStateChanged, which match only 3; other values get the superclass range and ignore
     * state changes.
     */
    public BehaviorDragCallback(Object behavior, int mode) {
        super(20);
        this.mode = mode;
        this.target = behavior;
    }

    private final void ignoreLayout(View child, int left, int top) {
    }

    @Override
    public int getOrderedChildIndex(int index) {
        // Reverses child order for the drag layout: with 4 children, index 0 maps to 3 and index 3
        // maps to 0. Every other mode keeps the given index.
        switch (mode) {
            case 2:
                DragFrameLayout dragFrameLayout = (DragFrameLayout) this.target;
                String var3 = "getOrderedChildIndex: " + index;
                Logger4.debug("DragFrameLayout", var3);
                return dragFrameLayout.getChildCount() - 1 - index;
            default:
                return index;
        }
    }

    @Override
    public int getHorizontalDragRange(View child) {
        // Only mode 3 reports a side-sheet range, the sum of fields l and o. Every other mode,
        // including a side sheet stored under another number, uses the superclass value.
        switch (mode) {
            case 3:
                SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                return behavior.l + behavior.o;
            default:
                return super.getHorizontalDragRange(child);
        }
    }

    @Override
    public int getVerticalDragRange(View child) {
        // Modes 0 and 1 return the same bound that their clampVertical branch passes as the last
        // clampInt argument. Mode 0's clamp calls this method, while mode 1's clamp repeats the
        // hideable-or-collapsed expression inline, so the two must be changed together.
        switch (mode) {
            case 0:
                BottomSheetBehavior behavior = (BottomSheetBehavior) this.target;
                return behavior.I ? behavior.T : behavior.G;

            case 1:
                CustomBottomSheetBehavior behavior2 = (CustomBottomSheetBehavior) this.target;
                return behavior2.hideable ? behavior2.parentHeight : behavior2.collapsedOffset;

            // The drag layout logs the gap between its measured height and the child's, but
            // reports 0 whatever that gap is.
            case 2:
                DragFrameLayout dragFrameLayout = (DragFrameLayout) this.target;
                Logger4.debug("DragFrameLayout",
                        "verticalDragRange1=" + (dragFrameLayout.getMeasuredHeight() - child.getMeasuredHeight()));
                int range = DragFrameLayout.dragRange;
                Logger4.debug("DragFrameLayout", "verticalDragRange2=0");
                return 0;
            default:
                return super.getVerticalDragRange(child);
        }

    }

    @Override
    public final int clampHorizontal(int left, View child) {
        // Bottom sheets and the drag layout return the child's current left, so horizontal motion
        // is cancelled. Only side sheets move sideways, bounded through clampInt by a.y() and
        // a.x().
        switch (this.mode) {
            case 0, 1, 2:
                return child.getLeft();
            default:
                SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                return LifecycleScopes.clampInt(left, behavior.a.y(), behavior.a.x());
        }
    }

    @Override
    public final int clampVertical(int top, View child) {
        // Mode 0 bounds the proposed top with C() and getVerticalDragRange(child). Mode 1 bounds
        // it with getExpandedOffset() and with parentHeight when hideable, or collapsedOffset
        // otherwise.
        switch (this.mode) {
            case 0:
                return LifecycleScopes.clampInt(top, ((BottomSheetBehavior) this.target).C(), getVerticalDragRange(child));
            case 1:
                CustomBottomSheetBehavior behavior = (CustomBottomSheetBehavior) this.target;
                return LifecycleScopes.clampInt(top, behavior.getExpandedOffset(),
                        behavior.hideable ? behavior.parentHeight : behavior.collapsedOffset);
            // The drag layout logs the proposed top and returns 0 whatever it was.
            case 2:
                String var3 = "clampViewPositionVertical:" + top;
                Logger4.debug("DragFrameLayout", var3);
                int range = DragFrameLayout.dragRange;
                return 0;
            default:
                // Side sheets keep their current top, so only horizontal drags move them.
                return child.getTop();
        }
    }

    @Override
    public void onViewCaptured(View child, int pointerId) {
        // Only the drag layout reacts, and only by writing a debug log when its dragListener is
        // set; the listener itself is not invoked from here.
        switch (this.mode) {
            case 2:
                DragFrameLayout dragFrameLayout = (DragFrameLayout) this.target;
                if (dragFrameLayout.dragListener != null) {
                    String var3 = TextConcat.concat("", "");
                    Logger4.log(3, ImageEditViewGroup.LOG_TAG, var3);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onDragStateChanged(int state) {
        // Only a drag state of 1 matters: each sheet moves into its own state 1 when its flag (K,
        // draggable or g) is set. Mode 2, and any unmatched mode, falls through without effect.
        switch (this.mode) {
            case 0:
                if (state == 1) {
                    BottomSheetBehavior behavior = (BottomSheetBehavior) this.target;
                    if (behavior.K) {
                        behavior.I(1);
                    }
                }
                return;
            case 1:
                if (state == 1) {
                    CustomBottomSheetBehavior behavior = (CustomBottomSheetBehavior) this.target;
                    if (behavior.draggable) {
                        behavior.setStateInternal(1);
                    }
                }
                return;

            case 3:
                if (state == 1) {
                    SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                    if (behavior.g) {
                        behavior.w(1);
                    }
                }
                return;
        }
    }

    @Override
    public final void onPositionChanged(View child, int left, int top) {
        // Forwards the new top to each bottom sheet, through y(top) or dispatchOnSlide; the drag
        // layout ignores movement.
        switch (this.mode) {
            case 0:
                ((BottomSheetBehavior)this.target).y(top);
                return;
            case 1:
                ((CustomBottomSheetBehavior)this.target).dispatchOnSlide(top);
                return;
            case 2:
                return;

            default:
                SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                // The side sheet's anchor is reached through the Reference in q. When that
                // reference is unset or cleared, or the anchor has no layout params, the margin
                // update is skipped.
                Reference ref = behavior.q;
                View anchor = null;
                if (ref != null) anchor = (View) ref.get();
                if (anchor != null) {
                    ViewGroup.MarginLayoutParams marginLP = (ViewGroup.MarginLayoutParams) anchor.getLayoutParams();
                    if (marginLP != null) {
                        behavior.a.V(marginLP, child.getLeft(), child.getRight());
                        // V changes the params object in place, and passing it back through
                        // setLayoutParams makes the anchor request a new layout.
                        anchor.setLayoutParams(marginLP);
                    }
                }

                Set listeners = behavior.v;
                if (!listeners.isEmpty()) {
                    behavior.a.f(left);
                    Iterator result = listeners.iterator();
                    if (result.hasNext()) throw StringBuilders.nextElementError(result);
                }

                return;
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {

        switch (this.mode) {

          case 0: {
              BottomSheetBehavior behavior = (BottomSheetBehavior) this.target;
              int targetState;
              if (!(yVelocity < 0.0F)) {
                  if (behavior.I && behavior.J(releasedChild, yVelocity)) {
                      if (!(Math.abs(xVelocity) < Math.abs(yVelocity)) || !(yVelocity > behavior.d)) {
                          int top = releasedChild.getTop();
                          int parentHeight = behavior.T;
                          if (top <= (behavior.C() + parentHeight) / 2) {
                              if (behavior.b || Math.abs(releasedChild.getTop() - behavior.C()) < Math.abs(releasedChild.getTop() - behavior.E)) {
                                  targetState = 3;
                              } else {
                                  targetState = 6;
                              }
                          } else {
                              targetState = 5;
                          }
                      } else {
                          targetState = 5;
                      }
                  } else if (yVelocity != 0.0F && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                      if (!behavior.b && Math.abs(releasedChild.getTop() - behavior.E) < Math.abs(releasedChild.getTop() - behavior.G)) {
                          targetState = 6;
                      } else {
                          targetState = 4;
                      }
                  } else {
                      int top = releasedChild.getTop();
                      if (behavior.b) {
                          if (Math.abs(top - behavior.D) < Math.abs(top - behavior.G)) {
                              targetState = 3;
                          } else {
                              targetState = 4;
                          }
                      } else {
                          int halfOffset = behavior.E;
                          if (top < halfOffset) {
                              if (top < Math.abs(top - behavior.G)) {
                                  targetState = 3;
                              } else {
                                  targetState = 6;
                              }
                          } else if (Math.abs(top - halfOffset) < Math.abs(top - behavior.G)) {
                              targetState = 6;
                          } else {
                              targetState = 4;
                          }
                      }
                  }
              } else if (!behavior.b) {
                  int top = releasedChild.getTop();
                  System.currentTimeMillis();
                  if (top <= behavior.E) {
                      targetState = 3;
                  } else {
                      targetState = 6;
                  }
              } else {
                  targetState = 3;
              }

              behavior.K(releasedChild, targetState, true);
              return;
          }

          // Follows the same decision tree as case 0, using named offsets and a fixed 500 velocity
          // threshold. It also computes the top to settle at and passes both top and state to
          // startSettlingAnimation.
          case 1: {
              CustomBottomSheetBehavior behavior = (CustomBottomSheetBehavior) this.target;
              // Starts at 6 because every branch that settles at halfExpandedOffset leaves the
              // state unset; all other branches assign both top and state.
              int targetState = 6;
              int top;
              if (!(yVelocity < 0.0F)) {
                  if (behavior.hideable && behavior.shouldHide(releasedChild, yVelocity)) {
                      // Example, with getExpandedOffset() 0 and parentHeight 1000, released at top
                      // 600 with yVelocity 200 while hideable and shouldHide approves. 200 is not
                      // above 500, so the midpoint 500 decides, and 600 > 500 hides the sheet at
                      // parentHeight in state 5. At top 400 the sheet stays open instead.
                      if (!(Math.abs(xVelocity) < Math.abs(yVelocity)) || !(yVelocity > 500.0F)) {
                          int currentTop = releasedChild.getTop();
                          int parentHeight = behavior.parentHeight;
                          if (currentTop <= (behavior.getExpandedOffset() + parentHeight) / 2) {
                              if (behavior.fitToContents) {
                                  top = behavior.fitToContentsOffset;
                                  targetState = 3;
                              } else if (Math.abs(releasedChild.getTop() - behavior.expandedOffset) < Math.abs(releasedChild.getTop() - behavior.halfExpandedOffset)) {
                                  top = behavior.expandedOffset;
                                  targetState = 3;
                              } else {
                                  top = behavior.halfExpandedOffset;
                              }
                          } else {
                              top = behavior.parentHeight;
                              targetState = 5;
                          }
                      } else {
                          top = behavior.parentHeight;
                          targetState = 5;
                      }
                  } else if (yVelocity != 0.0F && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                      if (behavior.fitToContents) {
                          top = behavior.collapsedOffset;
                          targetState = 4;
                      } else {
                          int currentTop = releasedChild.getTop();
                          if (Math.abs(currentTop - behavior.halfExpandedOffset) < Math.abs(currentTop - behavior.collapsedOffset)) {
                              top = behavior.halfExpandedOffset;
                          } else {
                              top = behavior.collapsedOffset;
                              targetState = 4;
                          }
                      }
                  } else {
                      // A still or mostly sideways release snaps to the closest rest point.
                      // Example, with halfExpandedOffset 400 and collapsedOffset 800: top 500 is
                      // 100 from half and 300 from collapsed, so it settles at 400 in state 6. Top
                      // 150 is above half and 150 < |150-800| = 650, so it goes to expandedOffset
                      // in state 3.
                      int currentTop = releasedChild.getTop();
                      if (behavior.fitToContents) {
                          if (Math.abs(currentTop - behavior.fitToContentsOffset)
                                  < Math.abs(currentTop - behavior.collapsedOffset)) {
                              top = behavior.fitToContentsOffset;
                              targetState = 3;
                          } else {
                              top = behavior.collapsedOffset;
                              targetState = 4;
                          }
                      } else {
                          int halfOffset = behavior.halfExpandedOffset;
                          if (currentTop < halfOffset) {
                              if (currentTop < Math.abs(currentTop - behavior.collapsedOffset)) {
                                  top = behavior.expandedOffset;
                                  targetState = 3;
                              } else {
                                  top = behavior.halfExpandedOffset;
                              }
                          } else if (Math.abs(currentTop - halfOffset) < Math.abs(currentTop - behavior.collapsedOffset)) {
                              top = behavior.halfExpandedOffset;
                          } else {
                              top = behavior.collapsedOffset;
                              targetState = 4;
                          }
                      }
                  }
              } else if (behavior.fitToContents) {
                  top = behavior.fitToContentsOffset;
                  targetState = 3;
              } else {
                  int currentTop = releasedChild.getTop();
                  top = behavior.halfExpandedOffset;
                  if (currentTop <= top) {
                      top = behavior.expandedOffset;
                      targetState = 3;
                  }
              }

              behavior.startSettlingAnimation(releasedChild, targetState, top, true);
              return;
          }

          // The drag layout only logs on release when a dragListener is set; nothing settles.
          case 2: {
              DragFrameLayout dragFrameLayout = (DragFrameLayout) this.target;
              if (dragFrameLayout.dragListener != null) {
                  String var8 = TextConcat.concat("", "");
                  Logger4.log(3, ImageEditViewGroup.LOG_TAG, var8);
              }
              return;
          }

          default: {
              // F(xVelocity) alone sends the sheet to 3. Otherwise, when T approves, the state is
              // 5 if H or G holds, else 3. A zero or not mostly horizontal velocity picks
              // whichever of v() and w() is nearer to the left edge: left 120 with v() 0 and w()
              // 300 gives 120 < 180, so state 3. A mostly horizontal fling gives 5, and y(child,
              // state, true) then settles the sheet.
              SideSheetBehavior behavior = (SideSheetBehavior) this.target;
              int targetState;
              if (!behavior.a.F(xVelocity)) {
                  if (behavior.a.T(releasedChild, xVelocity)) {
                      if (behavior.a.H(xVelocity, yVelocity) || behavior.a.G(releasedChild)) {
                          targetState = 5;
                      } else {
                          targetState = 3;
                      }
                  } else if (xVelocity == 0.0F
                          || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                      int left = releasedChild.getLeft();
                      if (Math.abs(left - behavior.a.v()) < Math.abs(left - behavior.a.w())) {
                          targetState = 3;
                      } else {
                          targetState = 5;
                      }
                  } else {
                      targetState = 5;
                  }
              } else {
                  targetState = 3;
              }

              behavior.y(releasedChild, targetState, true);
              return;
          }
      }

    }

    @Override
    public final boolean tryCapture(int pointerId, View child) {
        switch (this.mode) {
            // A bottom sheet refuses capture while its state is already 1 or while b0 is set. In
            // state 3, when the pointer matches Z and the view in V can still scroll up
            // (canScrollVertically(-1)), capture is refused so the gesture stays with that
            // scrolling view. Otherwise only the view held in U is captured.
            case 0: {
                BottomSheetBehavior behavior0 = (BottomSheetBehavior) this.target;
                int state = behavior0.L;
                if (state != 1 && !behavior0.b0) {
                    if (state == 3 && behavior0.Z == pointerId) {
                        Reference scrollingRef = behavior0.V;
                        View scrollingChild = scrollingRef != null ? (View) scrollingRef.get() : null;
                        if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    System.currentTimeMillis();
                    Reference ref = behavior0.U;
                    if (ref != null && ref.get() == child) {
                        return true;
                    }
                }
                return false;
            }
            // Applies the same rules with named fields. There is no capture in state 1 or while
            // touchingScrollingChild is set, and none in state 3 while the active pointer's nested
            // scrolling child can scroll up. Only the view referenced by viewRef may be captured.
            case 1: {
                CustomBottomSheetBehavior behavior = (CustomBottomSheetBehavior) this.target;
                int state = behavior.state;
                if (state != 1 && !behavior.touchingScrollingChild) {
                    if (state == 3 && behavior.activePointerId == pointerId) {
                        Reference scrollingRef = behavior.nestedScrollingChildRef;
                        View scrollingChild = scrollingRef != null ? (View) scrollingRef.get() : null;
                        if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                            return false;
                        }
                    }

                    Reference reference = behavior.viewRef;
                    if (reference != null && reference.get() == child) {
                        return true;
                    }
                }

                return false;
            }
            // The drag layout never captures a child.
            case 2: {
                int range = DragFrameLayout.dragRange;
                return false;
            }
            default: {
                // A side sheet captures only the view held in p, and never while h is 1.
                SideSheetBehavior sideSheet = (SideSheetBehavior) this.target;
                if (sideSheet.h != 1) {
                    Reference ref = sideSheet.p;
                    if (ref != null && ref.get() == child) {
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
