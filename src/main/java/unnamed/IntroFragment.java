package unnamed;

/** Introduction page of a feature, shown over the editor the first time the feature is opened (page 24). */
public class IntroFragment extends EditorToolFragment {
}
