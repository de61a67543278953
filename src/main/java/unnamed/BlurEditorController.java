/*
 * Holds the state of a touch-driven blur tool and pushes it into an EffectFilter as named bool and
 * float parameters. Four suppliers passed in give the enabled and active flags and the callbacks
 * run on entering and on visibility changes. The toggle views, GLBlurTouchView and surface view
 * are assigned later and may stay null, so every use checks them. start turns the tool on and runs
 * onEnter last, reset and resetPending turn it off, and applyParams and applyPoint write geometry
 * with y flipped as 1 - y.
 */
package unnamed;

import android.graphics.PointF;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.ranges.RangesKt;

import photoeditor.ai.photo.editor.photoeditorpro.data.filter.effect.GLBlurTouchView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.BlurEditorSurfaceView;

public final class BlurEditorController {
    public final EditorFragmentSupplier isActiveProvider;
    public final EditorFragmentSupplier isEnabledProvider;
    public final EditorFragmentSupplier onEnter;
    public final EditorFragmentSupplier onExit;
    public final EffectFilter parameterStore;
    public AppCompatImageView primaryToggle;
    public AppCompatImageView secondaryToggle;
    public boolean active;
    public boolean applying;
    public GLBlurTouchView blurView;
    public BlurEditorSurfaceView blurSurfaceView;
    public BlurState currentParams;
    public String currentTool;
    public boolean dragging;
    public PointF lastPoint;
    public boolean pendingApply;
    public boolean pendingExit;
    public boolean requiresActive;
    public boolean reversed;
    public boolean touchPending;

    public boolean visible;
    /** The chosen effect has a touch tool (its toggles / compare button are in use). */
    public boolean locked;

    /**
     * Only parameterStore is checked for null; the suppliers are stored as given.
     */
    public BlurEditorController(EffectFilter parameterStore, EditorFragmentSupplier isEnabledProvider, EditorFragmentSupplier isActiveProvider, EditorFragmentSupplier onEnter, EditorFragmentSupplier onExit) {
        Preconditions3.checkNotNull(parameterStore, Ac.j("", ""));
        Ac.j("", "");
        Ac.j("", "");
        Ac.j("", "");
        Ac.j("", "");
        this.parameterStore = parameterStore;
        this.isEnabledProvider = isEnabledProvider;
        this.isActiveProvider = isActiveProvider;
        this.onEnter = onEnter;
        this.onExit = onExit;
    }

    /**
     * Writes the parameter only on a real change, so repeated calls with the same value write
     * nothing.
     */
    public final void setApplying(boolean should) {
        if (this.applying == should) {
            return;
        }
        this.parameterStore.setBoolParam(buildKey(Ac.j("", "")), should);
        this.applying = should;
    }

    /**
     * onExit runs once for each actual change of visibility, in either direction.
     */
    public final void setVisible(boolean visible2) {
        if (this.visible == visible2) {
            return;
        }
        this.visible = visible2;
        this.onExit.invoke();
    }

    public final boolean isActiveMode() {
        if ((Boolean) this.isActiveProvider.invoke()) {
            return Preconditions3.areEqual(this.currentTool, Ac.j("", ""));
        }
        return false;
    }

    /**
     * Order matters: the flags are set before refreshSelection and updateTouchState read them, and
     * onEnter runs after the parameter is written. The reversed parameter is skipped while no
     * non-blank tool is set.
     */
    public final void start(boolean reversed) {
        this.active = true;
        this.reversed = reversed;
        this.pendingExit = false;
        refreshSelection();
        GLBlurTouchView gLBlurTouchView = this.blurView;
        if (gLBlurTouchView != null) {
            gLBlurTouchView.setBlurMode(BlurMode.NORMAL);
        }
        updateTouchState();
        String str = this.currentTool;
        if (str != null && !kotlin.text.StringsKt.isBlank(str)) {
            this.parameterStore.setBoolParam(buildKey(Ac.j("", "")), reversed);
        }
        this.onEnter.invoke();
    }

