package unnamed;

/** Formats the value text of an IndicatorSeekBar (the bar takes one but draws its own text). */
public interface SeekBarTextListener {
}
