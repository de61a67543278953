package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The shrinker's merged class of small "create a new instance" lambdas (lazy initializers) of several screens;
 * {@code kind} picks the one. 12, 13: BlurEditFragment's effect renderer and parameter list; 16: the body reshape
 * screen's list adapter (BodyShapeEditFragment). 15: its portrait-switch state.
 * 14 (the body page's portrait switch, its onCancel) is never called: bind runs only on R.id.a_9, in no layout.
 */
public final class InstanceFactory implements Function0<Object> {
    public final int kind;

    public InstanceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 12:
                return new EffectFilter();
            case 13:
                return new ParamAdapter();
            case 15:
                return new SwitchState();
            case 16:
                return new ShapeItemAdapter();
            default:
                throw new UnsupportedOperationException(String.valueOf(kind));
        }
    }
}
