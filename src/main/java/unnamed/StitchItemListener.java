package unnamed;

/** Told which photo of the stitch view is selected; StitchItemView casts it to the listener it knows (ClickListenerHost). */
public interface StitchItemListener {
}
