package unnamed;

import android.animation.Animator;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditBottomMenu;

public final class BottomMenuAnimListener implements Animator.AnimatorListener {
    public final Object state;
    public final Object owner;
    public final int mode;

    public BottomMenuAnimListener(ImageEditBottomMenu state, ImageEditBottomMenu owner) {
        this.mode = 1;
        this.state = state;
        this.owner = owner;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (mode 0: androidx swiperefreshlayout CircularProgressDrawable ring animation)
    /*
    public BottomMenuAnimListener(RotationAnimator drawable, RotationState ring) {
        this.mode = 0;
        this.owner = drawable;
        this.state = ring;
    }
    */

    private void rotate(Animator animator) {
    }

    private void onRotationEnd(Animator animator) {
    }

    private void onSlideOut(Animator animator) {
    }

    private void onFadeIn(Animator animator) {
    }

    private void onFadeOut(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        int mode = this.mode;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                break;
            default: {
                View menu = (ImageEditBottomMenu) this.state;
                if (menu.isAttachedToWindow()) {
                    ((ImageEditBottomMenu) this.owner).setVisibility(View.GONE);
                    menu.setTranslationY(0.0F);
                    menu.setAlpha(1.0F);
                }
                menu.setTag(R.id.a_t, null);
                break;
            }
        }

    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (mode) {
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (mode 0: androidx swiperefreshlayout CircularProgressDrawable ring animation)
            /*
            case 0: {
                RotationAnimator drawable = (RotationAnimator) this.owner;
                RotationState ring = (RotationState) this.state;
                drawable.applyTransformation(1.0F, ring, true);
                ring.startingStartTrim = ring.startTrim;
                ring.startingEndTrim = ring.endTrim;
                ring.startingRotation = ring.rotation;
                ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
                if (drawable.finishing) {
                    // the last cycle restarts once without the arrow
                    drawable.finishing = false;
                    animator.cancel();
                    animator.setDuration(1332L);
                    animator.start();
                    if (ring.showArrow) {
                        ring.showArrow = false;
                    }
                } else {
                    drawable.rotationCount += 1.0F;
                }
                return;
            }
            */
            default:
                return;
        }

    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (mode) {
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (mode 0: androidx swiperefreshlayout CircularProgressDrawable ring animation)
            /*
            case 0:
                ((RotationAnimator) this.owner).rotationCount = 0.0F;
                return;
            */
            default:
                return;
        }
    }
}
