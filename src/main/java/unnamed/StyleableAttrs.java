/*
 * Gives the custom views their styleable attribute arrays as named constants, each taken from the
 * app's R.styleable.
 */
package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.R;

// Styleable attribute sets of the app's custom views (utils/customview; values/orph1.xml).
public final class StyleableAttrs {
    public static final int[] GradientTextView = R.styleable.GradientTextView;
    public static final int[] ColoredRadioButton = R.styleable.ColoredRadioButton;
    /**
     * CenterSeekBar2, shadowSeekBar and GradientSeekBar all share the SeekTrackBar set. Attribute
     * indices from that set therefore apply to all three, and any change to the set reaches each
     * of them.
     */
    public static final int[] CenterSeekBar2 = R.styleable.SeekTrackBar;
    public static final int[] shadowSeekBar = R.styleable.SeekTrackBar;
    public static final int[] GradientSeekBar = R.styleable.SeekTrackBar;
    public static final int[] AutoResizeTextView = R.styleable.AutoResizeTextView;
    // PercentageSeekBar
    public static final int[] ATTRS = R.styleable.PercentageSeekBar;
    public static final int[] collapsibleNestedScrollLayout = R.styleable.CollapsibleNestedScrollLayout;
    public static final int[] HintFloatFlagView = R.styleable.HintFloatFlagView;
    public static final int[] IndicatorSeekBar = R.styleable.IndicatorSeekBar;

    private StyleableAttrs() {
    }
}
