package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The lazily made parts of the body preset page (ReshapeFragment3), one per {@code kind}: 0, its list (the body
 * page's automatic items); 1, the landmarks of the person found on the photo (x, y and visibility per point).
 */
public final class FragmentInit implements Function0<Object> {
    public final ReshapeFragment3 fragment;
    public final int kind;

    public FragmentInit(ReshapeFragment3 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            List<ShapeItem> items = new ArrayList<>();
            androidx.fragment.app.Fragment body = fragment.getActivity() != null
                    ? Navigator2.findFragment(fragment.getActivity(), BodyShapeEditFragment.class) : null;
            if (body instanceof BodyShapeEditFragment) {
                items.addAll(((BodyShapeEditFragment) body).getAdapter().autoItems);
            }
            return new ReshapeViewModel(items);
        }
        List<Vector3> landmarks = new ArrayList<>();
        float[] values = BodyCaches.current.getInfo(0).landmarks;
        if (values != null) {
            for (int i = 0; i + 2 < values.length; i += 3) {
                landmarks.add(new Vector3(values[i], values[i + 1], values[i + 2]));
            }
        }
        return landmarks;
    }
}