    public final void applyParams(BlurState params) {
        // Ordinals 0 and 1 write nothing, 2 writes the circle center and size, and 3 writes the
        // line center, size and angle; any other ordinal throws.
        int ordinal = params.mode.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    throw new UnexpectedOrdinalException(8);
                }
                PointF lineCenter = params.lineCenter;
                this.parameterStore.setFloatParam(Ac.j("", ""), lineCenter.x);
                this.parameterStore.setFloatParam(Ac.j("", ""), 1.0F - lineCenter.y);
                this.parameterStore.setFloatParam(Ac.j("", ""), params.lineSize);
                String angleKey = Ac.j("", "");
                // the angle in degrees, wrapped into [0, 1) as half turns
                float turns = -params.angle / 180.0F;
                // Worked values: 90 degrees gives turns -0.5, stored as 0.5; 270 gives -1.5, also
                // stored as 0.5; 0 gives 0. coerceIn keeps the result within [0, 1].
                this.parameterStore.setFloatParam(angleKey, RangesKt.coerceIn(turns - (float) Math.floor(turns), 0.0F, 1.0F));
                return;
            }
            PointF circleCenter = params.circleCenter;
            this.parameterStore.setFloatParam(Ac.j("", ""), circleCenter.x);
            this.parameterStore.setFloatParam(Ac.j("", ""), 1.0F - circleCenter.y);
            this.parameterStore.setFloatParam(Ac.j("", ""), params.circleSize);
        }
    }

    public final void applyPoint(PointF p) {
        this.parameterStore.setFloatParam(buildKey(Ac.j("", "")), p.x);
        this.parameterStore.setFloatParam(buildKey(Ac.j("", "")), 1.0F - p.y);
    }

    public final void updateTouchState() {
        boolean invoke = (Boolean) this.isEnabledProvider.invoke();
        boolean z = false;
        // Touch is forbidden when the enabled supplier says false, or when requiresActive is set
        // and start has not run since the last reset.
        if (this.requiresActive && !this.active) {
            invoke = false;
        }
        GLBlurTouchView gLBlurTouchView = this.blurView;
        if (gLBlurTouchView != null) {
            if (!invoke) {
                z = true;
            }
            gLBlurTouchView.setForbiddenTouch(z);
        }
    }

    /** Back to no tool: not started, nothing dragged or pending. */
    public final void reset() {
        this.active = false;
        this.reversed = false;
        this.dragging = false;
        this.lastPoint = null;
        this.currentParams = null;
        this.touchPending = false;
        this.pendingApply = false;
        // Runs after the fields are cleared and writes false to the applying parameter only when
        // applying or pendingExit was set; refreshSelection then deselects both toggles.
        resetPending();
        refreshSelection();
    }

    public final void resetPending() {
        if (this.applying || this.pendingExit) {
            setApplying(false);
            this.pendingExit = false;
        }
    }

    /**
     * Each of two tool keys allows exactly one mode, RADIAL or LINEAR; any other tool, or a false
     * active supplier, allows none.
     */
    public final boolean isModeAllowed(BlurMode mode) {
        boolean invoke = (Boolean) this.isActiveProvider.invoke();
        String str = this.currentTool;
        if (invoke) {
            if (Preconditions3.areEqual(str, Ac.j("", ""))) {
                return mode == BlurMode.RADIAL;
            }
            if (Preconditions3.areEqual(str, Ac.j("", ""))) {
                return mode == BlurMode.LINEAR;
            }
        }
        return false;
    }

    /**
     * At most one toggle is selected: the primary for a normal start, the secondary for a reversed
     * one, and none when inactive.
     */
    public final void refreshSelection() {
        AppCompatImageView appCompatImageView = this.primaryToggle;
        if (appCompatImageView != null) {
            appCompatImageView.setSelected(this.active && !this.reversed);
        }
        AppCompatImageView appCompatImageView2 = this.secondaryToggle;
        if (appCompatImageView2 == null) {
            return;
        }
        appCompatImageView2.setSelected(this.active && this.reversed);
    }

    public static String buildKey(String suffix) {
        return MessageBuilder.build("", "", suffix, new StringBuilder());
    }
}
